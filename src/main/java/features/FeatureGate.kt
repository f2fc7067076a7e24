package features

import config.AdManager

/** Gates the features that premium unlocks. */
object FeatureGate {
    /** True for a premium user. */
    @JvmStatic
    fun isEnabled(adManager: AdManager): Boolean = adManager.isPremium()

    @JvmStatic
    fun isPremium(adManager: AdManager): Boolean = adManager.isPremium()

    /** The two parts as one string, as Kotlin's string templates join them. */
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
