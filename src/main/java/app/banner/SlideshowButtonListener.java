/*
 * Handles the three buttons of the image slideshow screen, selected by the action code: 0 closes
 * the screen, 1 calls SlideshowImageActivity.loadCurrentImage with true, and any other value calls
 * it with false. Save and share differ only in that boolean; both go through the same load call on
 * the activity.
 */
package app.banner;

import android.view.View;

import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SlideshowButtonListener implements View.OnClickListener {
    public final int action;
    public final SlideshowImageActivity activity;

    public SlideshowButtonListener(SlideshowImageActivity slideshowImageActivity, int action) {
        this.action = action;
        this.activity = slideshowImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SlideshowImageActivity slideshowImageActivity = this.activity;
        switch (this.action) {
            case 0:
                int closeFlag = SlideshowImageActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(slideshowImageActivity, "this$0");
                // Closes the slideshow without setting a result.
                slideshowImageActivity.finish();
                return;
            case 1:
                int saveFlag = SlideshowImageActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(slideshowImageActivity, "this$0");
                // true selects saving to the gallery for the image currently shown.
                slideshowImageActivity.loadCurrentImage(true);
                return;
            default:
                int shareFlag = SlideshowImageActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(slideshowImageActivity, "this$0");
                // false selects sharing, reached by every action value other than 0 and 1.
                slideshowImageActivity.loadCurrentImage(false);
                return;
        }
    }
}
