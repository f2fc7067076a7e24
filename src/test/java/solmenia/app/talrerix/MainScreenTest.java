/*
 * Checks MainActivity's startup and navigation under Robolectric on SDK 35. launch builds the
 * activity from an ACTION_MAIN intent carrying isStartFromIntro and takes it through setup, and
 * idle drains the main looper. HistoryTest and IdentifyTest use both helpers too. The tests cover
 * the first-run API key fetch behind a loading dialog, the dialog closing with its screen, drawer
 * navigation, the plant and disease mode switch, and the premium menu item together with the
 * upgrade screen after the intro.
 */
package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import ads.BannerAdManager;
import app.plant.tasks.ScanViewModel;
import config.AppConfig;
import helper.NavigationHelper;
import prefs.AdRequestOptions;
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;
import solmenia.app.talrerix.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenTest {
    @Before
    public void setUp() {
        AppConfig.instance = null;
        AdRequestOptions.instance = null;
        BannerAdManager.instance = null;
    }

    static MainActivity launch(boolean fromIntro) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("isStartFromIntro", fromIntro);
        // Targets MainActivity by explicit class name within the app's package, keeping
        // ACTION_MAIN and the extra.
        Intent start = intent.setClassName("solmenia.app.talrerix", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, start).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithToolbarDrawerHistoryAndFetchesTheApiKey() throws Exception {
        MainActivity activity = launch(false);
        assertNotNull(activity.getSupportActionBar());
        // The home history screen, nav_gallery, is the start destination.
        assertEquals(R.id.nav_gallery, NavigationHelper.findNavController(activity).getCurrentDestination().getId());
        assertNotNull(activity.binding.navView.getMenu().findItem(R.id.nav_feedback));
        assertTrue(ShadowLog.getLogsForTag("AnalyticsLogger").stream().anyMatch(log -> log.msg.equals("zz_first_open_app")));
        assertTrue((Boolean) AppConfig.getInstance().getValue("opened_app", Boolean.class));

        // The key is fetched while the loading dialog shows; the dialog goes after five seconds.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Polls up to 100 times with 20 ms sleeps, about two seconds, until AppConfig records that
        // the key was fetched.
        for (int i = 0; i < 100 && !(Boolean) AppConfig.getInstance().getValue("fetched_api_key", Boolean.class); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue((Boolean) AppConfig.getInstance().getValue("fetched_api_key", Boolean.class));
        assertEquals("stdSTANDIN-KEY00000x", AppConfig.getInstance().getEncodedApiKey());
        // Five seconds of virtual time pass so the dialog's timer can close it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());

        // A later start skips the fetch and its dialog.
        ShadowDialog.reset();
        launch(false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadingDialogGoesWithItsScreen() {
        // A default intent with no extras still shows the loading dialog.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Destroying the activity must also close its dialog.
        screen.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerItemNavigatesToItsDestination() {
        MainActivity activity = launch(false);
        // Triggers the drawer item's handler; idle lets the navigation take effect before the
        // destination is read.
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_about_us, 0);
        idle();
        NavController navController = NavigationHelper.findNavController(activity);
        assertEquals(R.id.nav_about_us, navController.getCurrentDestination().getId());
    }

    @Test
    public void modeSwitchChangesTheHistoryMode() {
        MainActivity activity = launch(false);
        HomeFragment home = HistoryTest.home(activity);
        ScanViewModel viewModel = (ScanViewModel) home.viewModelLazy.getValue();
        // Plant mode allows retry; after rdSpecies, disease mode turns retry off, sets the disease
        // loading title and hides the activity view model's isVisible.
        assertTrue(viewModel.canRetry.getValue());

        activity.binding.appBarMain.rdSpecies.performClick();
        idle();
        assertFalse(viewModel.canRetry.getValue());
        assertEquals(activity.getString(R.string.title_loading_disease), viewModel.titleText.getValue());
        assertFalse(activity.getViewModel().isVisible);
        // The camera opens in the chosen mode.
        activity.binding.appBarMain.btnCamera.performClick();
        // The extra defaults to true here, so reading false proves the camera was asked for
        // disease mode.
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isPlantIdentify", true));
    }

    @Test
    public void premiumItemOpensTheUpgradeScreenForAFreeUser() {
        MainActivity activity = launch(false);
        shadowOf(activity).clickMenuItem(R.id.menu_premium);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradePremiumActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void upgradeScreenFollowsTheIntroOnlyForFreeUsers() {
        MainActivity free = launch(true);
        // One second of virtual time passes before checking, so a delayed start would already have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(UpgradePremiumActivity.class.getName(),
                shadowOf(free).getNextStartedActivity().getComponent().getClassName());

        // Premium is set on the AppConfig this test already uses; a second launch from the intro
        // then starts nothing, and the premium menu item is disabled.
        AppConfig.getInstance().setPremium(true);
        MainActivity premium = launch(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(premium).getNextStartedActivity());
        assertFalse(premium.binding.appBarMain.toolbar.getMenu().findItem(R.id.menu_premium).isEnabled());
    }
}
