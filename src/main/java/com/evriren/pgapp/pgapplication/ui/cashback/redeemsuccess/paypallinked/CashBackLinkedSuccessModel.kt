/*
 * Holds the three texts and the balance-visibility flag of one linked-success screen.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked

data class CashBackLinkedSuccessModel(
    val title: String,
    val message: String,
    val description: String,
    val shouldShowBalance: Boolean
)
