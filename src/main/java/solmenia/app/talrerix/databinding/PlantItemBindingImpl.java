/*
 * Copies a PlantItem's name and image into the row's TextView and ImageView, and turns on outline
 * clipping for the root. setViewModel sets bit 1 of mDirtyFlags and invalidateAll sets bit 2.
 * executeBindings reads and clears the flags under the object lock, then refreshes the data on
 * either bit and the clipping on bit 2 only.
 */
package solmenia.app.talrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.singleton.AppContextHolder;

import solmenia.app.talrerix.model.PlantItem;
import kotlin.jvm.internal.Intrinsics;

public final class PlantItemBindingImpl extends PlantItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;

    public PlantItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers three views; the casts below take index 0 as the root layout, 1 as
        // the image and 2 as the name text.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private PlantItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1]);
        this.mDirtyFlags = -1;
        this.imageView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag((Object) null);
        setRootTag(view);
        // Leaves the flags at 2, so the first rebind sets clipping and loads an empty image string
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 5 is handled; any other id returns false so the caller can try
        // elsewhere.
        if (5 != i) {
            return false;
        }
        setViewModel((PlantItem) obj);
        return true;
    }

    @Override
    public void setViewModel(PlantItem plantItem) {
        this.mViewModel = plantItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        String str;
        String str2;
        long j;
        String str3;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlantItem plantItem = this.mViewModel;
        // Only bits 1 and 2 matter for the data refresh; for example, flags 1 after a model change
        // refresh the data but skip clipping.
        long j2 = 3 & j;
        boolean z = false;
        if (j2 != 0) {
            if (plantItem != null) {
                str = plantItem.getName();
                str3 = plantItem.getImage();
            } else {
                str3 = null;
                str = null;
            }
            // z records whether the model supplied an image; a null model or null image leaves it
            // false.
            if (str3 != null) {
                z = true;
            }
            str2 = str3;
            if (j2 != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
        } else {
            str2 = null;
            str = null;
        }
        if ((j & 3) != 0) {
            // A missing image is passed to loadImage as an empty string rather than null, while a
            // missing name still goes to setText as null.
            if (!z) {
                str2 = "";
            }
            AppContextHolder.loadImage(this.imageView, str2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, str);
        }
        // Clipping is applied only after a full invalidation, such as the one the constructor
        // triggers.
        if ((j & 2) != 0) {
            View view = this.mboundView0;
            Intrinsics.checkNotNullParameter(view, "view");
            view.setClipToOutline(true);
        }
    }
}
