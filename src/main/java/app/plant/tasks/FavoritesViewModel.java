/*
 * Holds a favorites value and a count starting at 0; each public alias is the same object as its
 * mutable field.
 */
package app.plant.tasks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FavoritesViewModel extends ViewModel {
    public final MutableLiveData mutableFavorites = new MutableLiveData();
    public final MutableLiveData<Integer> mutableCount = new MutableLiveData<>(0);
    public final MutableLiveData favoritesLiveData = mutableFavorites;
    public final MutableLiveData<Integer> countLiveData = mutableCount;
}
