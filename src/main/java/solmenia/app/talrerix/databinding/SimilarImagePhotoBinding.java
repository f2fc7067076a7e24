/*
 * Loads the original url of a SimilarImage into a PhotoView. setImage stores the value, raises bit
 * 1 of mDirtyFlags and requests a rebind, and invalidateAll raises bit 2. When either bit was set,
 * executeBindings clears the flags under the lock, works out a url and passes it to
 * AppContextHolder.loadImage. The root FrameLayout and the PhotoView come from slots 0 and 1 of
 * the two-entry array that mapBindings builds.
 */
package solmenia.app.talrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import app.singleton.AppContextHolder;
import solmenia.app.talrerix.model.SimilarImage;

public final class SimilarImagePhotoBinding extends SimilarImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private final PhotoView mboundView1;

    public SimilarImagePhotoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SimilarImagePhotoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // All bits are set first, then invalidateAll replaces them with bit 2. With no image set
        // yet, the first rebind takes the branch where original is null.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PhotoView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String original;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SimilarImage similarImage = this.mImage;
        int i = 0;
        if ((dirtyFlags & 3) != 0) {
            // A null image and an image whose original is null both leave original null.
            original = similarImage != null ? similarImage.getOriginal() : null;
            boolean hasOriginal = original != null;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasOriginal ? 8 : 4;
            }
            // i only marks that an original exists; its value 8 matters only because it is
            // non-zero.
            if (hasOriginal) {
                i = 8;
            }
        } else {
            original = null;
        }
        // An image without an original url is bound as an empty url
        String url = (dirtyFlags & 3) != 0 ? i != 0 ? original : "" : null;
        if ((dirtyFlags & 3) != 0) {
            // Runs after setImage and after a full invalidation. For example, an image with a
            // non-null original loads that url, and a null image goes through the empty-url
            // branch.
            AppContextHolder.loadImage(this.mboundView1, url);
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
            // Bit 2 falls inside mask 3, so a full invalidation reloads the current image.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImage(SimilarImage similarImage) {
        this.mImage = similarImage;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 1 is also the only id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, and a value for id 1 that is not a SimilarImage fails the cast
        // with ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setImage((SimilarImage) variable);
        return true;
    }
}
