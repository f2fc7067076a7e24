/*
 * Destination-change listener for the main activity's NavController. On every navigation, whatever
 * the destination or arguments, it unchecks the home menu item, and it does nothing while that
 * item has not been set.
 */
package app.banner;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import solmenia.app.talrerix.ui.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationCheckListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public NavDestinationCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int classInit = MainActivity.ZERO_VALUE;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The controller and destination are unused, but they are still null-checked, so a null
        // argument throws.
        Intrinsics.checkNotNullParameter(controller, "<unused var>");
        Intrinsics.checkNotNullParameter(destination, "<unused var>");

        MenuItem homeItem = activity.homeMenuItem;
        if (homeItem != null) {
            homeItem.setChecked(false);
        }

    }
}
