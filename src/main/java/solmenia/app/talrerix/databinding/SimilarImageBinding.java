/*
 * Base binding for a layout driven by one SimilarImage value, which is held in mImage and returned
 * by getImage. This class never assigns that value; the abstract setImage leaves it to a subclass.
 * Static factories wrap an existing view or inflate the layout, and all of them end in
 * ViewDataBinding.bind or inflateInternal with one fixed layout constant.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import solmenia.app.talrerix.model.SimilarImage;

public abstract class SimilarImageBinding extends ViewDataBinding {
    /**
     * Null unless a subclass or another class in the package assigns it.
     */
    protected SimilarImage mImage;

    public abstract void setImage(SimilarImage similarImage);

    public static SimilarImageBinding bind(View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * Inflates with a null parent and attachToParent false, so the caller attaches the root.
     */
    public static SimilarImageBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static SimilarImageBinding bind(View view, Object component) {
        // This constant is repeated in both inflateInternal calls, so all three must change
        // together.
        return (SimilarImageBinding) ViewDataBinding.bind(component, view, 2131427460);
    }

    public static SimilarImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static SimilarImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (SimilarImageBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427460, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static SimilarImageBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (SimilarImageBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427460, null, false, component);
    }

    /**
     * Holds no views of its own; the subclass takes them from the array built by mapBindings.
     */
    public SimilarImageBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public SimilarImage getImage() {
        return this.mImage;
    }
}
