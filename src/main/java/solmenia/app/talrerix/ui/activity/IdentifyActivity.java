/*
 * Identification screen that receives the mode flag and image path from the camera screen and
 * stores them in MainViewModel. When hasError is false, it starts either a plant or a disease
 * identification coroutine in the view model's scope and starts an ad load. Two LiveData streams
 * are observed with IdentifyResultHandler tagged 0 and 1. openPlantDetails and openDiseaseDetails
 * forward a result list to the matching detail screen and finish this one. isResumed records
 * whether the screen is between onResume and onPause.
 */
package solmenia.app.talrerix.ui.activity;

import common.DelayedRunnable;

import coroutines.CoroutineExtKt;

import app.callback.ObserverAdapter;

import ads.BannerAdManager;

import app.banner.BannerAdActivity;
import app.banner.IdentifyClickListener;
import app.banner.IdentifyResultHandler;
import app.banner.LazyValueSupplier;

import app.plant.tasks.DiseaseIdentifyTask;
import app.plant.tasks.IdentifyPlantTask;
import app.plant.tasks.MainViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import solmenia.app.talrerix.databinding.IdentifyingBinding;
import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.PlantItem;

import kotlin.collections.CollectionsKt;

import viewmodels.ComponentContainer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class IdentifyActivity extends BannerAdActivity {

    public static final int initialFlag = 0;
    /**
     * The view model is resolved through ComponentContainer from the MainViewModel class with
     * suppliers tagged 4, 3 and 5; getViewModel casts its value.
     */
    public final ComponentContainer viewModel;
    public IdentifyingBinding binding;
    /**
     * False until onResume, and false again after each onPause.
     */
    public boolean isResumed;

    public IdentifyActivity() {
        LazyValueSupplier factorySupplier = new LazyValueSupplier(this, 3);
        viewModel = new ComponentContainer(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new LazyValueSupplier(this, 4),
                factorySupplier,
                new LazyValueSupplier(this, 5));
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * The first item opens as the main result, and the whole list, including that item, is passed
     * as the others. The path comes from resultObserver, with an empty string when unset. This screen
     * finishes afterwards.
     */
    public final void openPlantDetails(ArrayList arrayList) {
        // CollectionsKt.first throws NoSuchElementException on an empty list, so the list must
        // hold at least one PlantItem.
        PlantItem first = (PlantItem) CollectionsKt.first(arrayList);
        Intent intent = new Intent(this, PlantDetailsActivity.class);
        intent.putExtra("plantItem", first);
        intent.putExtra("otherPlants", arrayList);
        String str = (String) getViewModel().resultObserver.getValue();
        if (str == null) {
            str = "";
        }
        intent.putExtra("filePath", str);
        startActivity(intent);
        finish();
    }

    public final void openDiseaseDetails(ArrayList arrayList) {
        // Mirrors openPlantDetails for diseases: the list must not be empty, and its first element
        // and the whole list are sent under the "diseaseItem" and "otherDiseases" keys that
        // DiseaseDetailsActivity reads.
        DiseaseItem first = (DiseaseItem) CollectionsKt.first(arrayList);
        Intent intent = new Intent(this, DiseaseDetailsActivity.class);
        intent.putExtra("diseaseItem", first);
        intent.putExtra("otherDiseases", arrayList);
        String str = (String) getViewModel().resultObserver.getValue();
        if (str == null) {
            str = "";
        }
        // DiseaseDetailsActivity stores this path in its loadingState and uses an empty string
        // when the extra is absent.
        intent.putExtra("filePath", str);
        startActivity(intent);
        finish();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IdentifyingBinding inflate = IdentifyingBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        // Each binding read is null-checked by nesting. The normal path returns inside, and any
        // null falls through to the throw at the end.
        if (inflate != null) {
            setContentView(inflate.getRoot());
            IdentifyingBinding binding = this.binding;
            if (binding != null) {
                setBannerContainer(binding.layoutAds);
                if (getIntent() != null) {
                    // isFirstLaunch holds the mode flag: true (also the default) selects plant
                    // identification and false selects disease identification below.
                    getViewModel().isFirstLaunch = getIntent().getBooleanExtra("isPlantIdentify", true);
                    String stringExtra = getIntent().getStringExtra("filePath");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    // A missing path is stored as an empty string, so the task below still starts,
                    // with "" as its path.
                    getViewModel().resultObserver.setValue(stringExtra);
                }
                IdentifyingBinding binding2 = this.binding;
                if (binding2 != null) {
                    binding2.setViewModel(getViewModel());
                    IdentifyingBinding binding3 = this.binding;
                    if (binding3 != null) {
                        binding3.setLifecycleOwner(this);
                        // hasError must hold a value, or checkNotNull fails. Identification and
                        // the ad load start only when that value is false.
                        Object d = getViewModel().hasError.getValue();
                        Intrinsics.checkNotNull(d);
                        if (!((Boolean) d).booleanValue()) {
                            MainViewModel viewModel = getViewModel();
                            // isBusy is set to true before either task is launched.
                            viewModel.isBusy.setValue(Boolean.TRUE);
                            if (viewModel.isFirstLaunch) {
                                String d2 = (String) viewModel.resultObserver.getValue();
                                if (d2 != null) {
                                    CoroutineExtKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new IdentifyPlantTask(viewModel, d2), 3);
                                }
                            } else {
                                String d3 = (String) viewModel.resultObserver.getValue();
                                if (d3 != null) {
                                    CoroutineExtKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new DiseaseIdentifyTask(viewModel, d3), 3);
                                }
                            }
                            BannerAdManager fakeAdsManager = BannerAdManager.instance;
                            if (fakeAdsManager != null) {
                                // The ad load runs in the same branch as identification, so it is
                                // skipped when hasError is true.
                                fakeAdsManager.load(this, false, null);
                            }
                        }
                        // The observers are registered whatever hasError holds, and they are bound
                        // to this activity's lifecycle.
                        MainViewModel viewModel2 = getViewModel();
                        IdentifyResultHandler handler = new IdentifyResultHandler(this, 0);
                        ObserverAdapter observerAlias = new ObserverAdapter(1, handler);
                        viewModel2.itemsLiveData.observe(this, observerAlias);
                        MainViewModel viewModel3 = getViewModel();
                        IdentifyResultHandler handler2 = new IdentifyResultHandler(this, 1);
                        ObserverAdapter observerAlias2 = new ObserverAdapter(1, handler2);
                        viewModel3.selectionLiveData.observe(this, observerAlias2);
                        IdentifyingBinding binding4 = this.binding;
                        if (binding4 != null) {
                            binding4.btnClose.setOnClickListener(new IdentifyClickListener(this, 0));
                            IdentifyingBinding binding5 = this.binding;
                            if (binding5 != null) {
                                binding5.btnRetake.setOnClickListener(new IdentifyClickListener(this, 1));
                                // Returning here skips the throw that follows the nested checks.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the binding reads above was null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The runnable tagged 8 runs at least 200 ms later on the main thread, after isResumed has
        // already been set to true below.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 8), 200L);
        loadBannerAd();
        this.isResumed = true;
    }
}
