package solmenia.app.talrerix;

import android.app.Application;

import app.singleton.AppContextHolder;

/**
 * The application object: sets up what the screens read.
 */
public final class PlantIdApplication extends Application {
    public static PlantIdApplication instance;

    /** Set while a full-screen ad shows. */
    public boolean isShowingAd;
    /** Set when the app goes to the background. */
    public boolean wasStopped;
    public boolean premium;

    public static PlantIdApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.set(this);
        io.realm.Realm.init(this);
    }
}
