/*
 * Loads the history off the main thread, then publishes it and sets isLoading when nothing was
 * found.
 */
package app.plant.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentItemsRefresher(private val viewModel: ScanViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val items = withContext(Dispatchers.IO) {
            RecentItemsLoader(viewModel).invoke()
        }
        viewModel.resultLiveData.value = ArrayList(items)
        // True means the loaded list is empty.
        viewModel.isLoading.value = items.isEmpty()
    }

}
