/*
 * Presents an intro variant of the paywall: it shows cached one-time, monthly and trial prices,
 * lets the user start a purchase, and hands off to MainActivity once the intro is done. onCreate
 * sets placeholder price text and applies the premium check through updateSubscribeVisibility. It
 * then fills real prices from the billing manager's product-details map, wires the buttons, and
 * observes the billing manager's loading and premium LiveData. Between onStart and onStop, each
 * PurchaseEvent reruns the premium check and the price refresh on the main thread.
 * openMainActivity records that the intro was shown before it launches MainActivity and finishes
 * this screen.
 */
package solmenia.app.talrerix.ui.activity

import common.DelayedRunnable
import app.callback.ObserverAdapter
import billing.BillingManager
import config.AppConfig
import config.DialogAction
import app.banner.BannerAdActivity
import app.banner.PaddingHeightAdjuster
import app.banner.UpgradePremiumIntroCallback
import app.banner.UpgradePremiumIntroClickListener
import app.analytics.AnalyticsLogger
import events.PurchaseEvent
import prefs.AdRequestOptions as AppSettingsHolder
import tracking.ActivityTracker
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.ProductDetails
import solmenia.app.talrerix.PlantIdApplication
import solmenia.app.talrerix.R
import solmenia.app.talrerix.databinding.PaywallVariantBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpgradePremiumIntroActivity : BannerAdActivity() {

    lateinit var binding: PaywallVariantBinding
    lateinit var billingClientLifecycle: BillingManager
    /**
     * Both ids come from the config singleton at construction time, so a config change made later
     * does not reach an activity that already exists.
     */
    @JvmField val trialSkuId: String = AppConfig.getInstance()!!.trialProductId
    @JvmField val monthlySkuId: String = AppConfig.getInstance()!!.monthlyProductId
    /**
     * Set to false at the end of onResume, so only the first resume can hide the close button.
     */
    var isFirstResume = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaywallVariantBinding.inflate(layoutInflater)
        // The binding's root must be set as the content view before any binding field below is
        // touched or measured.
        setContentView(binding.root)
        // Initialize the billingClientLifecycle
        billingClientLifecycle = (application as PlantIdApplication).getBillingManager()

        // Set up UI views
        binding.textviewPriceOnetime!!.text = "..."

        // Placeholders remain if updatePrices never sees the matching product key.
        binding!!.textviewPriceMonthly!!.setText(
            getString(
                R.string.text_monthly_price,
                "..."
            )
        )

        binding!!.textviewPriceTrial!!.setText(
            getString(
                R.string.text_trial_price,
                "..."
            )
        )

        // Hides the subscribe section for premium users before the price labels are filled;
        // onEvent calls the same method again after purchases change.
        updateSubscribeVisibility()
        binding.layoutContent.viewTreeObserver.addOnGlobalLayoutListener(
            PaddingHeightAdjuster(
                this, 1
            )
        )

        // Update prices
        updatePrices(billingClientLifecycle.pendingPurchases)

    binding!!.btnClose.setOnClickListener(UpgradePremiumIntroClickListener(this, 0))
        binding!!.btnTrial.setOnClickListener(UpgradePremiumIntroClickListener(this, 1))
        binding!!.btnMonthly.setOnClickListener(UpgradePremiumIntroClickListener(this, 2))
        binding!!.btnOnetime.setOnClickListener(UpgradePremiumIntroClickListener(this, 3))
        // Observers
        billingClientLifecycle.publicLoading.observe(
            this,
            ObserverAdapter(6, UpgradePremiumIntroCallback(this, 0))
        )

         billingClientLifecycle.publicPremium.observe(
            this,
            ObserverAdapter(6, UpgradePremiumIntroCallback(this, 1))
        )
        // Activity finish on failure
        if (billingClientLifecycle.setupFailed && billingClientLifecycle.pendingPurchases.isEmpty()) {
            // Reached when billing setup failed and the product map is empty, so no price could be
            // shown or bought; the alert goes with a logged force-finish event.
            AppConfig.showAlertDialog(
                this,
                null,
                getString(R.string.app_name),
                getString(R.string.alert_not_pro),
                false,
                DialogAction(this, 5)
            )
            AnalyticsLogger.logEvent("zz_force_finish_upgrade_activity_intro")
        }

        AnalyticsLogger.logEvent("zz_open_upgrade_activity_intro")
    }

    /**
     * Shared by onCreate and onEvent so both apply the same rule: GONE for premium users, VISIBLE
     * otherwise.
     */
    fun updateSubscribeVisibility() {
        binding!!.layoutSubscribe.visibility =
            if (AppConfig.getInstance()!!.isPremium) View.GONE else View.VISIBLE
    }

    /**
     * Reads a copy of the map taken under the map's own lock. It sets the one-time label from
     * "onetime", the monthly label from the monthly key equal to monthlySkuId, and the trial label
     * from trialSkuId. Keys matching none of these are skipped; for example, a "sub.yearly" entry
     * changes nothing.
     */
    fun updatePrices(localSkuDetailsMap: Map<String, ProductDetails>?) {
        synchronized(localSkuDetailsMap!!) {
            val iterator: Iterator<Map.Entry<String, ProductDetails>> =
                localSkuDetailsMap.toMap().entries
                    .iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                if (key == "onetime") {
                    binding!!.textviewPriceOnetime!!.text =
                        value.oneTimePurchaseOfferDetails!!.formattedPrice
                } else if (key == "sub.monthly"
                    || key == "sub.monthly1"
                    || key == "sub.monthly2"
                    || key == "sub.monthly3"
                ) {
                    // Of the four monthly keys, only the configured one updates the label; its
                    // price comes from the first phase of the first offer.
                    if (key == monthlySkuId) {
                        val price: String =
                            value.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        binding!!.textviewPriceMonthly!!.setText(
                            getString(
                                R.string.text_monthly_price,
                                price
                            )
                        )
                    }
                } else if (key == trialSkuId) {
                    val pricingPhaseList = value.subscriptionOfferDetails
                    if (pricingPhaseList != null) {
                        // Shows the price of the first offer whose first phase is paid
                        for (i in pricingPhaseList.indices) {
                            // Each offer's first phase decides. A trial offer starting at 0 micros
                            // is passed over, and the first offer whose first phase is above zero,
                            // say 2990000 micros, supplies the displayed price before the loop
                            // breaks.
                            val pricingPhase: ProductDetails.PricingPhase? =
                                pricingPhaseList[i].pricingPhases.pricingPhaseList[0]
                            if (pricingPhase!!.priceAmountMicros > 0) {
                                val trialPrice: String = pricingPhase.formattedPrice
                                binding!!.textviewPriceTrial!!.setText(
                                    getString(
                                        R.string.text_trial_price,
                                        trialPrice
                                    )
                                )
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The product id indexes the cached details map. A missing entry, such as one for details that
     * have not loaded yet, logs an error event and shows a toast instead of opening the billing
     * flow.
     */
    fun launchBilling(productId: String?) {
        val productDetails = billingClientLifecycle.pendingPurchases[productId]
        if (productDetails != null) {
            billingClientLifecycle.launchBillingFlow2(this, productDetails!!)
            AnalyticsLogger.logEvent("zz_launch_billing_called_intro")
        } else {
            AnalyticsLogger.logEvent("zz_billing_details_error_intro")
            Toast.makeText(
                applicationContext,
                getString(R.string.alert_google_play_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PurchaseEvent) {
        updateSubscribeVisibility()
        updatePrices(billingClientLifecycle.pendingPurchases)
    }

    /**
     * Back presses are ignored, so the intro can't be dismissed with the system back action.
     */
    override fun onBackPressed() {}

    override fun onResume() {
        super.onResume()
        ActivityTracker.onResume(this)
        // The delay is configured in seconds and converted to milliseconds for postDelayed: 5
        // becomes 5000 ms. It applies only on the first resume.
        if (AppConfig.getInstance()!!.closeButtonDelay > 0 && isFirstResume) {
            binding!!.btnClose.visibility = View.INVISIBLE
            Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, 10),
                AppConfig.getInstance()!!.closeButtonDelay * 1000
            )
        }
        // Any exception from re-querying purchases is printed and dropped, so isFirstResume is
        // still cleared below.
        try {
            billingClientLifecycle!!.queryExistingPurchases(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isFirstResume = false
    }

    /**
     * Creates the settings holder on demand if no instance exists yet, then stores the intro-shown
     * flag. MainActivity starts with isStartFromIntro set, and finish removes this activity, so
     * backing out of MainActivity does not land on the intro again.
     */
    fun openMainActivity() {
        if (AppSettingsHolder.instance == null) {
            AppSettingsHolder.instance = AppSettingsHolder(13)
        }
        AppSettingsHolder.instance?.putValue("has_shown_intro_key", true)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("isStartFromIntro", true)
        startActivity(intent)
        finish()
    }

    public override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so PurchaseEvent is delivered only while the activity
        // is started and the subscriber is never registered twice.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
