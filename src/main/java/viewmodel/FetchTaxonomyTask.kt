package viewmodel

import app.plant.tasks.PlantDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchTaxonomyTask(
    private val viewModel: PlantDetailViewModel,
    private val gbifId: String
) : suspend () -> Unit {

    /**
     * Looks the GBIF species up by its id and puts its ranks into the selected plant. With no
     * answer or no selected plant, nothing changes; errors are only printed.
     */
    override suspend operator fun invoke() {
        try {
            val taxonomy = withContext(Dispatchers.IO) {
                viewModel.localSource.fetchTaxonomy(gbifId)
            }
            val item = viewModel.selectedPlant.value
            if (taxonomy == null || item == null) return
            item.taxonomy = taxonomy
            viewModel.selectedPlant.value = item
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
