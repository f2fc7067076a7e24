/*
 * Updates the slideshow each time the pager settles on a page. It writes a one-based page counter
 * and compares the page with the position stored in the view model's countLiveData. When they
 * differ, it stores the new position and asks BannerAdManager to show an ad.
 */
package app.banner;

import solmenia.app.talrerix.databinding.ImageViewerBinding;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;

import androidx.viewpager2.widget.ViewPager2;

import ads.BannerAdManager;
import compat.InputContentCompat;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SlideshowPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SlideshowImageActivity activity;
    /**
     * Only its size is used, as the counter's total.
     */
    public final ArrayList images;

    public SlideshowPageChangeListener(SlideshowImageActivity slideshowImageActivity, ArrayList arrayList) {
        this.activity = slideshowImageActivity;
        this.images = arrayList;
    }

    @Override
    public final void onPageSelected(int position) {
        SlideshowImageActivity slideshowImageActivity = this.activity;
        ImageViewerBinding imageViewerBinding = slideshowImageActivity.binding;
        if (imageViewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // position is zero-based. On the third of ten images this shows 3/10.
        imageViewerBinding.textviewPage.setText((position + 1) + "/" + this.images.size());
        // While countLiveData holds no value, nothing is stored and no ad is shown. Page changes
        // are tracked only after something has set a first value.
        if (slideshowImageActivity.getViewModel().countLiveData.getValue() != null) {
            Object current = slideshowImageActivity.getViewModel().countLiveData.getValue();
            Intrinsics.checkNotNull(current);
            // Selecting the page that is already stored leaves it as it is and shows no ad.
            if (((Number) current).intValue() != position) {
                slideshowImageActivity.getViewModel().countLiveData.setValue(Integer.valueOf(position));
                BannerAdManager bannerAdManager = BannerAdManager.instance;
                if (bannerAdManager != null) {
                    bannerAdManager.showAd(slideshowImageActivity, new InputContentCompat(slideshowImageActivity));
                }
            }
        }
    }
}
