/*
 * Holds the app_bar_main views that screens reach directly. A subclass passes them in once through
 * the constructor, and the fields never change after that.
 */
package solmenia.app.talrerix.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Base type for app_bar_main bindings: the toolbar, the Identify/Diagnose switch and the camera
 * button. MainActivityBinding is the concrete one.
 */
public abstract class IdentifyBinding extends ViewDataBinding {
    public final FloatingActionButton btnCamera;
    public final RadioButton rdPlants;
    public final RadioButton rdSpecies;
    public final SegmentedGroup segmentedType;
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
     * register. The views are stored as given, with no null checks.
     */
    public IdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton btnCamera,
            RadioButton rdPlants, RadioButton rdSpecies, SegmentedGroup segmentedType, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = btnCamera;
        this.rdPlants = rdPlants;
        this.rdSpecies = rdSpecies;
        this.segmentedType = segmentedType;
        this.toolbar = toolbar;
    }
}
