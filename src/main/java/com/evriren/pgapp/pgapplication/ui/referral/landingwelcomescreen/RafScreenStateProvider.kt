/*
 * Classifies a referral response into one of three screen states using the isAllUsersScanned and
 * isAlmostUsersScanned checks.
 */
package com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen

import com.evriren.pgapp.api.responses.RAFReferralResponse
import com.evriren.pgapp.api.responses.isAllUsersScanned
import com.evriren.pgapp.api.responses.isAlmostUsersScanned
import javax.inject.Inject

class RafScreenStateProvider @Inject constructor() {

    fun getScreenState(rafReferralResponse: RAFReferralResponse): ScreenState =
        when {
            rafReferralResponse.isAllUsersScanned() -> ScreenState.ALL_USERS_SCANNED_STATE
            rafReferralResponse.isAlmostUsersScanned() -> ScreenState.ALMOST_USERS_SCANNED_STATE
            else -> ScreenState.DEFAULT_STATE
        }

    enum class ScreenState {
        ALL_USERS_SCANNED_STATE,
        ALMOST_USERS_SCANNED_STATE,
        DEFAULT_STATE
    }
}
