/*
 * Drives BillingManager through the Play Billing library against PlayBillingService, checking
 * product details, the premium flag and purchase events. setUp clears the BillingManager and
 * AppConfig singletons so nothing carries over between tests, and registers the test on EventBus
 * so every PurchaseEvent increments purchaseEvents. startBilling waits until three products are
 * loaded, loading is over and one event has arrived; buy then launches the flow and runs the
 * purchase sheet through ProxyBillingActivity. What the sheet answers is left as is by default and
 * replaced per test by assigning PlayBillingService.sheet, while waitFor keeps idling the main
 * looper because billing replies arrive from other threads.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.PlayBillingService;

import config.AppConfig;
import events.PurchaseEvent;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solmenia.app.talrerix.PlantIdApplication;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * Counted atomically because EventBus can deliver on the posting thread, which need not be the
     * test thread.
     */
    private final AtomicInteger purchaseEvents = new AtomicInteger();
    private PlantIdApplication app;
    private BillingManager billing;

    @Subscribe
    public void onEvent(PurchaseEvent event) {
        purchaseEvents.incrementAndGet();
    }

    @Before
    public void setUp() {
        // Cleared before each test so a manager or config left by an earlier test is not reused.
        BillingManager.instance = null;
        AppConfig.instance = null;
        app = (PlantIdApplication) RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Starts billing as the screens do and waits for the products and the first purchase query. */
    private void startBilling() {
        billing = app.getBillingManager();
        // Start-up counts as done only with all three products, loading false and exactly one
        // PurchaseEvent from the first purchase query, even when there are no purchases.
        waitFor(() -> billing.pendingPurchases.size() == 3 && Boolean.FALSE.equals(billing.publicLoading.getValue())
                && purchaseEvents.get() == 1);
    }

    /** Idles the main looper until the condition holds (billing answers on other threads), or fails. */
    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds of about 10 ms give the condition roughly five seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Buys the product in the purchase sheet, which the test shows as the system would. */
    private void buy(String productId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // launchBillingFlow2 receives the ProductDetails loaded for the id; an unknown id would
        // pass null.
        billing.launchBillingFlow2(activity, billing.pendingPurchases.get(productId));
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), sheet.getComponent().getClassName());
        // Creating the proxy activity runs the sheet; it must already be finishing once create
        // returns.
        assertTrue(Robolectric.buildActivity(ProxyBillingActivity.class, sheet).create().get().isFinishing());
    }

    @Test
    public void productDetailsAndPricesComeFromTheStandIn() {
        startBilling();
        assertFalse(billing.setupFailed);
        List<ProductDetails.SubscriptionOfferDetails> trial =
                billing.pendingPurchases.get("sub.yearly.trial1").getSubscriptionOfferDetails();
        List<ProductDetails.PricingPhase> phases = trial.get(0).getPricingPhases().getPricingPhaseList();
        // The trial offer starts with a free phase of 0 micros, followed by the paid yearly phase
        // at $29.99.
        assertEquals(0L, phases.get(0).getPriceAmountMicros());
        assertEquals("$29.99", phases.get(1).getFormattedPrice());
        assertEquals("$4.99", billing.pendingPurchases.get("sub.monthly").getSubscriptionOfferDetails().get(0)
                .getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
        assertEquals("$49.99", billing.pendingPurchases.get("onetime").getOneTimePurchaseOfferDetails().getFormattedPrice());
        // A one-time product carries no subscription offers.
        assertNull(billing.pendingPurchases.get("onetime").getSubscriptionOfferDetails());
    }

    @Test
    public void noPurchasesTakesAwayAStalePremium() {
        // A premium flag left over in config must be cleared when the purchase query finds
        // nothing.
        AppConfig.getInstance().setPremium(true);
        startBilling();
        assertEquals(Boolean.FALSE, billing.publicPremium.getValue());
        assertFalse(AppConfig.getInstance().isPremium());
    }

    @Test
    public void purchaseFlowEndsCancelledAndStaysUnpaid() {
        startBilling();
        buy("sub.monthly");
        // An always-true condition makes waitFor idle the main looper exactly once, letting the
        // sheet's result be delivered.
        waitFor(() -> true);
        assertEquals(Boolean.FALSE, billing.publicPremium.getValue());
        assertFalse(AppConfig.getInstance().isPremium());
        assertTrue(PlayBillingService.get(app).getPurchases("subs").isEmpty());
        // The count stays at the single start-up event: a cancelled flow posts none.
        assertEquals(1, purchaseEvents.get());
    }

    @Test
    public void paidPurchaseMakesPremiumAndIsAcknowledged() {
        startBilling();
        // The sheet now returns a purchase for the requested product with acknowledged false, so
        // any acknowledgement seen later must come from the manager.
        PlayBillingService.get(app).sheet = (productId, productType, offerToken) -> new Purchase(
                "{\"orderId\":\"GPA.0001\",\"productId\":\"" + productId + "\",\"purchaseState\":0,"
                        + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature");
        buy("sub.yearly.trial1");
        // The purchase must raise premium and post a second event on top of the start-up one.
        waitFor(() -> Boolean.TRUE.equals(billing.publicPremium.getValue()) && purchaseEvents.get() == 2);
        assertTrue(AppConfig.getInstance().isPremium());
        // The stored subscription is now acknowledged.
        assertTrue(PlayBillingService.get(app).getPurchases("subs").get(0).isAcknowledged());
    }
}
