/*
 * Routes one-argument callbacks to several screens: the action code fixed at construction picks
 * the branch of invoke and the concrete type that target is cast to. Action 0 reacts to a Boolean
 * on the application, 1 to a selected index on the camera screen, 2 to a tapped position on the
 * disease details screen, 3 to a page number on the intro screen, and any other code posts a UI
 * update on the main activity. Every call returns Unit.INSTANCE, so the handler fits wherever a
 * Kotlin Function1 returning Unit is expected.
 */
package app.callback;

import ads.BannerAdManager;
import app.analytics.AnalyticsLogger;
import app.banner.MainActivityUpdater;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.res.ResourcesCompat;

import solmenia.app.talrerix.PlantIdApplication;
import solmenia.app.talrerix.R;
import solmenia.app.talrerix.databinding.CameraScreenBinding;
import solmenia.app.talrerix.databinding.GuideBinding;
import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.SimilarImage;
import solmenia.app.talrerix.ui.activity.CameraActivity;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import solmenia.app.talrerix.ui.activity.IntroActivity;
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Function1 {
    /**
     * Context the handler acts on; its runtime type must match action (0 PlantIdApplication, 1
     * CameraActivity, 2 DiseaseDetailsActivity, 3 IntroActivity, anything else MainActivity), or
     * the cast in invoke throws ClassCastException.
     */
    public final ContextWrapper target;
    /**
     * Branch selector fixed at construction; values other than 0 to 3 all fall to the default
     * branch.
     */
    public final int action;

    public ActionHandler(ContextWrapper target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 is cast per branch, Boolean for 0 and default and Integer for 1 to 3; a null p1 fails
        // with NullPointerException in branches 0 to 3 once it is unboxed.
        switch (action) {
            case 0: {
                Boolean premiumValue = (Boolean) p1;
                PlantIdApplication application = (PlantIdApplication) target;
                Intrinsics.checkNotNullParameter(application, "this$0");
                // The manager update runs only when the value is true and the manager is enabled;
                // false leaves the manager untouched.
                if (premiumValue && application.getManager().enabled) {
                    application.getManager().update();
                }
                break;
            }
            case 1: {
                int index = (Integer) p1;
                CameraActivity activity = (CameraActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // isPlantIdentify ends up true only for index 0; selecting index 2 scrolls the
                // list to item 2 and stores false.
                boolean isPlantIdentify = true;
                CameraScreenBinding binding = activity.binding;
                if (binding != null) {
                    binding.recyclerviewType.smoothScrollToPosition(index);
                    if (index != 0) {
                        isPlantIdentify = false;
                    }
                    activity.isPlantIdentify = isPlantIdentify;
                    // The banner reload is skipped when no shared BannerAdManager exists yet.
                    BannerAdManager manager = BannerAdManager.instance;
                    if (manager != null) {
                        manager.reload(activity, null);
                    }
                } else {
                    // An unset binding is reported as an uninitialized property, so neither the
                    // scroll nor the mode change is applied.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case 2: {
                int position = (Integer) p1;
                DiseaseDetailsActivity activity = (DiseaseDetailsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DiseaseItem item = activity.getViewModel().selectedItem.getValue();
                if (item != null) {
                    ArrayList images = item.getImages();
                    if (images != null) {
                        // Works on a copy so the prepend below leaves the item's own image list
                        // unchanged.
                        ArrayList list = new ArrayList(images);
                        if (!list.isEmpty()) {
                            DiseaseItem currentItem = activity.getViewModel().selectedItem.getValue();
                            if (currentItem != null) {
                                String image = currentItem.getImage();
                                if (image != null) {
                                    // The item's main image goes at index 0, ahead of the similar
                                    // images.
                                    list.add(0, new SimilarImage(image, null));
                                }
                            }
                            Intent intent = new Intent(activity, SlideshowImageActivity.class);
                            intent.putExtra("similarImages", list);
                            // Example: similar images [A, B, C] and main image M give [M, A, B,
                            // C]; tapping position 2 (C) sends start index 3, which is C in the
                            // new list.
                            intent.putExtra("indexStartImages", position + 1);
                            activity.startActivity(intent);
                        }
                    }
                }
                // Logged on every tap, including when the item, its images or the list are missing
                // or empty and no slideshow opens.
                AnalyticsLogger.logEvent("zz_tap_similar_image");
                break;
            }
            case 3: {
                Integer page = (Integer) p1;
                IntroActivity activity = (IntroActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only pages 0 through 2 update the guide; higher pages leave text and image as
                // they were.
                if (page.intValue() <= 2) {
                    GuideBinding binding = activity.binding;
                    if (binding != null) {
                        // Text and icon are both looked up at the page index, so both lists need
                        // at least page + 1 entries.
                        binding.textviewGuide.setText((CharSequence) ((ArrayList) activity.reviewManagerLazy.getValue()).get(page.intValue()));
                        binding = activity.binding;
                        if (binding != null) {
                            Object drawableId = ((ArrayList) activity.introIconIds.getValue()).get(page);
                            Intrinsics.checkNotNullExpressionValue(drawableId, "get(...)");
                            binding.imageview.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), ((Number) drawableId).intValue(), null));
                            // The first page shows its icon without the entry animation; later
                            // pages animate it in.
                            if (page.intValue() > 0) {
                                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.guide_image_in);
                                binding = activity.binding;
                                if (binding != null) {
                                    binding.imageview.startAnimation(animation);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            }
            default:
                Boolean adValue = (Boolean) p1;
                MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // runOnUiThread runs the update at once when already on the UI thread and
                // otherwise queues it there.
                activity.runOnUiThread(new MainActivityUpdater(activity, 0));
        }
        // Every branch ends here, so the result carries no data.
        return Unit.INSTANCE;
    }
}
