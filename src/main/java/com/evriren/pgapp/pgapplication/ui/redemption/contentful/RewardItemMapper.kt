/*
 * Builds the display model for one reward order in the rewards history list. createItem asks the
 * order type provider for a type and sends the order to that type's builder. Every builder starts
 * from createBaseItem, which fills the name, image, price and visibility flags. The builder then
 * adds the type text and either an expiry section or a cash-out status line. The expired digital
 * and paper coupon types reuse the non-expired builders with isExpired set to true, which changes
 * only the label and colour choices. A null order, or one with no reward, gets a DTO that holds
 * the order but none of these fields.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.View
import com.evriren.pgapp.api.responses.CatalogueOrder
import com.evriren.pgapp.api.responses.CatalogueOrderCashOutType
import com.evriren.pgapp.api.responses.CatalogueRewardHistory
import com.evriren.pgapp.api.responses.CouponTimerStatus
import com.evriren.pgapp.api.responses.isCouponTimerExpired
import com.evriren.pgapp.api.responses.isCouponUsed
import com.evriren.pgapp.api.responses.isDigitalCouponExpired
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.replacePlaceholder
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.api.model.utilities.parseDate
import com.pg.clubpampers.android.pl.R
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Preferences are read for the coupon timer state, which can mark a digital coupon as used even
 * when its own status does not.
 */
