/*
 * Click handlers for the plant details screen, one per kind value. Kind 0 closes the activity.
 * Kinds 1 and 2 open the selected plant's wiki URL, and kinds 3 and 4 open the view model's search
 * URL. Any other kind opens SlideshowImageActivity over the plant's main and similar images and
 * logs the tap. Each pair behaves the same, and every handler reads the view model at click time.
 * A missing plant, URL or image list makes the click do nothing, except that the image tap is
 * still logged.
 */
package app.banner;

import android.content.Intent;
import android.view.View;

import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.model.SimilarImage;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;
import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class PlantDetailsClickListener implements View.OnClickListener {
    /**
     * 0 to 4 pick the fixed actions; any other value is the large-image tap.
     */
    public final int kind;
    public final PlantDetailsActivity activity;

    public PlantDetailsClickListener(PlantDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlantDetailsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int defaultFlag = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            case 1:
                int defaultFlag2 = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlantItem plantItem = (PlantItem) activity.getViewModel().selectedPlant.getValue();
                // With no plant selected yet, the click is ignored.
                if (plantItem != null) {
                    String urlWiki = plantItem.getUrlWiki();
                    if (urlWiki != null) {
                        activity.openUrl(urlWiki);
                    }
                    break;
                }
                break;
            case 2:
                int defaultFlag3 = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlantItem plantItem2 = (PlantItem) activity.getViewModel().selectedPlant.getValue();
                if (plantItem2 != null) {
                    String urlWiki2 = plantItem2.getUrlWiki();
                    if (urlWiki2 != null) {
                        activity.openUrl(urlWiki2);
                    }
                    break;
                }
                break;
            case 3:
                int defaultFlag4 = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String searchUrl = activity.getViewModel().getSearchUrl();
                // When getSearchUrl gives null, nothing opens. The early return changes nothing,
                // since the case ends here anyway.
                if (searchUrl != null) {
                    activity.openUrl(searchUrl);
                    return;
                }
                break;
            case 4:
                int defaultFlag5 = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String searchUrl2 = activity.getViewModel().getSearchUrl();
                if (searchUrl2 != null) {
                    activity.openUrl(searchUrl2);
                    return;
                }
                break;
            default:
                int defaultFlag6 = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlantItem plantItem3 = (PlantItem) activity.getViewModel().selectedPlant.getValue();
                Collection images = plantItem3 != null ? plantItem3.getImages() : null;
                if (images == null) {
                    images = new ArrayList<>();
                }
                // The list is built the same way as for the similar-image tap in
                // PlantDetailsCallback. Here no indexStartImages extra is set, so
                // SlideshowImageActivity chooses the start position.
                if (!images.isEmpty()) {
                    ArrayList arrayList = new ArrayList(images);
                    PlantItem plantItem4 = (PlantItem) activity.getViewModel().selectedPlant.getValue();
                    String image = plantItem4 != null ? plantItem4.getImage() : null;
                    if (image != null) {
                        // The main image goes first in a fresh copy, so the plant's own list is
                        // left unchanged.
                        arrayList.add(0, new SimilarImage(image, null));
                    }
                    Intent intent = new Intent(activity, (Class<?>) SlideshowImageActivity.class);
                    intent.putExtra("similarImages", arrayList);
                    activity.startActivity(intent);
                }
                // The event is logged even when the list was empty and nothing opened.
                AnalyticsLogger.logEvent("zz_tap_large_image_plant");
                break;
        }
    }
}
