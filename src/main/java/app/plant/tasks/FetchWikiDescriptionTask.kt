package app.plant.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import z6.k_2

class FetchWikiDescriptionTask(
    private val viewModel: PlantDetailViewModel,
    private val name: String
) {

    suspend operator fun invoke() {
        try {
            // Fetch plant description
            val plantDescription = withContext(Dispatchers.IO) {
                FetchPlantRecordTask(
                    viewModel = viewModel,
                    query = name
                ).invoke()
            }

            // With no description or no selected alias, nothing is changed and selectedPlant is
            // not updated.
            if (plantDescription == null || viewModel.selectedAlias.value == null) return

            val item = viewModel.selectedAlias.value!!

            // An empty description keeps the existing text, but the wiki URL below is still set.
            if (plantDescription.length > 0) {
                item.description = plantDescription
            }

            // The URL is built from the name passed to this task, not from the item's own name.
            item.urlWiki = "https://en.wikipedia.org/wiki/" +
                    k_2.h0(name, " ", "_")

            viewModel.selectedPlant.k(item)

        } catch (e: Exception) {
            // Errors are only printed, and selectedPlant is not updated.
            e.printStackTrace()
        }
    }
}
