/*
 * Fetches a text extract for name on Dispatchers.IO and merges it, along with a wiki link built
 * from name, into the plant held by selectedPlant. Failures are only printed; no error state is
 * set.
 */
package app.plant.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchWikiDescriptionTask(
    private val viewModel: PlantDetailViewModel,
    private val name: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            // Fetch plant description
            val plantDescription = withContext(Dispatchers.IO) {
                FetchPlantRecordTask(
                    viewModel = viewModel,
                    query = name
                ).invoke()
            }

            // A null extract or no selected plant ends the call with nothing changed.
            if (plantDescription == null || viewModel.selectedPlant.value == null) return

            val item = viewModel.selectedPlant.value!!

            if (plantDescription.length > 0) {
                item.description = plantDescription
            }

            // Spaces become underscores, so "Rosa canina" yields the path segment "Rosa_canina".
            item.urlWiki = "https://en.wikipedia.org/wiki/" +
                    name.replace(" ", "_")

            viewModel.selectedPlant.value = item

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
