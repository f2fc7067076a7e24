/*
 * Copies a DiseaseItem's name and image into the row's TextView and ImageView, and turns on
 * outline clipping for the root. setViewModel sets bit 1 of mDirtyFlags and invalidateAll sets bit
 * 2. executeBindings reads and clears the flags under the object lock, then updates only the parts
 * those bits select.
 */
package solmenia.app.talrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.singleton.AppContextHolder;

import solmenia.app.talrerix.model.DiseaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class DiseaseItemBindingImpl extends DiseaseItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;

    public DiseaseItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers three views; the casts below take index 0 as the root layout, 1 as
        // the image and 2 as the text.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DiseaseItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1]);
        this.mDirtyFlags = -1;
        this.imageView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag((Object) null);
        setRootTag(view);
        // Leaves the flags at 2, so the first executeBindings sets clipping and also pushes null
        // name and image if no model is set yet.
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
        // Only variable id 5 is handled; any other id returns false, telling the caller it was not
        // consumed.
        if (5 != i) {
            return false;
        }
        setViewModel((DiseaseItem) obj);
        return true;
    }

    @Override
    public void setViewModel(DiseaseItem diseaseItem) {
        this.mViewModel = diseaseItem;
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
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DiseaseItem diseaseItem = this.mViewModel;
        // Either bit starts a data refresh; for example, flags 3 (construction followed by
        // setViewModel) run both this refresh and the clipping step.
        long j2 = j & 3;
        if (j2 == 0 || diseaseItem == null) {
            str2 = null;
            str = null;
        } else {
            str2 = diseaseItem.getName();
            str = diseaseItem.getImage();
        }
        if (j2 != 0) {
            AppContextHolder.loadImage(this.imageView, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, str2);
        }
        // Clipping is reapplied only after a full invalidation, not when only bit 1 (a model
        // change) is set.
        if ((j & 2) != 0) {
            View view = this.mboundView0;
            Intrinsics.checkNotNullParameter(view, "view");
            view.setClipToOutline(true);
        }
    }
}
