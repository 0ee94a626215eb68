/*
 * Maps each PayPal link state to a CashBackHeaderUIItem whose visibility fields say which header
 * parts to show. Every builder starts from a fresh item and sets only VISIBLE flags, so unset
 * fields keep the item's defaults. resolveState picks the builder, and some builders also read the
 * account's payout history or balance.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.view.View.VISIBLE
import com.evriren.pgapp.api.models.cashback.CashBackPayPal
import com.evriren.pgapp.pgapplication.ui.profile.lastpayout.PayoutStatusChecker
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import javax.inject.Inject

class CashBackStateMapper @Inject constructor(
    private val lastPayoutStatusHelper: PayoutStatusChecker
) {

    fun createUnlinkedState(payPal: CashBackPayPal): CashBackHeaderUIItem {
        val data = CashBackHeaderUIItem()
        // A paid-out history adds the history link and the earned-so-far text; otherwise the item
        // stays at its defaults.
        if (lastPayoutStatusHelper.isPaidOutCashBack(payPal)) {
            data.cashBackShowHistoryTextVisibility = VISIBLE
            data.cashBackEarnedSoFarTextVisibility = VISIBLE
        }
        return data
    }

    fun createLinkedNoHistoryState(payPal: CashBackPayPal): CashBackHeaderUIItem {
        val data = CashBackHeaderUIItem()

        data.cashBackAutoTransferTextVisibility = VISIBLE
        // balance is parsed as an integer: "12" shows the send button, while "0" or an empty
        // string leaves it unset.
        if (payPal.balance.isNonEmpty() && payPal.balance.toInt() > 0) {
            data.sendMyCashToPayPalButtonVisibility = VISIBLE
        }
        return data
    }

    fun createLinkedWithHistoryState(payPal: CashBackPayPal): CashBackHeaderUIItem {
        val data = CashBackHeaderUIItem()

        data.apply {
            cashBackAutoTransferTextVisibility = VISIBLE
            cashBackEarnedSoFarTextVisibility = VISIBLE
            cashBackShowHistoryTextVisibility = VISIBLE
        }

        if (payPal.balance.isNonEmpty() && payPal.balance.toInt() > 0) {
            data.sendMyCashToPayPalButtonVisibility = VISIBLE
        }
        return data
    }

    fun createForceUnlinkState(): CashBackHeaderUIItem {
        val data = CashBackHeaderUIItem()
        data.cashBackEarnedSoFarTextVisibility = VISIBLE
        data.cashBackShowHistoryTextVisibility = VISIBLE
        return data
    }

    fun createFailedState(): CashBackHeaderUIItem {
        val data = CashBackHeaderUIItem()

        data.apply {
            payPalTransferErrorVisibility = VISIBLE
            cashBackEarnedSoFarTextVisibility = VISIBLE
            cashBackShowHistoryTextVisibility = VISIBLE
        }

        return data
    }

    /**
     * No field is set, so the header keeps every default.
     */
    fun createManualTransferState() = CashBackHeaderUIItem()

    /**
     * NOT_LINKED shares the UNLINKED layout. The when is exhaustive over the enum, so a new state
     * needs its own branch here.
     */
    fun resolveState(cashBackNavigationType: PayPalLinkState, payPal: CashBackPayPal) = when (cashBackNavigationType) {

        PayPalLinkState.UNLINKED -> createUnlinkedState(payPal)

        PayPalLinkState.LINKED_WITH_HISTORY -> createLinkedWithHistoryState(payPal)

        PayPalLinkState.LINKED_NO_HISTORY -> createLinkedNoHistoryState(payPal)

        PayPalLinkState.FORCE_UNLINKED -> createForceUnlinkState()

        PayPalLinkState.PAYPAL_TRANSACTION_FAILED -> createFailedState()

        PayPalLinkState.PAYPAL_MANUAL_TRANSFER -> createManualTransferState()

        PayPalLinkState.NOT_LINKED -> createUnlinkedState(payPal)
    }
}
