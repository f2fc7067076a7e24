// Stand-in for the shortened name of Play Billing's internal log event of one billing call (not served here).
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.BillingResult;

public final class B0_2 {
    public final int reason;
    public final int apiType;
    public final BillingResult result;

    public B0_2(int reason, int apiType, BillingResult result) {
        this.reason = reason;
        this.apiType = apiType;
        this.result = result;
    }

    @Override
    public String toString() {
        return "api " + apiType + (result == null ? "" : ", reason " + reason + ", " + result);
    }
}
