/*
 * Decides which profile promo campaign applies by mapping the profile load result into a success
 * or failure state. It remembers the chosen campaign in promoType for ProfilePromoInteractor to
 * read. Badge and referral-bonus values come from preferences and the referral configuration.
 */
package com.evriren.pgapp.pgapplication.ui.profile.promo

import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider
import com.evriren.pgapp.pgapplication.ui.uiutilities.PromoCampaign
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.api.service.ProfileService
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class ProfilePromoTypeHelper @Inject constructor(
    private val referralConfigProvider: ReferralConfigurationProvider,
    private val giftingTShirtConfigProvider: GiftingTShirtConfigProvider,
    private val pgPreferences: AppPreferences,
    private val profileService: ProfileService
) {

    /**
     * Starts as NONE and changes only inside mapProfileResult, so it stays NONE until a profile
     * result has been mapped.
     */
    private var promoType: PromoCampaign = PromoCampaign.NONE

    private fun isInvalidResult(profileResult: ProfileResult?) =
        (profileResult == null) or (profileResult?.isSuccess()?.not() ?: false)

    private fun mapProfileResult(profileResult: ProfileResult?): ApiResultStateWithData {
        return if (isInvalidResult(profileResult)) {
            promoType = PromoCampaign.NONE
            // A failing result passes its errors along; a null result yields a bare FAILURE.
            profileResult?.let { ApiResultStateWithData(ApiResultStateWithData.State.FAILURE, it.getErrors()) }
                ?: ApiResultStateWithData(ApiResultStateWithData.State.FAILURE)
        } else {
            when {
                // Because && short-circuits, the profile is read only when the feature is on; a
                // null profile or null flag then throws through the !!.
                giftingTShirtConfigProvider.getConfiguration().isFeatureEnabled &&
                        profileResult!!.getProfile()?.getCanShowTshirtProfilePromo()!! -> {
                    promoType =
                        PromoCampaign.GERMAN_T_SHIRT
                    // data is true only in this branch, and promoType is set to match.
                    ApiResultStateWithData(ApiResultStateWithData.State.SUCCESS, data = true)
                }
                else -> {
                    promoType = PromoCampaign.NONE
                    ApiResultStateWithData(ApiResultStateWithData.State.SUCCESS, data = false)
                }
            }
        }
    }

    fun isPromoDismissed() = pgPreferences.isShowGermanTshirtProfilePromoNewBadge

    fun getPromoType(): PromoCampaign  = promoType

    fun getPromoBonus(): String = referralConfigProvider.getReferralConfiguration().promoBonus.toString()

    fun markPromoViewed() = pgPreferences.clearShowGermanTshirtProfilePromoNewBadge()

    /**
     * Each call starts a new loadProfiles(true) request, and every mapped emission rewrites
     * promoType.
     */
    fun getPromoLiveData() = LiveDataTransformations.map(profileService.loadProfiles(true)) { mapProfileResult(it) }
}
