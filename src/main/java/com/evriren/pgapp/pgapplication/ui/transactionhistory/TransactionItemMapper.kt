/*
 * Picks the factory method that builds the displayed history row for one transaction. The choice
 * depends on the transaction type and, for cash-back redemptions and receipts, also on a status.
 * mapItem is the entry point and sends both receipt types to mapReceiptItem, which reads the
 * receipt status and type from the wrapper rather than from the TransactionHistory record. All row
 * building is handed to the injected TransactionHistoryItemMapper, and this class keeps no state
 * of its own.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory

import com.evriren.pgapp.api.models.TransactionHistory
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptStatus
import javax.inject.Inject

class TransactionItemMapper @Inject constructor(
    private val transactionHistoryItemFactory: TransactionHistoryItemMapper,
) {
    fun mapItem(
        transactionType: TransactionType,
        item: TransactionHistory,
        history: TransactionItemWrapper,
    ): TransactionHistoryItem = when (transactionType) {
        TransactionType.REWARD_CLAIMED -> transactionHistoryItemFactory.rewardClaimedItem(item)
        TransactionType.REWARD_CLAIMED_GIFT -> transactionHistoryItemFactory.tShirtGiftItem(item)
        TransactionType.CODE_APPROVED -> transactionHistoryItemFactory.approvedItem(item)
        TransactionType.BONUS -> transactionHistoryItemFactory.transactionTypeItem(item)
        TransactionType.CALL_CENTER_ADJUSTMENT -> transactionHistoryItemFactory.adjustmentItem(item)
        TransactionType.CASHBACK_ADJUSTMENT -> transactionHistoryItemFactory.cashbackAdjustmentItem(item)
        TransactionType.EXPIRED -> transactionHistoryItemFactory.expiredItem(item)
        TransactionType.QR -> transactionHistoryItemFactory.approvedQrItem(item)
        TransactionType.CASH_BACK -> transactionHistoryItemFactory.cashbackEarnedItem(item)
        // The status string is compared against each ApprovalStatus value. A null or unrecognised
        // status falls to else and gets the same row as success.
        TransactionType.CASH_BACK_REDEEM -> when (item.status) {
            ApprovalStatus.SUCCESS.value -> transactionHistoryItemFactory.cashbackTransferItem(item)
            ApprovalStatus.PENDING.value -> transactionHistoryItemFactory.paypalWalletPendingItem(item)
            ApprovalStatus.DENIED.value -> transactionHistoryItemFactory.paypalWalletFailedItem(item)
            else -> transactionHistoryItemFactory.cashbackTransferItem(item)
        }
        // Pending and denied share the wallet rows used by manual redemption. Only the success and
        // fallback rows differ from the branch above.
        TransactionType.AUTO_CASH_BACK_REDEEM -> when (item.status) {
            ApprovalStatus.SUCCESS.value -> transactionHistoryItemFactory.cashbackAutoTransferredItem(item)
            ApprovalStatus.PENDING.value -> transactionHistoryItemFactory.paypalWalletPendingItem(item)
            ApprovalStatus.DENIED.value -> transactionHistoryItemFactory.paypalWalletFailedItem(item)
            else -> transactionHistoryItemFactory.cashbackAutoTransferredItem(item)
        }
        TransactionType.INVITE_A_FRIEND -> transactionHistoryItemFactory.invitedFriendItem(item)
        // Both receipt types take one path. The birthpack distinction is made inside
        // mapReceiptItem from wrapper.transactionType, not from the transactionType argument. Note
        // the argument order: the wrapper comes first.
        TransactionType.RECEIPT, TransactionType.BIRTHPACK_RECEIPT -> mapReceiptItem(history, item)
        TransactionType.INSTANT_REWARD -> transactionHistoryItemFactory.instawardClaimedItem(item)
        TransactionType.CASH_MIGRATION -> transactionHistoryItemFactory.migrationTotalCashEarnedItem(item)
        TransactionType.POINTS_MIGRATION -> transactionHistoryItemFactory.migrationTotalPointsEarnedItem(item)
        TransactionType.CASH_OUT -> transactionHistoryItemFactory.cashoutItem(item)
        TransactionType.CASH_OUT_REFUND -> transactionHistoryItemFactory.cashoutRefundItem(item)
    }

    private fun mapReceiptItem(
        wrapper: TransactionItemWrapper,
        history: TransactionHistory,
    ): TransactionHistoryItem {
        val status = wrapper.receiptStatus
        // A missing status, or one whose label is null or empty, gets the plain titled row.
        // Returning here also lets the when below treat status as non-null.
        if (status == null || status.label.isNullOrEmpty()) {
            return transactionHistoryItemFactory.titledItem(history)
        }
        // There is no else branch, so each ReceiptStatus value needs its own case.
        return when (status) {
            ReceiptStatus.PROCESSING -> transactionHistoryItemFactory.processingItem(history)
            ReceiptStatus.RECEIPT_APPROVED -> {
                if (wrapper.transactionType == TransactionType.BIRTHPACK_RECEIPT)
                    transactionHistoryItemFactory.birthpackBonusItem(history)
                else
                    transactionHistoryItemFactory.receiptApprovedItem(history)
            }
            // Rejected is the only receipt row that also receives the wrapper.
            ReceiptStatus.REJECTED -> transactionHistoryItemFactory.receiptRejectedItem(wrapper, history)
        }
    }
}