class RewardItemMapper @Inject constructor(
    private val translationManager: TranslationStore,
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    private val catalogueOrderTypeProvider: CatalogueOrderTypeProvider,
    private val pgPreferences: AppPreferences
) {

    fun createItem(
        catalogueOrder: CatalogueOrder?
    ): ContentfulOrderItemDTO {
        // The when has no else branch, so it must cover every order type the provider can return,
        // and a new type needs its own branch here.
        return when (getOrderType(catalogueOrder)) {
            CatalogueOrderType.PHYSICAL ->
                createPhysicalItem(catalogueOrder)

            CatalogueOrderType.DIGITAL ->
                createDigitalItem(catalogueOrder)

            CatalogueOrderType.DIGITAL_EXPIRED ->
                createDigitalExpiredItem(catalogueOrder)

            CatalogueOrderType.PAPER_COUPON ->
                createPaperCouponItem(catalogueOrder)

            CatalogueOrderType.PAPER_COUPON_EXPIRED ->
                createPaperCouponExpiredItem(catalogueOrder)

            CatalogueOrderType.SWEEPSTAKES ->
                createSweepstakesItem(catalogueOrder)

            CatalogueOrderType.CASHOUT ->
                createCashOutItem(catalogueOrder)
        }
    }

    private fun createPhysicalItem(catalogueOrder: CatalogueOrder?): ContentfulOrderItemDTO {
        // The base fields are set first, and the type-specific fields are written on top of them.
        val orderItem = createBaseItem(catalogueOrder)
        catalogueOrder?.reward?.let { reward ->
            val pattern = translationManager.getTranslatedText("catalogue_my_rewards_item_type_physical")
            val displaySize = reward.size ?: ""
            val diaperCount = reward.diapersCount
            orderItem.rewardTypeText = pattern
                .replacePlaceholder("[DISPLAY_SIZE]", displaySize)
                .replacePlaceholder("[DIAPER_COUNT]", diaperCount.toString())
        }
        return orderItem
    }

    private fun createDigitalItem(
        catalogueOrder: CatalogueOrder?,
        isExpired: Boolean = false
    ): ContentfulOrderItemDTO {
        val orderItem = createBaseItem(catalogueOrder)
        catalogueOrder?.reward?.let { reward ->

            orderItem.rewardTypeText = reward.displayType
            // The branches are checked in order, so the coupon timer takes precedence over the
            // coupon's used status, and the plain expiry date shows only when neither applies. The
            // timer branch is skipped once the reward itself is flagged expired.
            if (isCouponTimerUsed(catalogueOrder) && !reward.isExpired) {
                // The reward's own localized activation date is used when it is present. Otherwise
                // the date stored in preferences is used, and when both are empty no expiry
                // section is shown.
                val couponActivationDateLocalized = reward.couponActivationDateLocalized?.takeIf { it.isNotEmpty() }
                    ?: pgPreferences.activationDateLocalized
                if (couponActivationDateLocalized.isNonEmpty()) {
                    // The !! relies on the isNonEmpty check just above.
                    setUsedOrExpiredText(orderItem, couponActivationDateLocalized!!, isExpired)
                }
            } else if (reward.isCouponUsed() && catalogueConfigurationProvider.isCouponUsageFeatureEnabled) {
                // An expired used coupon shows its expiry date, while a used coupon that has not
                // expired shows the date its status changed. This branch runs only while the
                // coupon usage feature is enabled.
                val couponUsedDate = if (isExpired) reward.couponExpiry else reward.couponStatusChangedDate
                setUsedOrExpiredText(orderItem, couponUsedDate ?: "", isExpired)
            } else if (reward.couponExpiry.isNonEmpty()) {
                setExpiryText(orderItem, reward.couponExpiry!!, isExpired)
            }
        }
        return orderItem
    }

    private fun createDigitalExpiredItem(
        catalogueOrder: CatalogueOrder?,
        isExpired: Boolean = true
    ): ContentfulOrderItemDTO {
        // This is the same path as a live digital coupon, but with isExpired set to true. As a
        // result, setUsedOrExpiredText and setExpiryText show the "expired" label instead of
        // "used" or "expires".
        return createDigitalItem(catalogueOrder, isExpired)
    }

    private fun createPaperCouponItem(
        catalogueOrder: CatalogueOrder?,
        isExpired: Boolean = false
    ): ContentfulOrderItemDTO {
        val orderItem = createBaseItem(catalogueOrder)
        catalogueOrder?.reward?.let { reward ->
            orderItem.rewardTypeText = reward.displayType
            // Paper coupons read physicalCouponExpiry, not the digital couponExpiry.
            if (reward.physicalCouponExpiry.isNonEmpty()) {
                setExpiryText(orderItem, reward.physicalCouponExpiry!!, isExpired)
            }
        }
        return orderItem
    }

    private fun createPaperCouponExpiredItem(
        catalogueOrder: CatalogueOrder?,
        isExpired: Boolean = true
    ): ContentfulOrderItemDTO {
        return createPaperCouponItem(catalogueOrder, isExpired)
    }

    private fun createSweepstakesItem(
        catalogueOrder: CatalogueOrder?,
        isExpired: Boolean = false
    ): ContentfulOrderItemDTO {
        val orderItem = createBaseItem(catalogueOrder)
        catalogueOrder?.reward?.let { reward ->
            orderItem.rewardTypeText = reward.displayType
            if (reward.physicalCouponExpiry.isNonEmpty()) {
                setExpiryText(orderItem, reward.physicalCouponExpiry!!, isExpired)
            }
            // When both expiry dates are set, this second call overwrites the first, so
            // couponExpiry is the one shown.
            if (reward.couponExpiry.isNonEmpty()) {
                setExpiryText(orderItem, reward.couponExpiry!!, isExpired)
            }
        }
        return orderItem
    }

    private fun createCashOutItem(
        catalogueOrder: CatalogueOrder?
    ): ContentfulOrderItemDTO {
        val orderItem = createBaseItem(catalogueOrder)
        catalogueOrder?.reward?.let { reward ->
            orderItem.rewardTypeText = reward.displayType
            // The status text can contain HTML bold tags; see getCashOutExpiredText.
            orderItem.transactionStatus = getCashOutStatusText(reward)
        }
        return orderItem
    }

    private fun createBaseItem(catalogueOrder: CatalogueOrder?): ContentfulOrderItemDTO {
        // The DTO always keeps the raw order, even when it is null, so the fields below are set
        // only when a reward exists.
        val result = ContentfulOrderItemDTO(catalogueOrder = catalogueOrder)
        catalogueOrder?.reward?.let { reward ->
            result.rewardOrderImageURL = reward.image
            result.rewardOrderName = reward.name
            val freeItemTranslation = translationManager.getTranslatedText("catalogue_free_item_text")
            // The provider decides from the price whether to show a formatted amount or the
            // translated free-item text.
            result.rewardPriceText = catalogueConfigurationProvider.formatAmountOrText(freeItemTranslation, reward.price)
            result.currencySymbol = catalogueConfigurationProvider.getCurrencySymbol()
            // The coin image and the currency symbol are toggled by separate checks on the same
            // price, points and cash respectively.
            result.coinImageVisibility = if (catalogueConfigurationProvider.isPointsAmount(reward.price)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            result.currencyVisibility = if (catalogueConfigurationProvider.isCashAmount(reward.price)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The "used" label depends on the coupon usage feature flag, but the "expired" label
            // below does not.
            result.orderItemCouponUsedLabelVisibility =
                if ((reward.isCouponUsed() || reward.isCouponTimerExpired()) &&
                        catalogueConfigurationProvider.isCouponUsageFeatureEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            result.orderItemCouponExpiredLabelVisibility = if (reward.isDigitalCouponExpired()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        return result
    }

    private fun setUsedOrExpiredText(
        orderItem: ContentfulOrderItemDTO,
        expiryDate: String,
        isExpired: Boolean
    ): ContentfulOrderItemDTO {
        // Unlike setExpiryText, this always uses the expiry colour, because a used coupon is shown
        // like an expired one.
        orderItem.expirySectionVisibility = View.VISIBLE
        if (isExpired) {
            orderItem.expiryLabelText = translationManager.getTranslatedText("catalogue_my_rewards_item_expired")
        } else {
            orderItem.expiryLabelText = translationManager.getTranslatedText("catalogue_my_rewards_item_used")
        }
        orderItem.expiryText = formatDate(expiryDate)
        orderItem.expiryTextColor = R.color.expiryTextColor
        return orderItem
    }

    private fun setExpiryText(
        orderItem: ContentfulOrderItemDTO,
        expiryDate: String,
        isExpired: Boolean
    ): ContentfulOrderItemDTO {
        orderItem.expirySectionVisibility = View.VISIBLE
        // The label and the colour both follow isExpired. A live coupon reads "expires" in
        // dusk_blue, and an expired one reads "expired" in the expiry colour.
        orderItem.expiryLabelText = if (isExpired) {
            translationManager.getTranslatedText("catalogue_my_rewards_item_expired")
        } else {
            translationManager.getTranslatedText("catalogue_my_rewards_item_expires")
        }
        orderItem.expiryText = formatDate(expiryDate)
        orderItem.expiryTextColor = if (isExpired) R.color.expiryTextColor else R.color.dusk_blue
        return orderItem
    }

    /**
     * The input is parsed by the parseDate extension and then re-rendered with the provider's date
     * pattern in the device's default locale. A new formatter is built on every call.
     */
    private fun formatDate(dateString: String): String {
        return SimpleDateFormat(
            catalogueConfigurationProvider.getDateFormat(),
            Locale.getDefault()
        ).format(dateString.parseDate())
    }

    private fun getCashOutStatusText(reward: CatalogueRewardHistory): String {
        // The match is on the raw status string of each cash-out type. A status that matches none
        // of them gives an empty status line.
        return when (reward.status) {
            CatalogueOrderCashOutType.PENDING.status -> translationManager.getTranslatedText("catalogue_my_rewards_cash_out_status_pending")
            CatalogueOrderCashOutType.FAILED.status -> translationManager.getTranslatedText("catalogue_my_rewards_cash_out_status_failed")
            CatalogueOrderCashOutType.DECLINED.status -> translationManager.getTranslatedText("catalogue_my_rewards_cash_out_status_declined")
            CatalogueOrderCashOutType.COMPLETED.status -> translationManager.getTranslatedText("catalogue_my_rewards_cash_out_status_success")
            CatalogueOrderCashOutType.INCOMPLETE.status -> translationManager.getTranslatedText("catalogue_my_rewards_cash_out_status_incomplete")
            // An expired cash-out shows text only when it has a non-empty expiry date. Otherwise
            // the result is an empty string.
            CatalogueOrderCashOutType.EXPIRED.status -> reward.cashoutExpiryDate?.takeIf { it.isNonEmpty() }?.let { getCashOutExpiredText(formatDate(it)) }.orEmpty()
            else -> ""
        }
    }

    private fun getCashOutExpiredText(date: String): String {
        // The date is wrapped in <b> tags, so showing this text as plain text would display the
        // tags literally.
        return "${translationManager.getTranslatedText("catalogue_my_rewards_cash_out_status_expired")} <b>$date</b>"
    }

    private fun getOrderType(catalogueOrder: CatalogueOrder?): CatalogueOrderType {
        return catalogueOrderTypeProvider.getOrderType(catalogueOrder)
    }

    // Used either by its timer status or by the finished timer stored for this order.
    private fun isCouponTimerUsed(catalogueOrder: CatalogueOrder?): Boolean =
        CouponTimerStatus.COUPON_USED.status == catalogueOrder?.reward?.couponTimerStatus ||
                (pgPreferences.isTimerFinished && pgPreferences.activeCouponTimerOrderId == catalogueOrder?.reward?.orderID)
}
