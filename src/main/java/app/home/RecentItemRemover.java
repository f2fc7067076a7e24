/*
 * Removes the recent item at one position from both the view model's result list and the on-screen
 * adapter, then starts a background delete of the removed entry. The position is fixed at
 * construction, so it must be read just before invoke; SwipeDeleteCallback creates one per swipe
 * and invokes it at once.
 */
package app.home;

import adapter.ItemAdapter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.plant.tasks.RecentItemDeleter;
import app.plant.tasks.ScanViewModel;

import coroutines.CoroutineExtKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import solmenia.app.talrerix.ui.home.HomeFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RecentItemRemover implements Function0 {
    public final HomeFragment fragment;
    public final int position;

    public RecentItemRemover(HomeFragment homeFragment, int position) {
        this.fragment = homeFragment;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Object removed;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        ScanViewModel viewModel = (ScanViewModel) homeFragment.viewModelLazy.getValue();
        MutableLiveData liveData = viewModel.resultLiveData;
        ArrayList arrayList = (ArrayList) liveData.getValue();
        if (arrayList != null) {
            // ArrayList.remove(int) throws IndexOutOfBoundsException for a position outside the
            // list; only a null list is skipped here.
            removed = arrayList.remove(this.position);
        } else {
            removed = null;
        }
        ArrayList arrayList2 = (ArrayList) liveData.getValue();
        // The flag follows the list's emptiness after removal. Removing the last item sets it to
        // true, and a null list sets it to null.
        viewModel.isLoading.setValue(arrayList2 != null ? Boolean.valueOf(arrayList2.isEmpty()) : null);
        if (removed != null) {
            // Deletes the removed item in the background.
            CoroutineExtKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new RecentItemDeleter(removed), 2);
        }
        ItemAdapter itemAdapter = homeFragment.recentAdapter;
        if (itemAdapter != null) {
            int index = this.position;
            // Unlike the list removal above, this step checks bounds, so a negative index such as
            // RecyclerView's NO_POSITION (-1) leaves the adapter untouched.
            if (index >= 0) {
                ArrayList arrayList3 = itemAdapter.items;
                if (index < arrayList3.size()) {
                    arrayList3.remove(index);
                    // notifyItemRemoved animates only this row instead of redrawing the whole
                    // list.
                    itemAdapter.notifyItemRemoved(index);
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
        throw null;
    }
}
