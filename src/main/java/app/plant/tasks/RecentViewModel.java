/*
 * Value holder for a recent entry with an image path, name, common names and date. Equality,
 * hashing and the text form each cover all four fields.
 */
package app.plant.tasks;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Date;


import kotlin.jvm.internal.Intrinsics;

public final class RecentViewModel extends ViewModel {
    public final String imagePath;
    public final String name;
    public final ArrayList commonNames;
    public final Date date;

    public RecentViewModel(String imagePath, String name, ArrayList<String> commonNames, Date date) {
        // name and date must be non-null, since checkNotNullParameter throws otherwise; imagePath
        // and commonNames may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(date, "date");
        this.imagePath = imagePath;
        this.name = name;
        this.commonNames = commonNames;
        this.date = date;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecentViewModel)) {
            return false;
        }
        RecentViewModel other = (RecentViewModel) o;
        // areEqual treats two nulls as equal, so two entries whose image paths are both null can
        // still match.
        if (!Intrinsics.areEqual(imagePath, other.imagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(commonNames, other.commonNames)) {
            return false;
        }
        return Intrinsics.areEqual(date, other.date);
    }

    @Override
    public final int hashCode() {
        // Equals ((h(imagePath)*31 + h(name))*31 + h(commonNames))*31 + h(date), with null fields
        // hashing to 0; for example, hashes 0, 1, 0 and 2 give 963.
        int result = (imagePath == null ? 0 : imagePath.hashCode()) * 31;
        result = (result + name.hashCode()) * 31;
        result = (result + (commonNames != null ? commonNames.hashCode() : 0)) * 31;
        return date.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RecentViewModel(imagePath=" + imagePath + ", name=" + name + ", commonNames=" + commonNames + ", date=" + date + ")";
    }
}
