/*
 * Binds a single url string to an image view. setUrl or setVariable records the value and raises
 * bit 1 of mDirtyFlags, and invalidateAll raises bit 2. executeBindings, run after requestRebind,
 * takes and clears the flags under the lock and then acts on the bits that were raised. A url
 * change reloads the image through AppContextHolder.loadImage, and a full invalidation also runs
 * AppContextHolder.setupRootView on the root layout.
 */
package solmenia.app.talrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.singleton.AppContextHolder;

public final class ImageUrlBindingImpl extends ImageUrlBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    public ImageUrlBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ImageUrlBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        // All bits are set first, then invalidateAll replaces them with bit 2, so the first rebind
        // runs both the image load and the root setup.
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String url = this.mUrl;
        // Mask 3 covers both bits, so the image loads on a url change or a full invalidation. For
        // example, flags equal to 1 after a later setUrl load the image but skip the root setup
        // below.
        if ((dirtyFlags & 3) != 0) {
            AppContextHolder.loadImage(this.imageView, url);
        }
        // Only bit 2, which only invalidateAll sets, reaches this call, so the root view is set up
        // on the first bind and on each full invalidation but not on url changes.
        if ((dirtyFlags & 2) != 0) {
            AppContextHolder.setupRootView(this.mboundView0);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUrl(String url) {
        this.mUrl = url;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 4 is also the id setVariable accepts, so observers and generic callers
        // identify the url by the same number.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false, and a non-String value for id 4 fails the cast with
        // ClassCastException.
        if (4 != variableId) {
            return false;
        }
        setUrl((String) variable);
        return true;
    }
}
