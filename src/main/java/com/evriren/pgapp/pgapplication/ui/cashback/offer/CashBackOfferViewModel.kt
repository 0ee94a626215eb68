/*
 * Backs the cash-back offers screen: it turns promo cards from the card provider into
 * ActiveOfferItem lists and publishes them through offersResult. Callers start loading with
 * detachOffersSourceAndLoad. It observes the provider until a non-empty card list arrives. Then it
 * can ask the repository for milestones, and mergeCards pairs them with cards or turns cards into
 * Adhoc offers. isLoadingOffers and offersResult are shared state that resetOffers puts back to
 * loading. The remaining members pass through repository calls, read configuration and
 * translations, and send analytics events.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.CouponRetailer
import com.evriren.pgapp.api.models.CouponsRedemptionConfiguration
import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.MilestoneRequest
import com.evriren.pgapp.api.requests.PromoActivationRequest
import com.evriren.pgapp.api.responses.MilestoneResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.ui.offers.OffersScreenConfigProvider
import com.evriren.pgapp.pgapplication.ui.redemption.CouponsRedemptionConfigProvider
import com.evriren.pgapp.pgapplication.ui.redemption.RedemptionCardsViewModel
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import javax.inject.Inject

/**
 * Built only through Factory, which passes every injected dependency in the same order.
 */
