/*
 * Base binding for a selectable text item with two inputs, a selection flag and a text string.
 * Both are kept in protected fields that this class never assigns, and the abstract setters leave
 * the storing and view updates to a subclass. Static factories wrap an existing view or inflate
 * the layout, and all of them end in ViewDataBinding.bind or inflateInternal with one fixed layout
 * constant and a null component unless one is given.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableTextBinding extends ViewDataBinding {
    /**
     * This is a Boolean, so it can be null, and getIsSelected returns it as stored without
     * unboxing.
     */
    protected Boolean mIsSelected;
    protected String mText;

    public abstract void setIsSelected(Boolean isSelected);

    public abstract void setText(String text);

    public static SelectableTextBinding bind(View view) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * Inflates with a null parent and attachToParent false by way of the deprecated overload.
     */
    public static SelectableTextBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static SelectableTextBinding bind(View view, Object component) {
        // This layout constant is repeated in both inflateInternal calls, so all three must change
        // together.
        return (SelectableTextBinding) ViewDataBinding.bind(component, view, 2131427461);
    }

    public static SelectableTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static SelectableTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (SelectableTextBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427461, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static SelectableTextBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (SelectableTextBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427461, null, false, component);
    }

    /**
     * Holds no view references of its own; the subclass takes its views from the array built by
     * mapBindings.
     */
    public SelectableTextBinding(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public Boolean getIsSelected() {
        return this.mIsSelected;
    }

    public String getText() {
        return this.mText;
    }
}
