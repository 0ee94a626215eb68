/*
 * Supplies the profile screen's promo card: whether to show it, its title and body text, where a
 * tap navigates, and what happens when it is viewed. Each query reads the current campaign from
 * ProfilePromoTypeHelper. That value is only set once the LiveData from getPromoState has produced
 * a profile result, so the other calls depend on that having happened.
 */
package com.evriren.pgapp.pgapplication.ui.profile.promo

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.uiutilities.PromoCampaign
import com.pg.analytics.AnalyticsTracker
import javax.inject.Inject

class ProfilePromoInteractor @Inject constructor(private val translationManager: TranslationStore,
                                                 private val profilePromoTypeHelper: ProfilePromoTypeHelper,
                                                 private val segmentApiManager: AnalyticsTracker) {

    private val logTag: String = ProfilePromoInteractor::class.java.simpleName

    private fun isGermanTShirtPromo() =
        profilePromoTypeHelper.getPromoType() == PromoCampaign.GERMAN_T_SHIRT


    private fun isReferAFriendPromo() = profilePromoTypeHelper.getPromoType() == PromoCampaign.RAF

    /**
     * A German T-shirt promo shows only while the helper's badge preference is true; every other
     * campaign, including NONE, returns true.
     */
    fun shouldShowPromo() = if (isGermanTShirtPromo()) profilePromoTypeHelper.isPromoDismissed() else true

    /**
     * Refer-a-friend is checked first, and each call also sends its analytics event, so calling
     * this twice tracks twice.
     */
    fun getNavigationTarget() = when {
        isReferAFriendPromo() -> DeepLinkDestination.REFER_A_FRIEND.also { segmentApiManager.trackButtonCta("promo") }
        isGermanTShirtPromo() -> DeepLinkDestination.T_SHIRT_BABY_LISTING.also { segmentApiManager.trackTShirtGetIt("profile")}
        else -> DeepLinkDestination.UNDEFINED.also {
            Logger.warn(logTag, "Profile Promo Navigation not handled")
        }
    }

    fun getPromoBody(): String = when {
        isReferAFriendPromo() -> {
            // The !! throws if the translation key is missing. Example: a body "Earn [PROMO_BONUS]
            // points" with bonus 500 becomes "Earn 500 points", and the match is case-sensitive.
            translationManager.getTranslatedText("menu_raf_promo_body")!!
                .replace("[PROMO_BONUS]", profilePromoTypeHelper.getPromoBonus(), ignoreCase = false)
        }
        isGermanTShirtPromo() -> translationManager.getTranslatedText("menu_tshirt_promo_section_detail")!!
        else -> "".also { Logger.warn(logTag, "Profile Promo Body not handled") }
    }

    fun getPromoTitle(): String = when {
        isReferAFriendPromo() -> translationManager.getTranslatedText("menu_raf_promo_title")!!
        isGermanTShirtPromo() -> translationManager.getTranslatedText("menu_tshirt_promo_section_title")!!
        else -> "".also { Logger.warn(logTag, "Profile Promo Title not handled") }
    }

    /**
     * Only the T-shirt campaign records the view; any other type is reported as a warning with an
     * exception.
     */
    fun onPromoViewed() {
        when {
            isGermanTShirtPromo() -> profilePromoTypeHelper.markPromoViewed()
            else -> Logger.warnException(logTag,
                IllegalStateException("Profile Promo Viewed not handled")
            )
        }
    }

    fun getPromoState() = profilePromoTypeHelper.getPromoLiveData()
}
