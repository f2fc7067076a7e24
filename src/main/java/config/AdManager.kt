package config

import app.singleton.AppContextHolder

/**
 * The user's premium state, which decides whether ads show: premium users get none. The state is
 * the application object's premium flag.
 */
class AdManager private constructor() {
    fun isPremium(): Boolean = AppContextHolder.get()?.premium == true

    fun isAdFree(): Boolean = isPremium()

    companion object {
        /** The shared instance, which FeatureGate reads. */
        @JvmField
        val PREMIUM = AdManager()

        @JvmField
        val premiumFlag = PREMIUM

        fun getInstance(): AdManager = PREMIUM
    }
}
