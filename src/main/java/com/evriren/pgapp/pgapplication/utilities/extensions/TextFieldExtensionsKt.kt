/*
 * Apply length caps and default-text fallbacks to the app's custom edit fields.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import com.evriren.pgapp.pgapplication.ui.common.components.CatalogueCustomEditTextField
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField

/**
 * Clamps to maxLength: with maxLength 10, 15 characters give 10, and null gives 0.
 */
fun CustomEditTextField.getCappedLength(text: CharSequence?): Int {
    return when {
        text.isNullOrEmpty() -> 0
        text.length > maxLength -> maxLength
        else -> text.length
    }
}

fun CatalogueCustomEditTextField.setCatalogueTextOrDefault(
    text: String?,
    defaultText: String?
) {
    // An empty string falls back like null, and defaultText may itself be null.
    setText(
        when {
            text.isNullOrEmpty() -> defaultText
            else -> text
        }
    )
}

fun CustomEditTextField.setTextOrDefault(
    text: String?,
    defaultText: String?
) {
    setText(
        when {
            text.isNullOrEmpty() -> defaultText
            else -> text
        }
    )
}
