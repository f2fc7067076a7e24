// Stand-in for Google's User Messaging Platform (com.google.android.ump), the consent SDK: the called
// members only, no network. An update finds that no consent form is required, which allows ad
// requests; the status is kept in the app's shared preferences, as the SDK keeps its own.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

interface ConsentInformation {
    fun getConsentStatus(): Int
    fun canRequestAds(): Boolean
    fun getPrivacyOptionsRequirementStatus(): PrivacyOptionsRequirementStatus
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }
}

object UserMessagingPlatform {
    @JvmStatic fun getConsentInformation(context: Context): ConsentInformation = StoredConsentInformation(context.applicationContext)

    /** No form is ever required here, so the listener is called at once with no error. */
    @JvmStatic fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }

    /** Privacy options are never required here, so the listener gets the SDK's invalid-operation error. */
    @JvmStatic fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(FormError(3, "Privacy options form is not required."))
    }

    private class StoredConsentInformation(context: Context) : ConsentInformation {
        private val prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE)

        override fun getConsentStatus() = prefs.getInt("status", ConsentInformation.ConsentStatus.UNKNOWN)

        override fun canRequestAds() = getConsentStatus().let {
            it == ConsentInformation.ConsentStatus.NOT_REQUIRED || it == ConsentInformation.ConsentStatus.OBTAINED
        }

        override fun getPrivacyOptionsRequirementStatus() =
            if (getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN
            else ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            prefs.edit().putInt("status", ConsentInformation.ConsentStatus.NOT_REQUIRED).apply()
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }
}
