/*
 * Fills a disease detail screen from a view model, writing text from the selected disease item and
 * hiding each section whose data is null or empty. Changes are tracked in a dirty-flag bitmask.
 * The view model setter, invalidateAll and the two LiveData change callbacks set low bits under a
 * lock. executeBindings takes and clears the mask, then recomputes only the groups of views whose
 * masks overlap it. The constructor looks up every view once from the inflated root and ends with
 * invalidateAll, so the first pass always refreshes all bound views.
 */
package solmenia.app.talrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import features.FeatureGate;
import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.SimilarImage;
import solmenia.app.talrerix.model.Treatment;
import utils.KtUtils;
import app.plant.tasks.DiseaseViewModel;

import java.util.ArrayList;

/**
 * Data Binding implementation for the disease detail screen.
 */
public final class DiseaseDetailBindingImpl extends PlantDetailBinding {

    /**
     * Null because this layout includes no other layouts; mapBindings receives it as the includes
     * argument.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 18 to 33 of the bindings array for views that only need lookup.
        // Slots 0 to 17 hold the views with binding expressions, stored in the mboundView fields
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231217, 18);
        sViewsWithIds.put(2131231009, 19);
        sViewsWithIds.put(2131231010, 20);
        sViewsWithIds.put(2131230849, 21);
        sViewsWithIds.put(2131230840, 22);
        sViewsWithIds.put(2131231194, 23);
        sViewsWithIds.put(2131231030, 24);
        sViewsWithIds.put(2131231110, 25);
        sViewsWithIds.put(2131231196, 26);
        sViewsWithIds.put(2131231350, 27);
        sViewsWithIds.put(2131231349, 28);
        sViewsWithIds.put(2131230836, 29);
        sViewsWithIds.put(2131231033, 30);
        sViewsWithIds.put(2131230850, 31);
        sViewsWithIds.put(2131230841, 32);
        sViewsWithIds.put(2131231026, 33);
    }

    // views
    @androidx.annotation.NonNull
    private final CardView mboundView1;
    @androidx.annotation.NonNull
    private final CardView mboundView17;
    @androidx.annotation.NonNull
    private final TextView mboundView16;
    @androidx.annotation.NonNull
    private final TextView mboundView14;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView15;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView12;
    @androidx.annotation.NonNull
    private final TextView mboundView13;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView10;
    @androidx.annotation.NonNull
    private final TextView mboundView11;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView8;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView6;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView5;
    @androidx.annotation.NonNull
    private final TextView mboundView7;
    @androidx.annotation.NonNull
    private final TextView mboundView9;
    @androidx.annotation.NonNull
    private final TextView mboundView2; // name
    @androidx.annotation.NonNull
    private final TextView mboundView3; // common names
    @androidx.annotation.NonNull
    private final TextView mboundView4; // classification
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;

    // 0x1 diseaseItem changed, 0x2 otherDiseases changed, 0x4 viewModel set, 0x8 invalidateAll
    private long mDirtyFlags = -1L;

    public DiseaseDetailBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and returns an array of 34 slots, one more than the highest
        // index (33) used in either the id map or the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private DiseaseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count and matches the two LiveData registrations in
        // executeBindings, slots 0 and 1. The id-only views from slots 18 to 33 are handed to the
        // superclass fields.
        super(
            bindingComponent, root, 2,
            (ImageView) bindings[29],
            (ImageButton) bindings[22],
            (ImageButton) bindings[32],
            (ImageButton) bindings[21],
            (ImageButton) bindings[31],
            (ImageView) bindings[19],
            (ImageView) bindings[20],
            (LinearLayout) bindings[33],
            (LinearLayout) bindings[24],
            (LinearLayout) bindings[30],
            (TemplateView) bindings[25],
            (RecyclerView) bindings[23],
            (RecyclerView) bindings[26],
            (NestedScrollView) bindings[18],
            (View) bindings[28],
            (View) bindings[27]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag no longer points at
        // layout data; every bound view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (CardView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before a view model is set. With a
        // null view model, every section whose data is null is set to GONE and the texts are set
        // to null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 from invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x8 alone falls inside every mask used in
            // executeBindings (0xd, 0xe, 0xf).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts and is the same id passed to
        // notifyPropertyChanged below. Any other id reports false and leaves the binding
        // unchanged.
        if (5 == variableId) {
            setViewModel((DiseaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable DiseaseViewModel ViewModel) {
        // Bit 0x4 falls inside both 0xd and 0xe, so a new view model re-reads and re-registers
        // both LiveData sources. Example: a new model alone gives mask 0x4, and both blocks in
        // executeBindings run.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        // Schedules a pass rather than running one now, so several changes before the next frame
        // share one executeBindings call.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. A change that arrives during the pass
            // then sets fresh bits and causes another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiseaseViewModel viewModel = mViewModel;
        String diseaseCause = null;
        ArrayList<String> diseaseClassification = null;
        ArrayList<String> diseaseCommonNames = null;
        ArrayList<SimilarImage> diseaseImages = null;
        String name = null;
        String viewModelDiseaseItemDescription = null;
        ArrayList<String> diseaseChemical = null;
        ArrayList<String> diseaseBiological = null;
        ArrayList<String> diseasePrevention = null;
        String stringFormatFormatImagesofDiseaseName = null;
        boolean viewModelImagesNull = false;
        int viewModelCauseVisibility = 0;
        int viewModelTreatmentVisibility = 0;
        int viewModelDescriptionVisibility = 0;
        int viewModelUrlWikiVisibility = 0;
        int viewModelTreatmentChemicalVisibility = 0;
        int viewModelTreatmentBiologicalVisibility = 0;
        int viewModelTreatmentPreventionVisibility = 0;
        int viewModelCommonNamesVisibility = 0;
        int viewModelClassificationVisibility = 0;
        int viewModelOtherDiseasesVisibility = 0;

        // Bits above 0xf are only ORed into the local copy during this pass and never reach
        // mDirtyFlags. Example: only the second LiveData changed, mask 0x2. Then 0xd & 0x2 is 0,
        // so the item block and its view writes are skipped, while 0xe & 0x2 is non-zero, so only
        // mboundView5 is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is diseaseItem changed (0x1), viewModel set (0x4) or invalidateAll (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                boolean hasCommonNames = false;
                boolean hasClassification = false;
                if (viewModel != null) {
                    // Reads the current item straight from selectedItem for the two list checks.
                    // The subscription to it is made in the next block, which runs under the same
                    // mask.
                    DiseaseItem commonNamesItem = (DiseaseItem) viewModel.selectedItem.getValue();
                    ArrayList<String> commonNames = commonNamesItem != null ? commonNamesItem.getCommonNames() : null;
                    // A null list and an empty list both count as absent. For example, [] gives
                    // GONE and ["x"] gives VISIBLE.
                    hasCommonNames = commonNames != null && !commonNames.isEmpty();
                    DiseaseItem classificationItem = (DiseaseItem) viewModel.selectedItem.getValue();
                    ArrayList<String> classification = classificationItem != null ? classificationItem.getClassification() : null;
                    hasClassification = classification != null && !classification.isEmpty();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= hasCommonNames ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= hasClassification ? 0x800L : 0x400L;
                }
                viewModelCommonNamesVisibility = hasCommonNames ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelClassificationVisibility = hasClassification ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData diseaseItemLiveData = null;
                if (viewModel != null) {
                    diseaseItemLiveData = viewModel.selectedItem;
                }
                // Observes selectedItem as local field 0, so later emissions arrive through
                // onFieldChange case 0 and set 0x1. A null argument drops any earlier registration
                // in that slot when the view model is cleared.
                updateLiveDataRegistration(0, diseaseItemLiveData);
                DiseaseItem diseaseItem = null;
                if (diseaseItemLiveData != null) {
                    diseaseItem = (DiseaseItem) diseaseItemLiveData.getValue();
                }
                Treatment diseaseTreatment = null;
                String urlWiki = null;
                // All fields stay null when there is no item, so the null checks below hide every
                // item section.
                if (diseaseItem != null) {
                    diseaseCause = diseaseItem.getCause();
                    diseaseClassification = diseaseItem.getClassification();
                    diseaseCommonNames = diseaseItem.getCommonNames();
                    diseaseImages = diseaseItem.getImages();
                    diseaseTreatment = diseaseItem.getTreatment();
                    name = diseaseItem.getName();
                    viewModelDiseaseItemDescription = diseaseItem.getDescription();
                    urlWiki = diseaseItem.getUrlWiki();
                }

                boolean viewModelCauseNull = diseaseCause == null;
                viewModelImagesNull = diseaseImages == null;
                boolean viewModelTreatmentNull = diseaseTreatment == null;
                // The caption is computed whenever this block runs, including when the item and
                // therefore the name are null.
                stringFormatFormatImagesofDiseaseName = FeatureGate.concat("Images of ", name);
                boolean viewModelDescriptionNull = viewModelDiseaseItemDescription == null;
                boolean viewModelUrlWikiNull = urlWiki == null;

                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelCauseNull ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // The 0x100000 bit records a non-null image list; the isEmpty check after this
                    // block depends on it.
                    if (viewModelImagesNull) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelTreatmentNull ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelDescriptionNull ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelUrlWikiNull ? 0x2000L : 0x1000L;
                }

                // Without a treatment, all three lists stay null, so the chemical, biological and
                // prevention rows are hidden along with the treatment section.
                if (diseaseTreatment != null) {
                    diseaseChemical = diseaseTreatment.getChemical();
                    diseaseBiological = diseaseTreatment.getBiological();
                    diseasePrevention = diseaseTreatment.getPrevention();
                }

                // Only null hides a section here. An empty string for cause, description or wiki
                // URL still leaves it VISIBLE.
                viewModelCauseVisibility = viewModelCauseNull ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelTreatmentVisibility = viewModelTreatmentNull ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelDescriptionVisibility = viewModelDescriptionNull ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelUrlWikiVisibility = viewModelUrlWikiNull ? android.view.View.GONE : android.view.View.VISIBLE;

                boolean viewModelTreatmentChemicalNull = diseaseChemical == null;
                boolean viewModelTreatmentBiologicalNull = diseaseBiological == null;
                boolean viewModelTreatmentPreventionNull = diseasePrevention == null;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelTreatmentChemicalNull ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelTreatmentBiologicalNull ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelTreatmentPreventionNull ? 0x800000L : 0x400000L;
                }
                viewModelTreatmentChemicalVisibility = viewModelTreatmentChemicalNull ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelTreatmentBiologicalVisibility = viewModelTreatmentBiologicalNull ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelTreatmentPreventionVisibility = viewModelTreatmentPreventionNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData otherDiseasesLiveData = null;
                if (viewModel != null) {
                    otherDiseasesLiveData = viewModel.errorMessage;
                }
                // Observes errorMessage as local field 1, and its emissions set 0x2 through
                // onFieldChange case 1. The value read from it is treated as a list whose size
                // drives the visibility of mboundView5.
                updateLiveDataRegistration(1, otherDiseasesLiveData);
                ArrayList<?> otherDiseases = null;
                if (otherDiseasesLiveData != null) {
                    otherDiseases = (ArrayList<?>) otherDiseasesLiveData.getValue();
                }
                // Null and size 0 both hide the section. For example, a list of 3 gives VISIBLE.
                boolean noOtherDiseases = ((otherDiseases != null) ? otherDiseases.size() : 0) == 0;
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= noOtherDiseases ? 0x8000L : 0x4000L;
                }
                viewModelOtherDiseasesVisibility = noOtherDiseases ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        boolean viewModelImagesEmpty = false;
        // isEmpty is called only on a list known to be non-null. Example: an empty list gives
        // GONE, null gives GONE through the next block, and a list of one image gives VISIBLE.
        if ((dirtyFlags & 0x100000L) != 0 && diseaseImages != null) {
            viewModelImagesEmpty = diseaseImages.isEmpty();
        }
        int viewModelImagesVisibility = 0;
        if ((dirtyFlags & 0xdL) != 0) {
            // a missing image list counts as empty
            if (viewModelImagesNull) {
                viewModelImagesEmpty = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= viewModelImagesEmpty ? 0x20000L : 0x10000L;
            }
            viewModelImagesVisibility = viewModelImagesEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // These writes happen only when an item-related bit is set, so changes to the second
        // LiveData never touch them.
        if ((dirtyFlags & 0xdL) != 0) {
            // The wiki URL controls two separate cards, mboundView1 and mboundView17.
            this.mboundView1.setVisibility(viewModelUrlWikiVisibility);
            this.mboundView10.setVisibility(viewModelCauseVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, diseaseCause);
            this.mboundView12.setVisibility(viewModelTreatmentVisibility);
            this.mboundView13.setVisibility(viewModelTreatmentBiologicalVisibility);
            // KtUtils.showTextFromList takes the view, a prefix string from resources, the list
            // and two flags. The treatment rows pass true, false, while common names and
            // classification pass false, true.
            KtUtils.showTextFromList(this.mboundView13, this.mboundView13.getResources().getString(2131886117), diseaseBiological, true, false);
            this.mboundView14.setVisibility(viewModelTreatmentChemicalVisibility);
            KtUtils.showTextFromList(this.mboundView14, this.mboundView14.getResources().getString(2131886163), diseaseChemical, true, false);
            this.mboundView15.setVisibility(viewModelTreatmentPreventionVisibility);
            // Prevention is the only list written with an empty prefix instead of a resource
            // string.
            KtUtils.showTextFromList(this.mboundView16, "", diseasePrevention, true, false);
            this.mboundView17.setVisibility(viewModelUrlWikiVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
            // Text for these two views is written here, and their visibility in the block below.
            KtUtils.showTextFromList(this.mboundView3, this.mboundView3.getResources().getString(2131886183), diseaseCommonNames, false, true);
            KtUtils.showTextFromList(this.mboundView4, this.mboundView4.getResources().getString(2131886165), diseaseClassification, false, true);
            this.mboundView6.setVisibility(viewModelImagesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringFormatFormatImagesofDiseaseName);
            this.mboundView8.setVisibility(viewModelDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDiseaseItemDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the visibilities from the first block, which checked the same lists read
            // directly from selectedItem.
            this.mboundView3.setVisibility(viewModelCommonNamesVisibility);
            this.mboundView4.setVisibility(viewModelClassificationVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The only view driven by the second LiveData.
            this.mboundView5.setVisibility(viewModelOtherDiseasesVisibility);
        }
    }

    // LiveData Callbacks
    private boolean onChangeViewModelDiseaseItem(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Field id 0 is the single change notification coming from a LiveData registration.
        // Returning true tells the base class to schedule a rebind, and any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOtherDiseases(androidx.lifecycle.LiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 is selectedItem
        // and 1 is errorMessage.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDiseaseItem((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelOtherDiseases((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
}
