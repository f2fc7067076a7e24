package ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/** Gathers the user's consent to ads through the User Messaging Platform. */
class GoogleMobileAdsConsentManager private constructor(val context: Context) {
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** Called once consent gathering ends, whether or not it succeeded. */
    fun interface OnConsentGatheringCompleteListener {
        fun refreshConsentMenu()
    }

    /** Updates the consent information, shows the consent form if one is required, then calls the listener. */
    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { listener.refreshConsentMenu() }
        }, { listener.refreshConsentMenu() })
    }

    companion object {
        private var instance: GoogleMobileAdsConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            val appContext = context.applicationContext
            return instance?.takeIf { it.context === appContext }
                ?: GoogleMobileAdsConsentManager(appContext).also { instance = it }
        }
    }
}
