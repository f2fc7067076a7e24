/*
 * Holds the main screen's observable state and the data sources used to fill it: the result, busy
 * and error flags, texts, items and selection. Each public alias is the same MutableLiveData as
 * its mutable field, so writes through either reach the same observers. The busy and error flags
 * start false, and both texts start null.
 */
package app.plant.tasks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import config.AdManager;
import app.talrerix.network.DetailsLoader;
import app.talrerix.network.PlantApiClient;
import app.talrerix.network.PlantNetIdentifier;
import app.talrerix.store.PlantStore;

public final class MainViewModel extends ViewModel {
    public final MutableLiveData mutableResult = new MutableLiveData();
    public final MutableLiveData<Boolean> mutableIsBusy = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> mutableHasError = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData mutableErrorText = new MutableLiveData(null);
    public final MutableLiveData mutableStatusText = new MutableLiveData(null);
    public final MutableLiveData mutableItems = new MutableLiveData();
    public final MutableLiveData mutableSelection = new MutableLiveData();
    /**
     * Starts true for each new instance; nothing in this class clears it.
     */
    public boolean isFirstLaunch = true;
    public final MutableLiveData resultObserver = mutableResult;
    public final MutableLiveData<Boolean> isBusy = mutableIsBusy;
    public final MutableLiveData<Boolean> hasError = mutableHasError;
    public final MutableLiveData errorText = mutableErrorText;
    public final MutableLiveData statusText = mutableStatusText;
    public final MutableLiveData itemsLiveData = mutableItems;
    public final MutableLiveData selectionLiveData = mutableSelection;
    public final PlantStore resultState;
    public final DetailsLoader repository;
    public final PlantApiClient defaultSource;

    public MainViewModel() {
        resultState = PlantStore.INSTANCE;
        PlantApiClient apiClient = PlantApiClient.INSTANCE;
        // The flag is read only once, at construction. When it is set, repository and
        // defaultSource are the same PlantApiClient object; otherwise repository is
        // PlantNetIdentifier. A later change to the flag does not affect an existing instance.
        repository = AdManager.apiClientFeature
                ? apiClient
                : PlantNetIdentifier.INSTANCE;
        defaultSource = apiClient;
    }
}
