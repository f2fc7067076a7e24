/*
 * Abstract data-binding base for a row that shows a DiseaseItem, exposing its ImageView and the
 * bound model; DiseaseItemBindingImpl supplies setViewModel and the rebinding. Every inflate
 * overload ends in inflateInternal and every bind overload in ViewDataBinding.bind, all with one
 * fixed constant. Where the caller passes no component, DataBindingUtil's default component is
 * used.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import solmenia.app.talrerix.model.DiseaseItem;

public abstract class DiseaseItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Written only by the subclass's setViewModel and read on each executeBindings; null until a
     * model is set.
     */
    protected DiseaseItem mViewModel;

    public abstract void setViewModel(DiseaseItem diseaseItem);

    public DiseaseItemBinding(Object obj, View view, int i, ImageView imageView2) {
        super(obj, view, i);
        this.imageView = imageView2;
    }

    public DiseaseItem getViewModel() {
        return this.mViewModel;
    }

    public static DiseaseItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is forwarded to inflateInternal as its attach-to-parent flag.
     */
    public static DiseaseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiseaseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (DiseaseItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427456, viewGroup, z, obj);
    }

    @Deprecated
    public static DiseaseItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the inflated root gets no layout params from a container.
        return (DiseaseItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427456, (ViewGroup) null, false, obj);
    }

    public static DiseaseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiseaseItemBinding bind(View view, Object obj) {
        return (DiseaseItemBinding) ViewDataBinding.bind(obj, view, 2131427456);
    }
}
