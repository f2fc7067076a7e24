/*
 * Abstract data-binding base for a row that shows a PlantItem, exposing its ImageView and the
 * bound model; PlantItemBindingImpl supplies setViewModel and the rebinding. Every inflate
 * overload reaches inflateInternal and every bind overload ViewDataBinding.bind, all with one
 * fixed constant. Where no component is passed, DataBindingUtil's default component is used.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import solmenia.app.talrerix.model.PlantItem;

public abstract class PlantItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Written only by the subclass's setViewModel and read during rebinds; null until then.
     */
    protected PlantItem mViewModel;

    public abstract void setViewModel(PlantItem plantItem);

    public PlantItemBinding(Object obj, View view, int i, ImageView imageView2) {
        super(obj, view, i);
        this.imageView = imageView2;
    }

    public PlantItem getViewModel() {
        return this.mViewModel;
    }

    public static PlantItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static PlantItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is forwarded to inflateInternal as its attach-to-parent flag.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlantItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (PlantItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427457, viewGroup, z, obj);
    }

    @Deprecated
    public static PlantItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (PlantItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427457, (ViewGroup) null, false, obj);
    }

    public static PlantItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlantItemBinding bind(View view, Object obj) {
        return (PlantItemBinding) ViewDataBinding.bind(obj, view, 2131427457);
    }
}
