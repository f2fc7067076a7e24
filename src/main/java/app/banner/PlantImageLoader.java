/*
 * A Runnable that shows the plant's captured photo, taken from the file path in plantLiveData, in
 * the large image view of the details screen. Kind 0 decodes the file itself, scales it with
 * ImageUtils.fitBitmap and sets the bitmap, unless the plant's own picture has already taken over.
 * Any other kind hands the file to Glide, which loads it into the view asynchronously and skips
 * the isNavShown check. Both kinds read the path when run, not when posted.
 */
package app.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import solmenia.app.talrerix.databinding.PlantDetailBinding2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.image.ImageUtils;
import app.io.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PlantImageLoader implements Runnable {
    /**
     * 0 selects the direct decode; any other value selects the Glide load.
     */
    public final int kind;
    public final PlantDetailsActivity activity;

    public PlantImageLoader(PlantDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlantDetailsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int defaultFlag = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Skipped once the plant's own picture is shown (the flag is set when it arrives),
                // so the photo does not replace it. Nothing here retries it later.
                if (activity.isNavShown) {
                    return;
                }
                String str = (String) activity.getViewModel().plantLiveData.getValue();
                // plantLiveData holds a file path. With no path the image view is left unchanged.
                if (str != null) {
                    // Anything thrown in this try, including the uninitialized-binding throw
                    // below, is printed and swallowed, so a failure leaves the view as it was.
                    try {
                        // Reads and decodes the whole file on whatever thread runs this Runnable,
                        // and returns null when the file cannot be decoded.
                        Bitmap bitmap = BitmapFactory.decodeFile(str);
                        PlantDetailBinding2 plantDetailBinding2 = activity.binding;
                        if (plantDetailBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Preconditions.checkNotNull(bitmap);
                        plantDetailBinding2.imageviewLarge.setImageBitmap(ImageUtils.fitBitmap(bitmap, str));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int defaultFlag2 = PlantDetailsActivity.defaultFlag;
                String str2 = (String) activity.getViewModel().plantLiveData.getValue();
                if (str2 != null) {
                    RequestManager requestManager = Glide.with(activity);
                    File file = new File(str2);
                    requestManager.getClass();
                    // With DiskCacheStrategy.NONE the local file is read again on each load
                    // instead of being cached on disk.
                    RequestBuilder request = (RequestBuilder) requestManager.asDrawable().load(file).diskCacheStrategy(DiskCacheStrategy.NONE);
                    PlantDetailBinding2 plantDetailBinding22 = activity.binding;
                    // Unlike kind 0, this throw is outside any try, so an unset binding reaches
                    // the caller.
                    if (plantDetailBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = plantDetailBinding22.imageviewLarge;
                    request.into(imageView);
                }
                break;
        }
    }
}
