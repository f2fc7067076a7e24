package common;

import android.app.Application;

import billing.BillingManager;

/**
 * Companion holder of a singleton (kind 17: the app's one BillingManager).
 */
public final class InstanceHolder {
    public final int kind;

    public InstanceHolder(int kind) {
        this.kind = kind;
    }

    /** The BillingManager of the application, made on the first call. */
    public final BillingManager getInstance(Application application) {
        BillingManager billingManager = BillingManager.instance;
        if (billingManager == null) {
            synchronized (this) {
                billingManager = BillingManager.instance;
                if (billingManager == null) {
                    billingManager = new BillingManager(application, null);
                    BillingManager.instance = billingManager;
                }
            }
        }
        return billingManager;
    }
}
