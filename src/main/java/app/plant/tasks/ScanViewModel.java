/*
 * Holds a scan result, a loading flag that starts false, a retry flag that starts true, and title
 * and message texts preset to loading strings. Each public alias is the same object as its mutable
 * field.
 */
package app.plant.tasks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.singleton.AppContextHolder;

import solmenia.app.talrerix.PlantIdApplication;
import solmenia.app.talrerix.R;

public final class ScanViewModel extends ViewModel {

    public final MutableLiveData mutableResult = new MutableLiveData();
    public final MutableLiveData<Boolean> mutableIsLoading;
    public final MutableLiveData<Boolean> canRetry;
    public final MutableLiveData<String> mutableTitleText;
    public final MutableLiveData<String> mutableMessageText;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> messageText;

    public ScanViewModel() {
        mutableIsLoading = new MutableLiveData<>(Boolean.FALSE);
        // canRetry has no separate public alias; it is itself the public field.
        canRetry = new MutableLiveData<>(Boolean.TRUE);
        PlantIdApplication application = PlantIdApplication.instance;
        // The strings are read through AppContextHolder during construction, so the holder must
        // already return a context when this view model is created.
        mutableTitleText =
                new MutableLiveData<>(AppContextHolder.getContext().getResources().getString(R.string.title_loading_result));
        mutableMessageText =
                new MutableLiveData<>(AppContextHolder.getContext().getResources().getString(R.string.msg_loading_result));
        resultLiveData = mutableResult;
        isLoading = mutableIsLoading;
        titleText = mutableTitleText;
        messageText = mutableMessageText;
    }
}
