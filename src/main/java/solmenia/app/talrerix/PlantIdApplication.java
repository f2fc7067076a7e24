package solmenia.app.talrerix;

import android.app.Application;

import app.singleton.AppContextHolder;
import billing.BillingManager;

/**
 * The application object: sets up what the screens read.
 */
public final class PlantIdApplication extends Application {
    public static PlantIdApplication instance;

    /** Set while a full-screen ad shows. */
    public boolean isShowingAd;
    /** Set when the app goes to the background. */
    public boolean wasStopped;

    public static PlantIdApplication getInstance() {
        return instance;
    }

    /** The app's one BillingManager; its billing client is made and connected on the first call. */
    public BillingManager getBillingManager() {
        BillingManager billingManager = BillingManager.Companion.getInstance(this);
        if (billingManager.billingClient == null) {
            billingManager.initializeBillingClient();
        }
        return billingManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.set(this);
        io.realm.Realm.init(this);
    }
}
