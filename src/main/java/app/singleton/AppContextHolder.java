package app.singleton;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

    /** The layouts' image binding: loads the file or URL at path into the view, the placeholder meanwhile. */
    public static void loadImage(ImageView imageView, String path, Drawable placeholder) {
        Glide.with(imageView).load(path).placeholder(placeholder).into(imageView);
    }

    /**
     * Binding adapter: loads the image at url into the view.
     */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
