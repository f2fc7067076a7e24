/*
 * Detail screen for one disease result. onCreate copies the "filePath", "diseaseItem" and
 * "otherDiseases" extras into LiveData fields of DiseaseViewModel, binds that view model to the
 * layout, starts a delayed image task and an IO coroutine, and fills two horizontal lists: other
 * diseases from the passed list, and similar images from the selected item's images. onResume
 * loads the banner and, unless the app is ad-free, shows the first cached native ad. It calls the
 * ad manager's show only on the first resume after a fresh start, which is tracked by isFirstOpen
 * and saved as false on recreation.
 */
package solmenia.app.talrerix.ui.activity;

import coroutines.CoroutineExtKt;
import kotlinx.coroutines.Dispatchers;

import androidx.browser.customtabs.CustomTabsIntent;

import intents.IntentExtras;

import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.core.content.ContextCompat;

import config.AdManager;

import ads.BannerAdManager;

import app.callback.ActionHandler;

import adapter.ItemAdapter;

import common.ContentCommitListener;

import app.banner.BannerAdActivity;
import app.banner.DiseaseDetailsClickListener;
import app.banner.DiseaseImageCoroutine;
import app.banner.DiseaseImageTask;
import app.banner.LazyValueSupplier;
import app.banner.SimilarItemClickCallback;

import app.plant.tasks.DiseaseViewModel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.ads.nativetemplates.TemplateView;

import solmenia.app.talrerix.databinding.PlantDetailBinding;
import solmenia.app.talrerix.model.DiseaseItem;

import com.google.android.gms.ads.nativead.NativeAd;

import common.CommonUtils;

