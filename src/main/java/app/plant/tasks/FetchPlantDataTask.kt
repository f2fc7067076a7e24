/*
 * Delegates to the view model's repository; IdentifyPlantTask runs it on Dispatchers.IO and sorts
 * the returned list in place.
 */
package app.plant.tasks

import solmenia.app.talrerix.model.PlantItem

class FetchPlantDataTask(
    private val viewModel: MainViewModel,
    private val query: String
) {
    suspend operator fun invoke(): ArrayList<PlantItem> {
        return viewModel.repository.fetchDetails(query)
    }
}
