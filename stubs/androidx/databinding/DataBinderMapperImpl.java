// Stand-in for the generated data-binding mapper: maps each layout id to its binding class (no compiler runs here).
package androidx.databinding;

import android.view.View;

import solmenia.app.talrerix.R;
import solmenia.app.talrerix.databinding.CameraScreenBindingImpl;
import solmenia.app.talrerix.databinding.DiseaseDetailBindingImpl;
import solmenia.app.talrerix.databinding.GuideContentBinding;
import solmenia.app.talrerix.databinding.IdentifyResultBinding;
import solmenia.app.talrerix.databinding.ImageViewerBindingImpl;
import solmenia.app.talrerix.databinding.PlantDetailBinding2Impl;
import solmenia.app.talrerix.databinding.SelectableTextItemBinding;
import solmenia.app.talrerix.databinding.SimilarImagePhotoBinding;

public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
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
        throw new IllegalArgumentException("No binding for layout " + view.getResources().getResourceName(layoutId) + " (tag " + tag + ")");
    }
}
