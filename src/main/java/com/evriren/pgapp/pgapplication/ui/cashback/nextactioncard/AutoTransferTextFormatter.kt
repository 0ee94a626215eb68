/*
 * Fills the auto transfer section's title and description views with translated text and swaps
 * placeholder tokens for a currency graphic. In the description, TextHighlighter places a
 * drawable, aligned to the top, where the "[CURRENCY_ICON]" token stands. In the title, the
 * "[CURRENCY_BAG]" token becomes a money bag emoji in plain text.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.pg.clubpampers.android.pl.R

import javax.inject.Inject

/*
 * This class only use to set title and description in for auto transfer section.
 * */
class AutoTransferTextFormatter @Inject constructor(
    private val translationManager: TranslationStore,
    private val imageSpanHelper: TextHighlighter
) {

    fun bindDescription(translationTextView: TranslationTextView) {
        val description = translationManager.getTranslatedText("home_layout_feed_best_action_cashback_auto_transfer_section_description")
        imageSpanHelper.setAlignedSpanDeferred(
            translationTextView,
            description,
            "[CURRENCY_ICON]",
            R.drawable.ic_cashback_message_card,
            TextGravity.TOP,
            false
        )
    }

    fun bindTitle(translationTextView: TranslationTextView) {
        val description =
            translationManager.getTranslatedText("home_layout_feed_best_action_cashback_auto_transfer_section_title")
        // Every occurrence of the token is replaced, and a translation without it is set
        // unchanged.
        translationTextView.text = description.replace("[CURRENCY_BAG]", "💰")
    }

    companion object
}
