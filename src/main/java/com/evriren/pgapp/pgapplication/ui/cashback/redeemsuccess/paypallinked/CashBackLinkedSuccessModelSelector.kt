/*
 * Maps a PaypalLinkedScenario to the matching factory call. The when is used as an expression
 * without else, so it must cover every scenario value and fails to compile until a new one is
 * handled.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked

import javax.inject.Inject

class CashBackLinkedSuccessModelSelector @Inject constructor(
    private val cashBackLinkedSuccessModelFactory: CashBackLinkedSuccessModelFactory
) {

    /**
     * Only LINKED_AUTOPAY_BALANCE uses nextAutoTransferDate. Both LINKED_ scenarios use payType.
     * The two FORCED_ scenarios ignore both arguments.
     */
    fun createModel(
        cashBackLinkedSuccessType: PaypalLinkedScenario,
        nextAutoTransferDate: String,
        payType: PaypalLinkedPaymentStatus
    ): CashBackLinkedSuccessModel {
        return when (cashBackLinkedSuccessType) {
            PaypalLinkedScenario.LINKED_AUTOPAY_BALANCE -> cashBackLinkedSuccessModelFactory.createLinkedWithBalance(
                payType,
                nextAutoTransferDate
            )

            PaypalLinkedScenario.LINKED_AUTOPAY_NO_BALANCE -> cashBackLinkedSuccessModelFactory.createLinkedNoBalance(
                payType
            )

            PaypalLinkedScenario.FORCED_LINKED_AUTOPAY_BALANCE -> cashBackLinkedSuccessModelFactory.createForcedLinkedWithBalance()
            PaypalLinkedScenario.FORCED_LINKED_AUTOPAY_NO_BALANCE -> cashBackLinkedSuccessModelFactory.createForcedLinkedNoBalance()
        }
    }
}
