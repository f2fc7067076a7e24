/*
 * Reacts to the plants/disease radio toggle on the main screen. The checked id always sets the
 * activity view model's isVisible flag. When the nav host is showing HomeFragment, the mode also
 * goes into that fragment's ScanViewModel: the retry flag, a title and a message (each picked from
 * two string resources), and a coroutine that refreshes the recent items. On any other screen only
 * the activity flag changes, so the home texts stay as they were until the toggle fires again
 * while home is shown.
 */
package app.banner;

import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelKt;

import solmenia.app.talrerix.PlantIdApplication;
import solmenia.app.talrerix.R;
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.home.HomeFragment;
import app.plant.tasks.RecentItemsRefresher;
import app.plant.tasks.ScanViewModel;
import app.singleton.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import coroutines.CoroutineExtKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class HomeModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity mainActivity;

    public HomeModeCheckListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int zeroValue = MainActivity.ZERO_VALUE;
        MainActivity mainActivity = this.mainActivity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A missing nav host, child manager or fragment list gives a null current fragment, and
        // the home update below is then skipped.
        Fragment navHostFragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        FragmentManager childManager;
        List fragments;
        // The first child of the nav host is the fragment currently shown
        Fragment currentFragment = (navHostFragment == null || (childManager = navHostFragment.getChildFragmentManager()) == null || (fragments = childManager.getFragments()) == null) ? null : (Fragment) CollectionsKt.firstOrNull(fragments);
        // Any checked id other than rdPlants counts as the non-home (disease) mode.
        boolean homeMode = checkedId == R.id.rdPlants;
        // This is set before the fragment check, so the mode is kept even when another screen is
        // showing.
        mainActivity.getViewModel().isVisible = homeMode;
        if (currentFragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) currentFragment;
            ScanViewModel scanViewModel = (ScanViewModel) homeFragment.viewModelLazy.getValue();
            scanViewModel.canRetry.setValue(Boolean.valueOf(homeMode));
            PlantIdApplication plantIdApplication = PlantIdApplication.instance;
            scanViewModel.titleText.setValue(AppContextHolder.get().getResources().getString(homeMode ? 2131886203 : 2131886201));
            scanViewModel.messageText.setValue(AppContextHolder.get().getResources().getString(homeMode ? 2131886202 : 2131886200));
            // The recent items reload in the view model's scope, so the job is cancelled when that
            // view model is cleared.
            CoroutineExtKt.launch(ViewModelKt.getViewModelScope(scanViewModel), null, new RecentItemsRefresher(scanViewModel), 3);
        }
    }
}
