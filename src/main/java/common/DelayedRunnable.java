package common;

import java.util.ArrayList;

import app.plant.tasks.MainViewModel;

import solmenia.app.talrerix.ui.activity.IdentifyActivity;

/**
 * A screen's delayed step, chosen by kind. Kind 8 runs 200 ms after the identify screen resumes and
 * opens the results that arrived while it was not resumed (its result observers drop those).
 */
public final class DelayedRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8: {
                IdentifyActivity activity = (IdentifyActivity) this.target;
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
                return;
            }
            default:
                return;
        }
    }
}
