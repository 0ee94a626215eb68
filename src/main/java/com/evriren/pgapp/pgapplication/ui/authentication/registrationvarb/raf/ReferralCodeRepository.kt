/*
 * Validates a referral code with the server and, if it passes, reloads the user's profiles before
 * reporting success through a LiveData. It also maps server error strings to error dialogs through
 * the injected mapper and sends analytics events. Each call to validateReferrerCode creates a new
 * MediatorLiveData and stores it in a field. On the success path, the profile load is added as a
 * second source of that same LiveData, so the caller observes one result for the whole chain.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.api.responses.ValidateReferrerCodeRequest
import com.evriren.pgapp.translation.TranslationLocaleProvider
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult
import com.pg.api.service.ProfileService
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class ReferralCodeRepository @Inject constructor(
    private val rafRegistrationErrorDialogProvider: RafRegErrorMapper,
    private val pgRepository: PgRepository,
    private val translationLocaleProvider: TranslationLocaleProvider,
    private val profileService: ProfileService,
    private val segmentApiManager: AnalyticsTracker
) {
    /**
     * Replaced on each validateReferrerCode call, so it holds only the most recent request's
     * LiveData.
     */
    private lateinit var validateReferrerCodeLiveData: MediatorLiveData<ApiResultStateWithData>

    fun validateReferrerCode(code: String, isPopUp: Boolean): LiveData<ApiResultStateWithData> {
        val target = MediatorLiveData<ApiResultStateWithData>()
        validateReferrerCodeLiveData = target
        val response = pgRepository.validateReferrerCode(buildRequest(code, isPopUp))
        // Fails with the response's error details when the response is non-null but unsuccessful
        // or has no data, and with defaultFailure when it is null. Only a successful response with
        // data moves on to the profile load.
        target.addSource(response) { result ->
            val it = result as ApiResponse<*>?
            if (it == null || !it.isSuccessful || it.data == null) {
                it?.run {
                    target.setValue(
                        ApiResultStateWithData.failure(
                            this,
                            errorResponseString,
                            endpoint,
                            apiStatusCode
                        )
                    )
                }
                    ?: target.setValue(ApiResultStateWithData.defaultFailure())
            } else {
                revalidateWithProfile(target)
            }
        }
        return validateReferrerCodeLiveData
    }

    fun mapError(apiError: String): RAFRegistrationErrorDTO? {
        // Delegates to the injected mapper; because the result is nullable, the mapper can return
        // no dialog.
        return rafRegistrationErrorDialogProvider.mapApiError(apiError)
    }

    fun trackAddCode(referralCode: String) {
        val properties = EventPropertyMap()
        properties.put("referral_code", referralCode)
        segmentApiManager.trackWithScreenViewedCheck(
            "RAF Add code",
            properties
        )
    }

    fun trackCtaClick(ctaName: String) {
        val properties = EventPropertyMap()
        properties.put("CTA", ctaName)
        properties.put("screen_name", "registering_via_raf")
        segmentApiManager.trackWithScreenViewedCheck(
            "CTA Clicked",
            properties
        )
    }

    fun trackEvent(analyticsDTO: RafRegistrationErrorPopupAnalyticsDTO) {
        segmentApiManager.trackWithScreenViewedCheck(
            analyticsDTO.eventName,
            analyticsDTO.properties
        )
    }


    /**
     * The locale comes from the translation provider, so the request carries the app's current
     * translation locale; isPopUp is passed through unchanged.
     */
    private fun buildRequest(referralCode: String, isPopUp: Boolean) =
        ValidateReferrerCodeRequest(translationLocaleProvider.getLocale(), referralCode, isPopUp)

    private fun postResult(result: ApiResultStateWithData) {
        validateReferrerCodeLiveData.setValue(result)
    }

    private fun revalidateWithProfile() = revalidateWithProfile(validateReferrerCodeLiveData)

    private fun revalidateWithProfile(target: MediatorLiveData<ApiResultStateWithData>) {
        // The profile LiveData is added as another source of target. Success becomes
        // defaultSuccess, and a failure is turned into an ApiResponse so it is reported in the
        // same shape as a failed validation.
        target.addSource(profileService.loadProfiles(false)) { loaded ->
            val result = loaded as ProfileResult

            if (result.isSuccess()) {
                target.setValue(ApiResultStateWithData.defaultSuccess())
            } else {
                with(result.toApiResponse()) {
                    target.setValue(
                        ApiResultStateWithData.failure(
                            this,
                            errorResponseString,
                            endpoint,
                            apiStatusCode
                        )
                    )
                }
            }
        }
    }
}
