/*
 * Turns each element of the images list into one page, inflating a SimilarImageBinding per holder
 * and handing it the image. What the page shows comes from the layout's own binding of that image.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.talrerix.databinding.SimilarImageBinding;
import solmenia.app.talrerix.model.SimilarImage;

import java.util.ArrayList;

/**
 * The slideshow pages: one zoomable photo per image, showing its original.
 */
public final class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.PageHolder> {
    /**
     * Held by reference; every element must be a SimilarImage, as onBindViewHolder casts each one.
     */
    public final ArrayList images;

    public ImageListAdapter(ArrayList images) {
        this.images = images;
    }

    @Override
    public final PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(SimilarImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(PageHolder holder, int position) {
        holder.binding.setImage((SimilarImage) this.images.get(position));
        // Applies the image at once, so a recycled page does not briefly show its previous image.
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final SimilarImageBinding binding;

        public PageHolder(SimilarImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
