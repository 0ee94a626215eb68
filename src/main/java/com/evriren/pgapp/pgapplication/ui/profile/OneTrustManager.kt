/*
 * Drives the OneTrust headless consent SDK: starting it, showing its preference center, and
 * turning the user's confirmed choice into the analytics opt-out flag. initializeOneTrust posts
 * SUCCESS at once when the stored data version matches the configured one and domain data is
 * present. Otherwise it starts the SDK, which records the version on success and posts the outcome
 * to the caller's event. showPreferenceCenter must run before any confirm callback, since it
 * stores the event that onPreferenceCenterConfirmChoices signals and registers this object as the
 * SDK listener. Every other overridden listener callback does nothing.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.OneTrustConfigProvider
import com.evriren.pgapp.pgapplication.ui.OneTrustSdkResponse
import com.evriren.pgapp.pgapplication.ui.Outcome
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.preferences.AppPreferences
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.pg.analytics.AnalyticsTracker
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class OneTrustManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val translationManager: TranslationStore,
    private val pgPreferences: AppPreferences,
    private val segmentApiManager: AnalyticsTracker,
    private val oneTrustConfigProvider: OneTrustConfigProvider
) : OTEventListener() {

    private val oneTrustPublishersSdk = OTPublishersHeadlessSDK(context)
    /**
     * Set by showPreferenceCenter. Reading it earlier, as onPreferenceCenterConfirmChoices does,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var oneTrustConsentStatusLiveData: SingleLiveEvent<OneTrustSdkResponse>

    private fun setAnalyticsConsent(consent: Boolean) {
        // The argument is used as the opted-out value. onPreferenceCenterConfirmChoices passes
        // !isConsentGiven(), so a consent status of 0 gives true here.
        segmentApiManager.setOptedOutFirebase(consent)
    }

    private fun startOneTrustSdk(oneTrustSdkResponse: SingleLiveEvent<OneTrustSdkResponse>) {
        // Local to this start call, so only the first failure reported for it posts FAILURE and
        // later failures are dropped. Success never sets it.
        var isConsentAlreadyModified = false
        val oTParams = OTSdkParams.SdkParamsBuilder.newInstance()
            .setOTCountryCode(oneTrustConfigProvider.countryCode).build()
        oneTrustPublishersSdk.startSDK(
            oneTrustConfigProvider.domainUrl,
            oneTrustConfigProvider.domainId,
            oneTrustConfigProvider.language,
            oTParams,
            object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    // Storing the configured version lets a later initializeOneTrust skip
                    // restarting the SDK while that version matches and domain data is present.
                    pgPreferences.setOneTrustDataVersion(oneTrustConfigProvider.versionName)
                    // postValue can be called from whatever thread the callback runs on and
                    // delivers to observers on the main thread.
                    oneTrustSdkResponse.postValue(OneTrustSdkResponse(Outcome.SUCCESS))
                }

                override fun onFailure(otErrorResponse: OTResponse) {
                    if (!isConsentAlreadyModified) {
                        isConsentAlreadyModified = true
                        oneTrustSdkResponse.postValue(OneTrustSdkResponse(Outcome.FAILURE))
                    }
                }
            }
        )
    }

    override fun onBannerClickedAcceptAll() = Unit
    override fun onBannerClickedRejectAll() = Unit
    override fun onPreferenceCenterAcceptAll() = Unit
    override fun onPreferenceCenterRejectAll() = Unit
    override fun allSDKViewsDismissed(dismissedUIType: String?) = Unit
    override fun onPreferenceCenterConfirmChoices() {
        // Reads the consent the SDK now holds and sets the analytics opt-out to its negation
        // before signalling the caller.
        setAnalyticsConsent(!isConsentGiven())
        oneTrustConsentStatusLiveData.sendNull()
    }

    override fun onVendorConfirmChoices() = Unit
    override fun onPreferenceCenterPurposeConsentChanged(purpose: String?, consentStatus: Int) = Unit
    override fun onVendorListVendorConsentChanged(vendor: String?, consentStatus: Int) = Unit
    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purpose: String?, consentStatus: Int) =
        Unit

    override fun onVendorListVendorLegitimateInterestChanged(vendor: String?, consentStatus: Int) =
        Unit

    override fun onShowBanner() = Unit
    override fun onHideBanner() = Unit
    override fun onShowPreferenceCenter() = Unit
    override fun onHidePreferenceCenter() = Unit
    override fun onShowVendorList() = Unit
    override fun onHideVendorList() = Unit

    fun buildOneTrustConfiguration(context: Context): OTConfiguration {
        var oTConfiguration: OTConfiguration? = null
        val tf = Typeface.createFromAsset(context.assets, "fonts/aguafina_script.ttf")
        val oTConfigurationBuilder = OTConfiguration.OTConfigurationBuilder.newInstance()
        if (tf != null) {
            oTConfigurationBuilder.addOTTypeFace("ot-font", tf)
        }
        oTConfiguration = oTConfigurationBuilder.build()
        return oTConfiguration
    }

    fun isOneTrustEnabled() = oneTrustConfigProvider.isFeatureEnabled

    fun isConsentGiven(): Boolean {
        val consentStatus = oneTrustPublishersSdk.getConsentStatusForGroupId(
            oneTrustConfigProvider.groupId,
            "-1"
        )
        // Only a status of exactly 0 counts as no consent. Every other value returns true.
        return consentStatus != 0
    }

    fun showPreferenceCenter(
        activity: FragmentActivity,
        oneTrustConsentStatusLiveData: SingleLiveEvent<OneTrustSdkResponse>
    ) {
        this.oneTrustConsentStatusLiveData = oneTrustConsentStatusLiveData
        // Registered on each call before the UI is shown, so choices confirmed in this preference
        // center reach onPreferenceCenterConfirmChoices.
        oneTrustPublishersSdk.addEventListener(activity, this)
        val getDomain = oneTrustPublishersSdk.getDomainGroupData()
        // With empty domain group data nothing is shown, so no confirm callback follows.
        if (getDomain.length() > 0) {
            oneTrustPublishersSdk.showPreferenceCenterUI(activity, buildOneTrustConfiguration(context))
        }
    }

    fun showErrorDialog(supportFragmentManager: FragmentManager) {
        val dialog = GenericDialogFragment.Builder()
            .setIconResource(R.drawable.ic_exclamation)
            .setTitle(translationManager.translate("common_request_failed"))
            .setDescription(
                translationManager.translate("common_request_failed_description")
            )
            .setPrimaryButtonTitle(translationManager.translate("common_close"))
            .setCancelable(false)
            .build()
        // Not cancelable, so the user must press the close button. The tag names the fragment in
        // the manager.
        dialog.show(supportFragmentManager, "common_error_technical")
    }

    fun initializeOneTrust(oneTrustSdkResponse: SingleLiveEvent<OneTrustSdkResponse>) {
        // Example: if the stored version equals the configured one and domain data has length
        // above 0, SUCCESS is posted without starting the SDK. If the version differs or the data
        // is empty, startOneTrustSdk runs.
        if ((pgPreferences.getOneTrustDataVersion() == oneTrustConfigProvider.versionName) &&
            oneTrustPublishersSdk.getDomainGroupData().length() != 0
        ) {
            oneTrustSdkResponse.postValue(OneTrustSdkResponse(Outcome.SUCCESS))
        } else {
            startOneTrustSdk(oneTrustSdkResponse)
        }
    }
}
