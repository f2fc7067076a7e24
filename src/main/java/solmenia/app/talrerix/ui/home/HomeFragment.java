/*
 * Runs the scan history list on the main screen. onCreateView inflates the data-bound layout and
 * binds it to the ScanViewModel. onViewCreated copies the main screen's mode into that view model,
 * builds the list with its tap and swipe handlers, and observes results. onResume reloads recent
 * items in the view model's scope. binding must be set in onCreateView before onViewCreated
 * reaches binding.recyclerView, and every method gets the view model through viewModelLazy.
 */
package solmenia.app.talrerix.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.ItemAdapter;
import app.home.FragmentCallbacks;
import app.home.RecentItemClickHandler;
import app.home.SwipeDeleteCallback;
import app.home.ViewModelLookup;
import app.plant.tasks.RecentItemsRefresher;
import app.plant.tasks.ScanViewModel;
import coroutines.CoroutineExtKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import viewmodels.ComponentContainer;

import java.util.ArrayList;

import solmenia.app.talrerix.R;
import solmenia.app.talrerix.databinding.PlantListBinding;
import solmenia.app.talrerix.ui.activity.MainActivity;

/**
 * The scan history of the main screen: the saved plant or disease scans, by the mode chosen on the
 * main screen, newest first, or an empty state. A tap opens the scan's details, a swipe deletes it.
 */
public final class HomeFragment extends Fragment {
    /** The fragment's ScanViewModel. */
    public final Lazy viewModelLazy;
    /**
     * Replaced with a new, empty adapter on each onViewCreated, so it belongs to the current view
     * and not to one that was destroyed earlier.
     */
    public ItemAdapter recentAdapter;
    /**
     * Set in onCreateView and read in onViewCreated, so the fragment lifecycle's order of those
     * two calls is required.
     */
    private PlantListBinding binding;

    public HomeFragment() {
        // The owner is the fragment itself, held behind a Lazy so the lookups below all take it in
        // the same form.
        Lazy owner = LazyKt.lazy(() -> this);
        // ComponentContainer serves as the Lazy that yields the ScanViewModel, keyed by its Kotlin
        // class and built from lookups and callbacks over the same owner.
        viewModelLazy = new ComponentContainer(Reflection.getOrCreateKotlinClass(ScanViewModel.class), new ViewModelLookup(owner, 0),
                new FragmentCallbacks(this, 0, owner), new ViewModelLookup(owner, 1));
    }

    /**
     * Goes through the Lazy, so every call in this class returns the one instance it holds once it
     * has been made.
     */
    private ScanViewModel getViewModel() {
        return (ScanViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = PlantListBinding.inflate(inflater, container, false);
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops touching
        // views once the view is destroyed while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ScanViewModel viewModel = getViewModel();
        // The mode kept on the main screen's view model while another screen was shown
        FragmentActivity activity = getActivity();
        // Under any other host activity, the mode texts stay as the view model already holds them.
        if (activity instanceof MainActivity) {
            // The main view model's isVisible is read as the mode. For example, true selects
            // title_loading_result and msg_loading_result, and false selects the disease strings.
            boolean plantMode = ((MainActivity) activity).getViewModel().isVisible;
            viewModel.canRetry.setValue(plantMode);
            viewModel.titleText.setValue(getString(plantMode ? R.string.title_loading_result : R.string.title_loading_disease));
            viewModel.messageText.setValue(getString(plantMode ? R.string.msg_loading_result : R.string.msg_loading_disease));
        }
        // Starts with no items; rows come later through the resultLiveData observer below.
        recentAdapter = new ItemAdapter(new ArrayList(), new RecentItemClickHandler(this, 1), ItemAdapter.KIND_RECENT);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(recentAdapter);
        // Attached after the adapter is set, to the same RecyclerView, so swipes act on the rows
        // that adapter shows.
        new ItemTouchHelper(new SwipeDeleteCallback(this, requireContext())).attachToRecyclerView(binding.recyclerView);
        RecentItemClickHandler showItems = new RecentItemClickHandler(this, 0);
        // Observed with the view's lifecycle owner, so a recreated view does not leave an earlier
        // observer still active.
        viewModel.resultLiveData.observe(getViewLifecycleOwner(), showItems::invoke);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scans saved while another screen was shown appear on return.
        ScanViewModel viewModel = getViewModel();
        // Launched in the view model's scope, so a pause of the fragment does not cancel a refresh
        // that is still running.
        CoroutineExtKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new RecentItemsRefresher(viewModel), 3);
    }
}
