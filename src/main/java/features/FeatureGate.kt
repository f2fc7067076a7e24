package features

import config.AdManager

/** Gates the features that premium unlocks. */
object FeatureGate {
    /** True for a premium user. */
    @JvmStatic
    fun isEnabled(adManager: AdManager): Boolean = adManager.isPremium()
}
