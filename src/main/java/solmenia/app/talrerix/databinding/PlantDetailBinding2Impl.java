/*
 * Fills the plant detail page from a PlantDetailViewModel. setViewModel, or a change in one of the
 * three LiveData it watches, sets a bit in mDirtyFlags. executeBindings reads and clears those
 * bits under the lock and refreshes only the views that depend on them. The selected plant drives
 * the text views and the similar-images section, a list LiveData drives the other-plants section,
 * and a Boolean drives the progress bar. Each pass re-registers the LiveData it reads, so a newly
 * set view model's data is the data observed.
 */
package solmenia.app.talrerix.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import solmenia.app.talrerix.R;
import solmenia.app.talrerix.model.ExtraInfo;
import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.model.Taxonomy;
import app.plant.tasks.PlantDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Binding implementation for plant_detail: the selected plant's name, common names,
 * description, taxonomy and NCSU groups, the attributes loading state, and whether the
 * similar-image and other-plant sections show.
 */
public final class PlantDetailBinding2Impl extends PlantDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 24 hold the ID'd views after the 8 expression-bound views in slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 9);
        sViewsWithIds.put(R.id.btn_google, 10);
        sViewsWithIds.put(R.id.btn_google_nav, 11);
        sViewsWithIds.put(R.id.btn_wiki, 12);
        sViewsWithIds.put(R.id.btn_wiki_nav, 13);
        sViewsWithIds.put(R.id.imageview_large, 14);
        sViewsWithIds.put(R.id.imageview_thumbnail, 15);
        sViewsWithIds.put(R.id.layout_ads, 16);
        sViewsWithIds.put(R.id.layout_native_ad, 17);
        sViewsWithIds.put(R.id.layout_wiki_google_nav, 18);
        sViewsWithIds.put(R.id.native_ad_layout, 19);
        sViewsWithIds.put(R.id.recyclerview_other_plants, 20);
        sViewsWithIds.put(R.id.recyclerview_similar_images, 21);
        sViewsWithIds.put(R.id.scroll_view, 22);
        sViewsWithIds.put(R.id.view_divider, 23);
        sViewsWithIds.put(R.id.view_navigation_bar, 24);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1; // name
    private final TextView mboundView2; // common names
    private final TextView mboundView3; // description
    private final TextView mboundView4; // taxonomy
    private final ProgressBar mboundView5; // attributes loading
    private final TextView mboundView6; // NCSU groups
    private final LinearLayout mboundView7; // similar images section
    private final LinearLayout mboundView8; // other plants section

    // 0x1 selectedPlant changed, 0x2 other plants changed, 0x4 loading state changed, 0x8 viewModel
    // set, 0x10 invalidateAll
    private long mDirtyFlags = -1L;

    public PlantDetailBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // 25 is one more than the highest slot, 24, so each bindings[n] cast in the constructor
        // below finds the view assigned to n here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private PlantDetailBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field slots, one for each LiveData that executeBindings registers with
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3,
            (ImageView) bindings[9],
            (ImageButton) bindings[10],
            (ImageButton) bindings[11],
            (ImageButton) bindings[12],
            (ImageButton) bindings[13],
            (ImageView) bindings[14],
            (ImageView) bindings[15],
            (LinearLayout) bindings[16],
            (LinearLayout) bindings[17],
            (LinearLayout) bindings[18],
            (TemplateView) bindings[19],
            (RecyclerView) bindings[20],
            (RecyclerView) bindings[21],
            (NestedScrollView) bindings[22],
            (View) bindings[23],
            (View) bindings[24]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, replacing the -1 start value, so the first pass runs
        // every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is the viewModel variable.
        if (5 == variableId) {
            setViewModel((PlantDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PlantDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is selectedPlant, 1 the other plants and 2 the loading state.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            // Only whole-object changes (fieldId 0, BR._all) in slots 0 to 2 count. Slot n sets
            // bit 1 << n, so a change in the loading state (slot 2) sets 0x4 and reruns only the
            // loading block.
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlantDetailViewModel viewModel = mViewModel;
        Resources resources = mboundView0.getResources();
        // Mask 0x19 joins 0x1 (plant changed), 0x8 (view model set) and 0x10 (full rebind); any of
        // these reruns the plant views.
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<PlantItem> plantLiveData = viewModel != null ? viewModel.selectedPlant : null;
            // Registering slot 0 with the current LiveData moves the observer to a new view
            // model's data, or drops it when the view model is null.
            updateLiveDataRegistration(0, plantLiveData);
            PlantItem plant = plantLiveData != null ? plantLiveData.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, plant != null ? plant.getName() : null);
            // Names are joined with ", ", so ["Rose", "Dog rose"] becomes "Rose, Dog rose"; an
            // empty list is passed as null and hides the view.
            showText(mboundView2, plant != null && plant.getCommonNames() != null && !plant.getCommonNames().isEmpty()
                    ? TextUtils.join(", ", plant.getCommonNames()) : null);
            showText(mboundView3, plant != null ? plant.getDescription() : null);
            Taxonomy taxonomy = plant != null ? plant.getTaxonomy() : null;
            // format_taxonomy receives all six ranks from kingdom to genus; a null rank is printed
            // as "null" by the string formatting.
            showText(mboundView4, taxonomy == null ? null : resources.getString(R.string.format_taxonomy,
                    taxonomy.getKingdom(), taxonomy.getPhylum(), taxonomy.getClassField(),
                    taxonomy.getOrder(), taxonomy.getFamily(), taxonomy.getGenus()));
            showText(mboundView6, plant == null ? null : groupsText(resources, plant));
            boolean hasImages = plant != null && plant.getImages() != null && !plant.getImages().isEmpty();
            // The similar-images section shows only when the plant has a non-empty image list.
            mboundView7.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        }
        // Mask 0x1a joins 0x2 (list changed), 0x8 and 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData otherPlantsLiveData = viewModel != null ? viewModel.errorLiveData : null;
            updateLiveDataRegistration(1, otherPlantsLiveData);
            List<?> otherPlants = otherPlantsLiveData != null ? (List<?>) otherPlantsLiveData.getValue() : null;
            // A null or empty list hides the other-plants section.
            mboundView8.setVisibility(otherPlants == null || otherPlants.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Mask 0x1c joins 0x4 (loading changed), 0x8 and 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
            MutableLiveData<Boolean> loadingLiveData = viewModel != null ? viewModel.loadingState : null;
            updateLiveDataRegistration(2, loadingLiveData);
            // safeUnbox turns a null Boolean into false, so the bar stays hidden until the state
            // is set.
            boolean loading = safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
            mboundView5.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the text and hides the view when there is none.
     */
    private static void showText(TextView view, String text) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
        // Visibility depends on null alone, so an empty non-null string still leaves the view
        // shown.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Each NCSU group the plant has, under its heading: one "title: values" line a row. Null when
     * it has none.
     */
    private static String groupsText(Resources resources, PlantItem plant) {
        // headings[i] pairs with groups[i] by position, so the array resource needs at least ten
        // entries in the same order as the groups below.
        String[] headings = resources.getStringArray(R.array.plant_info_groups);
        ExtraInfo[] groups = {plant.getAttributes(), plant.getTraits(), plant.getConditions(), plant.getFruit(),
                plant.getFlowers(), plant.getLeaves(), plant.getBark(), plant.getStem(), plant.getLandscape(),
                plant.getPoisonous()};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < groups.length; i++) {
            if (groups[i] == null) {
                continue;
            }
            // The blank line goes only between groups, so the text never starts with one.
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(headings[i]);
            ArrayList<String> titles = groups[i].getTitles();
            ArrayList<ArrayList<String>> values = groups[i].getDescriptions();
            // Rows follow the titles. For titles [Habit, Height] and values [[Shrub]], the rows
            // are "Habit: Shrub" and "Height: ", and values past the last title are dropped.
            for (int row = 0; row < titles.size(); row++) {
                text.append('\n').append(titles.get(row)).append(": ");
                if (row < values.size()) {
                    text.append(TextUtils.join(", ", values.get(row)));
                }
            }
        }
        // Null rather than "" when every group is null, so showText hides the view.
        return text.length() == 0 ? null : text.toString();
    }
}
