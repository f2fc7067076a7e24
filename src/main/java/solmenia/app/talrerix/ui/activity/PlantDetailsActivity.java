/*
 * Detail screen for a single plant. onCreate copies the intent's filePath, plantItem and
 * otherPlants into PlantDetailViewModel. For each of description, taxonomy and attributes that the
 * item lacks, it launches a coroutine in the view model's scope. It then binds the view model to
 * the layout, builds two horizontal lists (other plants and similar images) and attaches scroll
 * and click listeners. onResume loads the banner, shows a cached native ad to non-premium users,
 * and shows an interstitial only on the first resume. openUrl is the helper used to open pages in
 * a browser tab.
 */
package solmenia.app.talrerix.ui.activity;

import app.banner.BannerAdActivity;
import app.banner.LazyValueSupplier;
import app.banner.PlantDetailsCallback;
import app.banner.PlantDetailsClickListener;
import app.banner.PlantImageLoadJob;
import app.banner.PlantImageLoader;
import app.banner.SimilarItemClickCallback;

import adapter.ItemAdapter;

import ads.BannerAdManager;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.ads.nativetemplates.TemplateView;

import common.CommonUtils;

import config.AdManager;

import coroutines.CoroutineExtKt;
import kotlinx.coroutines.Dispatchers;

import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.core.content.ContextCompat;

import solmenia.app.talrerix.databinding.PlantDetailBinding2;
import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.model.SimilarImage;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.ScrollListener;

import com.google.android.gms.ads.nativead.NativeAd;

import app.callback.ObserverAdapter;

import viewmodel.FetchAttributesTask;
import viewmodel.FetchTaxonomyTask;
import app.plant.tasks.FetchWikiDescriptionTask;
import app.plant.tasks.PlantDetailViewModel;

import viewmodels.ComponentContainer;

import java.io.Serializable;
import java.util.ArrayList;

public final class PlantDetailsActivity extends BannerAdActivity {
   public static final int defaultFlag;
   public PlantDetailBinding2 binding;
   /**
    * Built in onCreate from the list held in the view model. Later reads go through a guard that
    * throws if it is still null.
    */
   public ItemAdapter otherPlantAdapter;
   /**
    * Built in onCreate from a copy of the selected plant's images, or from an empty list when
    * there are none.
    */
   public ItemAdapter similarImageAdapter;
   public boolean isNavShown;
   public final ComponentContainer viewModel;
   /**
    * True on a fresh instance and read back from the saved bundle on recreation. Because onResume
    * clears it, the interstitial is attempted at most once for this screen.
    */
   public boolean isFirstOpen;

   static {
      defaultFlag = 0;
   }

   public PlantDetailsActivity() {
      LazyValueSupplier factorySupplier = new LazyValueSupplier(this, 12);
      this.viewModel = new ComponentContainer(Reflection.getOrCreateKotlinClass(PlantDetailViewModel.class), new LazyValueSupplier(this, 13), factorySupplier, new LazyValueSupplier(this, 14));
      this.isFirstOpen = true;
   }

   public final PlantDetailViewModel getViewModel() {
      // Each view model access in this class goes through this cast of the container's value.
      return (PlantDetailViewModel)this.viewModel.getValue();
   }

   // Opens the url in Chrome custom tabs, falling back to the default browser
   public final void openUrl(String url) {
      try {
         CustomTabsIntent customTabs = new CustomTabsIntent.Builder().build();
         ((Intent)customTabs.intent).setPackage("com.android.chrome");
         // The launch is the step that throws when the pinned Chrome package cannot handle the
         // intent, for example when it is not installed. The catch then builds a fresh intent with
         // no package set; if that launch also fails, the exception leaves openUrl.
         customTabs.launchUrl(this, Uri.parse(url));
      } catch (Exception e) {
         e.printStackTrace();
         new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url));
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      PlantDetailBinding2 inflated = PlantDetailBinding2.inflate(this.getLayoutInflater());
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.setContentView(inflated.getRoot());
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // The banner container must be set before onResume calls loadBannerAd.
      this.setBannerContainer(this.binding.layoutAds);
      // Restored only when recreating. getBoolean yields false if the key is absent.
      if (savedInstanceState != null) {
         this.isFirstOpen = savedInstanceState.getBoolean("isFirstOpen");
      }

