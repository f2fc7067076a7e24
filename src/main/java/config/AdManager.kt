package config

class AdManager {
    companion object {
        /** The feature flag choosing the identification service: Plant.id when set, else PlantNet. */
        @JvmField
        var apiClientFeature: Boolean = false
    }
}
