/*
 * Abstract data-binding base for a layout holding one ImageView bound to a String URL; a concrete
 * subclass implements setUrl and the rebinding. Every inflate overload ends in inflateInternal and
 * every bind overload in ViewDataBinding.bind, all with one fixed constant. Where the caller
 * supplies no component, DataBindingUtil's default component is used.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Null until a subclass's setUrl stores a value; getUrl returns it as is.
     */
    protected String mUrl;

    public abstract void setUrl(String str);

    public ImageUrlBinding(Object obj, View view, int i, ImageView imageView2) {
        super(obj, view, i);
        this.imageView = imageView2;
    }

    public String getUrl() {
        return this.mUrl;
    }

    public static ImageUrlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImageUrlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is forwarded to inflateInternal as its attach-to-parent flag.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageUrlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ImageUrlBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427459, viewGroup, z, obj);
    }

    @Deprecated
    public static ImageUrlBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ImageUrlBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427459, (ViewGroup) null, false, obj);
    }

    public static ImageUrlBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageUrlBinding bind(View view, Object obj) {
        // Binds an already inflated view instead of creating a new one.
        return (ImageUrlBinding) ViewDataBinding.bind(obj, view, 2131427459);
    }
}