      if (this.getIntent() != null) {
         String stringExtra = this.getIntent().getStringExtra("filePath");
         // A missing extra becomes "", so the view model never receives null for the file path.
         String filePath = stringExtra == null ? "" : stringExtra;
         this.getViewModel().mutablePlant.setValue(filePath);
         PlantItem plantItem;
         // On API 33 and later the typed getSerializableExtra is used. Older versions read the
         // extra untyped and accept it only if it is a PlantItem, so a wrong type gives null
         // instead of a ClassCastException.
         if (Build.VERSION.SDK_INT >= 33) {
            plantItem = this.getIntent().getSerializableExtra("plantItem", PlantItem.class);
         } else {
            Serializable serializable = this.getIntent().getSerializableExtra("plantItem");
            if (!(serializable instanceof PlantItem)) {
               plantItem = null;
            } else {
               plantItem = (PlantItem)serializable;
            }
         }

         if (plantItem != null) {
            // The plant is set first. The three checks below read it back through selectedPlant
            // and launch a fetch only when that value is non-null and has the key the fetch needs.
            this.getViewModel().mutableSelectedPlant.setValue(plantItem);
            if (plantItem.getDescription() == null) {
               PlantDetailViewModel detailViewModel = this.getViewModel();
               PlantItem currentPlant = (PlantItem)detailViewModel.selectedPlant.getValue();
               if (currentPlant != null) {
                  String name = currentPlant.getName();
                  if (name != null) {
                     // Runs in the view model's scope, so it survives activity recreation and is
                     // cancelled when the view model is cleared.
                     CoroutineExtKt.launch(ViewModelKt.getViewModelScope(detailViewModel), null, new FetchWikiDescriptionTask(detailViewModel, name), 3);
                  }
               }
            }

            // A taxonomy lookup needs a GBIF id; if the plant has none, no fetch is started.
            if (plantItem.getTaxonomy() == null) {
               PlantDetailViewModel detailViewModel = this.getViewModel();
               PlantItem currentPlant = (PlantItem)detailViewModel.selectedPlant.getValue();
               if (currentPlant != null) {
                  String gbifId = currentPlant.getGbifId();
                  if (gbifId != null) {
                     CoroutineExtKt.launch(ViewModelKt.getViewModelScope(detailViewModel), null, new FetchTaxonomyTask(detailViewModel, gbifId), 3);
                  }
               }
            }

            if (plantItem.getAttributes() == null) {
               PlantDetailViewModel detailViewModel = this.getViewModel();
               PlantItem currentPlant = (PlantItem)detailViewModel.selectedPlant.getValue();
               // The plant needs a non-empty name. The loading state goes true before the launch,
               // so the UI can show progress at once.
               if (currentPlant != null && currentPlant.getName().length() > 0) {
                  Boolean loading = Boolean.TRUE;
                  detailViewModel.mutableLoadingState.setValue(loading);
                  CoroutineExtKt.launch(ViewModelKt.getViewModelScope(detailViewModel), null, new FetchAttributesTask(detailViewModel, currentPlant), 3);
               }
            }
         }

         Serializable otherPlantsExtra = this.getIntent().getSerializableExtra("otherPlants");
         ArrayList otherPlants;
         // Accepted only as an ArrayList. It is stored through mutableError, and the other-plants
         // list below reads errorLiveData.
         if (otherPlantsExtra instanceof ArrayList) {
            otherPlants = (ArrayList)otherPlantsExtra;
         } else {
            otherPlants = null;
         }

         if (otherPlants != null) {
            this.getViewModel().mutableError.setValue(otherPlants);
         }
      }

      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.setViewModel(this.getViewModel());
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.setLifecycleOwner(this);
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // 8 is View.GONE. The divider and the wiki/Google navigation start hidden.
      this.binding.viewDivider.setVisibility(8);
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.layoutWikiGoogleNav.setVisibility(8);
      // PlantImageLoader runs on the main thread 200 ms from now. PlantImageLoadJob runs on the IO
      // dispatcher in the lifecycle scope, so it is cancelled when the activity is destroyed.
      new Handler(Looper.getMainLooper()).postDelayed(new PlantImageLoader(this, 0), 200L);
      CoroutineExtKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), new PlantImageLoadJob(this, null), 2);

      ArrayList plants = (ArrayList)this.getViewModel().errorLiveData.getValue();
      // Falls back to an empty list so the adapter and its click callback never get null.
      if (plants == null) {
         plants = new ArrayList<>();
      }
      // The click callback receives the same list instance as the adapter, so a click position
      // refers to the same element in both.
      this.otherPlantAdapter = new ItemAdapter(plants, new SimilarItemClickCallback(plants, this, 1), 1);
      // Orientation 0 is HORIZONTAL for both DividerItemDecoration and LinearLayoutManager. false
      // means the layout is not reversed.
      DividerItemDecoration otherPlantsDecoration = new DividerItemDecoration(this, 0);
      Drawable divider = ContextCompat.getDrawable(this, 2131165349);
      // Fails with an exception if the drawable resource cannot be loaded.
      Intrinsics.checkNotNull(divider);
      otherPlantsDecoration.setDrawable(divider);
      LinearLayoutManager otherPlantsLayoutManager = new LinearLayoutManager(this, 0, false);
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      RecyclerView recyclerviewOtherPlants = this.binding.recyclerviewOtherPlants;
      ItemAdapter otherAdapter = this.otherPlantAdapter;
      if (otherAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("otherPlantAdapter");
         throw null;
      }
      recyclerviewOtherPlants.setAdapter(otherAdapter);
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.recyclerviewOtherPlants.setLayoutManager(otherPlantsLayoutManager);
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.recyclerviewOtherPlants.addItemDecoration(otherPlantsDecoration);

      PlantItem currentPlant = (PlantItem)this.getViewModel().selectedPlant.getValue();
      ArrayList<SimilarImage> images;
      // The similar-image list is empty when there is no selected plant or the plant has no
      // images.
      if (currentPlant == null || (images = currentPlant.getImages()) == null) {
         images = new ArrayList<>();
      }
      // The adapter keeps its own copy: PlantDetailsCallback clears its list before refilling it
      // from the plant's images.
      this.similarImageAdapter = new ItemAdapter(new ArrayList<>(images), new PlantDetailsCallback(this, 1), 3);
      DividerItemDecoration similarImagesDecoration = new DividerItemDecoration(this, 0);
      Drawable imageDivider = ContextCompat.getDrawable(this, 2131165349);
      Intrinsics.checkNotNull(imageDivider);
      similarImagesDecoration.setDrawable(imageDivider);
      LinearLayoutManager similarImagesLayoutManager = new LinearLayoutManager(this, 0, false);
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      RecyclerView recyclerviewSimilarImages = this.binding.recyclerviewSimilarImages;
      ItemAdapter imageAdapter = this.similarImageAdapter;
      if (imageAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("similarImageAdapter");
         throw null;
      }
      recyclerviewSimilarImages.setAdapter(imageAdapter);
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.recyclerviewSimilarImages.setLayoutManager(similarImagesLayoutManager);
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.recyclerviewSimilarImages.addItemDecoration(similarImagesDecoration);

      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // ScrollListener is built with this activity as its first argument.
      this.binding.scrollView.setOnScrollChangeListener(new ScrollListener(this, 9));
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // The six listeners share PlantDetailsClickListener and differ only in the second argument:
      // 0 to 5 for close, wiki, wiki nav, Google, Google nav and the large image, in that order.
      this.binding.btnClose.setOnClickListener(new PlantDetailsClickListener(this, 0));
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.btnWiki.setOnClickListener(new PlantDetailsClickListener(this, 1));
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.btnWikiNav.setOnClickListener(new PlantDetailsClickListener(this, 2));
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.btnGoogle.setOnClickListener(new PlantDetailsClickListener(this, 3));
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.btnGoogleNav.setOnClickListener(new PlantDetailsClickListener(this, 4));
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.imageviewLarge.setOnClickListener(new PlantDetailsClickListener(this, 5));
      PlantDetailViewModel detailViewModel = this.getViewModel();
      PlantDetailsCallback updateCallback = new PlantDetailsCallback(this, 0);
      ObserverAdapter observer = new ObserverAdapter(4, updateCallback);
      // PlantDetailsCallback receives loadingFlag changes only while this activity is started.
      detailViewModel.loadingFlag.observe(this, observer);
      // Runs after the content view and every listener are set.
      CommonUtils.setupWindow(this);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Runs on every resume and uses the container given in onCreate.
      this.loadBannerAd();

      // A native ad is shown only to non-premium users and only when BannerAdManager holds at
      // least one; the first is used. Any exception here, including checkNotNull failing on a null
      // manager, is printed and onResume carries on to the interstitial step.
      try {
         AdManager adManager = AdManager.Companion.getInstance();
         Intrinsics.checkNotNull(adManager);
         if (!adManager.isPremium()) {
            BannerAdManager bannerAdManager = BannerAdManager.instance;
            Intrinsics.checkNotNull(bannerAdManager);
            if (bannerAdManager.nativeAds.size() > 0) {
               if (this.binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // 0 is View.VISIBLE. The native ad section is hidden until an ad is set.
               this.binding.layoutNativeAd.setVisibility(0);
               if (this.binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               TemplateView nativeAdLayout = this.binding.nativeAdLayout;
               BannerAdManager adsManager = BannerAdManager.instance;
               Intrinsics.checkNotNull(adsManager);
               nativeAdLayout.setNativeAd((NativeAd)adsManager.nativeAds.get(0));
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // A null manager is skipped without error, but the flag is still cleared below.
      if (this.isFirstOpen) {
         BannerAdManager adsManager = BannerAdManager.instance;
         if (adsManager != null) {
            adsManager.showInterstitial(this, null);
         }
      }

      // The flag is cleared even when no interstitial appeared, so returning to this screen does
      // not try again.
      this.isFirstOpen = false;
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      super.onSaveInstanceState(outState);
      // Stores false no matter what the field holds, so a recreated activity never shows the
      // first-open interstitial.
      outState.putBoolean("isFirstOpen", false);
   }
}
