/*
 * Covers the launcher entry. launch resolves the package's launcher intent, asserts that it points
 * at IntroActivity, builds that activity through full setup, and drains the main looper. The first
 * test walks through the three guide texts with the continue button, reaches the premium intro
 * screen, and checks that stopping the activity sets the application's wasStopped flag. The other
 * tests preset has_shown_intro_key or premium and expect a direct jump to MainActivity. setUp
 * clears the AppConfig and AdRequestOptions instances so those presets stay within their own test.
 */
package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import config.AppConfig;
import prefs.AdRequestOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import solmenia.app.talrerix.ui.activity.IntroActivity;
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    /**
     * The cast gives access to the application's firebaseAnalytics and wasStopped fields, which
     * the tests inspect.
     */
    private final PlantIdApplication app = (PlantIdApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppConfig.instance = null;
        AdRequestOptions.instance = null;
    }

    /**
     * Kept in a field so the first test can later pause and stop the same activity.
     */
    private ActivityController<IntroActivity> controller;

    private IntroActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // Confirms that the manifest makes IntroActivity the launcher entry before building it.
        assertEquals(IntroActivity.class.getName(), launcher.activityInfo.name);
        controller = Robolectric.buildActivity(IntroActivity.class, main).setup();
        // Draining the looper here lets work posted during creation, such as the redirects in the
        // skip tests, run before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private String guideText(IntroActivity activity) {
        return activity.binding.textviewGuide.getText().toString();
    }

    @Test
    public void launcherShowsTheGuideAndContinueGoesThroughItToThePaywall() {
        IntroActivity activity = launch();
        assertNotNull(app.firebaseAnalytics);
        assertEquals(app.getString(R.string.text_guide_1), guideText(activity));
        assertNotNull(activity.binding.imageview.getDrawable());
        // No Play Store here: the review request ends in its error path with code -1
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").stream().anyMatch(log -> log.msg.contains("Review Error(-1)")));

        activity.binding.btnContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.text_guide_2), guideText(activity));
        activity.binding.btnContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.text_guide_3), guideText(activity));
        // After two clicks the third guide text shows and nothing has started yet; only the third
        // click leaves the intro.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.binding.btnContinue.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradePremiumIntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The app-open ads' lifecycle observer learns that the app went to the background
        assertFalse(app.wasStopped);
        // One second of virtual time after pause and stop lets the lifecycle callbacks reach the
        // application.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(app.wasStopped);
    }

    @Test
    public void introShownBeforeGoesStraightToTheMainScreen() {
        // Stored before launch, so IntroActivity skips the guide.
        new AdRequestOptions(13).putValue("has_shown_intro_key", true);
        IntroActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumUserSkipsTheIntro() {
        AppConfig.getInstance().setPremium(true);
        IntroActivity activity = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
