package app.plant.tasks

/**
 * Returns whatever defaultSource.fetchDetails gives for plantId, which may be null.
 */
class PlantDetailsFetcher(private val repository: MainViewModel, private val plantId: String) {
    suspend operator fun invoke(): Any? {
        val source = repository.defaultSource
        return source.fetchDetails(plantId)
    }
}
