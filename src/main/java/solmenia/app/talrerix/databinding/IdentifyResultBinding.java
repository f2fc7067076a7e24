/*
 * Binds the identify-result layout to a MainViewModel by watching five LiveData fields and turning
 * their values into text and visibility on seven views. setViewModel or a LiveData change sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock, recomputes only the groups whose mask overlaps them, re-registers each LiveData
 * in its slot, and finally pushes the results to the views. Bits 0x1 to 0x10 stand for the five
 * LiveData slots, 0x20 for the view model and 0x40 for a full invalidation.
 */
package solmenia.app.talrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import solmenia.app.talrerix.R;
import app.singleton.AppContextHolder;
import app.plant.tasks.MainViewModel;

public final class IdentifyResultBinding extends IdentifyingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 7 to 9. Slots 0 to 6 hold the tagged views that receive
        // bound values.
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.btn_retake, 8);
        sViewsWithIds.put(R.id.layout_ads, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 to mboundView6 are held here because they receive bound values but are not
     * exposed by the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView6;

    public IdentifyResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten entries, matching the highest slot 9 plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IdentifyResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observed LiveData slot 0 to 4, matching the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each tagged view has its tag cleared after lookup, and setRootTag then attaches this
        // binding to the root.
        this.gifIdentifying.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x40, which lies inside every group mask (0x61, 0x62, 0x64, 0x68,
                // 0x70), so the next executeBindings recomputes all five groups.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // A value that is not a MainViewModel throws ClassCastException here; null is
            // accepted.
            setViewModel((MainViewModel) variable);
        }
        else {
            // Returning false reports that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // The model is stored before bit 0x20 is set. Because 0x20 is in every group mask, all
        // bound values are re-read from the new model, and a null model leaves every LiveData
        // reference null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners under id 5 before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the ones passed to updateLiveDataRegistration in executeBindings. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelErrorTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsIdentifying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelRetakePhoto((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelImageFilePath((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelErrorTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorTitle, int fieldId) {
        // LiveData changes arrive with fieldId 0, so this marks bit 0x1 and returns true to
        // request a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsIdentifying(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsIdentifying, int fieldId) {
        // Marks bit 0x2, which only the 0x62 group reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetakePhoto(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRetakePhoto, int fieldId) {
        // Marks bit 0x4, which is read by the 0x64 group that drives mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        // Marks bit 0x8, which is read by the 0x68 group that drives mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageFilePath(androidx.lifecycle.LiveData<java.lang.String> ViewModelImageFilePath, int fieldId) {
        // Marks bit 0x10, which is read by the 0x70 group that reloads the image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A change arriving during the rebind
        // therefore sets fresh bits and is handled in the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0, and a group that has no model or no LiveData to
        // read leaves its locals at these values.
        java.lang.String viewModelErrorTitleGetValue = null;
        boolean viewModelErrorTitleJavaLangObjectNull = false;
        int viewModelErrorMessageVISIBLEViewModelErrorMessageGONE = 0;
        int viewModelRetakePhotoVISIBLERetakeGONE = 0;
        boolean safeUnboxViewModelIsIdentifying = false;
        java.lang.String viewModelImageFilePathGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorTitle = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        int viewModelIsIdentifyingVISIBLEGONE = 0;
        int viewModelErrorTitleVISIBLEViewModelErrorTitleGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImageFilePath = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRetakePhoto = null;
        // Reading mViewModel once gives every group in this pass the same instance.
        MainViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsIdentifying = null;
        java.lang.Boolean viewModelIsIdentifyingGetValue = null;
        java.lang.Boolean viewModelRetakePhotoGetValue = null;
        boolean safeUnboxViewModelRetakePhoto = false;

        // 0x7f covers bits 0x1 to 0x40, which are the only bits set outside this method.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the error-title slot plus the model and full-invalidation bits. Example: if
            // only isIdentifying changed, dirtyFlags is 0x2, 0x2 & 0x61 is 0, and this block is
            // skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTitle
                        viewModelErrorTitle = viewModel.errorText;
                    }
                    // Re-registering slot 0 on each pass moves the observer to the current
                    // LiveData, or drops it when null. Changes from a previously bound model then
                    // no longer reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelErrorTitle);


                    if (viewModelErrorTitle != null) {
                        // read viewModel.errorTitle.getValue()
                        viewModelErrorTitleGetValue = viewModelErrorTitle.getValue();
                    }

                    // read viewModel.errorTitle.getValue() == null
                    viewModelErrorTitleJavaLangObjectNull = (viewModelErrorTitleGetValue) == (null);
                // The branch bits 0x1000 and 0x800 only record which outcome was taken. The view
                // updates below test the low masks instead.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelErrorTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.errorTitle.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelErrorTitleVISIBLEViewModelErrorTitleGONE = ((viewModelErrorTitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Group 0x62 reads viewModel.isBusy into the isIdentifying slot and yields one
            // visibility shared by gifIdentifying and mboundView3.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isIdentifying
                        viewModelIsIdentifying = viewModel.isBusy;
                    }
                    updateLiveDataRegistration(1, viewModelIsIdentifying);


                    if (viewModelIsIdentifying != null) {
                        // read viewModel.isIdentifying.getValue()
                        viewModelIsIdentifyingGetValue = viewModelIsIdentifying.getValue();
                    }

                    // read safeUnbox(viewModel.isIdentifying.getValue())
                    safeUnboxViewModelIsIdentifying = ViewDataBinding.safeUnbox(viewModelIsIdentifyingGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(safeUnboxViewModelIsIdentifying) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read safeUnbox(viewModel.isIdentifying.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsIdentifyingVISIBLEGONE = ((safeUnboxViewModelIsIdentifying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Group 0x64 reads viewModel.hasError into the retakePhoto slot. A null value unboxes
            // to false, so mboundView6 becomes GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retakePhoto
                        viewModelRetakePhoto = viewModel.hasError;
                    }
                    updateLiveDataRegistration(2, viewModelRetakePhoto);


                    if (viewModelRetakePhoto != null) {
                        // read viewModel.retakePhoto.getValue()
                        viewModelRetakePhotoGetValue = viewModelRetakePhoto.getValue();
                    }

                    // read safeUnbox(viewModel.retakePhoto.getValue())
                    safeUnboxViewModelRetakePhoto = ViewDataBinding.safeUnbox(viewModelRetakePhotoGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(safeUnboxViewModelRetakePhoto) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.retakePhoto.getValue()) ? View.VISIBLE : View.GONE
                    viewModelRetakePhotoVISIBLERetakeGONE = ((safeUnboxViewModelRetakePhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Group 0x68 reads viewModel.statusText. Unlike the Boolean groups, any non-null
            // String, empty included, makes mboundView5 VISIBLE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.statusText;
                    }
                    updateLiveDataRegistration(3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }


                    // read (viewModel.errorMessage.getValue()) == null
                    boolean viewModelErrorMessageJavaLangObjectNull = (viewModelErrorMessageGetValue) == (null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelErrorMessageJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ((viewModel.errorMessage.getValue()) == null) ? View.GONE : View.VISIBLE
                    viewModelErrorMessageVISIBLEViewModelErrorMessageGONE = ((viewModelErrorMessageJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Group 0x70 only fetches the current path from viewModel.resultObserver. The image
            // itself is loaded after all groups are computed.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageFilePath
                        viewModelImageFilePath = viewModel.resultObserver;
                    }
                    updateLiveDataRegistration(4, viewModelImageFilePath);


                    if (viewModelImageFilePath != null) {
                        // read viewModel.imageFilePath.getValue()
                        viewModelImageFilePathGetValue = viewModelImageFilePath.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Both views take one computed visibility, so they show or hide together.
            this.gifIdentifying.setVisibility(viewModelIsIdentifyingVISIBLEGONE);
            this.mboundView3.setVisibility(viewModelIsIdentifyingVISIBLEGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.widget.ImageView imageViewViewBind = this.imageView;
                // The path is null when the model or its LiveData is null. It is handed to
                // AppContextHolder.loadImage as is, together with a null third argument.
                AppContextHolder.loadImage(imageViewViewBind, viewModelImageFilePathGetValue, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Text and visibility change together: a null title clears the text and hides
            // mboundView4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelErrorTitleGetValue);
            this.mboundView4.setVisibility(viewModelErrorTitleVISIBLEViewModelErrorTitleGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Same pairing for mboundView5, using the status text value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelErrorMessageGetValue);
            this.mboundView5.setVisibility(viewModelErrorMessageVISIBLEViewModelErrorMessageGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // mboundView6 only changes visibility; the retakePhoto value drives no text.
            this.mboundView6.setVisibility(viewModelRetakePhotoVISIBLERetakeGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorTitle
        flag 1 (0x2L): viewModel.isIdentifying
        flag 2 (0x4L): viewModel.retakePhoto
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.imageFilePath
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.retakePhoto.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.retakePhoto.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): ((viewModel.errorMessage.getValue()) == null) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): ((viewModel.errorMessage.getValue()) == null) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.errorTitle.getValue() == null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.errorTitle.getValue() == null ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): safeUnbox(viewModel.isIdentifying.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): safeUnbox(viewModel.isIdentifying.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
