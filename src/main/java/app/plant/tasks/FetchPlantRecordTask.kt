/*
 * Fetches the extract text for query from the view model's plantRepository; a null result passes
 * through.
 */
package app.plant.tasks

class FetchPlantRecordTask(
    private val viewModel: PlantDetailViewModel,
    private val query: String
) {
    suspend operator fun invoke(): String? {
        return viewModel.plantRepository.fetchExtract(query)
    }
}
