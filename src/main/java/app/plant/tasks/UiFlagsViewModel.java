/*
 * Plain UI flags kept across configuration changes; isEnabled and isVisible start true, and the
 * others start false.
 */
package app.plant.tasks;

import androidx.lifecycle.ViewModel;

public final class UiFlagsViewModel extends ViewModel {
    public boolean isChecked;
    public boolean isEnabled = true;
    public boolean isExpanded;

    public boolean isVisible = true;

    public boolean isDismissed;

}
