/*
 * Runnable posted to the UI thread that puts an image file into the disease screen's large image
 * view, taking the file path from the view model's loadingState. Mode 0 decodes the file itself
 * and scales it with ImageUtils.fitBitmap, and does so only while the activity's adLoaded flag is
 * false. Any other mode hands the file to Glide, which loads it straight into the view.
 * ImageLoadListener posts mode 1 when the remote bitmap load fails.
 */
package app.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import solmenia.app.talrerix.databinding.PlantDetailBinding;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;

import app.image.ImageUtils;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DiseaseImageTask implements Runnable {

    public final int mode;
    public final DiseaseDetailsActivity activity;

    public DiseaseImageTask(DiseaseDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DiseaseDetailsActivity acitivy = this.activity;
        switch (this.mode) {
            case 0: {
                int classInit = DiseaseDetailsActivity.initialFlag;
                Intrinsics.checkNotNullParameter(acitivy, "this$0");
                // When adLoaded is true, mode 0 does nothing.
                if (!acitivy.adLoaded) {
                    String path = (String) acitivy.getViewModel().loadingState.getValue();
                    if (path == null) {
                        return;
                    }
                    try {
                        // decodeFile returns null for an unreadable file. The non-null check below
                        // then throws, the catch logs the error, and the image view stays
                        // unchanged.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        PlantDetailBinding binding = acitivy.binding;
                        // An unset binding throws here too, but inside the try, so it is also
                        // caught and logged.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.checkNotNull(bitmap);
                        binding.imageviewLarge.setImageBitmap(ImageUtils.fitBitmap(bitmap, path));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(acitivy, "this$0");

                int classInit = DiseaseDetailsActivity.initialFlag;
                String path = (String) acitivy.getViewModel().loadingState.getValue();
                if (path != null) {
                    RequestManager manager = Glide.with(acitivy);
                    manager.getClass();
                    RequestBuilder builder = manager.asDrawable().load(new File(path));
                    // Glide's disk cache is skipped for this file.
                    RequestBuilder request = (RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.NONE);
                    PlantDetailBinding binding = acitivy.binding;
                    // Unlike mode 0, this binding check sits outside any try, so the exception
                    // propagates to the caller of run.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    request.into(binding.imageviewLarge);
                }
                return;
            }
        }
    }
}
