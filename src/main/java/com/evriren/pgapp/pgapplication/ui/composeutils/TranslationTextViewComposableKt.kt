/*
 * Embeds a TranslationTextView in Compose: the view is created centred with ligatures off, then on
 * each composition it translates the key and applies colour, font, pixel size, line height and
 * letter spacing.
 */
package com.evriren.pgapp.pgapplication.ui.composeutils

import android.util.TypedValue
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.pg.clubpampers.android.pl.R

@Composable
fun TranslationTextViewComposable(
    textKey: String,
    fontSize: Float = 32f,
    colorRes: Int,
    lineHeight: Float = 36f,
    letterSpacing: Float = -1f,
    fontNameRes: Int = R.string.primary_regular_font
) {
    // The factory makes the view once; the update block applies the parameters on every
    // composition, so later changes reach the view.
    AndroidView(
        factory = { context ->
            TranslationTextView(context).apply {
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                // The OpenType feature "liga" set to 0 turns off standard ligatures.
                fontFeatureSettings = "liga 0"
            }
        },
        update = { view ->
            view.apply {
                translate(textKey)
                setTextColor(ContextCompat.getColor(context, colorRes))
                setCustomFont(resources.getString(fontNameRes))
                // The unit is raw pixels, so the default 32 means 32px, not sp, and it ignores the
                // user's font scale.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                setLineHeight(lineHeight.toInt())
                // Android letter spacing is measured in ems, so the pixel value is divided by the
                // size: −1 / 32 = −0.03125em, which is −1px.
                setLetterSpacing(letterSpacing / fontSize)
            }
        }
    )
}
