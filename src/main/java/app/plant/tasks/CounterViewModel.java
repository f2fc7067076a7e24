/*
 * Holds a count starting at 0; countLiveData is the same object as mutableCount, not a read-only
 * copy.
 */
package app.plant.tasks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CounterViewModel extends ViewModel {
    public final MutableLiveData<Integer> mutableCount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> countLiveData = mutableCount;
}
