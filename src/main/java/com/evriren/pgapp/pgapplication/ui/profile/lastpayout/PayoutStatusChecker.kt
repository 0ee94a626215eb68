/*
 * Decides whether a PayPal or cashback PayPal record counts as paid out: either its payout flag is
 * set or its last payout status matches a known status label.
 */
package com.evriren.pgapp.pgapplication.ui.profile.lastpayout

import com.evriren.pgapp.api.models.cashback.CashBackPayPal
import com.evriren.pgapp.api.models.cashback.PayPal
import javax.inject.Inject

class PayoutStatusChecker @Inject constructor(
) {
    fun matchesPayoutStatus(cashBackPayPalPayoutStatus: String?): Boolean {
        cashBackPayPalPayoutStatus ?: return false
        // NO_PAYOUTS is left out and case is ignored, so "Pending" matches but "no_payouts" does
        // not.
        return arrayOf(PayoutStatus.DENIED.label, PayoutStatus.PENDING.label, PayoutStatus.SUCCESS.label).any {
            it.equals(
                cashBackPayPalPayoutStatus,
                ignoreCase = true,
            )
        }
    }

    fun isPaidOutCashBack(payPal: CashBackPayPal): Boolean {
        return payPal.payout || matchesPayoutStatus(payPal.lastPayoutStatus)
    }

    fun isPaidOutPayPal(payPal: PayPal?): Boolean {
        payPal ?: return false
        if (payPal.payout) {
            return true
        }
        return matchesPayoutStatus(payPal.lastPayoutStatus)
    }
}
