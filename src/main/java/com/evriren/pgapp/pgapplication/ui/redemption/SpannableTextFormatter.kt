/*
 * Builds a styled string for a text field. The whole text gets the edit-text font, the first
 * occurrence of placeholder is replaced by placeholderText in the selected-tab font, and optional
 * color and size spans then cover the full result. Example: text "Get %s points", placeholder
 * "%s", placeholderText "50" gives start 4, replaces characters 4 to 6, and yields "Get 50
 * points". If the placeholder is absent, the text keeps its single font.
 */
package com.evriren.pgapp.pgapplication.ui.redemption

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.ui.common.components.FontStyleSpan
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class SpannableTextFormatter @Inject constructor() {

    /**
     * Loads the typeface from assets on every call, using a path held in a string resource.
     */
    private fun applySelectedTabFont(context: Context, text: String): CharSequence {
        val span = SpannableString(text)

        span.setSpan(
            FontStyleSpan(Typeface.createFromAsset(
                context.assets,
                context.getString(R.string.customSelectedTabTextFont))
            ),
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }

    private fun applyEditTextFont(context: Context, text: String): CharSequence {
        val span = SpannableString(text)

        span.setSpan(
            FontStyleSpan(Typeface.createFromAsset(
                context.assets,
                context.getString(R.string.customEditTextFont))
            ),
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }

    fun formatPlaceholderText(
        context: Context,
        text: String,
        placeholder: String,
        placeholderText: String,
        @ColorRes textColorRes: Int,
        @DimenRes dimenRes: Int
    ): SpannableStringBuilder {
        val fontStyledText = applyEditTextFont(context, text)

        val builder = SpannableStringBuilder(fontStyledText)
        // The index is taken from the plain text, which matches the builder because nothing has
        // changed yet. An empty placeholder gives 0, so placeholderText is inserted at the start.
        val start = text.indexOf(placeholder)

        if (start >= 0) {
            val replaceText = applySelectedTabFont(context, placeholderText)

            builder.replace(start, start + placeholder.length, replaceText)
        }

        // A resource id of 0 or less skips the color span, so callers pass 0 to mean no color.
        if (textColorRes > 0) {
            val textColor = ContextCompat.getColor(context, textColorRes)
            // Applied after the replacement, so builder.length includes the inserted text and the
            // color covers it.
            builder.setSpan(
                ForegroundColorSpan(textColor), 0, builder.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Like the color check, 0 skips the size span; the dimension is converted to whole pixels
        // for AbsoluteSizeSpan.
        if (dimenRes > 0) {
            val resources = context.resources
            builder.setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(dimenRes)), 0,
                builder.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return builder
    }
}
