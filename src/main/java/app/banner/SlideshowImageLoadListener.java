/*
 * Acts on a slideshow image once Glide has loaded it as a Bitmap. With saveToGallery set, the
 * bitmap is passed to the activity's saveToGallery; below API 29 write permission is checked first
 * and requested if missing. Otherwise the bitmap is written as a JPEG into the cache directory and
 * offered through a share chooser, using a FileProvider content Uri. A loaded image and a failed
 * load are each logged as analytics events.
 */
package app.banner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import solmenia.app.talrerix.PlantIdApplication;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;

import app.analytics.AnalyticsLogger;
import app.analytics.PendingBitmapStore;
import app.singleton.AppContextHolder;
import app.permissions.PermissionUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SlideshowImageLoadListener implements RequestListener<Bitmap> {
    /**
     * Set for each load request: true saves to the gallery and false shares.
     */
    public final boolean saveToGallery;
    public final SlideshowImageActivity activity;

    public SlideshowImageLoadListener(boolean saveToGallery, SlideshowImageActivity slideshowImageActivity) {
        this.saveToGallery = saveToGallery;
        this.activity = slideshowImageActivity;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        boolean saveToGallery = this.saveToGallery;
        SlideshowImageActivity slideshowImageActivity = this.activity;
        if (saveToGallery) {
            int saveFlag = SlideshowImageActivity.defaultFlag;
            // Only versions below API 29 check WRITE_EXTERNAL_STORAGE before saving; newer
            // versions save directly.
            if (Build.VERSION.SDK_INT < 29) {
                if (!PermissionUtils.isGranted(slideshowImageActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    slideshowImageActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    // Keep the bitmap until the permission result arrives
                    PendingBitmapStore.instance.bitmap = bitmap;
                } else {
                    slideshowImageActivity.saveToGallery(bitmap);
                }
            } else {
                slideshowImageActivity.saveToGallery(bitmap);
            }
        } else {
            int shareFlag = SlideshowImageActivity.defaultFlag;
            File file;
            try {
                PlantIdApplication application = PlantIdApplication.instance;
                File cacheDir = AppContextHolder.getContext().getCacheDir();
                // The file name is fixed, so each share overwrites the previous cached image.
                file = new File(cacheDir, "shared_image.jpg");
                FileOutputStream stream = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality. The stream is flushed and closed before
                // the file is handed to the share intent.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
            } catch (IOException exception) {
                Intrinsics.checkNotNullParameter("IOException while trying to write file for sharing: " + exception.getMessage(), "format");
                // A failed write leaves file null and skips sharing, yet the success event below
                // is still logged.
                file = null;
            }
            if (file != null) {
                try {
                    // The authority is the package name plus ".fileprovider" and has to match the
                    // app's declared provider. Otherwise getUriForFile throws, and the catch below
                    // prints the error.
                    Uri uri = FileProvider.getUriForFile(slideshowImageActivity, slideshowImageActivity.getPackageName() + ".fileprovider", file);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", "Share image");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The chooser lets the user pick the receiving app, and the stream extra
                    // carries the content Uri.
                    slideshowImageActivity.startActivity(Intent.createChooser(intent, "Share image"));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        AnalyticsLogger.logEvent("zz_download_image_succeeded");
        // Returning false lets Glide go on to deliver the bitmap to its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        AnalyticsLogger.logEvent("zz_download_image_failed");
        // Returning true marks the failure as handled, so Glide skips the target's own failure
        // callback.
        return true;
    }
}
