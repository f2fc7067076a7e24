package viewmodel

import app.plant.tasks.FetchPlantByNameTask
import app.plant.tasks.PlantDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import solmenia.app.talrerix.model.PlantItem

class FetchAttributesTask(
    private val viewModel: PlantDetailViewModel,
    private val plant: PlantItem
) : suspend () -> Unit {

    /**
     * Reads the plant's NCSU page by its name and puts the groups found there into the selected
     * plant, with the page's description and images where the plant has none. The update flag is
     * set at the end whatever the outcome, so the screen refreshes its images and drops its
     * loading state.
     */
    override suspend operator fun invoke() {
        try {
            val infos = withContext(Dispatchers.IO) {
                FetchPlantByNameTask(viewModel = viewModel, plant = plant).invoke()
            }
            val item = viewModel.selectedPlant.value
            if (infos != null && item != null) {
                item.attributes = infos.attributes
                item.traits = infos.traits
                item.conditions = infos.conditions
                item.fruit = infos.fruit
                item.flowers = infos.flowers
                item.leaves = infos.leaves
                item.bark = infos.bark
                item.stem = infos.stem
                item.landscape = infos.landscape
                item.poisonous = infos.poisonous
                if (item.description == null) {
                    item.description = infos.description
                }
                if (item.images.isNullOrEmpty() && infos.images != null) {
                    @Suppress("UNCHECKED_CAST")
                    item.images = infos.images as ArrayList<solmenia.app.talrerix.model.SimilarImage>
                }
                viewModel.selectedPlant.value = item
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.mutableLoadingFlag.value = true
    }
}
