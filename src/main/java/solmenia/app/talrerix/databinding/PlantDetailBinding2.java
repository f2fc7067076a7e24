/*
 * Exposes the sixteen views of the plant detail layout and a PlantDetailViewModel slot, with
 * static factories that inflate R.layout.plant_detail or bind an already inflated view. Concrete
 * subclasses supply the views through the constructor and decide in setViewModel how the model is
 * stored and observed. getViewModel returns the protected field they write. Each convenience
 * inflate or bind overload supplies a null binding component and forwards to a deprecated overload
 * that makes the actual inflateInternal or ViewDataBinding.bind call.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import solmenia.app.talrerix.R;
import app.plant.tasks.PlantDetailViewModel;

public abstract class PlantDetailBinding2 extends ViewDataBinding {

    /**
     * Typed as ImageView, while the other buttons here are ImageButton.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageButton btnGoogle;

    @NonNull
    public final ImageButton btnGoogleNav;

    @NonNull
    public final ImageButton btnWiki;

    @NonNull
    public final ImageButton btnWikiNav;

    @NonNull
    public final ImageView imageviewLarge;

    @NonNull
    public final ImageView imageviewThumbnail;

    @NonNull
    public final LinearLayout layoutAds;

    @NonNull
    public final LinearLayout layoutNativeAd;

    @NonNull
    public final LinearLayout layoutWikiGoogleNav;

    @NonNull
    public final com.google.android.ads.nativetemplates.TemplateView nativeAdLayout;

    @NonNull
    public final RecyclerView recyclerviewOtherPlants;

    @NonNull
    public final RecyclerView recyclerviewSimilarImages;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewNavigationBar;

    /**
     * Stays null until a subclass stores a model in it.
     */
    protected PlantDetailViewModel mViewModel;

    /**
     * Views arrive in a fixed parameter order. Several parameters share a type, such as the four
     * ImageButtons and three LinearLayouts, so a subclass passing two of them swapped would still
     * compile but wire the wrong fields.
     */
    public PlantDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnClose, ImageButton btnGoogle, ImageButton btnGoogleNav, ImageButton btnWiki,
        ImageButton btnWikiNav, ImageView imageviewLarge, ImageView imageviewThumbnail,
        LinearLayout layoutAds, LinearLayout layoutNativeAd, LinearLayout layoutWikiGoogleNav,
        TemplateView nativeAdLayout, RecyclerView recyclerviewOtherPlants,
        RecyclerView recyclerviewSimilarImages, NestedScrollView scrollView,
        View viewDivider, View viewNavigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnGoogle = btnGoogle;
        this.btnGoogleNav = btnGoogleNav;
        this.btnWiki = btnWiki;
        this.btnWikiNav = btnWikiNav;
        this.imageviewLarge = imageviewLarge;
        this.imageviewThumbnail = imageviewThumbnail;
        this.layoutAds = layoutAds;
        this.layoutNativeAd = layoutNativeAd;
        this.layoutWikiGoogleNav = layoutWikiGoogleNav;
        this.nativeAdLayout = nativeAdLayout;
        this.recyclerviewOtherPlants = recyclerviewOtherPlants;
        this.recyclerviewSimilarImages = recyclerviewSimilarImages;
        this.scrollView = scrollView;
        this.viewDivider = viewDivider;
        this.viewNavigationBar = viewNavigationBar;
    }

    /**
     * getViewModel returns mViewModel, so it only reflects a model that the implementation stores
     * there.
     */
    public abstract void setViewModel(@Nullable PlantDetailViewModel viewModel);

    @Nullable
    public PlantDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PlantDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Ends in inflateInternal with no parent and attachToRoot false, using a null binding
        // component.
        return inflate(inflater, null);
    }

    @NonNull
    public static PlantDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With a non-null root and attachToRoot true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PlantDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PlantDetailBinding2)inflateInternal(inflater, R.layout.plant_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PlantDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PlantDetailBinding2)inflateInternal(inflater, R.layout.plant_detail, null, false, bindingComponent);
    }

    @Deprecated
    public static PlantDetailBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds the view against R.layout.plant_detail; a null component is allowed.
        return (PlantDetailBinding2)bind(component, view, R.layout.plant_detail);
    }

    public static PlantDetailBinding2 bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null binding component.
        return bind(view, null);
    }
}
