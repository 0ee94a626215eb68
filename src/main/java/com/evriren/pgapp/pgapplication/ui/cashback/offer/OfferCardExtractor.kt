/*
 * Reads offer and carousel data out of the string extras map of Braze Card objects, with each
 * value looked up by a fixed key. Missing, null or unreadable values fall back to an empty string,
 * zero or a per-key boolean default, so callers never get null. On top of these lookups it dedupes
 * and gathers promo codes from NotificationItem lists, copies card extras into an
 * ActiveOfferAdapter.ActiveOfferItem, and maps a carousel type string to the CarouselType enum.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.braze.models.cards.Card
import javax.inject.Inject

class OfferCardExtractor @Inject constructor() {

    /**
     * Keeps the first item for each promo code, in input order. Items with no card or no code all
     * share the code "", so only the first of them stays. Example: [A(code X), B(no card), C(code
     * X), D(no code)] gives [A, B].
     */
    fun distinctByPromoCode(inboxCardList: MutableList<NotificationItem>?): List<NotificationItem> {
        inboxCardList?.let { list ->
            val result = mutableListOf<NotificationItem>()
            val seen = mutableSetOf<String>()
            for (item in list) {
                val promoCode = getPromoCodeOf(item)
                // Set.add returns false for a code already seen, so that later item is dropped.
                if (seen.add(promoCode)) result.add(item)
            }
            return result
        }
        // A null list gives a new empty list rather than null.
        return ArrayList()
    }

    /**
     * Returns the item's domain, or "" when it is null.
     */
    fun formatScheduledDate(notificationWrapper: NotificationItem): String =
        notificationWrapper.domain.nullToEmpty()

    /**
     * Returns the item's url, or "" when it is null.
     */
    fun formatReceivedDate(notificationWrapper: NotificationItem): String =
        notificationWrapper.url.nullToEmpty()

    /**
     * A null item or an item without a card gives "", the same as a card with no promo code.
     */
    fun getPromoCodeOf(notificationItem: NotificationItem?): String =
        if (notificationItem != null && notificationItem.card != null) {
            getPromoCodeValue(notificationItem.card)
        } else {
            ""
        }

    /**
     * Several getters read the same key. getDescription, getDescriptionVariant and
     * getSecondaryDescription all use description_2, and the image and title getters pair up the
     * same way.
     */
    fun getDescription(card: Card): String = getExtraString(card, EXTRA_DESCRIPTION_VARIANT)

    fun getImageUrl(card: Card): String = getExtraString(card, EXTRA_IMAGE_URL_VARIANT)

    fun getSubtitle(card: Card): String = getExtraString(card, EXTRA_SUBTITLE)

    fun getTitle(card: Card): String = getExtraString(card, EXTRA_TITLE_VARIANT)

    fun getImageUrlVariant(card: Card): String = getExtraString(card, EXTRA_IMAGE_URL_VARIANT)

    fun getDescriptionVariant(card: Card): String = getExtraString(card, EXTRA_DESCRIPTION_VARIANT)

    fun getSecondaryTitle(card: Card): String = getExtraString(card, EXTRA_TITLE_VARIANT)

    private fun getSecondaryDescription(card: Card): String = getExtraString(card, EXTRA_DESCRIPTION_VARIANT)

    private fun getSecondaryImageUrl(card: Card): String = getExtraString(card, EXTRA_IMAGE_URL_VARIANT)

    fun getPromoCodeValue(card: Card): String = getExtraString(card, EXTRA_PROMO_CODE)

    private fun getPromoCode(card: Card): String = getExtraString(card, EXTRA_PROMO_CODE)

    private fun getCardType(card: Card): String = getExtraString(card, EXTRA_TYPE)

    private fun isOfferDetails(card: Card): Boolean =
        getBooleanExtra(card, EXTRA_IS_OFFER_DETAILS, false)

    private fun isActivateButtonShown(card: Card): Boolean =
        getBooleanExtra(card, EXTRA_IS_ACTIVATE_BUTTON_SHOWN, true)

    private fun isExpiryDateShown(card: Card): Boolean =
        getBooleanExtra(card, EXTRA_IS_EXPIRY_DATE_SHOWN, true)

    private fun getActionButtonDeeplink(card: Card): String = getExtraString(card, EXTRA_ACTION_BUTTON_DEEPLINK)

    private fun getActionButtonText(card: Card): String = getExtraString(card, EXTRA_ACTION_BUTTON_TEXT)

    private fun getActionButtonTextKey(card: Card): String = getExtraString(card, EXTRA_ACTION_BUTTON_TEXT_KEY)

    fun getSortOrder(card: Card): String = getExtraString(card, EXTRA_SORT_ORDER)

    private fun getExpiryDate(card: Card): String = getExtraString(card, EXTRA_EXPIRY_DATE)

    fun isAdPlacement(card: Card): Boolean = getBooleanExtra(card, EXTRA_IS_AD_PLACEMENT, false)

    fun getMediaDuration(card: Card): String = getExtraString(card, EXTRA_MEDIA_DURATION)

    fun getMediaSize(card: Card): String = getExtraString(card, EXTRA_MEDIA_SIZE)

    fun getMediaType(card: Card): String = getExtraString(card, EXTRA_MEDIA_TYPE)

    fun getVideoUrl(card: Card): String = getExtraString(card, EXTRA_MEDIA_URL)

    /**
     * Only the string "true", in any case, reads as true. Any other present value, such as "1" or
     * "yes", reads as false. The default applies only when the key is absent, its value is null,
     * or the lookup throws.
     */
    private fun getBooleanExtra(card: Card, key: String, default: Boolean): Boolean = try {
        if (card.extras != null && card.extras!!.containsKey(key)) {
            card.extras[key]?.toBoolean() ?: default
        } else {
            default
        }
    } catch (exception: Exception) {
        default
    }

    /**
     * Every string getter goes through this method, so an absent key, a null value or an exception
     * all give "".
     */
    fun getExtraString(card: Card, key: String): String = try {
        if (card.extras != null && card.extras!!.containsKey(key)) {
            card.extras[key] ?: ""
        } else {
            ""
        }
    } catch (exception: Exception) {
        ""
    }

    /**
     * Overwrites the listed fields of the item with this card's extras. Absent keys write their
     * fallbacks: 0, "", false for offer details, and true for the expiry-date and activate-button
     * flags.
     */
    fun bindActiveOfferItem(activeOfferItem: ActiveOfferAdapter.ActiveOfferItem, card: Card) {
        activeOfferItem.apply {
            sortOrder = getSortOrderAsInt(card)
            hasOfferDetails = isOfferDetails(card)
            detailImageUrl = getSecondaryImageUrl(card)
            detailDescription = getSecondaryDescription(card)
            canShowExpiryDate = isExpiryDateShown(card)
            canShowActivateButton = isActivateButtonShown(card)
            actionButtonText = getActionButtonText(card)
            actionButtonDeepLink = getActionButtonDeeplink(card)
            expiryDate = getExpiryDate(card)
            actionButtonTextKey = getActionButtonTextKey(card)
            promoCode = getPromoCode(card)
            type = getCardType(card)
            // The comparison is case-sensitive. offerType is changed only for exactly "simple", so
            // "Simple" leaves offerType as it was.
            if (type == SIMPLE_TYPE) {
                offerType = SIMPLE_TYPE
            }
        }
    }

    fun getContentfulStoryId(card: Card): String = getExtraString(card, CONTENTFUL_STORY_ID)

    fun getBrazeCampaignId(card: Card): String = getExtraString(card, BRAZE_CAMPAIGN_ID)

    fun isHiddenFromCarousel(card: Card): Boolean = getBooleanExtra(card, EXTRA_HIDE_FROM_CAROUSEL, false)

    fun isInAppMedia(card: Card): Boolean = getBooleanExtra(card, EXTRA_IN_APP_MEDIA, false)

    fun isCarouselExtendedCard(card: Card): Boolean = getBooleanExtra(card, EXTRA_CTA_EXTENDED_CARD, false)

    fun isCarouselTealColor(card: Card): Boolean = getBooleanExtra(card, EXTRA_CTA_TEAL_COLOR, false)

    fun getCarouselCtaText(card: Card): String = getExtraString(card, EXTRA_CTA_TEXT)

    fun getDeeplink(card: Card): String = getExtraString(card, EXTRA_DEEPLINK)

    fun getCarouselCtaUrl(card: Card): String = getExtraString(card, EXTRA_CTA_URL)

    fun getCarouselType(card: Card): String = getExtraString(card, EXTRA_CAROUSEL_TYPE)

    fun getDivName(card: Card): String = getExtraString(card, EXTRA_DIV_NAME)

    /**
     * Unlike distinctByPromoCode, this keeps duplicate codes and drops only empty ones. Order is
     * preserved, and a null list gives an empty list.
     */
    fun collectPromoCodes(list: MutableList<NotificationItem>?): List<String> {
        val promoCodes = mutableListOf<String>()
        list?.forEach { item ->
            val promoCode = getPromoCodeOf(item)
            if (!StringUtils.isNullOrEmpty(promoCode)) promoCodes.add(promoCode)
        }
        return promoCodes
    }

    /**
     * A sort_order of "3" gives 3. A value like "2.5", "" or "abc" makes toInt throw, which is
     * caught and gives 0, the same as an absent key.
     */
    fun getSortOrderAsInt(card: Card): Int = try {
        if (card.extras != null && card.extras!!.containsKey(EXTRA_SORT_ORDER)) {
            card.extras[EXTRA_SORT_ORDER]?.toInt() ?: 0
        } else {
            0
        }
    } catch (exception: Exception) {
        0
    }

    /**
     * The extras keys read from Card.extras. Some are snake_case and some camelCase, and they must
     * match the incoming keys exactly.
     */
    companion object {
        private const val EXTRA_DESCRIPTION_VARIANT = "description_2"
        private const val EXTRA_IMAGE_URL_VARIANT = "image_url_2"
        private const val EXTRA_TITLE_VARIANT = "title_2"
        private const val EXTRA_SUBTITLE = "subtitle"
        private const val EXTRA_PROMO_CODE = "promo_code"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_IS_OFFER_DETAILS = "offer_details"
        private const val EXTRA_IS_ACTIVATE_BUTTON_SHOWN = "show_activate_button"
        private const val EXTRA_IS_EXPIRY_DATE_SHOWN = "show_expiry_date"
        private const val EXTRA_ACTION_BUTTON_DEEPLINK = "action_button_deeplink"
        private const val EXTRA_ACTION_BUTTON_TEXT = "action_button_text"
        private const val EXTRA_ACTION_BUTTON_TEXT_KEY = "action_button_text_key"
        private const val EXTRA_SORT_ORDER = "sort_order"
        private const val EXTRA_EXPIRY_DATE = "expiry_date"
        private const val EXTRA_IS_AD_PLACEMENT = "isAdPlacement"
        private const val EXTRA_MEDIA_DURATION = "mediaDuration"
        private const val EXTRA_MEDIA_SIZE = "mediaSize"
        private const val EXTRA_MEDIA_TYPE = "mediaType"
        private const val EXTRA_MEDIA_URL = "videoUrl"
        private const val CONTENTFUL_STORY_ID = "contentfulStoryId"
        private const val BRAZE_CAMPAIGN_ID = "brazeCampaignId"
        private const val EXTRA_HIDE_FROM_CAROUSEL = "hideFromCarousel"
        private const val EXTRA_IN_APP_MEDIA = "inAppMedia"
        private const val EXTRA_CTA_EXTENDED_CARD = "carouselCTAExtendedCard"
        private const val EXTRA_CTA_TEAL_COLOR = "carouselCTATealColor"
        private const val EXTRA_CTA_TEXT = "carouselCTAText"
        private const val EXTRA_DEEPLINK = "deeplink"
        private const val EXTRA_CTA_URL = "carouselCTAUrl"
        private const val EXTRA_CAROUSEL_TYPE = "carouselType"
        private const val EXTRA_DIV_NAME = "divName"
        private const val SIMPLE_TYPE = "simple"
    }

    enum class CarouselType {
        IMAGE_ONLY, IMAGE_PLUS_PLAY_BUTTON, IMAGE_PLUS_CTA, IMAGE_PLUS_TEXT_AND_CTA, STORY_PREVIEW, STORY_PREVIEW_COMPLETED, COMPLETED_CONTENT;

        companion object {

            /**
             * The match ignores case, so "image_only" gives IMAGE_ONLY. Any unmatched string gives
             * IMAGE_PLUS_TEXT_AND_CTA. STORY_PREVIEW_COMPLETED has no branch of its own, so its
             * name resolves to IMAGE_PLUS_TEXT_AND_CTA as well.
             */
            fun parseCarouselType(carouselType: String): CarouselType {
                return when {
                    IMAGE_ONLY.name.equals(carouselType, true) -> IMAGE_ONLY
                    IMAGE_PLUS_PLAY_BUTTON.name.equals(carouselType, true) -> IMAGE_PLUS_PLAY_BUTTON
                    IMAGE_PLUS_CTA.name.equals(carouselType, true) -> IMAGE_PLUS_CTA
                    COMPLETED_CONTENT.name.equals(carouselType, true) -> COMPLETED_CONTENT
                    STORY_PREVIEW.name.equals(carouselType, true) -> STORY_PREVIEW
                    else -> IMAGE_PLUS_TEXT_AND_CTA
                }
            }
        }
    }
}
