/*
 * Binds an activity layout with a CoordinatorLayout root, an included content_main layout and five
 * id-mapped views that go to the IdentifyBinding superclass. It observes no fields and stores no
 * variables, so its single dirty bit only marks that a pass is due. Invalidation, execution,
 * pending checks and the lifecycle owner are forwarded to the contained content_main binding,
 * keeping the two in step.
 */
package solmenia.app.talrerix.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import solmenia.app.talrerix.R;
import info.hoang8f.android.segmented.SegmentedGroup;

public final class MainActivityBinding extends IdentifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags;
    @NonNull
    private final ContentMainBinding contentMain;

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the included layout, and 2 to 6 the id-mapped views listed
        // in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[6], (RadioButton) bindings[5], (RadioButton) bindings[4], (SegmentedGroup) bindings[3], (Toolbar) bindings[2]);
        mDirtyFlags = -1;

        contentMain = (ContentMainBinding) bindings[1];
        // contentMain is assigned here, before invalidateAll below, which calls into it.
        setContainedBinding(this.contentMain);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        contentMain.invalidateAll();
        requestRebind();
    }

    @SuppressLint("Assert")
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, since this binding updates no
        // views itself.
        ViewDataBinding.executeBindingsOn(contentMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still has some.
        return contentMain.hasPendingBindings();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe LiveData under the same
        // lifecycle.
        contentMain.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Sized to the 7 slots. Entry 0 describes the root view, which holds the include named
        // content_main at slot 1, inflated from R.layout.content_main.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] layouts = new String[]{"content_main"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.content_main};
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.segmentedGroup, 3);
        sViewsWithIds.put(R.id.rdSpecies, 4);
        sViewsWithIds.put(R.id.rdPlants, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
}