import viewmodels.ComponentContainer;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DiseaseDetailsActivity extends BannerAdActivity {

    public static final int initialFlag = 0;
    /**
     * The view model is resolved through ComponentContainer from the DiseaseViewModel class and
     * three suppliers tagged 1, 0 and 2. getViewModel casts its value on each call.
     */
    public final ComponentContainer viewModel;
    public PlantDetailBinding binding;
    public ItemAdapter similarImageAdapter;
    public ItemAdapter otherDiseaseAdapter;
    /**
     * Set to true in the constructor, cleared at the end of the first onResume, and saved as false
     * so a recreated screen skips the first-open ad.
     */
    public boolean isFirstOpen;
    public boolean adLoaded;

    public DiseaseDetailsActivity() {
        viewModel = new ComponentContainer(Reflection.getOrCreateKotlinClass(DiseaseViewModel.class),
                new LazyValueSupplier(this, 1),
                new LazyValueSupplier(this, 0),
                new LazyValueSupplier(this, 2));
        this.isFirstOpen = true;
    }

    public final DiseaseViewModel getViewModel() {
        return (DiseaseViewModel)this.viewModel.getValue();
    }

    public final void openWikiLink(String str) {
        try {
            CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
            ((Intent) tabsIntent.intent).setPackage("com.android.chrome");
            tabsIntent.launchUrl(this, Uri.parse(str));
        } catch (Exception e) {
            e.printStackTrace();
            new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(str));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String str;
        ArrayList arrayList;
        super.onCreate(savedInstanceState);
        PlantDetailBinding inflate = PlantDetailBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(inflate.getRoot());
        PlantDetailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.setBannerContainer(binding.layoutAds);
        // Only isFirstOpen is restored; the intent extras are read again on every creation.
        if (savedInstanceState != null) {
            this.isFirstOpen = savedInstanceState.getBoolean("isFirstOpen");
        }
        if (getIntent() != null) {
            // A missing path becomes an empty string, so loadingState is always given a non-null
            // value.
            String stringExtra = getIntent().getStringExtra("filePath");
            if (stringExtra != null) {
                str = stringExtra;
            } else {
                str = "";
            }
            getViewModel().loadingState.setValue(str);

            DiseaseItem diseaseItem;
            // Get DiseaseItem
            if (Build.VERSION.SDK_INT >= 33) {
                diseaseItem = (DiseaseItem)IntentExtras.readDiseaseItem(getIntent());
            } else {
                Object serializableExtra = getIntent().getSerializableExtra("diseaseItem");
                if (!(serializableExtra instanceof DiseaseItem)) {
                    serializableExtra = null;
                }
               diseaseItem = (DiseaseItem)serializableExtra;
            }
            if (diseaseItem != null) {
                getViewModel().selectedItem.setValue(diseaseItem);
            }
            // Get otherDiseases: List<DiseaseItem>
            Serializable serializableExtra = getIntent().getSerializableExtra("otherDiseases");
            if (serializableExtra instanceof ArrayList) {
                arrayList = (ArrayList) serializableExtra;
            } else {
                arrayList = null;
            }
            if (arrayList != null) {
                getViewModel().errorMessage.setValue(arrayList);
            }
        }

        PlantDetailBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.setViewModel(getViewModel());
        PlantDetailBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.setLifecycleOwner(this);
        PlantDetailBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE. The divider and the wiki/Google navigation row start hidden.
        binding4.viewDivider.setVisibility(8);
        PlantDetailBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.layoutWikiGoogleNav.setVisibility(8);
        // A task tagged 0 runs on the main thread 200 ms after creation.
        new Handler(Looper.getMainLooper()).postDelayed(new DiseaseImageTask(this, 0), 200L);

        // Coroutine
        CoroutineExtKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), new DiseaseImageCoroutine(this, null), 2);

        // setup RecyclerView.
        ArrayList arrayList2 = (ArrayList)getViewModel().errorMessage.getValue();
        // If errorMessage is unset, the adapter gets an empty list rather than null.
        if (arrayList2 == null) {
            arrayList2 = new ArrayList();
        }

        // The same list instance goes to the adapter and to its click callback, so a clicked
        // position refers to the same element in both.
        this.otherDiseaseAdapter = new ItemAdapter(arrayList2, new SimilarItemClickCallback(arrayList2, this, 0), 0);
        // Orientation 0 is horizontal. The divider drawable must exist, or checkNotNull throws.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, 0);
        Drawable drawable = ContextCompat.getDrawable(this, 2131165349);
        Intrinsics.checkNotNull(drawable);
        dividerDecoration.setDrawable(drawable);
        // Orientation 0 is horizontal, and the layout is not reversed.
        LinearLayoutManager horizontalLayoutManager2 = new LinearLayoutManager(this, 0, false);
        PlantDetailBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemAdapter otherDiseaseAdapter = this.otherDiseaseAdapter;
        if (otherDiseaseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("otherDiseaseAdapter");
            throw null;
        }
        binding7.recyclerviewOtherDiseases.setAdapter(otherDiseaseAdapter);
        PlantDetailBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.recyclerviewOtherDiseases.setLayoutManager(horizontalLayoutManager2);
        PlantDetailBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding9.recyclerviewOtherDiseases.addItemDecoration(dividerDecoration);
        DiseaseItem diseaseItem2 = (DiseaseItem) getViewModel().selectedItem.getValue();
        // The similar-images list falls back to empty when there is no selected item or the item
        // has no images.
        if (diseaseItem2 == null || (arrayList = diseaseItem2.getImages()) == null) {
            arrayList = new ArrayList();
        }
        // Clicks here go to an ActionHandler tagged 2, and the adapter's last argument is 3 here
        // against 0 for the other list.
        this.similarImageAdapter = new ItemAdapter(arrayList, new ActionHandler(this, 2), 3);
        DividerItemDecoration dividerDecoration2 = new DividerItemDecoration(this, 0);
        Drawable drawable2 = ContextCompat.getDrawable(this, 2131165349);
        Intrinsics.checkNotNull(drawable2);
        dividerDecoration2.setDrawable(drawable2);
        LinearLayoutManager horizontalLayoutManager3 = new LinearLayoutManager(this, 0, false);
        PlantDetailBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemAdapter similarImageAdapter = this.similarImageAdapter;
        if (similarImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("similarImageAdapter");
            throw null;
        }
        binding11.recyclerviewSimilarImages.setAdapter(similarImageAdapter);
        PlantDetailBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding12.recyclerviewSimilarImages.setLayoutManager(horizontalLayoutManager3);
        PlantDetailBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding13.recyclerviewSimilarImages.addItemDecoration(dividerDecoration2);
        PlantDetailBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The scroll listener is tagged 8 and holds this activity.
        binding14.scrollView.setOnScrollChangeListener(new ContentCommitListener(this, 8));
        PlantDetailBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Six views get a DiseaseDetailsClickListener tagged 0 to 5: close, wiki, wiki nav,
        // Google, Google nav and the large image.
        binding15.btnClose.setOnClickListener(new DiseaseDetailsClickListener(this, 0));

        // handle on click.
        PlantDetailBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding16.btnWiki.setOnClickListener(new DiseaseDetailsClickListener(this, 1));
        PlantDetailBinding binding17 = this.binding;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding17.btnWikiNav.setOnClickListener(new DiseaseDetailsClickListener(this, 2));
        PlantDetailBinding binding18 = this.binding;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding18.btnGoogle.setOnClickListener(new DiseaseDetailsClickListener(this, 3));
        PlantDetailBinding binding19 = this.binding;
        if (binding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding19.btnGoogleNav.setOnClickListener(new DiseaseDetailsClickListener(this, 4));
        PlantDetailBinding binding20 = this.binding;
        if (binding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding20.imageviewLarge.setOnClickListener(new DiseaseDetailsClickListener(this, 5));
        // Window setup runs last, after the content view and all listeners are in place.
        CommonUtils.setupWindow(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is requested on every resume, before the native-ad step, so a failure there
        // does not block it.
        loadBannerAd();
        try {
            AdManager appRest = AdManager.Companion.getInstance();
            // A missing AdManager or BannerAdManager makes checkNotNull throw. The catch below
            // swallows that, and the native ad is simply not shown.
            Intrinsics.checkNotNull(appRest);
            if (!appRest.isAdFree()) {
                BannerAdManager adsManager = BannerAdManager.instance;
                Intrinsics.checkNotNull(adsManager);
                // Only the first cached native ad is used. Its container is made visible (0 is
                // View.VISIBLE) only when at least one ad exists.
                if (adsManager.nativeAds.size() > 0) {
                    PlantDetailBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutNativeAd.setVisibility(0);
                    PlantDetailBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TemplateView templateView = binding2.nativeAdLayout;
                    BannerAdManager adsManager2 = BannerAdManager.instance;
                    Intrinsics.checkNotNull(adsManager2);
                    templateView.setNativeAd((NativeAd)adsManager2.nativeAds.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // show is called only on the first resume of a fresh start; a null manager skips it.
        if (this.isFirstOpen) {
            BannerAdManager adsManager3 = BannerAdManager.instance;
            if (adsManager3 != null) {
                adsManager3.show(this, null);
            }
        }
        // Cleared on every resume, so returning from a browser tab or another screen does not call
        // show again.
        this.isFirstOpen = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // False is always written, so a recreated screen does not call show again.
        bundle.putBoolean("isFirstOpen", false);
    }
}
