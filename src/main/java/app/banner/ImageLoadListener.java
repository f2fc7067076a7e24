/*
 * Glide request listener shared by the disease and plant details screens. Mode 0 casts the host to
 * the disease activity, and any other mode casts it to the plant activity. On failure it posts a
 * local-file fallback, DiseaseImageTask or PlantImageLoader in mode 1. On success it posts a
 * UiUpdater carrying the bitmap. Both paths hand their UI work to runOnUiThread.
 */
package app.banner;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;

import app.support.UiUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener {

    public final int mode;
    public final BannerAdActivity host;

    public ImageLoadListener(BannerAdActivity host, int mode) {
        this.mode = mode;
        this.host = host;

    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                // The cast throws if a mode 0 listener was built with a host that is not a
                // DiseaseDetailsActivity.
                DiseaseDetailsActivity act1 = (DiseaseDetailsActivity) this.host;
                act1.runOnUiThread(new DiseaseImageTask(act1, 1));
                // Returning true tells Glide the failure is handled, so the target's own failure
                // callback is not called.
                return true;

            default:
                Intrinsics.checkNotNullParameter(target, "target");
                PlantDetailsActivity act2 = (PlantDetailsActivity) this.host;
                // Only the plant path skips posting when the activity is finishing or destroyed.
                if (!act2.isFinishing() && !act2.isDestroyed()) {
                    act2.runOnUiThread(new PlantImageLoader(act2, 1));
                }
                return true;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

        int i = this.mode;
        // The resource is cast to Bitmap, matching the asBitmap request that DiseaseImageCoroutine
        // builds with this listener.
        Bitmap bitmap = (Bitmap) resource;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                DiseaseDetailsActivity act1 = (DiseaseDetailsActivity) this.host;
                act1.runOnUiThread(new UiUpdater(act1, 3, bitmap));
                // Returning false lets Glide also deliver the resource to the target as usual.
                return false;

            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                PlantDetailsActivity act2 = (PlantDetailsActivity) this.host;
                if (!act2.isFinishing() && !act2.isDestroyed()) {
                    act2.runOnUiThread(new UiUpdater(act2, 5, bitmap));
                }
                return false;
        }
    }
}
