/*
 * Decides which best-next-action promo card applies by reading a notification card's "promo_type"
 * extra and combining it with the referral, cashback and T-shirt feature flags from the config
 * providers. It also passes through the profile and cashback-enabled LiveData streams used by the
 * card source. A visit counter kept in preferences switches the referral card off once the count
 * reaches the configured visit frequency, so isEnabled reflects the flag that incrementVisitCount
 * last stored.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.bestnextaction

import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.models.referral.Referral
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.api.service.ProfileService
import javax.inject.Inject

class BestNextActionCardChecker @Inject constructor(
    private val pgPreferences: AppPreferences,
    private val referralConfigProvider: ReferralConfigurationProvider,
    private val profileService: ProfileService,
    private val cashBackFeatureEnabledStateProvider: CashBackEligibilityRepository,
    private val giftingTShirtConfigProvider: GiftingTShirtConfigProvider
) {

    fun getCashBackFeatureEnabled(): LiveData<Boolean> {
        @Suppress("UNCHECKED_CAST")
        return cashBackFeatureEnabledStateProvider.isCashBackEnabled() as LiveData<Boolean>
    }

    fun fetchProfile(checkSubscriptions: Boolean): LiveData<ProfileResult> {
        @Suppress("UNCHECKED_CAST")
        return profileService.loadProfiles(checkSubscriptions) as LiveData<ProfileResult>
    }

    /**
     * Both checks read the same "promo_type" extra, so a card without that extra is never a
     * cashback card.
     */
    fun isCashBackCard(cardPayload: NotificationItem?): Boolean {
        return hasPromoType(cardPayload) && isCashBackPromo(cardPayload)
    }

    /**
     * The referral feature flag is checked first, so a disabled feature returns false before the
     * payload is looked at.
     */
    fun isReferralCard(cardPayload: NotificationItem?): Boolean {
        return isReferralFeatureEnabled() && hasPromoType(cardPayload) && isReferAFriendPromo(cardPayload)
    }

    /**
     * True only for a non-null referral that is marked referred and not yet scanned, with the
     * referral feature on; a null referral gives false.
     */
    fun isReferralEligible(referralResponse: Referral?): Boolean {
        return isReferralFeatureEnabled() && (referralResponse != null && referralResponse.referred && !referralResponse.scanned)
    }

    /**
     * Has no hasPromoType guard: a null payload, card or extras makes the comparison null ==
     * "donations", which is false.
     */
    fun isDonationPromo(cardPayload: NotificationItem?): Boolean {
        return cardPayload?.card?.extras?.get("promo_type") == "donations"
    }

    fun isGiftingTShirtEnabled(): Boolean {
        return giftingTShirtConfigProvider.getConfiguration().isFeatureEnabled
    }

    /**
     * All four conditions must hold: feature on, a non-null promo type equal to "t_shirt", and a
     * scan notification url.
     */
    fun isTShirtCard(cardPayload: NotificationItem?): Boolean {
        return isGiftingTShirtEnabled() && hasPromoType(cardPayload) && isTShirtPromo(cardPayload) &&
                isScanNotification(cardPayload)
    }

    /**
     * Example: the stored count is 2 and the visit frequency is 3; the count becomes 3, and
     * because 3 < 3 is false the card is marked not shown.
     */
    fun incrementVisitCount() {
        pgPreferences.rafBestNextActionCardCount = pgPreferences.rafBestNextActionCardCount + 1
        updateVisibility()
    }

    /**
     * Both the live referral flag and the stored flag must be true; the stored flag is only
     * changed through setShown.
     */
    fun isEnabled(): Boolean =  isReferralFeatureEnabled() && pgPreferences.isCanShowRafBestNextActionCard()

    /**
     * True only when extras exist, are non-empty, contain "promo_type" and map it to a non-null
     * value; any null link in the chain gives false.
     */
    fun hasPromoType(cardPayload: NotificationItem?): Boolean {
        val extras = cardPayload?.card?.extras
        return !(extras == null || extras.isEmpty() || !extras
            .containsKey("promo_type") || extras["promo_type"] == null)
    }

    /**
     * Every occurrence of the placeholder is replaced with the configured bonus's string form;
     * text without the placeholder comes back unchanged.
     */
    fun replacePromoBonus(text: String): String {
        return text.replace("[PROMO_BONUS]",referralConfigProvider.getReferralConfiguration().promoBonus.toString())
    }

    fun setShown(isShown: Boolean) {
        pgPreferences.setCanShowRafBestNextActionCard(isShown)
    }

    private fun isCashBackPromo(cardPayload: NotificationItem?): Boolean {
        return cardPayload?.card?.extras?.get("promo_type") == "cashback"
    }

    private fun isReferralFeatureEnabled(): Boolean =
        referralConfigProvider.getReferralConfiguration().isFeatureEnabled

    private fun isReferAFriendPromo(cardPayload: NotificationItem?): Boolean {
        return cardPayload?.card?.extras?.get("promo_type") == "refer_a_friend"
    }

    private fun isTShirtPromo(cardPayload: NotificationItem?): Boolean {
        return cardPayload?.card?.extras?.get("promo_type") == "t_shirt"
    }

    /**
     * The url must begin with the app's notification scheme and also contain "scan" somewhere; a
     * null url is rejected before either test.
     */
    private fun isScanNotification(cardPayload: NotificationItem?): Boolean {
        val url = cardPayload?.url
        return url != null && url.startsWith("pampersclubplnotif://") && url.contains("scan")
    }

    // The card stays visible until the visit count reaches the configured frequency
    private fun updateVisibility() {
        setShown(pgPreferences.rafBestNextActionCardCount < referralConfigProvider.getReferralConfiguration().homeBNACardVisitFrequency)
    }
}
