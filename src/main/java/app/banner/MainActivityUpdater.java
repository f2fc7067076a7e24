/*
 * Runnable that applies one of four updates to the main activity, chosen by an integer mode. Mode
 * 0 matches the UI to the gate that FeatureGate reports for AdManager.PREMIUM. Mode 1 opens the
 * camera when a stored boolean flag is true. Mode 2 closes the navigation drawer. Any other mode
 * opens the upgrade screen for users who are not premium.
 */
package app.banner;

import android.view.MenuItem;
import android.view.ViewGroup;

import solmenia.app.talrerix.PlantIdApplication;
import solmenia.app.talrerix.databinding.MainLayoutBinding;
import solmenia.app.talrerix.ui.activity.MainActivity;

import app.singleton.AppContextHolder;
import features.FeatureGate;
import prefs.AdRequestOptions;
import config.AdManager;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityUpdater implements Runnable {

    public final int mode;
    public final MainActivity activity;

    public MainActivityUpdater(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdManager settings = AdManager.PREMIUM;
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int classInit = MainActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Banner views are removed only when the gate is on; when it is off the container
                // is left as it is, so this step never adds a banner back.
                if (FeatureGate.isEnabled(settings)) {
                    ViewGroup container = activity.getBannerContainer();
                    if (container != null) {
                        container.removeAllViews();
                    }
                }

                MenuItem menuItem = activity.secondMenuItem;
                if (menuItem != null) {
                    // XOR with true negates the gate, so both items are visible exactly when the
                    // gate is off.
                    menuItem.setVisible(true ^ FeatureGate.isEnabled(settings));
                }

                menuItem = activity.thirdMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(true ^ FeatureGate.isEnabled(settings));
                }

                // When the gate is on, the premium item stays in the menu but loses its icon and
                // title and is disabled. Nothing in this method restores them if the gate is later
                // off.
                if (FeatureGate.isEnabled(settings)) {
                    menuItem = activity.premiumMenuItem;
                    if (menuItem != null) {
                        menuItem.setIcon(null);
                    }

                    menuItem = activity.premiumMenuItem;
                    if (menuItem != null) {
                        menuItem.setTitle(null);
                    }

                    menuItem = activity.premiumMenuItem;
                    if (menuItem != null) {
                        menuItem.setEnabled(false);
                    }
                }

                return;
            case 1:
                int initValue = MainActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The shared options object is created lazily here if no instance exists yet.
                if (AdRequestOptions.instance == null) {
                    AdRequestOptions.instance = new AdRequestOptions(13);
                }

                AdRequestOptions options = AdRequestOptions.instance;
                Intrinsics.checkNotNull(options);
                Object fetched = options.getValue("fetched_api_key", Boolean.TYPE);
                // A missing stored value throws here instead of being treated as false.
                Intrinsics.checkNotNull(fetched);
                // The camera opens only when the stored flag is true, and isChecked is set before it
                // opens.
                if ((Boolean) fetched) {
                    activity.getViewModel().isChecked = true;
                    activity.openCamera();
                }
                return;
            case 2:
                int drawerInit = MainActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // MainMenuItemListener posts this mode with a 250 ms delay after every drawer item
                // tap.
                binding.drawerLayout.closeDrawers();
                return;
            default:
                int defaultInit = MainActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The upgrade screen opens only when the gate is off and isPremium also returns
                // false.
                if (!FeatureGate.isEnabled(settings)) {
                    PlantIdApplication application = PlantIdApplication.instance;
                    if (!settings.isPremium()) {
                        activity.openUpgradePremium();
                    }
                }
                return;
        }
    }
}
