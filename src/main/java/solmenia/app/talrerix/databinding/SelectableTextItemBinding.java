/*
 * Pushes a selection flag and a text string into one TextView. Each setter stores its value,
 * raises its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the flags under the lock and updates only what changed. Bit 1 marks the flag, bit 2 the text and
 * bit 4 a full invalidation, so mask 5 means the flag or everything and mask 6 means the text or
 * everything. The selection flag picks one of two color resources for the text.
 */
package solmenia.app.talrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SelectableTextItemBinding extends SelectableTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    public SelectableTextItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SelectableTextItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int textColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isSelected = this.mIsSelected;
        String text = this.mText;
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox turns a null flag into false, so an unset selection gets the unselected
            // color.
            boolean safeUnbox = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= safeUnbox ? 16 : 8;
            }
            // The first constant is chosen when selected and the second otherwise; the color is
            // resolved through the text view's context.
            textColor = ViewDataBinding.getColorFromResource(this.mboundView1, safeUnbox ? 2131034170 : 2131034147);
        } else {
            // This placeholder is never applied, because setTextColor below runs under the same
            // mask 5 as the branch that computes a real color.
            textColor = 0;
        }
        // For example, after only setText the flags are 2: 2 & 6 sets the text, while 2 & 5 is 0,
        // so the color is left as it was.
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 5) != 0) {
            this.mboundView1.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in both masks, so the next rebind rewrites both the text and its color.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 2 is the id setVariable sends to setIsSelected, and id 3 the one it sends to
        // setText.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 3 are cast to their types, so a value of the wrong type throws
        // ClassCastException. Every other id returns false and changes nothing.
        if (2 == variableId) {
            setIsSelected((Boolean) variable);
        } else if (3 != variableId) {
            return false;
        } else {
            setText((String) variable);
        }
        return true;
    }
}
