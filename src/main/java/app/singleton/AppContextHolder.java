package app.singleton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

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

    /** Binding adapter: loads an image URL or file path into the view; nothing for an empty one. */
    public static void loadImage(ImageView view, String url) {
        loadImageWithOptions(view, url, null);
    }

    /**
     * The layouts' image binding: loads the file or URL at path into the view, the placeholder meanwhile.
     * Read afresh each time, as every photo taken is written to the same file.
     */
    public static void loadImage(ImageView imageView, String path, Drawable placeholder) {
        Glide.with(imageView).load(path).placeholder(placeholder)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /** As loadImage; centerCrop true crops the image to fill the view. */
    public static void loadImageWithOptions(ImageView view, String url, Boolean centerCrop) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            return;
        }
        RequestOptions options = Boolean.TRUE.equals(centerCrop) ? RequestOptions.centerCropTransform() : new RequestOptions();
        Glide.with(view).load(url).apply(options).into(view);
    }

    /**
     * Binding adapter: the prefix and the common names joined by commas; firstOnly keeps the first
     * name, and hideWhenEmpty hides the view when there is none.
     */
    public static void setCommonNames(TextView view, String prefix, List<String> names, boolean firstOnly, boolean hideWhenEmpty) {
        boolean empty = names == null || names.isEmpty();
        String joined = empty ? "" : firstOnly ? names.get(0) : TextUtils.join(", ", names);
        view.setText(empty ? "" : prefix + joined);
        if (hideWhenEmpty) {
            view.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /** Binding adapter: clips the item's root to its rounded outline. */
    public static void setupRootView(View view) {
        view.setClipToOutline(true);
    }
}
