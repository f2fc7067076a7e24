/*
 * Binds an empty-state panel to a ScanViewModel: a title, a message and a container shown or
 * hidden by a Boolean LiveData, plus the RecyclerView held by PlantListBinding. Setting the view
 * model, or a change in one of its three observed LiveData fields, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits and updates only the views
 * they select. Bit 1 is the title, 2 the visibility flag, 4 the message, 8 the view model and 16 a
 * full invalidation.
 */
package solmenia.app.talrerix.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.tasks.ScanViewModel;
import solmenia.app.talrerix.BR;
import solmenia.app.talrerix.R;

public final class EmptyStateBinding extends PlantListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView messageText;
    /**
     * After construction it is read and changed only inside synchronized(this), so observer
     * updates and the snapshot in executeBindings cannot interleave.
     */
    private long mDirtyFlags;

    public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 are the root, container, title and message views, and slot 4 is the
        // view found through R.id.recyclerView in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 local fields, matching LiveData registration slots 0 to 2 in executeBindings
        // and the cases in onFieldChange.
        super(bindingComponent, root, 3, (RecyclerView) bindings[4]);
        mDirtyFlags = -1;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        messageText = (TextView) bindings[3];
        messageText.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with bit 16, so the first pass fills every view and registers
        // all three LiveData observers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 falls in all three masks tested by
            // executeBindings and already covers any other pending bit.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id notified by setViewModel; the cast throws
        // ClassCastException if the value is not a ScanViewModel.
        if (5 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ScanViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is in masks 0x19, 0x1a and 0x1c, so a new model recomputes all three views and
            // moves each LiveData registration to the new model's fields.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot given to updateLiveDataRegistration; returning true asks for a
     * rebind, and unknown slots return false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmptyTitle((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsEmpty((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelEmptyMsg((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmptyTitle(LiveData<String> viewModelEmptyTitle, int fieldId) {
        // Only a whole-value change (BR._all) marks the title dirty; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> viewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyMsg(LiveData<String> viewModelEmptyMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @SuppressLint("Assert")
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step means a change during the view updates sets fresh
        // bits for the next pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelEmptyTitle = null;
        LiveData<String> viewModelEmptyMsg = null;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelIsEmpty = null;
        String viewModelEmptyTitleJavaLangStringNull = null;
        ScanViewModel viewModel = mViewModel;
        String viewModelEmptyMsgJavaLangStringNull = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bits 16, 8 and 1. Example: a title change alone gives dirtyFlags 1; 1 & 0x19
            // is nonzero, but 1 & 0x1a and 1 & 0x1c are zero, so only titleText is reread and set.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelEmptyTitle = viewModel.titleText;
                }
                // Registering even a null LiveData moves the observer off the old one; with no
                // view model the title text becomes null.
                updateLiveDataRegistration(0, viewModelEmptyTitle);

                if (viewModelEmptyTitle != null) {
                    viewModelEmptyTitleJavaLangStringNull = viewModelEmptyTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.isLoading;
                }
                updateLiveDataRegistration(1, viewModelIsEmpty);

                // safeUnbox turns a missing model, LiveData or value into false, so the container
                // is then GONE.
                boolean viewModelIsEmpty1 = safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelIsEmpty1) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                viewModelIsEmptyViewVISIBLEViewGONE = viewModelIsEmpty1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelEmptyMsg = viewModel.messageText;
                }
                updateLiveDataRegistration(2, viewModelEmptyMsg);

                if (viewModelEmptyMsg != null) {
                    viewModelEmptyMsgJavaLangStringNull = viewModelEmptyMsg.getValue();
                }
            }
        }
        // Each view write uses the same mask that guarded its value, so a view whose inputs did
        // not change is left alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.contentLayout.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEmptyTitleJavaLangStringNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelEmptyMsgJavaLangStringNull);
        }
    }

    static {
        // No includes. Only the list has an id-based slot.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This slot 4 is the RecyclerView handed to the superclass constructor.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
}
