/*
 * Wraps one call that looks up website info for the plant's name through the view model's
 * remoteSource, passing a null result through.
 */
package app.plant.tasks

import app.talrerix.network.ExtraInfos
import solmenia.app.talrerix.model.PlantItem

class FetchPlantByNameTask(
    private val viewModel: PlantDetailViewModel,
    private val plant: PlantItem
) {
    suspend operator fun invoke(): ExtraInfos? {
        return viewModel.remoteSource.fetchWebsiteInfo(plant.name)
    }
}
