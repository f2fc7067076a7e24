/*
 * Binds a RecentViewModel into a history row: image, common names, name, and a time label relative
 * to now. setViewModel sets bit 1 of mDirtyFlags and invalidateAll sets bit 2, and executeBindings
 * reads and clears both under the lock. Unlike the other row bindings, either bit runs the same
 * full update, and no outline clipping is set.
 */
package solmenia.app.talrerix.databinding;

import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.plant.tasks.RecentViewModel;
import app.singleton.AppContextHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemBindingImpl extends HistoryItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView3;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public HistoryItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five views are mapped; index 3 is the private TextView that shows the common names, and
        // 2 and 4 are the name and time views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private HistoryItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[4]);
        this.mDirtyFlags = -1;
        this.imageView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView3 = (TextView) objArr[3];
        this.mboundView3.setTag((Object) null);
        this.textviewName.setTag((Object) null);
        this.textviewTime.setTag((Object) null);
        setRootTag(view);
        // Flags end at 2, so the first executeBindings runs the full update whether or not a model
        // has been set.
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
        if (5 != i) {
            return false;
        }
        setViewModel((RecentViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(RecentViewModel recentViewModel) {
        this.mViewModel = recentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String str;
        String str2;
        ArrayList arrayList;
        Date date;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecentViewModel recentViewModel = this.mViewModel;
        String str3 = null;
        // With no model, every field stays null and is still pushed to the views.
        if ((j & 3) == 0 || recentViewModel == null) {
            str = null;
            str2 = null;
            arrayList = null;
            date = null;
        } else {
            date = recentViewModel.date;
            arrayList = recentViewModel.commonNames;
            str2 = recentViewModel.imagePath;
            str = recentViewModel.name;
        }
        if ((j & 3) != 0) {
            AppContextHolder.loadImageWithOptions(this.imageView, str2, (Boolean) true);
            AppContextHolder.setCommonNames(this.mboundView3, "", arrayList, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewName, str);
            TextView textView = this.textviewTime;
            Intrinsics.checkNotNullParameter(textView, "textView");
            // The date must be non-null whenever this block runs, since checkNotNullParameter
            // throws on null.
            Intrinsics.checkNotNullParameter(date, "date");
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            // instance holds the item's date and instance2 the current time.
            Calendar instance2 = Calendar.getInstance();
            // the calendar day before now, to recognise "yesterday" across month and year boundaries
            Calendar yesterday = (Calendar) instance2.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            // Despite the name, this is the age in whole seconds. A future date gives a negative
            // value and so falls into the under-a-minute branch.
            long timeInMillis = (instance2.getTimeInMillis() - instance.getTimeInMillis()) / ((long) 1000);
            // Under 60 seconds, a fixed resource string with no arguments is shown.
            if (timeInMillis < 60) {
                String string = AppContextHolder.getContext().getApplicationContext().getString(2131886218);
                Intrinsics.checkNotNull(string);
                str3 = string;
            } else if (timeInMillis >= 3600) {
                if (instance.get(0) == instance2.get(0) && instance.get(1) == instance2.get(1) && instance.get(6) == instance2.get(6)) {
                    // On the same calendar day, the string is formatted with the hour of day and
                    // the minute; 14:05 gives 14 and 5.
                    int i = instance.get(11);
                    int i2 = instance.get(12);
                    String string2 = AppContextHolder.getContext().getApplicationContext().getString(2131886421, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)});
                    Intrinsics.checkNotNull(string2);
                    str3 = string2;
                } else if (instance.get(0) == yesterday.get(0) && instance.get(1) == yesterday.get(1) && instance.get(6) == yesterday.get(6)) {
                    int i3 = instance.get(11);
                    int i4 = instance.get(12);
                    String string3 = AppContextHolder.getContext().getApplicationContext().getString(2131886439, new Object[]{Integer.valueOf(i3), Integer.valueOf(i4)});
                    Intrinsics.checkNotNull(string3);
                    str3 = string3;
                } else {
                    // Older dates use a fixed pattern, and the year is added only when it differs
                    // from the current year.
                    if (instance2.get(1) == instance.get(1)) {
                        str3 = DateFormat.format("MMM dd, HH:mm", instance).toString();
                    } else {
                        str3 = DateFormat.format("MMM dd yyyy, HH:mm", instance).toString();
                    }
                }
            } else {
                // Between 60 and 3599 seconds, the label shows whole minutes; 150 seconds gives 2.
                String string4 = AppContextHolder.getContext().getApplicationContext().getString(2131886286, new Object[]{Long.valueOf(timeInMillis / 60)});
                Intrinsics.checkNotNull(string4);
                str3 = string4;
            }
            textView.setText(str3);
        }
    }
}
