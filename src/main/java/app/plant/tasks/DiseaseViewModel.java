/*
 * Holds the loading, selection and error state for a disease view, and builds a search link from
 * the selected item's name.
 */
package app.plant.tasks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.app.talrerix.model.DiseaseItem;

public final class DiseaseViewModel extends ViewModel {
    public final MutableLiveData mutableLoadingState = new MutableLiveData();
    public final MutableLiveData<DiseaseItem> mutableSelectedItem = new MutableLiveData<>();
    public final MutableLiveData mutableErrorMessage = new MutableLiveData();
    public final MutableLiveData loadingState = mutableLoadingState;
    public final MutableLiveData<DiseaseItem> selectedItem = mutableSelectedItem;
    public final MutableLiveData errorMessage = mutableErrorMessage;

    public final String getSearchUrl() {
        DiseaseItem item = selectedItem.getValue();
        if (item != null) {
            String name = item.getName();
            if (name != null) {
                // Spaces become '+', so 'leaf spot' gives the query 'leaf+spot'; other characters
                // are left unencoded.
                String query = name.replace(" ", "+");
                return "https://www.google.com/search?q=".concat(query);
            }
        }
        // Reached when nothing is selected or the selected item has no name.
        return null;
    }
}
