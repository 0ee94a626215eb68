package com.evriren.pgapp.pgapplication.ui.uiutilities

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import javax.inject.Inject

class TranslatedTextFormatter @Inject constructor(
    private val translationManager: TranslationStore
) {

    companion object {
    }

    /**
     * Get text by translation key, with emoji tags replaced by unicode emojis.
     */

    fun getTranslatedText(translationKey: String): String {
        // Load the translation
        val translatedText = translationManager.getTranslatedText(translationKey)

        return replaceEmojiTags(translatedText)

    }

    /**
     * Replace emoji tags in text.
     */
    fun replaceEmojiTags(text: String): String {
        // Tags match exactly, brackets included, so [EMOJI_SMILE] never matches inside
        // [EMOJI_SMILEY]. Alias tags share one character, and unknown tags are left as they are.
        return text
                // Replace the emoji signs with the character codes
                .replace("[EMOJI_SMILEY]", "\uD83D\uDE42")
                .replace("[EMOJI_SMILE]", "\uD83D\uDE42")
                .replace("[WOW_EMOJI_ICON]", "\uD83D\uDE2F")
                .replace("[HUSHED_EMOJI]", "\uD83D\uDE2F")
                .replace("[EMOJI_PARTY]", "\uD83C\uDF89")
                .replace("[CONFUSED_EMOJI]", "\uD83D\uDE15")
    }

}
