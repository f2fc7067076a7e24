package common;

import android.content.ContextWrapper;
import android.view.View;

import java.util.ArrayList;

import app.plant.tasks.MainViewModel;

import solmenia.app.talrerix.databinding.CameraScreenBinding;
import solmenia.app.talrerix.ui.activity.CameraActivity;
import solmenia.app.talrerix.ui.activity.IdentifyActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A step a screen posts to run a little later; action selects it and target is the screen it
 * works on. 7: the camera opened in diagnose mode scrolls its mode list to Diagnose. 8: 200 ms
 * after the identify screen resumes, it opens the results that arrived while it was not resumed
 * (its result observers drop those). 9 and 10 show the close button of the upgrade screen and of
 * the intro upgrade screen once the configured delay has passed.
 */
public final class DelayedRunnable implements Runnable {
    public final ContextWrapper target;
    public final int action;

    public DelayedRunnable(ContextWrapper target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 7: {
                CameraActivity activity = (CameraActivity) target;
                CameraScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.recyclerviewType.smoothScrollToPosition(1);
                break;
            }
            case 8: {
                IdentifyActivity activity = (IdentifyActivity) target;
                MainViewModel viewModel = activity.getViewModel();
                ArrayList items = (ArrayList) (viewModel.isFirstLaunch ? viewModel.itemsLiveData : viewModel.selectionLiveData).getValue();
                if (items == null || items.isEmpty() || !activity.isResumed || activity.isFinishing()) {
                    return;
                }
                if (viewModel.isFirstLaunch) {
                    activity.openPlantDetails(items);
                } else {
                    activity.openDiseaseDetails(items);
                }
                break;
            }
            case 9:
                ((UpgradePremiumActivity) target).binding.btnClose.setVisibility(View.VISIBLE);
                break;
            case 10:
                ((UpgradePremiumIntroActivity) target).binding.btnClose.setVisibility(View.VISIBLE);
                break;
        }
    }
}
