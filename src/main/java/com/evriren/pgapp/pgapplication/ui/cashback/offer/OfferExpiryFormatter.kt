/*
 * Turns a day count into translated expiry text and reads an offer card's expiry flag;
 * formatExpiry picks one of three translation keys by count.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.braze.models.cards.Card
import javax.inject.Inject

class OfferExpiryFormatter @Inject constructor(
    private val translationManager: TranslationStore
) {

    private fun replaceDays(data: String, days: Long): String {
        return data.replace("[NO_OF_DAYS]", days.toString())
    }

    fun formatExpiry(days: Long): String {
        return when (days) {
            // Zero uses the plain expiring text with no substitution; the !! throws if the lookup
            // returns null.
            0L ->
                translationManager.getTranslatedText(
                    "notification_tab_cash_back_content_list_section_list_item_expires"
                )!!

            // For example, 1 gives the single-day text with [NO_OF_DAYS] set to 1; 2 or more, and
            // negatives, take the plural key.
            1L ->
                replaceDays(
                    translationManager.getTranslatedText(
                        "notification_tab_cash_back_content_list_section_list_item_single_day_left"
                    ),
                    days
                )

            else ->
                replaceDays(
                    translationManager.getTranslatedText(
                        "notification_tab_cash_back_content_list_section_list_item_days_left"
                    ),
                    days
                )
        }
    }

    /**
     * True only when the card's "expiry" extra equals "false", ignoring case; a null card or a
     * missing extra gives false.
     */
    fun isNotExpiring(banner: Card?): Boolean {
        return banner?.extras?.get("expiry").equals("false", true)
    }

    companion object
}
