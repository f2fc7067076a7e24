/*
 * Base activity that subclasses extend to show one shared banner ad, ask for camera permission and
 * open the premium upgrade screen. A subclass sets bannerContainer and then calls loadBannerAd.
 * That call returns early for premium users or when no container is set. Otherwise it builds an
 * anchored adaptive size from the window width, then reuses or creates the banner view held by
 * BannerAdManager and moves it into the container. A single permission launcher is registered when
 * the activity is built, and a granted result calls onBannerClosed. ensurePermissions only checks
 * permissions, and if any is missing it shows a dialog that leads to the app's settings page.
 */
package app.banner

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import admanager.BannerAdListener
import ads.BannerAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView as BannerAdView
import config.AdManager
import config.AppConfig
import compat.PermissionCheckApi23
import compat.PermissionCheckApi31
import compat.PermissionCheckApi32
import features.FeatureGate
import app.permissions.PermissionUtils
import solmenia.app.talrerix.R
import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity

abstract class BannerAdActivity : AppCompatActivity() {

    /**
     * The container that the banner ad is added to.
     */
    var bannerContainer: LinearLayout? = null

    /**
     * Empty hook that subclasses may override; permissionLauncher calls it only when the requested
     * permission is granted.
     */
    open fun onBannerClosed() {}

    /**
     * The launcher is created in a property initializer because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            onBannerClosed()
        }
    }

    /**
     * Stops at the first missing permission and offers the system app-details screen instead of
     * asking for the permission directly.
     */
    fun ensurePermissions(vararg perms: String) {
        var doRequest = false
        for (p in perms) {
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 33, POST_NOTIFICATIONS always counts as missing, so passing it shows the
            // dialog there.
            val hasPerm = if (sdkInt >= 33 || !TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, p)) {
                if (sdkInt >= 32) {
                    PermissionCheckApi32.check(this, p)
                } else if (sdkInt == 31) {
                    PermissionCheckApi31.check(this, p)
                } else if (sdkInt >= 23) {
                    PermissionCheckApi23.check(this, p)
                } else {
                    // Below API 23 every permission counts as missing.
                    false
                }
            } else {
                false
            }
            if (!hasPerm) {
                doRequest = true
                break
            }
        }
        if (doRequest) {
            val title = getString(R.string.title_permission_required)
            val message = getString(R.string.msg_permission_required)
            val actionMsg = getString(R.string.action_open_settings)
            AppConfig.showDialog(
                this, title, message, actionMsg,
                true,
                {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    startActivity(intent)
                }
            )
        }
    }

    /**
     * Load banner ad into the banner container.
     */
    fun loadBannerAd() {
        // Premium users get no banner, and the container is left as it is.
        if (FeatureGate.isEnabled(AdManager.PREMIUM)) {
            return
        }
        // Do nothing if banner container is not set
        if (bannerContainer == null) {
            return
        }
        // When the manager instance is null, nothing is loaded or shown.
        val bannerAd = BannerAdManager.instance
        if (bannerAd != null) {
            // Resolve screen dims
            val displayMetrics: DisplayMetrics
            val screenWidthPixels: Float
            // Up to API 30 the width comes from the deprecated display metrics; later versions use
            // the current window bounds.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                screenWidthPixels = displayMetrics.widthPixels.toFloat()
            } else {
                val windowMetrics = windowManager.currentWindowMetrics
                screenWidthPixels = windowMetrics.bounds.width().toFloat()
                displayMetrics = resources.displayMetrics
            }
            // For example, 1080 px at density 2.625 gives 411 dp.
            val screenWidthDp = (screenWidthPixels / displayMetrics.density).toInt()
            // Resolve anchored adaptive banner ad size
            val adSize = run {
                val context = applicationContext
                val appResources = context?.let { (it.applicationContext ?: it).resources }
                val appDisplayMetrics = appResources?.displayMetrics
                val configuration = appResources?.configuration
                // Screen height in dp for the current orientation, or -1 when it can't be resolved
                val maxHeightDp = if (appDisplayMetrics != null && configuration != null) {
                    Math.round(
                        (if (Configuration.ORIENTATION_PORTRAIT == configuration.orientation) {
                            appDisplayMetrics.heightPixels
                        } else {
                            appDisplayMetrics.widthPixels
                        }) / appDisplayMetrics.density
                    )
                } else {
                    -1
                }
                if (maxHeightDp == -1) {
                    AdSize.INVALID
                } else {
                    // The height is capped at 90 dp or 15% of the screen dp, whichever is smaller.
                    // It never goes below 50 dp. Tracing 411 dp wide in portrait with 891 dp of
                    // height: the cap is min(90, 134) = 90, and the width falls in the last
                    // branch, giving round(411 / 320 * 50) = 64. The result is AdSize(411, 64).
                    val maxAdHeight = Math.min(90, Math.round(maxHeightDp * 0.15f))
                    val maybeAdHeight = if (screenWidthDp > 655) {
                        // For example, 700 dp wide gives round(700 / 728 * 90) = 87, and the 90 dp
                        // cap still applies.
                        Math.round(screenWidthDp / 728f * 90f)
                    } else if (screenWidthDp > 632) {
                        81
                    } else if (screenWidthDp > 526) {
                        Math.round(screenWidthDp / 468f * 60f)
                    } else if (screenWidthDp > 432) {
                        68
                    } else {
                        Math.round(screenWidthDp / 320f * 50f)
                    }
                    AdSize(screenWidthDp, Math.max(Math.min(maybeAdHeight, maxAdHeight), 50))
                }
            }
            adSize.isAdaptive = true
            // If consent does not allow requesting ads, no view is attached and the container
            // keeps its current children.
            val adBanner: View? = if (bannerAd.consentManager.consentInformation.canRequestAds()) {
                // Drop the cached banner once it is older than 15 minutes
                if (System.currentTimeMillis() - bannerAd.bannerLoadTime.time > 900000L) {
                    bannerAd.bannerView = null
                }
                // The view is kept in BannerAdManager and reused on later calls from any activity
                // until it expires. It takes the application context, so it keeps no finished
                // activity alive.
                if (bannerAd.bannerView == null) {
                    bannerAd.bannerView = BannerAdView(applicationContext)
                    val adUnitId = bannerAd.context.resources.getString(R.string.banner_ad_unit_id)
                    bannerAd.bannerView?.setAdUnitId(adUnitId)
                    // The new view stays hidden here and is made visible only once it is placed in
                    // a container below.
                    bannerAd.bannerView?.visibility = View.GONE
                    val adRequest = AdRequest.Builder().build()
                    bannerAd.bannerView?.setAdSize(adSize)
                    bannerAd.bannerView?.loadAd(adRequest)
                    bannerAd.bannerView?.setAdListener(BannerAdListener(bannerAd, 0))
                }
                bannerAd.bannerView
            } else {
                null
            }
            if (adBanner != null) {
                // A view can have only one parent, so it is taken off the layout of the previous
                // activity first; otherwise addView would throw.
                if (adBanner.parent != null) {
                    (adBanner.parent as ViewGroup).removeView(adBanner)
                }
                // bannerContainer was checked for null on entry.
                val container = bannerContainer!!
                container.removeAllViews()
                container.addView(adBanner)
                adBanner.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The upgrade screen slides in from the bottom while the current screen stays still.
     */
    fun openUpgradePremium() {
        val intent = Intent(this, UpgradePremiumActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.no_anim)
    }

    /**
     * Returns true only when the camera permission is already granted. Otherwise it starts an
     * asynchronous request and returns false, and the result arrives in permissionLauncher.
     */
    fun checkCameraPermission(): Boolean {
        if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Always use the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
