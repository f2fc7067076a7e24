package app.singleton;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import solmenia.app.talrerix.PlantIdApplication;

/**
 * Holds the application object, set in PlantIdApplication.onCreate, for code that has no context
 * of its own.
 */
public final class AppContextHolder {
    private static PlantIdApplication application;

    private AppContextHolder() {}

    public static void set(PlantIdApplication app) {
        application = app;
    }

    public static PlantIdApplication get() {
        return application;
    }

    public static PlantIdApplication getInstance() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context context() {
        return application;
    }

    /**
     * Binding adapter: loads the image at url into the view.
     */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
