/*
 * Runs the main screen, which has a drawer and a toolbar, and ties together navigation, ad
 * loading, premium state and first-launch work. onCreate builds the shared BannerAdManager once
 * under its lock, gathers ad consent and calls initializeAds when ads may already be requested; an
 * AtomicBoolean keeps that setup to one run per activity instance. Premium state from
 * BillingManager is observed to rebuild the options menu and sync other UI. Flags in
 * UiFlagsViewModel are written by onCreate, onResume and the premium menu action, and decide when
 * the camera opens and when a full ad is shown.
 */
package solmenia.app.talrerix.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import solmenia.app.talrerix.PlantIdApplication
import solmenia.app.talrerix.R
import solmenia.app.talrerix.databinding.MainLayoutBinding
import ads.AppOpenManager
import ads.BannerAdManager
import ads.GoogleMobileAdsConsentManager
import ads.NativeAdLoadListener
import app.analytics.AnalyticsLogger
import app.banner.BannerAdActivity
import app.banner.HomeModeCheckListener
import app.banner.MainActivityUpdater
import app.callback.ActionHandler
import app.callback.ObserverAdapter
import app.banner.MainMenuItemListener
import app.banner.NavDestinationCheckListener
import billing.BillingManager
import common.ApiKeyManager
import common.LoadingDialog
import config.AdManager
import config.AppConfig
import dialog.DialogHolder
import helper.NavigationHelper
import features.FeatureGate
import app.singleton.AppContextHolder
import app.permissions.PermissionUtils
import app.plant.tasks.UiFlagsViewModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : BannerAdActivity() {
    lateinit var binding: MainLayoutBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    val viewModel: UiFlagsViewModel by viewModels()
    lateinit var billingClientLifecycle: BillingManager

    /**
     * Resolved lazily, so the lookup first happens in onCreate after setContentView has inflated
     * the layout.
     */
    private val navController: NavController by lazy { NavigationHelper.findNavController(this) }
    /**
     * Stays null until onCreateOptionsMenu first builds the toolbar menu.
     */
    @JvmField var premiumMenuItem: MenuItem? = null
    private var galleryMenuItem: MenuItem? = null
    @JvmField var homeMenuItem: MenuItem? = null
    @JvmField var secondMenuItem: MenuItem? = null
    @JvmField var thirdMenuItem: MenuItem? = null
    /**
     * Non-null only when onCreate showed the loading dialog, which needs an unfetched API key and
     * an available network.
     */
    private var loadingDialog: DialogHolder? = null

    /**
     * Starts false; the first initializeAds call flips it to true.
     */
    private val adsInitialized = AtomicBoolean(false)

    /**
     * Only to store state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always false, so a recreated activity restores viewModel.isEnabled as false, while a
        // fresh start has no bundle and keeps the ViewModel's value.
        outState.putBoolean("isFirstOpen", false)
    }

    /**
     * Posts a dismissal of the loading dialog to the main looper after delay milliseconds (5000
     * from onCreate, 2000 from onResume); with no dialog the ?. chain does nothing.
     */
    fun navigateDelayed(zeroValue: Int, delay: Long) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            loadingDialog?.dialog?.dismiss()
        }, delay)

    }

    fun initializeAds() {
        // getAndSet returns the previous value, so only the first call sees false and continues;
        // every later call, for example from a consent callback, returns here.
        if (adsInitialized.getAndSet(true)) return

        MobileAds.initialize(applicationContext)
        appOpenManager.loadAd()

        // If the shared manager is missing, the app-open and native steps are skipped but the
        // banner still loads below.
        val bannerAdManager = BannerAdManager.instance
        if (bannerAdManager != null) {
            bannerAdManager.loadAppOpen()
            bannerAdManager.showIfReady()
            // Load one native ad when consent allows it and the user is not premium
            if (bannerAdManager.consentManager.consentInformation.canRequestAds() &&
                !FeatureGate.isPremium(AdManager.PREMIUM) && !bannerAdManager.isLoadingNativeAd
            ) {
                // Set before the request, so the condition above turns down an overlapping load
                // while the flag stays set.
                bannerAdManager.isLoadingNativeAd = true
                val adContext = bannerAdManager.context
                val adUnitId = adContext.resources.getString(2131886109)
                val adLoader = AdLoader.Builder(adContext, adUnitId)
                    .forNativeAd { nativeAd -> bannerAdManager.nativeAd = nativeAd }
                    .withAdListener(NativeAdLoadListener(bannerAdManager))
                    .build()
                // Asks for exactly one native ad, which the forNativeAd callback stores on
                // bannerAdManager.nativeAd.
                adLoader.loadAds(AdRequest.Builder().build(), 1)
            }
        }
        loadBannerAd()

        // When isEnabled is set, the shared manager shows a full ad 100 ms later; ?. makes this a
        // no-op if the instance has been cleared.
        if (viewModel.isEnabled) {
            Handler(Looper.getMainLooper()).postDelayed({
                BannerAdManager.instance?.showAd(this@MainActivity, false, null)
            }, 100)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = NavigationHelper.findNavController(this)
        // At the top-level nav_gallery destination, navigateUp opens the drawer; elsewhere it pops
        // the back stack, and super runs only if neither step handled it.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    fun openCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        // Passes the current isVisible flag so CameraActivity can tell which mode it was opened
        // in.
        intent.putExtra("isPlantIdentify", this.viewModel.isVisible)
        startActivity(intent)
    }

    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    private lateinit var appOpenManager: AppOpenManager
    /**
     * When the base class reports that the banner closed, the camera screen opens.
     */
    override fun onBannerClosed() {
        openCamera()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Assigned before initializeAds or onResume can reach loadBannerAd.
        bannerContainer = binding.layoutAds
        billingClientLifecycle = (getApplication() as PlantIdApplication).getBillingManager()

        // The bundle is null on a first launch, so isEnabled is only overwritten after recreation.
        if (savedInstanceState != null) {
            viewModel.isEnabled = savedInstanceState.getBoolean("isFirstOpen")
        }

        // Read once here and used by the one-second post further down.
        val isStartFromIntro = if(intent != null) {
            intent.getBooleanExtra("isStartFromIntro", false)
        }
        else {
            false
        }

        // The lock plus the null check ensure that at most one manager is created. The test-device
        // request configuration is applied just before that, so it is set once for as long as the
        // instance lives.
        synchronized(BannerAdManager.lock) {
            if (BannerAdManager.instance == null) {
                val testDeviceIds = ArrayList<String>()

                testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
                testDeviceIds.add("CDA5A88D130BEA0EA9E222E4264FDAE7")
                testDeviceIds.add("A8CBCC1AB888FB9D3275A6DF29C6E21A")
                testDeviceIds.add("4480E8BDB7C6845753A929D63FD24D4E")
                testDeviceIds.add("BBD0E82AD30583036183FCE83530DF0C")
                testDeviceIds.add("DDF297A03D6A7053203B95B5BE01878E")

                val testDevicesList = ArrayList<String>()
                testDevicesList.clear()
                testDevicesList.addAll(testDeviceIds)

                val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDevicesList).build()
                MobileAds.setRequestConfiguration(configuration)
                // Built with the application context, so the long-lived singleton holds no
                // reference to this activity.
                BannerAdManager.instance = BannerAdManager(this@MainActivity.applicationContext)
            }
        }


        val context = AppContextHolder.get()
        appOpenManager = AppOpenManager(context)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this@MainActivity)
        googleMobileAdsConsentManager.gatherConsent(
            this@MainActivity,
            MainMenuItemListener(this@MainActivity)
        )

        // Checks consent right after the gather call returns. If this call already starts the ads,
        // a later call from the listener returns early through the AtomicBoolean.
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            initializeAds()
        }

        setSupportActionBar(binding.appBarMain.toolbar)
        val drawerLayout = binding.drawerLayout
        val navigationView = binding.navView

        // nav_gallery is the only top-level destination, so the toolbar shows the drawer toggle
        // there and an Up arrow everywhere else.
        val config = AppBarConfiguration.Builder(setOf(R.id.nav_gallery)).setOpenableLayout(drawerLayout).build()
        this.appBarConfiguration = config
        setupActionBarWithNavController(navController, appBarConfiguration)
        navigationView.setupWithNavController(navController)

        galleryMenuItem = binding.navView.getMenu().findItem(R.id.nav_gallery)
        homeMenuItem = binding.navView.getMenu().findItem(R.id.nav_home)
        secondMenuItem =
            binding.navView.getMenu().findItem(R.id.nav_diagnose_management)
        thirdMenuItem = binding.navView.getMenu().findItem(R.id.nav_about_us)

        galleryMenuItem?.isChecked = false

        // Replaces the item listener that setupWithNavController installed, so drawer taps go to
        // MainMenuItemListener instead of plain navigation.
        binding.navView.setNavigationItemSelectedListener(MainMenuItemListener(this@MainActivity))

        navController.addOnDestinationChangedListener(NavDestinationCheckListener(this))
        this.binding.appBarMain.btnCamera.setOnClickListener {
            openCamera()
        }

        this.binding.appBarMain.segmentedType.setOnCheckedChangeListener(HomeModeCheckListener(this))
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the premium item reflects
        // the new state.
        this.billingClientLifecycle.publicPremium
            .observe(this) { invalidateOptionsMenu() }
        // A change of premium state also syncs the banner and drawer items (MainActivityUpdater mode 0).
        this.billingClientLifecycle.publicPremium.observe(this, ObserverAdapter(5, ActionHandler(this, 4)))

        // AppConfig is created on demand if no instance exists; the same check comes back before
        // each later use below.
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }

        val isFetchedApiKey = AppConfig.instance!!
            .getValue("fetched_api_key", Boolean::class.java) as Boolean

        if (!isFetchedApiKey) {
            ApiKeyManager.getInstance()!!.refresh()
            // The loading dialog appears only while the key is unfetched and the network is
            // available; otherwise loadingDialog stays null.
            if (PermissionUtils.isNetworkAvailable()) {
                val dialogHolder = DialogHolder()
                val dialog = LoadingDialog(this@MainActivity)
                dialogHolder.dialog = dialog
                dialog.text?.text = null
                dialog.text?.visibility = View.GONE
                val currentDialog = dialogHolder.dialog
                // The dialog was assigned just above, so show() runs unless it is already showing.
                if (currentDialog == null || !currentDialog.isShowing) {
                    dialogHolder.dialog?.show()
                }
                loadingDialog = dialogHolder
            }
        }

        // The dialog is dismissed after 5 seconds whether or not the key refresh has finished.
        navigateDelayed(ZERO_VALUE, 5000)
        val handler = Handler(Looper.getMainLooper())
        // One second after creation, a free user who came from the intro is sent to the upgrade
        // screen.
        handler.postDelayed({
            if (isStartFromIntro && !FeatureGate.isPremium(AdManager.PREMIUM)) {
                startActivity(Intent(this, UpgradePremiumActivity::class.java))
            }
        }, 1000)

        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }

        // The first-open event fires only while "opened_app" is false; the flag is set to true
        // just below, so later launches skip it.
        val isOpenedApp = AppConfig.instance!!.getValue("opened_app", Boolean::class.java) as Boolean
        if (!isOpenedApp) {
            AnalyticsLogger.logEvent("zz_first_open_app")
        }

        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }

        AppConfig.instance!!.setValue("opened_app", true)
        AnalyticsLogger.logEvent(
            if (FeatureGate.isPremium(AdManager.PREMIUM)) "zz_premium_user_open_app" else
                "zz_free_user_open_app"
        )
    }

    /**
     * For premium users the premium item is blanked and disabled; otherwise it keeps the look set
     * in the menu resource. Returning true shows the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        premiumMenuItem =
            menu.findItem(R.id.menu_premium)
        if (FeatureGate.isPremium(AdManager.PREMIUM)) {
            premiumMenuItem?.setIcon(null)
            premiumMenuItem?.setTitle(null)
            premiumMenuItem?.setEnabled(false)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Taps on the premium item are always consumed, even by premium users, for whom nothing
        // else happens.
        if (item.itemId == R.id.menu_premium) {
            if (!FeatureGate.isPremium(AdManager.PREMIUM)) {
                val intent = Intent(this, UpgradePremiumActivity::class.java)

                // Setting isDismissed to false and isChecked to true before leaving means the next
                // onResume neither reopens the camera nor shows a full ad.
                viewModel.isDismissed = false
                viewModel.isChecked = true
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_right)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Order matters: the camera opens if isDismissed is set, the ad check reads isChecked, and
     * only then are both flags reset. For example, with isEnabled false, isChecked false and no ad
     * on screen, a full ad is shown; isChecked then becomes true, so the next resume skips the ad
     * unless the flag is cleared first.
     */
    override fun onResume() {
        super.onResume()

        if (viewModel.isDismissed) {
            openCamera()
        }

        if (!viewModel.isEnabled) {
            navigateDelayed(ZERO_VALUE, 2000)
        }

        if (!viewModel.isEnabled && !viewModel.isChecked && !AppContextHolder.get().isShowingAd) {
            BannerAdManager.instance?.showAd(this, false, null)
        }

        loadBannerAd()

        viewModel.isDismissed = false
        viewModel.isChecked = true
    }

    override fun onDestroy() {
        // The loading dialog's window belongs to this activity, so it goes with it.
        loadingDialog?.dialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Passed as the first argument to each navigateDelayed call.
         */
        const val ZERO_VALUE = 0
    }
}
