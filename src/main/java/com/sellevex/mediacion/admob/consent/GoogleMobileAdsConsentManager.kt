/*
 * Wraps the User Messaging Platform consent calls so a screen can gather consent first and only
 * then ask for ads. gatherConsent refreshes the stored consent information and, on success, shows
 * the form if one is needed. Either path ends in one listener call. canRequestAds and
 * isPrivacyOptionsRequired read that same stored information, so their answers reflect the last
 * gathering.
 */
package com.sellevex.mediacion.admob.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent for ads through the User Messaging Platform before any ad is asked
 * for, and opens the privacy options where the user's region requires them.
 */
class GoogleMobileAdsConsentManager(context: Context) {

    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)

    interface OnConsentGatheringCompleteListener {
        /** The consent form, if one was required, has been closed; error says why it could not be shown. */
        fun consentGatheringComplete(error: FormError?)

        /** The consent information could not be updated. */
        fun requestFormError(error: FormError?)
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * True only for REQUIRED; NOT_REQUIRED and UNKNOWN both give false.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED

    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                // The form appears only when required; a null formError means it was closed or not
                // needed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    listener.consentGatheringComplete(formError)
                }
            },
            { requestError -> listener.requestFormError(requestError) }
        )
    }

    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
    }
}
