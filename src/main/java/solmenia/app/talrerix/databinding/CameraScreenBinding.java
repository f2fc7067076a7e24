/*
 * Holds typed references to the nine views of the camera screen and offers static factories that
 * either wrap an already inflated view or inflate the layout. The overloads without a component
 * pass null to the deprecated overloads that take one, so every path ends in ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal with one fixed layout constant. A concrete subclass finds the
 * views and passes them to the constructor, which stores each one once in a final field.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;

public abstract class CameraScreenBinding extends ViewDataBinding {
    public final ImageView btnCapture;
    public final ImageView btnClose;
    public final ImageView btnFlash;
    public final ImageView btnGallery;
    public final ImageView btnSnapTips;
    public final CameraView cameraView;
    public final LinearLayout layoutAds;
    public final ConstraintLayout layoutButtons;
    public final RecyclerView recyclerviewType;

    /**
     * Wraps a view hierarchy that is already inflated, passing a null component through the
     * two-argument overload below.
     */
    public static CameraScreenBinding bind(View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * The chain ends in inflateInternal with a null parent and attachToParent false, so the caller
     * must add the returned root to a container itself.
     */
    public static CameraScreenBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static CameraScreenBinding bind(View view, Object component) {
        // The same numeric layout constant appears here and in both inflateInternal calls, so
        // changing the layout means updating all three together.
        return (CameraScreenBinding) ViewDataBinding.bind(component, view, 2131427356);
    }

    /**
     * With attachToParent true, LayoutInflater adds the inflated root to viewGroup; with false,
     * viewGroup only supplies layout parameters.
     */
    public static CameraScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static CameraScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (CameraScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427356, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static CameraScreenBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (CameraScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427356, null, false, component);
    }

    /**
     * Argument order is a contract with the subclass's super call; two ImageViews swapped there
     * would still compile but bind the wrong views. localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    public CameraScreenBinding(Object component, View view, int localFieldCount, ImageView btnCapture, ImageView btnClose, ImageView btnFlash, ImageView btnGallery, ImageView btnSnapTips, CameraView cameraView, LinearLayout layoutAds, ConstraintLayout layoutButtons, RecyclerView recyclerviewType) {
        super(component, view, localFieldCount);
        this.btnCapture = btnCapture;
        this.btnClose = btnClose;
        this.btnFlash = btnFlash;
        this.btnGallery = btnGallery;
        this.btnSnapTips = btnSnapTips;
        this.cameraView = cameraView;
        this.layoutAds = layoutAds;
        this.layoutButtons = layoutButtons;
        this.recyclerviewType = recyclerviewType;
    }
}