class CashBackOfferViewModel(
    private val segmentApiManager: AnalyticsTracker,
    private val pgRepository: PgRepository,
    private val offerFeedsCards: SocialOfferCardsProvider,
    private val cashBackPromoBrazeCardHelper: OfferCardExtractor,
    private val valueRevolutionCacheHelper: ValueRevolutionCacheHelper,
    private val offersScreenConfigProvider: OffersScreenConfigProvider,
    val freeCouponCards: RedemptionCardsViewModel,
    private val rewardCouponConfigurationProvider: CouponsRedemptionConfigProvider,
    private val apiUtils: DeviceInfoProvider,
    private val offerFlowData: OfferPreferences,
    private val valueTestGroupsConfigurationMapper: ValueTestGroupResolver,
    private val globalData: SplashState,
    private val translationManager: TranslationStore
) : ViewModel() {

    /**
     * Starts true and turns false on the first offers result, whether empty, merged or failed;
     * only resetOffers sets it back to true.
     */
    var isLoadingOffers = true
        private set
    var isOffersShown: Boolean = false
    var activeOfferItems: List<ActiveOfferItem>? = null

    /**
     * Mediator whose sources are the card provider and, when milestones are enabled, the milestone
     * response; its value is replaced wholesale on each merge.
     */
    val offersResult = MediatorLiveData<List<ActiveOfferItem>>()
    val activeOffersData = SingleLiveEvent<List<ActiveOfferItem>>()

    val expiredOffersData = SingleLiveEvent<List<ActiveOfferItem>>()
    val couponsData = SingleLiveEvent<List<ActiveOfferItem>>()
    val rewardsData = SingleLiveEvent<List<ActiveOfferItem>>()

    val bonusOfferData = SingleLiveEvent<ActiveOfferItem>()
    val activeOfferData = SingleLiveEvent<ActiveOfferItem>()
    val scanBoosterData = SingleLiveEvent<List<ActiveOfferItem>>()

    /**
     * trackBonusOfferActivated clears this to null once a replaced offer has been reported.
     */
    val replacementOffer = MutableLiveData<ActiveOfferItem?>()

    /** The coupon retailers of the last successful load; the coupon sections reuse them. */
    var offers: List<CouponRetailer>? = null

    /** Set once the active coupon section has shown coupons, so it shows again at once. */
    var hasActiveCoupons: Boolean = false

    /** Name of the active coupon whose details were opened last. */
    var selectedCoupon: String? = null

    /**
     * A failed or empty milestone response still publishes the merge, with an empty milestone
     * list. A later failing emission of the same response reuses milestones kept from an earlier
     * success, because the local variable is captured by the observer.
     */
    private fun loadMilestones(offerCardList: List<NotificationItem>) {
        // Promo codes of all cards are sent, so the server only returns milestones for codes shown
        // on cards.
        val cardCodeList = cashBackPromoBrazeCardHelper.collectPromoCodes(offerCardList.toMutableList())
        var milestones: List<MilestoneCashBack> = emptyList()

        if (isMilestonesEnabled()) {
            val milestoneResponse =
                pgRepository.milestone(MilestoneRequest(cardCodeList), false) as LiveData<ApiResponse<*>>
            // The milestone response stays a source of offersResult; each of its emissions
            // re-merges the same card list.
            offersResult.addSource(milestoneResponse) { response ->
                isLoadingOffers = false
                if (response.isSuccessful && response.data != null) {
                    milestones = (response.data!! as MilestoneResponse).milestones
                }
                offersResult.value = mergeCards(milestones, offerCardList)
            }
        } else {
            isLoadingOffers = false
            offersResult.value = mergeCards(milestones, offerCardList)
        }
    }

    /**
     * Null input gives null output. With keepSimpleOfferCard off, an offer is dropped when its
     * promo code is in redeemedOffers, e.g. codes [X, Y] with X redeemed leave only Y.
     */
    fun filterSimpleOffers(offersList: List<ActiveOfferItem>?): List<ActiveOfferItem>? {
        if (offersScreenConfigProvider.getOffersScreenConfiguration().keepSimpleOfferCard) {
            return offersList
        }

        return offersList?.filter {
            !offerFlowData.redeemedOffers.contains(it.promoCode)
        }
    }

    /**
     * Example: an item built by createAdhocMilestone has offerType "Adhoc" and maps to "ad_hoc";
     * any unknown type gives an empty key.
     */
    fun getOfferTypeKey(offer: ActiveOfferItem): String {
        if (offer.offerType == "Adhoc") {
            return "ad_hoc"
        } else if (offer.offerType == "Timebased") {
            return "scan_booster"
        }
        return ""
    }

    private fun isMilestonesEnabled(): Boolean {
        return offersScreenConfigProvider.getOffersScreenConfiguration().isMilestonesEnabled
    }

    /**
     * Output follows milestone order, not card order. Each milestone takes the first card whose
     * promo code matches case-insensitively, so milestones "A1" and "B2" with cards "a1" and "c3"
     * yield one item, for A1. One card may serve several milestones.
     */
    fun matchMilestones(
        milestoneList: List<MilestoneCashBack>,
        listOfNotificationWrappers: List<NotificationItem>
    ): List<ActiveOfferItem> {
        val offersList: MutableList<ActiveOfferItem> = ArrayList()

        milestoneList.forEach { milestone ->
            for (notificationItem in listOfNotificationWrappers) {
                if (!matchesMilestone(notificationItem, milestone)) {
                    continue
                }

                val offerItem = ActiveOfferItem(milestone, notificationItem)
                // Binding comes before the type check because the item's type is filled from the
                // card here.
                cashBackPromoBrazeCardHelper.bindActiveOfferItem(offerItem, notificationItem.card)
                // Simple items are left out here; mergeCards adds simple cards separately when
                // simple offers are enabled.
                if (offerItem.type != "simple") {
                    offersList.add(offerItem)
                }
                // Stops at the first match so one milestone never produces two items.
                break
            }
        }
        return offersList
    }

    private fun matchesMilestone(notificationItem: NotificationItem?, milestone: MilestoneCashBack): Boolean {
        val cardCode = getCardCode(notificationItem)
        return cardCode.equals(milestone.code, ignoreCase = true)
    }

    /**
     * Cards with no server milestone are treated as Adhoc, so getOfferTypeKey maps them to
     * "ad_hoc". The card's promo code is the offer's code, as a server milestone's code is.
     */
    private fun createAdhocMilestone(code: String): MilestoneCashBack {
        val milestone = MilestoneCashBack()
        milestone.code = code
        milestone.offerType = "Adhoc"
        return milestone
    }

    /**
     * Also reported by trackOfferPage, trackOfferSectionView and trackPromoActivation, so all
     * three follow the user's test group.
     */
    private val offerSource: String
        get() = if (valueTestGroupsConfigurationMapper.isCurrentUserInTestGroup())
            "pampers_cash_offers"
        else
            "pampers_offers"

    /**
     * Removing first lets the provider be added again with a new observer; MediatorLiveData
     * rejects adding a source it already holds with a different observer.
     */
    private fun detachOffersSource() {
        offersResult.removeSource(offerFeedsCards)
    }

    /**
     * Three cases: with milestones, only matched cards. With milestones disabled, every non-simple
     * card as Adhoc. With milestones enabled but none returned, nothing from this branch. Then, if
     * simple offers are enabled, simple cards are appended unfiltered. Example: milestones
     * enabled, request failed, simple offers on → only the simple cards appear.
     */
    private fun mergeCards(
        milestoneList: List<MilestoneCashBack>,
        cards: List<NotificationItem>
    ): List<ActiveOfferItem> {
        val result = ArrayList<ActiveOfferItem>()
        if (milestoneList.isNotEmpty()) {
            result.addAll(matchMilestones(milestoneList, cards))
        } else if (!isMilestonesEnabled()) {
            result.addAll(filterCards(cards, false))
        }

        if (isSimpleOffersEnabled()) {
            result.addAll(filterCards(filterSimpleCards(cards)))
        }
        return result
    }

    private fun setEmptyOffers() {
        isLoadingOffers = false
        offersResult.value = emptyList()
    }

    /**
     * Empty string when the item, its card or the card's promo code value is null.
     */
    private fun getCardCode(notificationItem: NotificationItem?): String {
        return notificationItem?.card?.let { cashBackPromoBrazeCardHelper.getPromoCodeValue(it) } ?: ""
    }

    /**
     * Selects cards by their "type" extra, independent of the bound item's type.
     */
    fun filterSimpleCards(offers: List<NotificationItem>): List<NotificationItem> {
        return offers.filter {
            cashBackPromoBrazeCardHelper.getExtraString(it.card, "type") == "simple"
        }
    }

    /**
     * Each card becomes an Adhoc item keyed by its own promo code. With the flag false, items
     * whose isSimple() is true are dropped; with true, every item is kept.
     */
    fun filterCards(
        cards: List<NotificationItem>,
        filterSimpleOffers: Boolean = true
    ): List<ActiveOfferItem> {
        val result = ArrayList<ActiveOfferItem>()
        cards.forEach { notificationItem ->
            val offerItem = ActiveOfferItem(createAdhocMilestone(getCardCode(notificationItem)), notificationItem)
            cashBackPromoBrazeCardHelper.bindActiveOfferItem(offerItem, notificationItem.card)
            if (!offerItem.isSimple() || filterSimpleOffers) {
                result.add(offerItem)
            }
        }
        return result
    }

    /**
     * Runs on the main thread. The offers are emptied at once: posted, the empty list could land
     * after offers loaded meanwhile and show the empty state over them. The section lists are posted.
     */
    fun resetOffers() {
        // Marks loading again so the screen waits for the next result rather than treating the
        // empty list as final.
        isLoadingOffers = true
        offersResult.value = emptyList()
        activeOffersData.postValue(emptyList())
        expiredOffersData.postValue(emptyList())
        couponsData.postValue(emptyList())
        // Clears the provider's cards too, so the next load starts from a fresh card list.
        offerFeedsCards.clearCards()
    }

    fun clearValueRevolutionCache() {
        valueRevolutionCacheHelper.deleteUsValueFiles()
    }

    fun isSimpleOffersEnabled(): Boolean {
        return offersScreenConfigProvider.getOffersScreenConfiguration().isSimpleOffersEnabled
    }

    fun isValueTestV2Enabled(): Boolean {
        return offersScreenConfigProvider.getOffersScreenConfiguration().isValueTestV2Enabled
    }

    /**
     * Each read starts a new repository call and returns a new LiveData; callers should read it
     * once per load. rewards and activeCoupons behave the same way.
     */
    val couponRetailers: LiveData<ApiResponse<*>>
        get() {
            return pgRepository.getCouponRetailers(apiUtils.localeParams as Map<String, String>) as LiveData<ApiResponse<*>>
        }

    fun getRewardCouponConfiguration(): CouponsRedemptionConfiguration {
        return rewardCouponConfigurationProvider.getConfiguration()
    }

    /**
     * Re-reads the redemption configuration on every access.
     */
    val isRedemptionFeatureEnabled: Boolean
        get() {
            return getRewardCouponConfiguration().isFeatureEnabled
        }

    val rewards: LiveData<ApiResponse<*>>
        get() {
            return pgRepository.rewards(apiUtils.localeParams as Map<String, String>) as LiveData<ApiResponse<*>>
        }

    val activeCoupons: LiveData<ApiResponse<*>>
        get() = pgRepository.getActiveCoupons() as LiveData<ApiResponse<*>>

    /**
     * Empty or null card lists set empty offers but keep the provider attached, so later cards
     * still trigger a load. The first non-empty list detaches the provider, so further card
     * updates cannot start a second milestone request. The returned mediator forwards sources only
     * while it has an active observer.
     */
    fun detachOffersSourceAndLoad(): MutableLiveData<List<ActiveOfferItem>> {
        detachOffersSource()
        offersResult.addSource(offerFeedsCards) { cards ->
            @Suppress("UNCHECKED_CAST")
            val list = cards as List<NotificationItem>?
            if (list == null || list.isEmpty()) {
                setEmptyOffers()
            } else {
                detachOffersSource()
                loadMilestones(list)
            }
        }
        return offersResult
    }

    /**
     * Does nothing when the item has no card.
     */
    fun logOfferClick(offerItem: ActiveOfferItem) {
        offerItem.brazeCard?.card?.logClick()
    }

    /**
     * Wraps the single promo id in the list the activation request expects.
     */
    fun activatePromo(promoId: String): LiveData<ApiResponse<*>> {
        return pgRepository.promoActivation(
            PromoActivationRequest(
                mutableListOf(
                    promoId
                )
            )
        ) as LiveData<ApiResponse<*>>
    }

    //Segment
    fun trackFreeCouponImpressionPage() {
        segmentApiManager.trackFreeCouponImpression()
    }

    fun trackCouponName(couponName: String) {
        segmentApiManager.trackCouponPampersCta(couponName)
    }

    fun trackRewardName(rewardName: String) {
        segmentApiManager.trackRewardClicked(rewardName)
    }

    /**
     * Reports the offers page through trackNoOffers, tagged with the test-group source.
     */
    fun trackOfferPage() {
        segmentApiManager.trackNoOffers(offerSource)
    }

    fun trackOfferSectionView() {
        segmentApiManager.trackOffersSectionViewed(offerSource)
    }

    fun trackActivateOffer() {
        segmentApiManager.trackCtaClicked(
            "activate_offer", "activate_new_offer_popup"
        )
    }

    fun trackKeepCurrentOffer() {
        segmentApiManager.trackCtaClicked(
            "keep_current_offer", "activate_new_offer_popup"
        )
    }

    fun trackNewOfferPopup(variation: String) {
        val properties = EventPropertyMap()
        properties.put("variation", variation)
        segmentApiManager.trackScreenViewedChecked(
            "activate_new_offer_popup",
            properties
        )
    }

    fun trackBonusOffersPage() {
        segmentApiManager.trackPageViewed("bonus_offers_page")
    }

    fun trackBonusOfferActivateCta() {
        val properties = EventPropertyMap()
        properties.put("CTA", "bonus_offer_activate")
        properties.put("screen_name", "bonus_offers_page")
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", properties)
    }

    fun trackBonusOfferViewed(offerName: String) {
        val properties = EventPropertyMap()
        properties.put("bonus_offer_name", offerName)
        segmentApiManager.trackWithScreenViewedCheck(
            "Bonus Offer Details Viewed",
            properties
        )
    }

    fun trackBonusOfferDetailsCta() {
        val properties = EventPropertyMap()
        properties.put("CTA", "bonus_offer_activate")
        properties.put("screen_name", "bonus_offer_details")
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", properties)
    }

    fun trackOfferDetailsScreen() {
        segmentApiManager.trackScreenViewedByName("offer_details_screen")
    }

    /**
     * Unlike offerSource, the screen name comes from the caller's flag, not the test group.
     */
    fun trackOfferSource(isCashOffer: Boolean) {
        if (isCashOffer) {
            segmentApiManager.trackScreenViewedByName("pampers_cash_offers")
        } else {
            segmentApiManager.trackScreenViewedByName("pampers_offers")
        }
    }

    /**
     * With a replaced offer, also reports its name, stage and code and clears replacementOffer;
     * otherwise only replacing_other_offer=false is added.
     */
    fun trackBonusOfferActivated(activeOffer: ActiveOfferItem, replacedOffer: ActiveOfferItem?) {
        val properties = EventPropertyMap()
        properties.put("bonus_offer_name", activeOffer.name)
        properties.put(
            "scan_booster",
            activeOffer.offerType == "Timebased"
        )
        properties.put("scan_count", activeOffer.required)
        properties.put("bonus_offer_promocode", activeOffer.code)
        if (replacedOffer != null) {
            properties.put("replacing_other_offer", true)
            properties.put("replaced_offer_name", replacedOffer.name)
            properties.put("replaced_offer_stage", replacedOffer.done)
            properties.put("replaced_offer_promocode", replacedOffer.code)
            replacementOffer.postValue(null)
        } else {
            properties.put("replacing_other_offer", false)
        }
        segmentApiManager.trackWithScreenViewedCheck(
            "Bonus Offer Activated",
            properties
        )
    }

    fun trackPromoActivation(promoCode: String) {
        segmentApiManager.trackPromoCodeActivated(promoCode, offerSource)
    }

    /**
     * Returns the first active offer of the same offerType but a different code, or null. Example:
     * activating a Timebased offer with code B while Timebased A is active returns A.
     */
    fun findReplacementOffer(
        activeOfferItem: ActiveOfferItem,
        activeOfferItemList: List<ActiveOfferItem>
    ): ActiveOfferItem? {
        return activeOfferItemList.firstOrNull { offerItem ->
            offerItem.offerType == activeOfferItem.offerType && offerItem.isActive && offerItem.code != activeOfferItem.code
        }
    }

    /**
     * Ignores modelClass and always builds a CashBackOfferViewModel; the unchecked cast holds only
     * when this ViewModel type is requested.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory @Inject constructor(
        private val segmentApiManager: AnalyticsTracker,
        private val pgRepository: PgRepository,
        private val offerFeedsCards: SocialOfferCardsProvider,
        private val cashBackPromoBrazeCardHelper: OfferCardExtractor,
        private val valueRevolutionCacheHelper: ValueRevolutionCacheHelper,
        private val offersScreenConfigProvider: OffersScreenConfigProvider,
        private val freeCouponCards: RedemptionCardsViewModel,
        private val rewardCouponConfigurationProvider: CouponsRedemptionConfigProvider,
        private val apiUtils: DeviceInfoProvider,
        private val flowData: OfferPreferences,
        private val valueTestGroupsConfigurationMapper: ValueTestGroupResolver,
        private val globalData: SplashState,
        private val translationManager: TranslationStore
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CashBackOfferViewModel(
                segmentApiManager,
                pgRepository,
                offerFeedsCards,
                cashBackPromoBrazeCardHelper,
                valueRevolutionCacheHelper,
                offersScreenConfigProvider,
                freeCouponCards,
                rewardCouponConfigurationProvider,
                apiUtils,
                flowData,
                valueTestGroupsConfigurationMapper,
                globalData,
                translationManager
            ) as T
        }
    }

    /**
     * With the flag on, a missing profile still gives false; only the profile's own check can
     * return true.
     */
    fun shouldShowScantastic(): Boolean {
        // if flag is not enabled, we should not show Scantastic even if the profile is enrolled
        if (!isValueTestV2Enabled()) return false

        val profile = globalData.profile
        return profile != null && profile.shouldShowOffersScantastic()
    }

    /**
     * True when the translation is missing, empty or only whitespace; the note below follows the
     * same rule.
     */
    val isSimpleActiveOfferLinkEmpty: Boolean
        get() =
            translationManager.getTranslation("simple_active_offer_section_link")?.trim().isNullOrEmpty()

    val isSimpleActiveOfferNoteEmpty: Boolean
        get() =
            translationManager.getTranslation("simple_active_offer_section_note")?.trim().isNullOrEmpty()

    companion object
}
