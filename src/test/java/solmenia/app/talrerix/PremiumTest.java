/*
 * Robolectric tests of the premium paywalls and of purchases made through the Play Billing flow,
 * against PlayBillingService. setUp clears the static singletons and registers the test on the
 * default EventBus, where onEvent counts each PurchaseEvent. purchaseQueries counts the purchase
 * queries the test expects to have started. startBilling, launch and the purchase tests raise it
 * before waiting, and waits compare purchaseEvents against it. launch starts billing itself when
 * no BillingManager exists yet, so a test that changes billing state first calls startBilling, and
 * launch then reuses that manager.
 */
package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static billing.BillingManagerTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import ads.BannerAdManager;
import billing.BillingManager;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.PlayBillingService;
import config.AdManager;
import config.AppConfig;
import features.FeatureGate;
import events.PurchaseEvent;
import prefs.AdRequestOptions;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final AtomicInteger purchaseEvents = new AtomicInteger();
    /**
     * Touched only on the test thread; it must be raised before any wait that compares against it.
     */
    private int purchaseQueries;

    /**
     * Each PurchaseEvent counts as one ended purchase query in the comparisons with
     * purchaseQueries.
     */
    @Subscribe
    public void onEvent(PurchaseEvent event) {
        purchaseEvents.incrementAndGet();
    }

    @Before
    public void setUp() {
        // Static fields outlive a test, so objects built for an earlier test's application are
        // cleared; launch also relies on BillingManager.instance being null to see that billing
        // has not started yet.
        BillingManager.instance = null;
        AppConfig.instance = null;
        AdRequestOptions.instance = null;
        BannerAdManager.instance = null;
        // Registered before any billing starts, so no PurchaseEvent of this test goes uncounted.
        EventBus.getDefault().register(this);
    }

    /** Lets the purchase queries the screens started end here, so none reaches a later test. */
    @After
    public void tearDown() {
        waitFor(() -> purchaseEvents.get() >= purchaseQueries);
        EventBus.getDefault().unregister(this);
    }

    /** Starts billing as the screens do and lets it settle: products loaded, purchases queried once. */
    private BillingManager startBilling() {
        BillingManager billing = ((PlantIdApplication) RuntimeEnvironment.getApplication()).getBillingManager();
        // Getting the manager starts billing and one purchase query, which is counted before the
        // wait that expects its event.
        purchaseQueries++;
        // Waits until pendingPurchases holds three entries and every counted query has produced an
        // event.
        waitFor(() -> billing.pendingPurchases.size() == 3 && purchaseEvents.get() >= purchaseQueries);
        return billing;
    }

    /** Starts a screen on settled billing, so its resume queries the purchases once. */
    private <T extends Activity> T launch(Class<T> type) {
        if (BillingManager.instance == null) {
            startBilling();
        }
        // One more query is expected, from the screen's resume during setup().
        purchaseQueries++;
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void showsPricesAndABuyStartsThePurchaseFlowButStaysUnpaid() {
        UpgradePremiumActivity activity = launch(UpgradePremiumActivity.class);
        assertEquals("$49.99", activity.binding.textviewPriceOnetime.getText().toString());
        // The monthly and trial prices are shown through string resources that take the price as
        // an argument, so they are compared with the same formatted strings.
        assertEquals(activity.getString(R.string.text_monthly_price, "$4.99"), activity.binding.textviewPriceMonthly.getText().toString());
        assertEquals(activity.getString(R.string.text_trial_price, "$29.99"), activity.binding.textviewPriceTrial.getText().toString());

        activity.binding.btnMonthly.performClick();
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), sheet.getComponent().getClassName());
        // paidStore() has not set the store's sheet in this test, and after the billing activity
        // runs, premium stays off, the paywall stays open and the subscribe area stays visible.
        Robolectric.buildActivity(ProxyBillingActivity.class, sheet).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppConfig.getInstance().isPremium());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.binding.layoutSubscribe.getVisibility());
    }

    @Test
    public void closeButtonAppearsAfterTheDelay() {
        UpgradePremiumActivity activity = launch(UpgradePremiumActivity.class);
        // INVISIBLE rather than GONE before the delay.
        assertEquals(View.INVISIBLE, activity.binding.btnClose.getVisibility());
        // The looper is advanced by exactly the configured delay, read as seconds, which is enough
        // for the button to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppConfig.getInstance().getCloseButtonDelay()));
        assertEquals(View.VISIBLE, activity.binding.btnClose.getVisibility());
        activity.binding.btnClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introPaywallMarksTheIntroShownAndOpensTheMainScreen() {
        UpgradePremiumIntroActivity activity = launch(UpgradePremiumIntroActivity.class);
        activity.binding.btnClose.performClick();
        // The flag is read back through a new AdRequestOptions, not through the activity.
        assertEquals(Boolean.TRUE, new AdRequestOptions(13).get("has_shown_intro_key", boolean.class));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isStartFromIntro", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedBillingSetupShowsTheAlertAndClosesTheScreen() {
        // Billing is started and settled first, so that launch reuses this manager with the
        // changed state instead of starting a new one.
        BillingManager billing = startBilling();
        billing.setupFailed = true;
        billing.pendingPurchases.clear();

        UpgradePremiumActivity activity = launch(UpgradePremiumActivity.class);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alert_not_pro), shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The store's sheet, as only a test may set it: the user pays for the product. */
    private static PlayBillingService paidStore() {
        // The sheet callback echoes the requested productId into the Purchase JSON, so whichever
        // product button is clicked, that product comes back bought.
        PlayBillingService store = PlayBillingService.get(RuntimeEnvironment.getApplication());
        store.sheet = (productId, type, offerToken) -> new Purchase("{\"orderId\":\"GPA.0002\",\"productId\":\""
                + productId + "\",\"purchaseState\":0,\"purchaseToken\":\"token-2\"}", "signature");
        return store;
    }

    @Test
    public void aPaidPurchaseTurnsPremiumOnAndTakesAwayTheSubscribeAreaAndTheBanner() {
        startBilling();
        // The main screen is opened before the purchase so that the banner removal can be seen: it
        // has one banner child now and must have none at the end.
        MainActivity main = MainScreenTest.launch(false);
        assertEquals(1, main.getBannerContainer().getChildCount());
        UpgradePremiumActivity paywall = launch(UpgradePremiumActivity.class);
        // The sheet is set after the paywall has launched but before the click, so only the
        // purchase flow uses it.
        paidStore();
        paywall.binding.btnOnetime.performClick();
        Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(paywall).getNextStartedActivity()).create();
        // The purchase is expected to cause one more purchase query, and the wait also needs the
        // subscribe area to be GONE before premium is checked.
        purchaseQueries++;
        waitFor(() -> paywall.binding.layoutSubscribe.getVisibility() == View.GONE && purchaseEvents.get() >= purchaseQueries);
        assertTrue(FeatureGate.isPremium(AdManager.PREMIUM));
        assertTrue(paywall.isFinishing());
        assertEquals(0, main.getBannerContainer().getChildCount());
    }

    @Test
    public void restoreFromTheDrawerFindsAPurchaseMadeElsewhere() {
        startBilling();
        MainActivity main = MainScreenTest.launch(false);
        PlayBillingService store = paidStore();
        // Buying straight through the store leaves the app unaware of the purchase, as the next
        // assertion shows, until the drawer's restore action queries purchases again.
        store.getBuyIntent("onetime", "inapp", null);
        store.showPurchaseSheet();
        assertFalse(AppConfig.getInstance().isPremium());

        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_restore, 0);
        purchaseQueries++;
        waitFor(() -> purchaseEvents.get() >= purchaseQueries);
        assertTrue(AppConfig.getInstance().isPremium());
    }
}
