/*
 * Robolectric tests of banner, interstitial, app-open and rewarded ads through a shared
 * BannerAdManager. setUp clears the static AppConfig, builds a screen with a banner container,
 * installs a new manager as the static instance and gathers consent. Tests then load ads and call
 * idle so that queued main-looper work, such as loads and callbacks, has run before the asserts.
 * The details test also starts StubServers before it loads anything.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import ads.BannerAdManager;
import app.ads.AdEventCallback;
import app.singleton.AppContextHolder;
import config.AppConfig;
import solmenia.app.talrerix.R;
import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import standin.StubServers;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdsTest {

    /** A screen with a banner container, as each of the app's screens has. */
    public static class ScreenWithBanner extends BannerAdActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is already in place when the base
            // activity builds its window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            LinearLayout container = new LinearLayout(this);
            setContentView(container);
            // Registers the layout as this screen's banner container, into which loadBannerAd
            // places the banner.
            setBannerContainer(container);
        }
    }

    private ScreenWithBanner activity;
    private BannerAdManager manager;

    @Before
    public void setUp() {
        // Cleared so that the premium flag set in premiumUserGetsNoAds does not carry into another
        // test.
        AppConfig.instance = null;
        activity = Robolectric.buildActivity(ScreenWithBanner.class).setup().get();
        // As MainActivity does: the shared manager, then consent gathered before ads load.
        manager = new BannerAdManager(activity.getApplicationContext());
        // Installed as the static instance, so screens under test use this manager and not one
        // left from an earlier test.
        BannerAdManager.instance = manager;
        AtomicInteger gathered = new AtomicInteger();
        manager.getConsentManager().gatherConsent(activity, gathered::incrementAndGet);
        // The consent callback has already run by the time gatherConsent returns, so ads may load
        // right after setUp.
        assertEquals(1, gathered.get());
    }

    private static void idle() {
        // Runs everything queued on the main looper, so posted ad loads and callbacks complete
        // before the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailsScreenShowsTheBannerAndItsFirstResumeInterstitialCloses() throws Exception {
        StubServers.start();
        // One loadAppOpen call also yields an interstitial, as the assert below expects.
        manager.loadAppOpen();
        idle();
        InterstitialAd loaded = manager.interstitialAd;
        assertNotNull(loaded);
        // Opened as the identify screen opens it.
        PlantItem plant = new PlantItem("Nonexistia fictiva", 0.8f, new ArrayList<>(), null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("plantItem", plant)
                .putExtra("otherPlants", new ArrayList<PlantItem>()).putExtra("filePath", "")
                .setClassName("solmenia.app.talrerix", PlantDetailsActivity.class.getName());
        PlantDetailsActivity details = Robolectric.buildActivity(PlantDetailsActivity.class, intent).setup().get();
        idle();
        LinearLayout container = details.getBannerContainer();
        AdView banner = (AdView) container.getChildAt(0);
        // The banner is the container's first child, and its own first child is a TextView reading
        // "Ad".
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        // The interstitial was shown and closed, and the next one is loaded; the screen stays.
        assertNotSame(loaded, manager.interstitialAd);
        assertNotNull(manager.interstitialAd);
        assertFalse(AppContextHolder.get().isShowingAd);
        assertFalse(details.isFinishing());
        // Another screen reuses the same banner, moved into its own container.
        activity.loadBannerAd();
        assertEquals(0, container.getChildCount());
        assertEquals(banner, activity.getBannerContainer().getChildAt(0));
        // Kept by the shared manager past its first screen, the banner holds no activity.
        assertFalse(banner.getContext() instanceof Activity);
    }

    @Test
    public void premiumUserGetsNoAds() {
        // With premium set before any load, no banner is placed and no interstitial or rewarded ad
        // is kept.
        AppConfig.getInstance().setPremium(true);
        activity.loadBannerAd();
        manager.loadAppOpen();
        idle();
        assertEquals(0, activity.getBannerContainer().getChildCount());
        assertNull(manager.interstitialAd);
        assertNull(manager.rewardedAd);
        AtomicInteger done = new AtomicInteger();
        // For a premium user, the callback runs at once and before any idle, so flows waiting on
        // it go on without an ad.
        manager.showInterstitial(activity, () -> done.incrementAndGet());
        assertEquals(1, done.get());
    }

    @Test
    public void interstitialCallsItsCallbackOnceClosed() {
        manager.loadAppOpen();
        idle();
        assertNotNull(manager.interstitialAd);
        AtomicInteger done = new AtomicInteger();
        manager.showInterstitial(activity, () -> done.incrementAndGet());
        // The callback has run exactly once by the time showInterstitial returns, and no ad is
        // marked as showing.
        assertEquals(1, done.get());
        assertFalse(AppContextHolder.get().isShowingAd);
        // The next interstitial is loaded for the next show.
        idle();
        assertNotNull(manager.interstitialAd);
    }

    @Test
    public void appOpenAdAskedForBeforeItLoadsShowsOnceLoaded() {
        manager.loadAppOpen();
        // Asked for before the load finishes, so the request has to wait until the ad loads.
        manager.showIfReady();
        // As MainActivity's: a screen resumed after the manager was made.
        Robolectric.buildActivity(ScreenWithBanner.class).setup();
        idle();
        // Shown, and so closed and let go, at once.
        assertNull(manager.appOpenAd);
        assertFalse(AppContextHolder.get().isShowingAd);
    }

    @Test
    public void rewardedAdGivesNoReward() {
        manager.loadAppOpen();
        idle();
        RewardedAd ad = manager.rewardedAd;
        assertNotNull(ad);
        // As CameraRewardCallback does: the manager follows the ad, then it is shown.
        ad.setFullScreenContentCallback(new AdEventCallback(manager, AdEventCallback.REWARDED));
        AtomicInteger rewards = new AtomicInteger();
        ad.show(activity, reward -> rewards.incrementAndGet());
        // The reward listener is never called, and the manager drops the ad as soon as it is
        // shown.
        assertEquals(0, rewards.get());
        assertNull(manager.rewardedAd);
        idle();
        // After idle a new rewarded ad has been loaded, distinct from the one that was shown.
        assertTrue(manager.rewardedAd != null && manager.rewardedAd != ad);
    }
}
