/*
 * Tests CameraActivity: taking a picture, picking from the gallery, switching between identify and
 * diagnose, the free-use limit with its rewarded ad, and the snap tips screen. setUp clears the
 * AppConfig, AdRequestOptions and BannerAdManager singletons and grants the camera permission, so
 * each test opens the screen afresh through open, which also idles the main looper for one second
 * so delayed start-up work runs. waitForStart polls the activities the screen has started for
 * about three seconds and returns the first intent for the wanted class, or null. It consumes
 * every other started intent it passes, so checks made one after another see only later starts.
 */
package solmenia.app.talrerix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import ads.BannerAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import config.AppConfig;
import prefs.AdRequestOptions;
import solmenia.app.talrerix.ui.activity.CameraActivity;
import solmenia.app.talrerix.ui.activity.IdentifyActivity;
import solmenia.app.talrerix.ui.activity.SnapTipsActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Before
    public void setUp() {
        AppConfig.instance = null;
        AdRequestOptions.instance = null;
        BannerAdManager.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static CameraActivity open(boolean plantIdentify) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("isPlantIdentify", plantIdentify);
        // setup() drives the activity through create, start and resume before the test touches its
        // views.
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The first activity of the given class that the screen starts, waiting for work on other threads. */
    private static Intent waitForStart(Activity activity, Class<?> started) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // Intents for other classes are consumed and dropped here, so a later call will not
            // see them.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(started.getName())) {
                    return next;
                }
            }
            Thread.sleep(10);
        }
        // null means no matching start within 300 rounds of about 10 ms.
        return null;
    }

    @Test
    public void captureTakesPictureIntoIdentify() throws Exception {
        CameraActivity activity = open(true);
        activity.binding.btnCapture.performClick();

        Intent identify = waitForStart(activity, IdentifyActivity.class);
        assertNotNull(identify);
        // Capture passes the current mode on to IdentifyActivity.
        assertTrue(identify.getBooleanExtra("isPlantIdentify", false));
        File picture = new File(identify.getStringExtra("filePath"));
        // A non-empty file shows a picture was really written, not just a path sent.
        assertTrue(picture.length() > 0);
        // The camera screen finishes once it hands over to IdentifyActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryPickIsCopiedIntoIdentify() throws Exception {
        // Gallery access is granted here on top of the camera permission from setUp.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        CameraActivity activity = open(true);
        activity.binding.btnGallery.performClick();

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        assertEquals("image/*", picker.getType());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // 3000 bytes counting up and wrapping as signed bytes give content that a truncated or
        // altered copy would not match.
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(picked.toPath(), bytes);
        // Answers the picker with RESULT_OK and a file URI, as the system picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent identify = waitForStart(activity, IdentifyActivity.class);
        assertNotNull(identify);
        // The path sent on is a copy holding exactly the picked bytes.
        assertArrayEquals(bytes, Files.readAllBytes(new File(identify.getStringExtra("filePath")).toPath()));
    }

    @Test
    public void modeListSwitchesIdentifyAndDiagnose() throws Exception {
        // Opened in diagnose mode, the list scrolls to Diagnose by itself.
        CameraActivity activity = open(false);
        assertFalse(activity.isPlantIdentify);
        // Position 1 in the type list is Diagnose and position 0 Identify.
        assertEquals(1, activity.typeSelectAdapter.selectedPosition);

        // Tapping the first row switches back to identify mode; the one-second idle lets the
        // selection update.
        activity.binding.recyclerviewType.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isPlantIdentify);
        assertEquals(0, activity.typeSelectAdapter.selectedPosition);

        activity.binding.btnCapture.performClick();
        assertTrue(waitForStart(activity, IdentifyActivity.class).getBooleanExtra("isPlantIdentify", false));
    }

    @Test
    public void pastFreeLimitRewardedAdOrUpgradeNotCamera() throws Exception {
        // Stores 3 under count_use_free, which the test expects to be past the free limit.
        new AdRequestOptions(13).putInt("count_use_free", 3);
        BannerAdManager manager = new BannerAdManager(RuntimeEnvironment.getApplication());
        BannerAdManager.instance = manager;
        // Loads a rewarded ad into the manager so the limit dialog has an ad to offer.
        RewardedAd.load(manager.getContext(), "unit", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                manager.rewardedAd = ad;
            }
        });
        CameraActivity activity = open(true);

        activity.binding.btnCapture.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.text_use_free_limit), shadowOf(dialog).getMessage().toString());
        // The ad ends with no reward: the limit stays and no picture is taken.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count is still 3 after the ad closes without a reward.
        assertEquals(3, new AdRequestOptions(13).get("count_use_free", Integer.TYPE));

        // With no rewarded ad left, the tap opens the upgrade screen.
        activity.binding.btnCapture.performClick();
        assertNotNull(waitForStart(activity, UpgradePremiumActivity.class));
        // Starts seen by the previous call were consumed, so this only looks at starts made after
        // the upgrade screen opened.
        assertNull(waitForStart(activity, IdentifyActivity.class));
    }

    @Test
    public void snapTipsOpens() {
        CameraActivity activity = open(true);
        activity.binding.btnSnapTips.performClick();
        // The tips button starts SnapTipsActivity directly, with nothing to wait for.
        assertEquals(SnapTipsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
