/*
 * Abstract data-binding base for a history row bound to a RecentViewModel, exposing its image,
 * name and time views plus the bound model. HistoryItemBindingImpl fills these from the model.
 * Every inflate overload reaches inflateInternal and every bind overload ViewDataBinding.bind, all
 * with one fixed constant. Where the caller gives no component, DataBindingUtil's default
 * component is used.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.plant.tasks.RecentViewModel;

public abstract class HistoryItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Assigned only by the subclass's setViewModel; null until then.
     */
    protected RecentViewModel mViewModel;
    public final TextView textviewName;
    /**
     * Receives the relative time label that HistoryItemBindingImpl.executeBindings builds from the
     * model's date.
     */
    public final TextView textviewTime;

    public abstract void setViewModel(RecentViewModel recentViewModel);

    public HistoryItemBinding(Object obj, View view, int i, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.textviewName = textView;
        this.textviewTime = textView2;
    }

    public RecentViewModel getViewModel() {
        return this.mViewModel;
    }

    public static HistoryItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static HistoryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The deprecated overloads take the binding component as a plain Object and pass it
        // through unchanged.
        return (HistoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427458, viewGroup, z, obj);
    }

    @Deprecated
    public static HistoryItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (HistoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427458, (ViewGroup) null, false, obj);
    }

    public static HistoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryItemBinding bind(View view, Object obj) {
        return (HistoryItemBinding) ViewDataBinding.bind(obj, view, 2131427458);
    }
}
