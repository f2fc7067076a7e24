// Stand-in for the shortened name of Play Billing's broadcast receiver (not served here): the purchases one
// hands each purchase outcome (from ProxyBillingActivity) to the app's purchases listener.
package V2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class T_2 extends BroadcastReceiver {
    private static final String TAG = "BillingBroadcastManager";
    private final E2.q_2 manager;
    private final boolean purchases;
    private boolean registered;

    public T_2(E2.q_2 manager, boolean purchases) {
        this.manager = manager;
        this.purchases = purchases;
    }

    public synchronized void b(Context context, IntentFilter filter) {
        if (registered) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    /** Unregisters the receiver. */
    public synchronized void c(Context context) {
        if (!registered) {
            o_2.d(TAG, "Receiver is not registered.");
            return;
        }
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver built with purchases false only logs and drops each broadcast, so no
        // alternative billing choice reaches any app listener here; Play Billing hands it on to
        // the app's listener when alternative billing is enabled.
        if (!purchases) {
            o_2.e(TAG, "Alternative billing is not enabled; the choice is ignored.");
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            o_2.e(TAG, "Bundle is null.");
            manager.A.onPurchasesUpdated(j1.p_2.g, null);
            return;
        }
        int responseCode = o_2.a(TAG, extras);
        String debugMessage = o_2.c(TAG, extras);
        manager.A.onPurchasesUpdated(j1.p_2.a(responseCode, debugMessage), purchasesOf(extras));
    }

    private static List<Purchase> purchasesOf(Bundle extras) {
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // Without both lists this stub gives null at once; Play Billing first tries the single
        // INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE extras.
        if (data == null || signatures == null) {
            return null;
        }
        List<Purchase> list = new ArrayList<>();
        for (int i = 0; i < data.size() && i < signatures.size(); i++) {
            try {
                list.add(new Purchase(data.get(i), signatures.get(i)));
            } catch (JSONException e) {
                o_2.f(TAG, "Got an exception trying to decode the purchase!", e);
                return null;
            }
        }
        return list;
    }
}
