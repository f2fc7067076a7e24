// Stand-in for the shortened name of Play Billing's BillingClientImpl (not served here): the billing client,
// connected to the Play Store stand-in (com.android.vending.billing.PlayBillingService). State a: 0
// disconnected, 1 connecting, 2 connected, 3 closed. Flags i..p: what the service supports (subscriptions,
// extra params, pending purchases, offer tokens, package names, multi-item, product details).
package j1;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.vending.billing.PlayBillingService;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class a_2 extends BillingClient {
    static final String TAG = "BillingClient";

    public volatile int a;
    public final String b = "7.1.1";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final E2.q_2 d;
    public final Context e;
    public volatile PlayBillingService g;
    public volatile m_2 h;
    public volatile boolean i;
    public volatile boolean k;
    public volatile boolean l;
    public volatile boolean m;
    public volatile boolean n;
    public volatile boolean o;
    public volatile boolean p;
    public final PendingPurchasesParams t;
    public boolean u;
    public ExecutorService v;

    public a_2(PendingPurchasesParams pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
        this.t = pendingPurchasesParams;
        this.e = context.getApplicationContext();
        this.d = new E2.q_2(this.e, listener);
    }

    /** Connected and bound. */
    public boolean a() {
        return a == 2 && g != null && h != null;
    }

    /** Starts the connection; the listener hears the outcome. */
    public void b(BillingClientStateListener listener) {
        if (a()) {
            o_2.d(TAG, "Service connection is valid. No need to re-initialize.");
            h(n_2.b(6));
            listener.onBillingSetupFinished(p_2.i);
            return;
        }
        if (a == 1) {
            o_2.e(TAG, "Client is already in the process of connecting to billing service.");
            g(n_2.a(37, 6, p_2.d));
            listener.onBillingSetupFinished(p_2.d);
            return;
        }
        if (a == 3) {
            o_2.e(TAG, "Client was already closed and can't be reused. Please create another instance.");
            g(n_2.a(38, 6, p_2.j));
            listener.onBillingSetupFinished(p_2.j);
            return;
        }
        a = 1;
        d.a();
        o_2.d(TAG, "Starting in-app billing setup.");
        h = new m_2(this, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        if (e.bindService(intent, h, Context.BIND_AUTO_CREATE)) {
            o_2.d(TAG, "Service was bonded successfully.");
            return;
        }
        a = 0;
        o_2.d(TAG, "Billing service unavailable on device.");
        g(n_2.a(41, 6, p_2.c));
        listener.onBillingSetupFinished(p_2.c);
    }

    /** The handler of the calling thread, or the main one. */
    public Handler c() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** Hands a failed launch to the purchases listener on the main thread. */
    public void d(BillingResult result) {
        if (Thread.interrupted()) {
            return;
        }
        c.post(() -> d.A.onPurchasesUpdated(result, null));
    }

    /** The result when a task could not be scheduled. */
    public BillingResult e() {
        return a == 0 || a == 3 ? p_2.j : p_2.g;
    }

    /**
     * Runs the task on the client's threads; past the timeout it is cancelled and onTimeout runs on the
     * handler. Null when the task cannot be scheduled.
     */
    public synchronized Future f(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (v == null) {
            AtomicInteger threads = new AtomicInteger();
            v = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "PlayBillingLibrary-" + threads.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            });
        }
        try {
            Future future = v.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    o_2.e(TAG, "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95d));
            return future;
        } catch (Exception ex) {
            o_2.f(TAG, "Async task throws exception!", ex);
            return null;
        }
    }

    /** Logs a failed call. */
    public void g(B0_2 event) {
        // Both g here and h below only write the event to the log, unlike the library, which hands
        // it to its internal billing logger.
        o_2.d(TAG, "Billing call failed: " + event);
    }

    /** Logs a call. */
    public void h(B0_2 event) {
        o_2.d(TAG, "Billing call: " + event);
    }

    @Override
    public boolean isReady() {
        return a();
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        PlayBillingService service = g;
        if (!a() || service == null) {
            g(n_2.a(2, 9, p_2.j));
            listener.onQueryPurchasesResponse(p_2.j, new ArrayList<>());
            return;
        }
        Handler handler = c();
        Callable task = () -> {
            // No check for an empty product type comes before this query, unlike the library,
            // which answers DEVELOPER_ERROR without querying.
            List<Purchase> purchases = service.getPurchases(params.getProductType());
            handler.post(() -> listener.onQueryPurchasesResponse(p_2.i, purchases));
            return null;
        };
        if (f(task, 30000L, () -> listener.onQueryPurchasesResponse(p_2.k, new ArrayList<>()), handler) == null) {
            BillingResult result = e();
            g(n_2.a(25, 9, result));
            listener.onQueryPurchasesResponse(result, new ArrayList<>());
        }
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        PlayBillingService service = g;
        if (!a() || service == null) {
            g(n_2.a(2, 3, p_2.j));
            listener.onAcknowledgePurchaseResponse(p_2.j);
            return;
        }
        if (params.getPurchaseToken().isEmpty()) {
            o_2.e(TAG, "Please provide a valid purchase token.");
            g(n_2.a(26, 3, p_2.e));
            listener.onAcknowledgePurchaseResponse(p_2.e);
            return;
        }
        Handler handler = c();
        Callable task = () -> {
            int responseCode = service.acknowledgePurchase(params.getPurchaseToken());
            handler.post(() -> listener.onAcknowledgePurchaseResponse(p_2.a(responseCode, "")));
            return null;
        };
        if (f(task, 30000L, () -> listener.onAcknowledgePurchaseResponse(p_2.k), handler) == null) {
            BillingResult result = e();
            g(n_2.a(25, 3, result));
            listener.onAcknowledgePurchaseResponse(result);
        }
    }
}
