package config

/**
 * The user's premium state, which decides whether ads show: premium users get none. The state is
 * AppConfig's premium flag, which the billing manager sets.
 */
class AdManager private constructor() {
    fun isPremium(): Boolean = AppConfig.getInstance()!!.isPremium

    fun isAdFree(): Boolean = isPremium()

    companion object {
        /** The shared instance, which FeatureGate reads. */
        @JvmField
        val PREMIUM = AdManager()

        @JvmField
        val premiumFlag = PREMIUM

        fun getInstance(): AdManager = PREMIUM

        /** The feature flag choosing the identification service: Plant.id when set, else PlantNet. */
        @JvmField
        var apiClientFeature: Boolean = false
    }
}
