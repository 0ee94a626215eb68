package com.evriren.pgapp.pgapplication.ui.transactionhistory

/**
 * One reason a receipt was rejected: the flaw code from the backend and its translation keys.
 */
data class ReceiptFlaw(
    val code: String,
    val titleKey: String,
    val messageKey: String
) {
    val title: String
        get() = titleKey

    val message: String
        get() = messageKey
}
