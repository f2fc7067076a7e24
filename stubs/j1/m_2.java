// Stand-in for the shortened name of Play Billing's service connection (not served here). No Play Store answers
// the bind here, so on connection the in-process Play Store stand-in takes the service's place. y guards A (the
// setup listener) and z (set when the client ends the connection, after which the listener hears nothing).
package j1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.vending.billing.PlayBillingService;
import com.google.android.gms.internal.play_billing.o_2;

public final class m_2 implements ServiceConnection {
    public final Object y = new Object();
    public BillingClientStateListener A;
    public boolean z;
    private final a_2 client;

    m_2(a_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.A = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        o_2.d(a_2.TAG, "Billing service connected.");
        if (client.f(() -> {
            connect();
            return null;
        }, 30000L, () -> {
            client.a = 0;
            client.g = null;
            notifyListener(p_2.k);
        }, client.c()) == null) {
            notifyListener(client.e());
        }
    }

    private void connect() {
        PlayBillingService service = PlayBillingService.get(client.e);
        boolean inApp = service.isBillingSupported("inapp") == BillingResponseCode.OK;
        boolean subs = service.isBillingSupported("subs") == BillingResponseCode.OK;
        client.i = subs;
        client.k = inApp;
        client.l = client.t != null;
        client.m = inApp;
        client.n = inApp;
        client.o = inApp;
        client.p = inApp;
        if (inApp) {
            client.g = service;
            client.a = 2;
            notifyListener(p_2.i);
        } else {
            client.a = 0;
            notifyListener(p_2.c);
        }
    }

    private void notifyListener(BillingResult result) {
        client.c.post(() -> {
            synchronized (y) {
                if (!z && A != null) {
                    A.onBillingSetupFinished(result);
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        o_2.e(a_2.TAG, "Billing service disconnected.");
        client.g = null;
        client.a = 0;
    }
}
