/*
 * Holds a plant detail screen's state: plant data, the selected plant, an error, and two loading
 * flags that start false. Each public alias is the same object as its mutable field. It also keeps
 * a WikipediaExtractor and two PlantInfoRepository instances, and builds a search link from the
 * selected plant's name.
 */
package app.plant.tasks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.app.talrerix.model.PlantItem;

import app.talrerix.network.PlantInfoRepository;
import app.talrerix.network.WikipediaExtractor;

public final class PlantDetailViewModel extends ViewModel {
    public final MutableLiveData mutablePlant = new MutableLiveData();
    public final MutableLiveData<PlantItem> mutableSelectedPlant = new MutableLiveData<>();
    public final MutableLiveData mutableError = new MutableLiveData();
    public final MutableLiveData<Boolean> mutableLoadingState = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> mutableLoadingFlag = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData plantLiveData = mutablePlant;
    public final MutableLiveData<PlantItem> selectedPlant = mutableSelectedPlant;
    public final MutableLiveData errorLiveData = mutableError;
    public final MutableLiveData<Boolean> loadingState = mutableLoadingState;
    public final MutableLiveData<Boolean> loadingFlag = mutableLoadingFlag;
    public final WikipediaExtractor plantRepository;
    public final PlantInfoRepository localSource;
    public final PlantInfoRepository remoteSource;

    public PlantDetailViewModel() {
        plantRepository = WikipediaExtractor.INSTANCE;
        // localSource and remoteSource come from two different static fields of
        // PlantInfoRepository, each read once at construction.
        localSource = PlantInfoRepository.instance;
        remoteSource = PlantInfoRepository.alternateInstance;
    }

    public final String getSearchUrl() {
        PlantItem item = selectedPlant.getValue();
        if (item != null) {
            String name = item.getName();
            if (name != null) {
                // Spaces become '+', so 'red rose' gives the query 'red+rose'; the method returns
                // null when no plant or no name is set.
                String query = name.replace(" ", "+");
                return "https://www.google.com/search?q=".concat(query);
            }
        }
        return null;
    }
}
