/*
 * Keeps two booleans in KeyValueStore: whether the welcome receipt action card and the bonus
 * action card have been shown. Each getter reads the same key its matching setter writes.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import javax.inject.Inject

internal class ReceiptScanActionCardPrefs @Inject constructor() : KeyValueStore() {

    val isBonusActionCardShown: Boolean
        get() = getBoolean("show_bonus_action_card")

    /**
     * Reads the same key setWelcomeReceiptActionCardShown writes.
     */
    val isWelcomeReceiptActionCardShown: Boolean
        get() = getBoolean("show_welcome_receipt_action_card")

    fun setWelcomeReceiptActionCardShown(isShown: Boolean) {
        putValue("show_welcome_receipt_action_card", isShown)
    }

    fun setBonusActionCardShown(isShown: Boolean) {
        putValue("show_bonus_action_card", isShown)
    }

    companion object
}
