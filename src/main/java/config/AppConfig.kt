package config

class AppConfig {
    /** The PlantNet API key as stored (encoded). */
    var encodedApiKey: String = ""

    companion object {
        @JvmField
        var instance: AppConfig? = null

        @JvmStatic
        fun getInstance(): AppConfig? {
            if (instance == null) {
                instance = AppConfig()
            }
            return instance
        }
    }
}
