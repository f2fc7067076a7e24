/*
 * Base binding for the plant detail layout. It holds final references to sixteen views, a slot for
 * a DiseaseViewModel, and static factories that wrap or inflate the layout through
 * ViewDataBinding.bind and inflateInternal with one fixed layout constant. The overloads without a
 * component forward to the deprecated ones with a null component, so all creation ends in those
 * two library calls. A concrete subclass finds the views, passes them to the constructor in its
 * parameter order and implements setViewModel. getViewModel only returns what mViewModel currently
 * holds.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.plant.tasks.DiseaseViewModel;

public abstract class PlantDetailBinding extends ViewDataBinding {
    public final ImageView btnClose;
    public final ImageButton btnGoogle;
    public final ImageButton btnGoogleNav;
    public final ImageButton btnWiki;
    public final ImageButton btnWikiNav;
    public final ImageView imageviewLarge;
    public final ImageView imageviewThumbnail;
    public final LinearLayout layoutAds;
    public final LinearLayout layoutNativeAd;
    public final LinearLayout layoutWikiGoogleNav;
    public final TemplateView nativeAdLayout;
    public final RecyclerView recyclerviewOtherDiseases;
    public final RecyclerView recyclerviewSimilarImages;
    public final NestedScrollView scrollView;
    public final View viewDivider;
    public final View viewNavigationBar;
    /**
     * This class never writes the field, so getViewModel returns null unless subclass code or
     * another class in the package assigns it.
     */
    protected DiseaseViewModel mViewModel;

    /**
     * Wraps an existing hierarchy with a null component by way of the deprecated two-argument
     * overload.
     */
    public static PlantDetailBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * Inflates without a parent, so the returned root is detached until the caller adds it to a
     * container.
     */
    public static PlantDetailBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    /**
     * Abstract here, so getViewModel sees a model only if the subclass implementation stores it in
     * mViewModel.
     */
    public abstract void setViewModel(DiseaseViewModel diseaseViewModel);

    public DiseaseViewModel getViewModel() {
        return this.mViewModel;
    }

    @Deprecated
    public static PlantDetailBinding bind(View view, Object component) {
        // This layout constant also appears in both inflateInternal calls below, so a layout
        // change means updating all three.
        return (PlantDetailBinding) ViewDataBinding.bind(component, view, 2131427357);
    }

    /**
     * With attachToParent true, LayoutInflater adds the inflated root to viewGroup; with false,
     * viewGroup only supplies layout parameters.
     */
    public static PlantDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static PlantDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (PlantDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427357, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static PlantDetailBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Passes a null parent and attachToParent false, the same end point as the one-argument
        // inflate.
        return (PlantDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427357, null, false, component);
    }

    /**
     * Each of the sixteen views is stored once. Their order is a contract with the subclass's
     * super call, and swapping two views of the same type, such as the four ImageButtons, would
     * compile but bind the wrong views.
     */
    public PlantDetailBinding(Object component, View view, int localFieldCount, ImageView btnClose, ImageButton btnGoogle, ImageButton btnGoogleNav, ImageButton btnWiki, ImageButton btnWikiNav, ImageView imageviewLarge, ImageView imageviewThumbnail, LinearLayout layoutAds, LinearLayout layoutNativeAd, LinearLayout layoutWikiGoogleNav, TemplateView nativeAdLayout, RecyclerView recyclerviewOtherDiseases, RecyclerView recyclerviewSimilarImages, NestedScrollView scrollView, View viewDivider, View viewNavigationBar) {
        super(component, view, localFieldCount);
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
        this.recyclerviewOtherDiseases = recyclerviewOtherDiseases;
        this.recyclerviewSimilarImages = recyclerviewSimilarImages;
        this.scrollView = scrollView;
        this.viewDivider = viewDivider;
        this.viewNavigationBar = viewNavigationBar;
    }
}
