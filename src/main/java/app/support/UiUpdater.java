package app.support;

import android.graphics.Bitmap;

import app.banner.BannerAdActivity;
import kotlin.jvm.internal.Intrinsics;
import solmenia.app.talrerix.databinding.PlantDetailBinding;
import solmenia.app.talrerix.databinding.PlantDetailBinding2;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;

/**
 * Puts a loaded image into a details screen's large image view on the UI thread, and marks it loaded so the
 * screen's own photo no longer replaces it. Kind 3 expects a DiseaseDetailsActivity, any other kind a
 * PlantDetailsActivity.
 */
public final class UiUpdater implements Runnable {
    public final BannerAdActivity activity;
    public final int kind;
    public final Bitmap bitmap;

    public UiUpdater(BannerAdActivity activity, int kind, Bitmap bitmap) {
        this.activity = activity;
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                DiseaseDetailsActivity diseaseActivity = (DiseaseDetailsActivity) this.activity;
                diseaseActivity.adLoaded = true;
                PlantDetailBinding binding = diseaseActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.imageviewLarge.setImageBitmap(this.bitmap);
                return;
            }
            default: {
                PlantDetailsActivity plantActivity = (PlantDetailsActivity) this.activity;
                plantActivity.isNavShown = true;
                PlantDetailBinding2 binding = plantActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.imageviewLarge.setImageBitmap(this.bitmap);
            }
        }
    }
}
