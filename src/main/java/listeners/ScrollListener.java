package listeners;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import app.analytics.PendingBitmapStore;
import app.banner.BannerAdActivity;
import solmenia.app.talrerix.databinding.PlantDetailBinding2;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;

/**
 * Listeners of the plant details and slideshow screens, chosen by kind. Kind 9 watches the
 * PlantDetailsActivity page scroll; kind 10 takes the SlideshowImageActivity storage permission
 * result.
 */
public final class ScrollListener implements NestedScrollView.OnScrollChangeListener, ActivityResultCallback<Boolean> {
    public final int kind;
    public final BannerAdActivity activity;

    public ScrollListener(BannerAdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 9: the top bar's wiki and Google buttons and its divider show once the page's own wiki
     * button has scrolled above the top, and hide again when it is back in view.
     */
    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PlantDetailBinding2 binding = ((PlantDetailsActivity) this.activity).binding;
        Rect wikiBounds = new Rect();
        binding.btnWiki.getDrawingRect(wikiBounds);
        view.offsetDescendantRectToMyCoords(binding.btnWiki, wikiBounds);
        // 0 is View.VISIBLE and 8 is View.GONE.
        int visibility = scrollY > wikiBounds.bottom ? 0 : 8;
        binding.layoutWikiGoogleNav.setVisibility(visibility);
        binding.viewDivider.setVisibility(visibility);
    }

    /**
     * Kind 10: once the write permission is granted, the bitmap that waited for it is saved. It is
     * dropped either way.
     */
    @Override
    public final void onActivityResult(Boolean granted) {
        Bitmap bitmap = PendingBitmapStore.instance.bitmap;
        PendingBitmapStore.instance.bitmap = null;
        if (granted != null && granted && bitmap != null) {
            ((SlideshowImageActivity) this.activity).saveToGallery(bitmap);
        }
    }
}
