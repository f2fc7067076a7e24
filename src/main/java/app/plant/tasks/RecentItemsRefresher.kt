package app.plant.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentItemsRefresher(private val viewModel: ScanViewModel) {

    suspend operator fun invoke() {
        // Loading runs on Dispatchers.IO. isLoading ends true only when nothing was loaded.
        val items = withContext(Dispatchers.IO) {
            RecentItemsLoader(viewModel).invoke()
        }
        viewModel.resultLiveData.k(ArrayList(items))
        viewModel.isLoading.k(items.isEmpty())
    }

}
