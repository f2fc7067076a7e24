package solmenia.app.talrerix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.callback.AppLifecycleObserver;
import app.singleton.AppContextHolder;
import billing.BillingManager;
import config.AppConfig;

/**
 * The application object: sets up what the screens read.
 */
public final class PlantIdApplication extends Application {
    public static PlantIdApplication instance;

    /** Set while a full-screen ad shows. */
    public boolean isShowingAd;
    /** Set when the app goes to the background. */
    public boolean wasStopped;
    /** The analytics the identify tasks log their results to. */
    public FirebaseAnalytics firebaseAnalytics;

    public static PlantIdApplication getInstance() {
        return instance;
    }

    /** The app's settings, which ActionHandler kind 0 refreshes when the user turns premium. */
    public AppConfig getManager() {
        return AppConfig.getSettings();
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
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Tells the app-open ads' lifecycle observer when the app goes to the background: the last
        // started activity stops, not for a configuration change.
        AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private int started;

            @Override public void onActivityStarted(Activity activity) { started++; }

            @Override public void onActivityStopped(Activity activity) {
                if (--started == 0 && !activity.isChangingConfigurations() && activity instanceof LifecycleOwner) {
                    lifecycleObserver.onStop((LifecycleOwner) activity);
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }
}
