/*
 * One adapter class serves four row layouts: the kind fixed at construction, not the viewType
 * argument, decides which data-binding layout onCreateViewHolder inflates and how onBindViewHolder
 * casts each item and fills the binding. So one list must hold only the item type its kind
 * expects. Each bind sets a new click listener that reads the holder's position when tapped, not
 * when bound. The item list is the caller's own object, read live by every method.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.tasks.RecentViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import solmenia.app.talrerix.databinding.DiseaseItemBinding;
import solmenia.app.talrerix.databinding.HistoryItemBinding;
import solmenia.app.talrerix.databinding.ImageUrlBinding;
import solmenia.app.talrerix.databinding.PlantItemBinding;
import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.model.RecentDiseaseItem;
import solmenia.app.talrerix.model.RecentPlantItem;
import solmenia.app.talrerix.model.SimilarImage;

/**
 * The app's list adapter; kind picks the rows: 0 disease items, 1 plant items, 2 saved scans
 * (history), 3 similar images. A tap hands onClick the row's position, or for a saved scan the
 * scan itself. Callers change items in place and notify.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    public static final int KIND_DISEASE = 0;
    public static final int KIND_PLANT = 1;
    public static final int KIND_RECENT = 2;
    public static final int KIND_SIMILAR_IMAGE = 3;

    /**
     * Kept by reference and never copied, so getItemCount and binding always see the caller's
     * current contents; changes need a notify call to be redrawn.
     */
    public final ArrayList items;
    public final Function1 onClick;
    public final int kind;

    public ItemAdapter(ArrayList items, Function1 onClick, int kind) {
        this.items = items;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any kind other than 0, 1 or 2 falls to the default and gets the similar-image layout, so
        // kind 3 and an unknown kind behave alike.
        switch (kind) {
            case KIND_DISEASE:
                return new ItemHolder(DiseaseItemBinding.inflate(inflater, parent, false));
            case KIND_PLANT:
                return new ItemHolder(PlantItemBinding.inflate(inflater, parent, false));
            case KIND_RECENT:
                return new ItemHolder(HistoryItemBinding.inflate(inflater, parent, false));
            default:
                return new ItemHolder(ImageUrlBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The casts below follow kind, so an item whose class does not match kind throws
        // ClassCastException at bind time.
        Object item = items.get(position);
        switch (kind) {
            case KIND_DISEASE:
                ((DiseaseItemBinding) holder.binding).setViewModel((DiseaseItem) item);
                break;
            case KIND_PLANT:
                ((PlantItemBinding) holder.binding).setViewModel((PlantItem) item);
                break;
            case KIND_RECENT:
                ((HistoryItemBinding) holder.binding).setViewModel(recentRow(item));
                break;
            default:
                // The small image when there is one, else the original
                SimilarImage image = (SimilarImage) item;
                ((ImageUrlBinding) holder.binding).setUrl(image.getSmall() != null ? image.getSmall() : image.getOriginal());
        }
        // Applies the binding at once, so a recycled row shows this item's data before it is drawn
        // rather than a frame later with its previous item.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(view -> {
            // Read when tapped, so a row that has moved since binding reports its current index;
            // NO_POSITION, for a row being removed or not yet laid out, is ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                // Example: tapping the third history row invokes onClick with items.get(2), the
                // saved scan itself; in any other kind the same tap passes Integer 2.
                onClick.invoke(kind == KIND_RECENT ? items.get(index) : Integer.valueOf(index));
            }
        });
    }

    /** What a history row shows of a saved plant or disease scan. */
    private static RecentViewModel recentRow(Object item) {
        if (item instanceof RecentPlantItem) {
            RecentPlantItem scan = (RecentPlantItem) item;
            return new RecentViewModel(scan.getImagePath(), scan.getName(), scan.getCommonNames(), scan.getModifiedAt());
        }
        // Any item that is not a RecentPlantItem is cast as a RecentDiseaseItem, so another type
        // throws here.
        RecentDiseaseItem scan = (RecentDiseaseItem) item;
        return new RecentViewModel(scan.getImagePath(), scan.getName(), scan.getCommonNames(), scan.getModifiedAt());
    }

    /**
     * Holds the binding as the common base type; onBindViewHolder casts it back by kind.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
