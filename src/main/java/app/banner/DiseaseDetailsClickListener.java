/*
 * Routes clicks on the disease details screen to one of several actions, chosen by an integer
 * fixed at construction, so one class can serve as the listener for many views. Each action reads
 * state through the activity's view model: the LiveData of the selected disease item, or the
 * search URL. URLs go to the activity's openWikiLink. The slideshow action builds an image list
 * and starts a second activity with that list as an extra.
 */
package app.banner;

import android.content.Intent;
import android.view.View;

import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.SimilarImage;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;

import app.analytics.AnalyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by several views of the disease screen. Mode 0 closes the screen. Modes 1
 * and 2 open the disease item's own wiki link. Modes 3 and 4 open the view model's Google search URL. Any
 * other value opens the image slideshow.
 */
public final class DiseaseDetailsClickListener implements View.OnClickListener {

    public final int mode;
    public final DiseaseDetailsActivity activity;

    public DiseaseDetailsClickListener(DiseaseDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DiseaseDetailsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Each branch first reads a static field of the activity class, which forces that
                // class to be initialised; the value itself is never used.
                int classInit = DiseaseDetailsActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }

            case 1: {
                int classInit = DiseaseDetailsActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The click is silently ignored when no item is selected yet or the item has no
                // wiki URL.
                DiseaseItem item = (DiseaseItem) activity.getViewModel().selectedItem.getValue();
                if (item != null) {
                    String urlWiki = item.getUrlWiki();
                    if (urlWiki != null) {
                        activity.openWikiLink(urlWiki);
                    }
                }
                return;
            }

            case 2: {
                int classInit = DiseaseDetailsActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DiseaseItem item = (DiseaseItem) activity.getViewModel().selectedItem.getValue();
                if (item != null) {
                    String urlWiki = item.getUrlWiki();
                    if (urlWiki != null) {
                        activity.openWikiLink(urlWiki);
                    }
                }
                return;
            }

            case 3: {
                int classInit = DiseaseDetailsActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike modes 1 and 2, this path does not read the selected item, so only a null
                // search URL stops it.
                String wikiUrl = activity.getViewModel().getSearchUrl();
                if (wikiUrl != null) {
                    activity.openWikiLink(wikiUrl);
                }
                return;
            }

            case 4: {
                int classInit = DiseaseDetailsActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String wikiUrl = activity.getViewModel().getSearchUrl();
                if (wikiUrl != null) {
                    activity.openWikiLink(wikiUrl);
                }
                return;
            }

            default: {
                int classInit = DiseaseDetailsActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                DiseaseItem item = (DiseaseItem) activity.getViewModel().selectedItem.getValue();
                if (item != null) {
                    ArrayList images = item.getImages();
                    if (images != null) {
                        // The item's images are copied into a new list, so adding the main image
                        // below leaves the item's own list unchanged.
                        List list = (List) (new ArrayList(images));
                        // An item with no similar images opens nothing, even if it has a main
                        // image, because this emptiness check comes before the main image is
                        // added.
                        if (!list.isEmpty()) {
                            Object extra;
                            // The selected item is read again, and a non-null main image becomes
                            // slot 0. Example: images [a, b] and main image m give [m, a, b].
                            DiseaseItem currentItem = (DiseaseItem) activity.getViewModel().selectedItem.getValue();
                            if (currentItem != null) {
                                String image = currentItem.getImage();
                                if (image != null) {
                                    SimilarImage similarImage = new SimilarImage(image, null);
                                    list.add(0, similarImage);
                                }
                            }

                            Intent intent = new Intent(activity, SlideshowImageActivity.class);
                            // The list here is an ArrayList, which implements Serializable, so
                            // this check passes and the list is put under the "similarImages" key.
                            if (list instanceof Serializable) {
                                extra = list;
                            } else {
                                extra = null;
                            }
                            intent.putExtra("similarImages", (Serializable) extra);
                            activity.startActivity(intent);
                        }
                    }
                }

                // The tap is logged even when no item or images were found and no slideshow was
                // started.
                AnalyticsLogger.logEvent("zz_tap_large_image_disease");
                return;
            }
        }
    }
}
