/*
 * Exposes four views of the guide layout as public final fields and offers static factories that
 * either inflate that layout or bind an already inflated view. Every inflate overload ends in
 * inflateInternal with R.layout.guide, and every bind overload ends in ViewDataBinding.bind. The
 * result, whichever concrete subclass the data binding mapper produces, is cast to this type.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import solmenia.app.talrerix.R;

public abstract class GuideBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final CardView cardviewButton;

    @NonNull
    public final ImageView imageview;

    @NonNull
    public final TextView textviewGuide;

    /**
     * Receives views that a subclass has already located in the inflated hierarchy.
     * _localFieldCount tells the base class how many observable slots the subclass tracks.
     */
    public GuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnContinue, CardView cardviewButton, ImageView imageview,
        TextView textviewGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.cardviewButton = cardviewButton;
        this.imageview = imageview;
        this.textviewGuide = textviewGuide;
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Resolves to the two-argument overload with a null binding component, so the layout is
        // inflated with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null binding component. When root is null, the view stays detached
        // whatever attachToRoot says.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GuideBinding)inflateInternal(inflater, R.layout.guide, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (GuideBinding)inflateInternal(inflater, R.layout.guide, null, false, bindingComponent);
    }

    @Deprecated
    public static GuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up on the given view against R.layout.guide. The component may be
        // null.
        return (GuideBinding)bind(component, view, R.layout.guide);
    }

    public static GuideBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
}
