package app.banner

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import config.AppConfig
import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity
import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity

/** Sets the height of the padding view to the space left over by the other sections. */
class PaddingHeightAdjuster(val activity: BannerAdActivity, val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Any kind other than KIND_UPGRADE casts activity to UpgradePremiumIntroActivity. A kind that
     * does not match the activity type throws ClassCastException.
     */
    override fun onGlobalLayout() {
        when (kind) {
            KIND_UPGRADE -> {
                val activity = (activity as UpgradePremiumActivity)
                val binding = activity.binding
                // Height left once the other sections are measured. It can be negative, and maxOf
                // then raises it to the minimum margin.
                val height = binding.layoutContent.measuredHeight - binding.layoutClose.measuredHeight -
                        binding.layoutReasons.measuredHeight - binding.layoutButtons.measuredHeight
                // Scale the min margin according to the pixel density of the device
                val margin = activity.applicationContext.resources.displayMetrics.densityDpi /
                        160f * MIN_MARGIN_DEFAULT
                // densityDpi / 160 turns dp into px, so at 480 dpi the floor is 3 × 25 = 75 px.
                var paddingHeight = maxOf(height, margin.toInt())
                // Subtract the extra margin when the setting is enabled
                if (AppConfig.getSettings()!!.enabled) {
                    // Subtracted after the floor, so the result can drop below it: at 480 dpi, 75
                    // − 45 = 30 px.
                    paddingHeight -= (activity.applicationContext.resources.displayMetrics.densityDpi /
                            160f * EXTRA_MARGIN).toInt()
                }
                // Set the padding height
                val params = binding.viewPadding.layoutParams as LinearLayout.LayoutParams
                if (params.height == paddingHeight) return
                // Assigning layoutParams back requests a new layout so the new height takes
                // effect.
                params.height = paddingHeight
                binding.viewPadding.layoutParams = params
            }
            else -> {
                val activity = (activity as UpgradePremiumIntroActivity)
                val binding = activity.binding
                val height = binding.layoutContent.measuredHeight - binding.layoutClose.measuredHeight -
                        binding.layoutReasons.measuredHeight - binding.layoutButtons.measuredHeight
                // Scale the min margin according to the pixel density of the device
                val margin = activity.applicationContext.resources.displayMetrics.densityDpi /
                        160f * MIN_MARGIN_DEFAULT
                // Same calculation as the upgrade branch, applied to the intro layout.
                var paddingHeight = maxOf(height, margin.toInt())
                // Subtract the extra margin when the setting is enabled
                if (AppConfig.getSettings()!!.enabled) {
                    paddingHeight -= (activity.applicationContext.resources.displayMetrics.densityDpi /
                            160f * EXTRA_MARGIN).toInt()
                }
                // Set the padding height
                val params = binding.viewPadding.layoutParams as LinearLayout.LayoutParams
                if (params.height == paddingHeight) return
                params.height = paddingHeight
                binding.viewPadding.layoutParams = params
            }
        }
    }

    companion object {
        const val KIND_UPGRADE = 0

        private const val EXTRA_MARGIN = 15f
        private const val MIN_MARGIN_DEFAULT = 25f
    }
}
