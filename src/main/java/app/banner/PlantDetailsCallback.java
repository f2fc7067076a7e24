/*
 * Two Function1 callbacks for the plant details screen, picked by kind. Kind 0 takes a Boolean.
 * When it is true, it copies the selected plant's similar images into the similar-image adapter
 * and clears the view model's loading flag. Any other kind takes the Integer position of a tapped
 * similar image, opens SlideshowImageActivity over the plant's images, and logs the tap. Both read
 * the current selectedPlant value when called, not when the callback was built.
 */
package app.banner;

import android.content.Intent;

import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.model.SimilarImage;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;
import app.plant.tasks.PlantDetailViewModel;
import adapter.ItemAdapter;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class PlantDetailsCallback implements Function1 {
    /**
     * 0 selects the Boolean handler; every other value selects the tapped-position handler.
     */
    public final int kind;
    public final PlantDetailsActivity activity;

    public PlantDetailsCallback(PlantDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PlantDetailsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int defaultFlag = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A false value does nothing: the adapter keeps its items and the loading flag is
                // left alone.
                if (bool.booleanValue()) {
                    PlantItem plantItem = (PlantItem) activity.getViewModel().selectedPlant.getValue();
                    Collection images = plantItem != null ? plantItem.getImages() : null;
                    // A missing plant or image list is treated as empty.
                    if (images == null) {
                        images = new ArrayList<>();
                    }
                    // With no images the loading flag is still cleared, so loading ends either
                    // way.
                    if (images.isEmpty()) {
                        PlantDetailViewModel viewModel = activity.getViewModel();
                        Boolean bool2 = Boolean.FALSE;
                        viewModel.loadingState.setValue(bool2);
                    } else {
                        ItemAdapter itemAdapter = activity.similarImageAdapter;
                        if (itemAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("similarImageAdapter");
                            throw null;
                        }
                        ArrayList items = itemAdapter.items;
                        // The items are replaced rather than appended, so repeated true values add
                        // no duplicates.
                        items.clear();
                        items.addAll(images);
                        itemAdapter.notifyDataSetChanged();
                        PlantDetailViewModel viewModel2 = activity.getViewModel();
                        Boolean bool3 = Boolean.FALSE;
                        viewModel2.loadingState.setValue(bool3);
                    }
                }
                break;
            default:
                int position = ((Integer) obj).intValue();
                int defaultFlag2 = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlantItem plantItem2 = (PlantItem) activity.getViewModel().selectedPlant.getValue();
                Collection images2 = plantItem2 != null ? plantItem2.getImages() : null;
                if (images2 == null) {
                    images2 = new ArrayList<>();
                }
                // An empty list opens nothing, but the tap is still logged below.
                if (!images2.isEmpty()) {
                    ArrayList arrayList = new ArrayList(images2);
                    PlantItem plantItem3 = (PlantItem) activity.getViewModel().selectedPlant.getValue();
                    String image = plantItem3 != null ? plantItem3.getImage() : null;
                    if (image != null) {
                        // The main image is added at index 0 of a fresh copy, so the plant's own
                        // list is left unchanged.
                        arrayList.add(0, new SimilarImage(image, null));
                    }
                    // Example: with a main image and a tap on position 2, the list is main, s0,
                    // s1, s2 and indexStartImages is 3, which is s2. Without a main image the
                    // index stays 2.
                    Intent intent = new Intent(activity, (Class<?>) SlideshowImageActivity.class);
                    intent.putExtra("similarImages", arrayList);
                    // The main plant image, when there is one, is shown before the similar images
                    intent.putExtra("indexStartImages", image != null ? position + 1 : position);
                    activity.startActivity(intent);
                }
                AnalyticsLogger.logEvent("zz_tap_similar_image");
                break;
        }
        return unit;
    }
}
