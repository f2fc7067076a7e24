package app.plant.tasks

import solmenia.app.talrerix.model.DiseaseItem

/**
 * Returns defaultSource.diagnosePlant's disease items for the image at plantId.
 */
class PlantDetailsFetcher(private val repository: MainViewModel, private val plantId: String) {
    suspend operator fun invoke(): ArrayList<DiseaseItem> {
        val source = repository.defaultSource
        return source.diagnosePlant(plantId)
    }
}
