// Stand-in for Play Billing's com.android.billingclient.api.ProxyBillingActivity (not served here): it shows
// the Play Store's purchase sheet named by BUY_INTENT and reports the outcome to the billing client through
// the PURCHASES_UPDATED broadcast. The sheet is the Play Store stand-in's, which ends as cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.PlayBillingService;

public class ProxyBillingActivity extends Activity {
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle outcome;
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        if (buyIntent == null) {
            outcome = new Bundle();
            outcome.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.DEVELOPER_ERROR);
            outcome.putString("DEBUG_MESSAGE", "An internal error occurred.");
        } else {
            outcome = PlayBillingService.get(this).showPurchaseSheet();
        }
        Intent broadcast = new Intent(ACTION_PURCHASES_UPDATED);
        broadcast.setPackage(getPackageName());
        broadcast.putExtras(outcome);
        sendBroadcast(broadcast);
        finish();
    }
}
