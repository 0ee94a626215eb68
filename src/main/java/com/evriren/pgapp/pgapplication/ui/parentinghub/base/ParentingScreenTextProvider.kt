/*
 * Wraps TranslationStore lookups for the parenting screen; getTitle resolves the fixed key
 * parenting_screen_title.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.base

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import javax.inject.Inject

class ParentingScreenTextProvider @Inject constructor(private val translationManager: TranslationStore) {

    fun getTranslatedText(key: String): String {
        return translationManager.getTranslatedText(key)
    }

    fun getTitle(): String {
        return getTranslatedText("parenting_screen_title")
    }
}
