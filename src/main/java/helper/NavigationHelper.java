package helper;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import solmenia.app.talrerix.R;

/**
 * The main screen's NavController, taken from its NavHostFragment: it exists from the activity's
 * onCreate on, before the host's view is attached.
 */
public final class NavigationHelper {
    private NavigationHelper() {}

    public static NavController findNavController(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getNavController();
    }
}
