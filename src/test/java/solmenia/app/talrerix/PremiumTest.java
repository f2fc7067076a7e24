package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import billing.BillingManager;
import com.android.billingclient.api.ProxyBillingActivity;
import config.AppConfig;
import prefs.AdRequestOptions;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import solmenia.app.talrerix.databinding.PaywallBinding;
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Before
    public void setUp() {
        BillingManager.instance = null;
        AppConfig.instance = null;
        AdRequestOptions.instance = null;
    }

    /** Idles the main looper until the billing stand-in's products have reached the screen. */
    private static void waitForPrices(PaywallBinding binding) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (binding.textviewPriceOnetime.getText().toString().startsWith("$")) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("prices never shown");
    }

    @Test
    public void showsPricesAndABuyStartsThePurchaseFlowButStaysUnpaid() {
        UpgradePremiumActivity activity = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        waitForPrices(activity.binding);
        assertEquals("$49.99", activity.binding.textviewPriceOnetime.getText().toString());
        assertEquals(activity.getString(R.string.text_monthly_price, "$4.99"), activity.binding.textviewPriceMonthly.getText().toString());
        assertEquals(activity.getString(R.string.text_trial_price, "$29.99"), activity.binding.textviewPriceTrial.getText().toString());

        activity.binding.btnMonthly.performClick();
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), sheet.getComponent().getClassName());
        Robolectric.buildActivity(ProxyBillingActivity.class, sheet).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppConfig.getInstance().isPremium());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.binding.layoutSubscribe.getVisibility());
    }

    @Test
    public void closeButtonAppearsAfterTheDelay() {
        UpgradePremiumActivity activity = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        assertEquals(View.INVISIBLE, activity.binding.btnClose.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppConfig.getInstance().getCloseButtonDelay()));
        assertEquals(View.VISIBLE, activity.binding.btnClose.getVisibility());
        activity.binding.btnClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introPaywallMarksTheIntroShownAndOpensTheMainScreen() {
        UpgradePremiumIntroActivity activity = Robolectric.buildActivity(UpgradePremiumIntroActivity.class).setup().get();
        waitForPrices(activity.binding);
        activity.binding.btnClose.performClick();
        assertEquals(Boolean.TRUE, new AdRequestOptions(13).get("has_shown_intro_key", boolean.class));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isStartFromIntro", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedBillingSetupShowsTheAlertAndClosesTheScreen() {
        BillingManager billing = ((PlantIdApplication) RuntimeEnvironment.getApplication()).getBillingManager();
        UpgradePremiumActivity loaded = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        waitForPrices(loaded.binding);
        billing.setupFailed = true;
        billing.pendingPurchases.clear();

        UpgradePremiumActivity activity = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alert_not_pro), shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
