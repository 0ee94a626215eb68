/*
 * Every public method starts from row, which translates a title key, takes the absolute point
 * value and formats the date. It then layers one or more of withCode, cash and failed, plus its
 * own field writes, onto that same item. The helpers mutate the item through apply and return it,
 * so the order of the calls decides which writes win. Callers choose the method by transaction
 * kind; this class never inspects the kind itself.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory

import android.view.View
import com.evriren.pgapp.api.models.TransactionHistory
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.pg.api.model.utilities.DateUtils
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * Builds one history row per kind of transaction: its translated title, the points or cash it
 * moved, the date and, where the kind has them, the scanned code, the product type or the reason a
 * receipt or payout failed.
 */
class TransactionHistoryItemMapper @Inject constructor(
    private val translationManager: TranslationStore,
    private val dateFormatter: DateFormatter,
) {

    /**
     * earned defaults to the sign of the raw points: -50 becomes points 50 with earned false, and
     * 30 stays 30 with earned true. Methods that pass true or false override the sign.
     */
    private fun row(item: TransactionHistory, titleKey: String, earned: Boolean = item.points >= 0) =
        TransactionHistoryItem(
            points = Math.abs(item.points),
            earned = earned,
            itemTitle = translationManager.getTranslatedText(titleKey),
            itemDate = formatDate(item.time),
        )

    /**
     * Returns null when time is null, and also when DateUtils.parseDate gives null, because the
     * chain stops at the first null.
     */
    private fun formatDate(time: String?): String? =
        time?.let { DateUtils.parseDate(it) }?.let { dateFormatter.formatMediumDate(it) }

    private fun withCode(row: TransactionHistoryItem, item: TransactionHistory) = row.apply {
        itemCode = item.code
        // Null and empty codes both hide the code view; the product type is hidden the same way,
        // independently of the code.
        itemCodeVisibility = if (item.code.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemProductType = item.productType
        itemProductTypeVisibility = if (item.productType.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Marks the row as a cash row and hides the points-only icon. withPlusSign is separate from
     * earned, which row has already set.
     */
    private fun cash(row: TransactionHistoryItem, withPlusSign: Boolean) = row.apply {
        isCashBackItem = true
        isCashBackItemWithPlusSign = withPlusSign
        pointsOnlyIconVisibility = View.GONE
    }

    private fun failed(row: TransactionHistoryItem, description: String?) = row.apply {
        itemErrorDescription = description
        itemErrorDescriptionVisibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Title and points turn coral whenever failed is applied, even when the description is
        // empty and hidden.
        itemTitleColor = R.color.coral
        pointsColor = R.color.coral
    }

    fun rewardClaimedItem(item: TransactionHistory) =
        row(item, "transaction_history_item_reward_claimed", false).apply { itemDescription = item.title; itemDescriptionVisibility = View.VISIBLE }

    fun tShirtGiftItem(item: TransactionHistory) = row(item, "transaction_history_item_tshirt_gift", false)

    fun approvedItem(item: TransactionHistory) = withCode(row(item, "transaction_history_item_approved"), item)

    fun transactionTypeItem(item: TransactionHistory) =
        row(item, "transaction_history_item_bonus").apply { itemDescription = item.title; itemDescriptionVisibility = View.VISIBLE }

    fun adjustmentItem(item: TransactionHistory) = row(item, "transaction_history_item_adjustment")

    fun cashbackAdjustmentItem(item: TransactionHistory) = cash(row(item, "transaction_history_item_cashback_adjustment"), true)

    fun expiredItem(item: TransactionHistory) = row(item, "transaction_history_item_expired", false)

    fun approvedQrItem(item: TransactionHistory) = withCode(row(item, "transaction_history_item_qr_approved"), item)

    fun cashbackEarnedItem(item: TransactionHistory) = cash(row(item, "transaction_history_item_cashback_earned"), true)

    /**
     * Passes false both as earned and as the plus sign, so the raw sign of the points has no
     * effect on this row.
     */
    fun cashbackTransferItem(item: TransactionHistory) = cash(row(item, "transaction_history_item_cashback_transfer", false), false)

    fun cashbackAutoTransferredItem(item: TransactionHistory) =
        cash(row(item, "transaction_history_item_cashback_auto_transfer", false), false).apply {
            itemCashBackAutoDescription = translationManager.getTranslatedText("transaction_history_item_cashback_auto_transfer_description")
            itemCashBackAutoDescriptionVisibility = View.VISIBLE
        }

    fun paypalWalletPendingItem(item: TransactionHistory) = cash(row(item, "transaction_history_item_paypal_pending", false), false)

    /**
     * cash runs before failed, so the row keeps its cash flags and then gets the coral colours and
     * the translated failure description. That description is hidden if its translation is empty.
     */
    fun paypalWalletFailedItem(item: TransactionHistory) =
        failed(cash(row(item, "transaction_history_item_paypal_failed", false), false),
            translationManager.getTranslatedText("transaction_history_item_paypal_failed_description")).apply {
            payPalErrorImageVisibility = View.VISIBLE
        }

    fun invitedFriendItem(item: TransactionHistory) = row(item, "transaction_history_item_invited_friend")

    fun instawardClaimedItem(item: TransactionHistory) = row(item, "transaction_history_item_instant_reward")

    fun migrationTotalCashEarnedItem(item: TransactionHistory) = cash(row(item, "transaction_history_item_cash_migration"), true)

    fun migrationTotalPointsEarnedItem(item: TransactionHistory) = row(item, "transaction_history_item_points_migration")

    fun cashoutItem(item: TransactionHistory) =
        row(item, "transaction_history_item_cashout", false).apply { isCashOutRefundItem = true; pointsOnlyIconVisibility = View.GONE }

    /**
     * Forces earned to true whatever the point sign; cashoutItem forces false, and both set
     * isCashOutRefundItem.
     */
    fun cashoutRefundItem(item: TransactionHistory) =
        row(item, "transaction_history_item_cashout_refund", true).apply {
            isCashOutRefundItem = true
            isCashOutRefundItemWithPlusSign = true
            pointsOnlyIconVisibility = View.GONE
        }

    /**
     * The translated receipt title is only a fallback: a non-null item.title replaces it, even
     * when that title is empty.
     */
    fun titledItem(item: TransactionHistory) = row(item, "transaction_history_item_receipt").apply { itemTitle = item.title ?: itemTitle }

    fun processingItem(item: TransactionHistory) =
        row(item, "transaction_history_item_receipt_processing").apply { pointsEarnedAndIconVisibility = View.GONE }

    fun birthpackBonusItem(item: TransactionHistory) = row(item, "transaction_history_item_birthpack_bonus")

    fun receiptApprovedItem(item: TransactionHistory) = row(item, "transaction_history_item_receipt_approved")

    fun receiptRejectedItem(wrapper: TransactionItemWrapper, item: TransactionHistory) =
        failed(row(item, "transaction_history_item_receipt_rejected"), wrapper.firstFlawMessage).apply {
            pointsEarnedAndIconVisibility = View.GONE
        }
}
