/*
 * Holds the title and value shown in one point row; either may be null.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.transactiondetail

data class TransactionDetailModel(
    val title: String?,
    val value: String?,
)
