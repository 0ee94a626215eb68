/*
 * Builds centered spannable reward text. The whole message is set in the bold asset font at one
 * dimension size, and the first occurrence of a placeholder token is swapped for a value styled at
 * a second size and raised by BaselineShiftSpan. Optional color and size spans then cover the
 * whole result, followed by center alignment. formatTextWithColor runs formatText first, then
 * colors the inserted value through applyColorToText, and no state is kept between calls.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.ui.common.components.FontStyleSpan
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * Builds centered, bold reward text in which a placeholder is replaced by a separately sized text.
 */
class RewardTextFormatter @Inject constructor() {

    /**
     * Shifts the baseline by a quarter of the sum of the paint's ascent and descent.
     */
    class BaselineShiftSpan : MetricAffectingSpan() {
        /**
         * ascent() is negative and descent() positive: with ascent -30 and descent 8, the sum -22
         * times 0.25 is -5.5, which toInt truncates to -5, and a negative baseline shift moves the
         * text up.
         */
        private fun computeBaselineShift(paint: TextPaint) =
            ((paint.ascent() + paint.descent()) * 0.25f).toInt()

        override fun updateDrawState(textPaint: TextPaint) {
            // Adds to any shift already on the paint instead of replacing it.
            textPaint.baselineShift += computeBaselineShift(textPaint)
        }

        /**
         * Shifting the measure state as well as the draw state keeps the measured line in step
         * with where the glyphs are drawn.
         */
        override fun updateMeasureState(textPaint: TextPaint) {
            textPaint.baselineShift += computeBaselineShift(textPaint)
        }
    }

    /**
     * Wraps the whole text in the bold typeface loaded from the asset path held in
     * R.string.bold_font, at the absolute pixel size of R.dimen.select_size.
     */
    private fun createStyledText(
        context: Context,
        text: String
    ): CharSequence {
        val message = SpannableString(text)

        message.setSpan(
            FontStyleSpan(
                Typeface.createFromAsset(
                    context.assets,
                    context.getString(R.string.bold_font)
                )
            ),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        message.setSpan(
            AbsoluteSizeSpan(
                context.resources.getDimensionPixelSize(R.dimen.select_size)
            ),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return message
    }

    /**
     * Uses the same bold typeface as createStyledText but takes its size from
     * R.dimen.select_size_placeholder, so the inserted value can differ in size from the message
     * around it.
     */
    private fun createStyledPlaceholder(
        context: Context, placeholderText: String
    ): CharSequence {
        val placeholder = SpannableString(placeholderText)

        placeholder.setSpan(
            FontStyleSpan(
                Typeface.createFromAsset(
                    context.assets,
                    context.getString(R.string.bold_font)
                )
            ),
            0, placeholderText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        placeholder.setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.select_size_placeholder)),
            0,
            placeholderText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return placeholder
    }

    private fun applyColorToText(
        textColor: Int,
        updatedValue: SpannableStringBuilder?,
        targetValue: String,
        context: Context
    ) {
        // A color id that is not positive counts as no color, so zero leaves the text unchanged.
        if (textColor > 0) {
            // Only the first occurrence of targetValue anywhere in the built text is colored; a
            // missing target (index -1) or a null builder adds no span.
            val start = updatedValue?.indexOf(targetValue)
            if (updatedValue != null && start != null && start >= 0) {
                updatedValue.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            textColor
                        )
                    ),
                    start,
                    start + targetValue.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Returns a new builder on each call. Example: text "Earn {p} coins", placeholder "{p}" and
     * placeholderText "50" give "Earn 50 coins", with "50" at indices 5 to 7 in the placeholder
     * size and shifted.
     */
    fun formatText(
        context: Context,
        text: String,
        placeholder: String,
        placeholderText: String,
        textColor: Int,
        textSize: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(
            createStyledText(context, text)
        )

        // The search runs on the raw text, whose contents match the builder here, so the index is
        // valid for replace. Only the first match is swapped, and an empty placeholder matches at
        // index 0, which inserts the value at the start.
        val placeholderIndex = text.indexOf(placeholder)
        if (placeholderIndex >= 0) {
            builder.replace(
                placeholderIndex,
                placeholderIndex + placeholder.length,
                createStyledPlaceholder(context, placeholderText)
            )

            // The end uses placeholderText.length because replace has already changed the text
            // length from that of the placeholder token.
            builder.setSpan(
                BaselineShiftSpan(),
                placeholderIndex,
                placeholderIndex + placeholderText.length,
                0
            )
        }

        // Colors the whole result, including the inserted value; resource ids are positive, so
        // zero skips this step.
        if (textColor > 0) {
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, textColor)),
                0, builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // textSize is a dimension resource id, and this span covers the whole text on top of the
        // size spans set earlier.
        if (textSize > 0) {
            builder.setSpan(
                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(textSize)),
                0, builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Center alignment is applied on every call, whatever the other arguments are.
        builder.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0, builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return builder
    }

    fun formatTextWithColor(
        context: Context,
        text: String,
        placeholder: String,
        placeholderText: String,
        textColor: Int,
        placeholderTextColor: Int,
        textSize: Int
    ): SpannableStringBuilder {
        // formatText already applies textColor to the whole text, including the inserted value.
        val builder = formatText(context, text, placeholder, placeholderText, textColor, textSize)

        // Runs after formatText, so this color span on the inserted value is added after the
        // whole-text color span. A placeholderTextColor of zero leaves only textColor in place.
        applyColorToText(
            textColor = placeholderTextColor,
            updatedValue = builder,
            targetValue = placeholderText, context = context
        )

        return builder
    }
}
