/*
 * Shows a paywall with one-time, monthly and trial prices taken from the billing manager's
 * product-details map, and starts a purchase flow for the chosen product. onCreate fills the price
 * labels with placeholders, then replaces them from whatever details are already cached. Each
 * PurchaseEvent arriving on the main thread reruns the premium check and the price refresh. The
 * event subscription lasts only from onStart to onStop, so updates reach the screen only while it
 * is visible. onResume re-queries existing purchases on every resume and, on the first resume
 * only, may hide the close button for a configured number of seconds.
 */
package solmenia.app.talrerix.ui.activity

import common.DelayedRunnable
import app.callback.ObserverAdapter
import billing.BillingManager
import config.AppConfig
import config.DialogAction
import app.banner.BannerAdActivity
import app.banner.PaddingHeightAdjuster
import app.banner.UpgradeButtonListener
import app.banner.UpgradePremiumCallback
import app.analytics.AnalyticsLogger
import events.PurchaseEvent
import tracking.ActivityTracker
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.ProductDetails
import solmenia.app.talrerix.PlantIdApplication
import solmenia.app.talrerix.R
import solmenia.app.talrerix.databinding.PaywallBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpgradePremiumActivity : BannerAdActivity() {

    lateinit var billingClientLifecycle: BillingManager
    lateinit var binding: PaywallBinding
    @JvmField val trialSkuId = AppConfig.getInstance()!!.trialProductId
    @JvmField val monthlySkuId: String = AppConfig.getInstance()!!.monthlyProductId
    /**
     * Cleared at the end of the first onResume, so the close-button delay runs at most once per
     * activity instance.
     */
    var isFirstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.paywall)

        // Initialize the billingClientLifecycle
        billingClientLifecycle = (application as PlantIdApplication).getBillingManager()

        // Premium users don't see the subscribe section; onEvent repeats this check after
        // purchases change.
        binding!!.layoutSubscribe.visibility =
            if (AppConfig.getInstance()!!.isPremium) View.GONE else View.VISIBLE

        binding!!.layoutContent.viewTreeObserver.addOnGlobalLayoutListener(
            PaddingHeightAdjuster(
                this, 0
            )
        )

        // These placeholders stay until updatePrices finds a matching product, so a product
        // missing from the map keeps its placeholder.
        binding!!.textviewPriceOnetime.setText("...")
        binding!!.textviewPriceMonthly.setText(getString(R.string.text_monthly_price, "..."))
        binding!!.textviewPriceTrial.setText(getString(R.string.text_trial_price, "..."))
        updatePrices(billingClientLifecycle.pendingPurchases)

        billingClientLifecycle.publicLoading.observe(
            this,
            ObserverAdapter(5, UpgradePremiumCallback(this, 0))
        )
        billingClientLifecycle.publicPremium.observe(
            this,
            ObserverAdapter(5, UpgradePremiumCallback(this, 1))
        )

        binding!!.btnClose.setOnClickListener(UpgradeButtonListener(this, 0))
        binding!!.btnTrial.setOnClickListener(UpgradeButtonListener(this, 1))
        binding!!.btnMonthly.setOnClickListener(UpgradeButtonListener(this, 2))
        binding!!.btnOnetime.setOnClickListener(UpgradeButtonListener(this, 3))
        // Billing setup failed and no product details were loaded, so nothing here can be bought;
        // the user gets an alert and a force-finish event is logged.
        if (billingClientLifecycle.setupFailed && billingClientLifecycle.pendingPurchases.isEmpty()) {
            AppConfig.showAlertDialog(
                this,
                null,
                getString(R.string.app_name),
                getString(R.string.alert_not_pro),
                false,
                null,
                DialogAction(this, 4),
            )
            AnalyticsLogger.logEvent("zz_force_finish_upgrade_activity")
        }
        AnalyticsLogger.logEvent("zz_open_upgrade_activity")
    }

    /**
     * Writes a formatted price into the label for each recognized key. Only the monthly key equal
     * to monthlySkuId sets the monthly label: with monthlySkuId "sub.monthly2", the entries
     * "sub.monthly" and "sub.monthly1" are ignored.
     */
    fun updatePrices(localSkuDetailsMap: Map<String, ProductDetails>?) {
        // toMap copies the entries while the map's own lock is held, so the loop below runs over a
        // copy that later changes to the shared map can't disturb.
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
                    if (key == monthlySkuId) {
                        val price: String =
                            value.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                        binding!!.textviewPriceMonthly.text =
                            getString(R.string.text_monthly_price, price)
                    }
                } else if (key == trialSkuId) {
                    val details =
                        value.subscriptionOfferDetails
                    if (details != null) {
                        // Shows the price of the first offer whose first phase is paid
                        for (i in details.indices) {
                            val pricingPhase =
                                details[i].pricingPhases.pricingPhaseList[0]
                            if (pricingPhase.priceAmountMicros > 0) {
                                val trialPrice: String = pricingPhase.formattedPrice
                                binding!!.textviewPriceTrial.text =
                                    getString(R.string.text_trial_price, trialPrice)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the product's details in the cached map; an unknown id, or details not loaded yet,
     * produce an error toast instead of a billing flow.
     */
    fun launchBilling(skuId: String?) {
        val skuDetails = billingClientLifecycle.pendingPurchases[skuId]
        if (skuDetails != null) {
            billingClientLifecycle.launchBillingFlow2(this, skuDetails!!)
            AnalyticsLogger.logEvent("zz_launch_billing_called")
        } else {
            AnalyticsLogger.logEvent("zz_billing_skudetails_error")
            Toast.makeText(
                this,
                getString(R.string.alert_google_play_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PurchaseEvent) {
        binding!!.layoutSubscribe.visibility =
            if (AppConfig.getInstance()!!.isPremium) View.GONE else View.VISIBLE
        updatePrices(billingClientLifecycle.pendingPurchases)
    }


    override fun onResume() {
        super.onResume()
        ActivityTracker.onResume(this)
        if (AppConfig.getInstance()!!.closeButtonDelay > 0L && isFirstResume) {
            binding!!.btnClose.visibility = View.INVISIBLE
            // postDelayed takes milliseconds, so the configured delay is in seconds: a value of 3
            // waits 3000 ms.
            Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, 9),
                AppConfig.getInstance()!!.closeButtonDelay * 1000
            )
        }

        // Failures of the purchase re-query are printed and swallowed, so onResume still reaches
        // the isFirstResume update below.
        try {
            billingClientLifecycle.queryExistingPurchases(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        isFirstResume = false
    }

    /**
     * Back presses are ignored, so the system back action does not leave this screen.
     */
    override fun onBackPressed() {}

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop; EventBus rejects registering the same subscriber
        // twice, so the two calls must stay in matching lifecycle callbacks.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
