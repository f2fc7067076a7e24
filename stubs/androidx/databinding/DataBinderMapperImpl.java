// Stand-in for the generated data-binding mapper: maps each layout id to its binding class (no compiler runs here).
package androidx.databinding;

import android.view.View;

import solmenia.app.talrerix.R;
import solmenia.app.talrerix.databinding.CameraScreenBindingImpl;
import solmenia.app.talrerix.databinding.DiseaseDetailBindingImpl;
import solmenia.app.talrerix.databinding.DiseaseItemBindingImpl;
import solmenia.app.talrerix.databinding.EmptyStateBinding;
import solmenia.app.talrerix.databinding.GuideContentBinding;
import solmenia.app.talrerix.databinding.HistoryItemBindingImpl;
import solmenia.app.talrerix.databinding.IdentifyResultBinding;
import solmenia.app.talrerix.databinding.ImageUrlBindingImpl;
import solmenia.app.talrerix.databinding.ImageViewerBindingImpl;
import solmenia.app.talrerix.databinding.MainActivityBinding;
import solmenia.app.talrerix.databinding.NavigationDrawerBinding;
import solmenia.app.talrerix.databinding.PaywallBinding;
import solmenia.app.talrerix.databinding.PlantDetailBinding2Impl;
import solmenia.app.talrerix.databinding.PlantItemBindingImpl;
import solmenia.app.talrerix.databinding.SelectableTextItemBinding;
import solmenia.app.talrerix.databinding.SimilarImagePhotoBinding;
import solmenia.app.talrerix.databinding.SingleConstraintLayoutBinding;

public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag is checked only for null, so any tag builds the binding here; the generated
        // mapper throws IllegalArgumentException when the tag does not name this layout.
        if (layoutId == R.layout.guide) {
            return new GuideContentBinding(component, view);
        }
        if (layoutId == R.layout.camera_screen) {
            return new CameraScreenBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_identify) {
            return new IdentifyResultBinding(component, view);
        }
        if (layoutId == R.layout.plant_detail) {
            return new PlantDetailBinding2Impl(component, view);
        }
        if (layoutId == R.layout.image_viewer) {
            return new ImageViewerBindingImpl(component, view);
        }
        if (layoutId == R.layout.similar_image_photo) {
            return new SimilarImagePhotoBinding(component, view);
        }
        if (layoutId == R.layout.selectable_text_item) {
            return new SelectableTextItemBinding(component, view);
        }
        if (layoutId == R.layout.disease_detail) {
            return new DiseaseDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.main_layout) {
            return new NavigationDrawerBinding(component, view);
        }
        if (layoutId == R.layout.app_bar_main) {
            return new MainActivityBinding(component, view);
        }
        if (layoutId == R.layout.content_main) {
            return new SingleConstraintLayoutBinding(component, view);
        }
        if (layoutId == R.layout.fragment_home) {
            return new EmptyStateBinding(component, view);
        }
        if (layoutId == R.layout.item_recent) {
            return new HistoryItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_plant) {
            return new PlantItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_disease) {
            return new DiseaseItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_similar_image) {
            return new ImageUrlBindingImpl(component, view);
        }
        if (layoutId == R.layout.paywall) {
            return new PaywallBinding(component, view);
        }
        // An unmapped layout throws here; the generated mapper returns null for a layout it does
        // not map.
        throw new IllegalArgumentException("No binding for layout " + view.getResources().getResourceName(layoutId) + " (tag " + tag + ")");
    }
}
