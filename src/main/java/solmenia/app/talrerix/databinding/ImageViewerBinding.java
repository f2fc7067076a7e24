/*
 * Exposes the five views of the image viewer layout (close, save and share buttons, a page label
 * and a ViewPager2) as public final fields. Static factories inflate R.layout.image_viewer or bind
 * an existing view and cast the result to this type. The one- and three-argument inflate overloads
 * fill in a null binding component before delegating, and the one-view bind passes a null
 * component to the two-argument bind.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import solmenia.app.talrerix.R;

public abstract class ImageViewerBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageButton btnSave;

    @NonNull
    public final ImageButton btnShare;

    @NonNull
    public final TextView textviewPage;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Called by a concrete subclass after it has located each view. The observable slot count
     * comes from that subclass, since no view model is declared here.
     */
    public ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnClose, ImageButton btnSave, ImageButton btnShare, TextView textviewPage,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.textviewPage = textviewPage;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Resolves to the two-argument overload taking an Object component, which inflates with no
        // parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null binding component. A null root leaves the view detached.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ImageViewerBinding)inflateInternal(inflater, R.layout.image_viewer, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ImageViewerBinding)inflateInternal(inflater, R.layout.image_viewer, null, false, bindingComponent);
    }

    @Deprecated
    public static ImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view against R.layout.image_viewer.
        return (ImageViewerBinding)bind(component, view, R.layout.image_viewer);
    }

    public static ImageViewerBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
}
