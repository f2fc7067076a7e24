package config

/**
 * The app's settings (only the premium flag so far).
 */
class AppConfig {
    var isPremium: Boolean = false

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
