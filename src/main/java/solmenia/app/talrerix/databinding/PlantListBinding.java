/*
 * Defines the shared base for bindings of a list layout. It holds the RecyclerView supplied by the
 * subclass and the ScanViewModel bound to it. It also offers static factories that inflate that
 * layout or bind an existing view of it. Setting the view model is left to subclasses such as
 * EmptyStateBinding, which stores it in mViewModel, notifies id 5 and requests a rebind;
 * getViewModel returns the field as last set.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.tasks.ScanViewModel;

public abstract class PlantListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected ScanViewModel mViewModel;

    @NonNull
    public static PlantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static PlantListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PlantListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The same layout id is used by the bind overload below, so inflating and binding resolve
        // the same concrete class.
        return ViewDataBinding.<PlantListBinding>inflateInternal(inflater, 2131427391, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PlantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PlantListBinding>inflateInternal(inflater, 2131427391, null, false, component);
    }

    public static PlantListBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Nullable
    public ScanViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ScanViewModel viewModel);

    @Nullable
    @Deprecated
    public static PlantListBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlantListBinding) bind(component, view, 2131427391);
    }

    public PlantListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass takes this view from its mapped bindings array, at slot 4 in
        // EmptyStateBinding, before calling here.
        this.recyclerView = recyclerView;
    }
}
