/*
 * Concrete binding for the camera screen. The public constructor has ViewDataBinding.mapBindings
 * walk the root view and fill a ten-slot array, using sViewsWithIds to put each view id at a fixed
 * index, then hands the typed slots to the parent constructor. No binding variable is read, so a
 * rebind only clears the dirty flag, and the flag methods serve solely to meet the ViewDataBinding
 * contract.
 */
package solmenia.app.talrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import solmenia.app.talrerix.R;

public final class CameraScreenBindingImpl extends CameraScreenBinding {
    private final ConstraintLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root and slots 1 to 9 go to the named views, which is why mapBindings
     * is asked for 10 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_flash, 3);
        sViewsWithIds.put(R.id.layout_buttons, 4);
        sViewsWithIds.put(R.id.recyclerview_type, 5);
        sViewsWithIds.put(R.id.btn_gallery, 6);
        sViewsWithIds.put(R.id.btn_capture, 7);
        sViewsWithIds.put(R.id.btn_snap_tips, 8);
        sViewsWithIds.put(R.id.layout_ads, 9);
    }
    private long mDirtyFlags;
    public CameraScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CameraScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parameter order of CameraScreenBinding's constructor, not in
        // slot order. For example, btnCapture sits in slot 7 but is the first view argument.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // All bits are set first; invalidateAll below then replaces them with a single bit and
        // schedules the first rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, both here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the value set in the constructor and
            // the single bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views, so a rebind just marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
