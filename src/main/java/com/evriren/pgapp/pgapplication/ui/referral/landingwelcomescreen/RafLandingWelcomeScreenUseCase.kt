/*
 * Turns the referral request for the current locale into observable state for the referral landing
 * welcome screen. getReferralScreenState asks the repository for referrals and maps each emitted
 * response through toResultState. toResultState sends a successful response with a payload to
 * toScreenDto and turns everything else into a failure result. toScreenDto lets
 * RafScreenStateProvider pick one of three states, then asks ReferralLandingStateFactory to build
 * the matching DTO.
 */
package com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen

import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.RAFReferralRequest
import com.evriren.pgapp.api.responses.RAFReferralResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.referral.RAFLandingWelcomeScreenDTO
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.translation.TranslationLocaleProvider
import com.pg.daos.ApiResultStateWithData
import java.util.function.Function
import javax.inject.Inject

class RafLandingWelcomeScreenUseCase @Inject constructor(
    private val pgRepository: PgRepository,
    private val translationLocaleProvider: TranslationLocaleProvider,
    private val screenStateProvider: RafScreenStateProvider,
    private val welcomeScreenDataProvider: ReferralLandingStateFactory
) {

    /**
     * The when covers all three enum values, so adding a ScreenState value forces a new branch
     * here. The almost-scanned state is built by buildRegisteredState and the all-scanned state by
     * buildScannedState.
     */
    private fun toScreenDto(response: RAFReferralResponse): RAFLandingWelcomeScreenDTO =
        when (screenStateProvider.getScreenState(response)) {
            RafScreenStateProvider.ScreenState.ALMOST_USERS_SCANNED_STATE ->
                welcomeScreenDataProvider.buildRegisteredState(response)

            RafScreenStateProvider.ScreenState.ALL_USERS_SCANNED_STATE ->
                welcomeScreenDataProvider.buildScannedState(response)

            RafScreenStateProvider.ScreenState.DEFAULT_STATE ->
                welcomeScreenDataProvider.buildDefaultState(response)
        }

    private fun toResultState(response: ApiResponse<*>?): ApiResultStateWithData {
        // A successful response whose data is null is not treated as success. It falls through to
        // the failure branch, which carries that response's error string, endpoint and status
        // code. Only a null response yields defaultFailure.
        if (response != null && response.isSuccessful) {
            val data = response.data
            if (data != null) {
                // The cast assumes the repository emits RAFReferralResponse payloads; any other
                // payload type throws ClassCastException here.
                return ApiResultStateWithData.success(toScreenDto(data as RAFReferralResponse))
            }
        }
        return if (response != null) {
            ApiResultStateWithData.failure(
                response,
                response.errorResponseString,
                response.endpoint,
                response.apiStatusCode
            )
        } else {
            ApiResultStateWithData.defaultFailure()
        }
    }

    /**
     * The request and its locale are fixed once, when this method is called. Every later emission
     * of the repository LiveData is then mapped through toResultState.
     */
    fun getReferralScreenState(): LiveData<ApiResultStateWithData> =
        LiveDataTransformations.map(
            pgRepository.getRAFReferrals(RAFReferralRequest(translationLocaleProvider.getLocale())),
            Function<Any?, ApiResultStateWithData> { response -> toResultState(response as ApiResponse<*>?) }
        )
}
