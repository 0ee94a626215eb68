/*
 * Styles TextViews from resources and sets or hides text depending on whether it is present. It
 * also swaps a text placeholder for a drawable image and turns <b> markup into custom font spans.
 * replacePlaceholderInTextWithImageSpan builds its span with createImageSpanText, then posts a
 * second pass that runs after layout. setBoldSpans and setSemiBoldSpans repeat a match-span-delete
 * loop until no <b> pair is left.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.graphics.drawable.toBitmap
import com.evriren.pgapp.pgapplication.ui.common.components.FontStyleSpan
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView
import com.evriren.pgapp.pgapplication.utilities.setHtmlText
import com.pg.clubpampers.android.pl.R
import java.util.regex.Pattern

fun TextView.setCustomFont(fontPath: String) {
    // Loads a new Typeface from the app's assets on every call.
    typeface = Typeface.createFromAsset(context.assets, fontPath)
}

fun TextView.applyTextAppearance(
    @StyleRes style: Int,
    condition: Boolean,
) {
    // When condition is false, the current appearance is left as it is.
    if (condition){
        this.setTextAppearance(style)

    }

}

fun TextView.setTextColorRes(
    @ColorRes color: Int,
) {
    setTextColor(context.getColor(color))
}

fun TextView.setTextSizeRes(
    @DimenRes sizeRes: Int,
) {
    // The size is applied in raw pixels, so the value from getDimensionFloat is used as is, with
    // no sp scaling.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionFloat(sizeRes))
}

fun View.createImageSpanText(
    text: String,
    bitmap: Bitmap,
    start: Int,
    end: Int,
    alignment: Int,
): SpannableString {
    val spannableString = SpannableString(text)
    val imageSpan = ImageSpan(context, bitmap, alignment)
    // The characters in [start, end) are drawn as the bitmap. EXCLUSIVE_EXCLUSIVE keeps text
    // inserted at either edge outside the span.
    spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * The current text is turned into a plain String, so any existing spans are dropped, and every
 * occurrence of placeholder is replaced.
 */
fun TextView.replacePlaceholderText(
    placeholder: String,
    value: String,
) = setText(this.text.toString().replace(placeholder, value))

/**
 * A null text gives setText(null), and text without placeholder is set as plain text. For "Tap #
 * to save" with placeholder "#", startIndex is 4 and endIndex 5, so the character "#" is drawn as
 * the drawable, scaled to the given pixel width and height.
 */
fun TextView.replacePlaceholderInTextWithImageSpan(
    text: String?,
    placeholder: String,
    @DrawableRes drawableResId: Int,
    @DimenRes heightResId: Int,
    @DimenRes widthResId: Int,
    alignment: Int,
) {
    text?.let {
        // Offsets come from [text] and are applied to [text]. Only the first occurrence is
        // replaced.
        if (text.contains(placeholder)) {
            val drawable = this.getDrawableCompat(drawableResId)

            val width = getDimensionPixelSize(widthResId)
            val height = getDimensionPixelSize(heightResId)
            val icon = drawable.toBitmap(width, height)

            val startIndex = text.indexOf(placeholder)
            if (startIndex == -1) {
                setText(text)
                return
            }

            val endIndex = startIndex + placeholder.length

            // The first pass always uses ALIGN_BOTTOM, whatever alignment the caller asked for.
            val spannableString =
                createImageSpanText(
                    text,
                    icon,
                    startIndex,
                    endIndex,
                    ImageSpan.ALIGN_BOTTOM,
                )

            setText(spannableString)
            val style = alignment

            // Once laid out, re-apply the span with the requested alignment if the text wraps
            post {
                if (lineCount > 1) {
                    setText(
                        createImageSpanText(
                            text,
                            icon,
                            startIndex,
                            endIndex,
                            style,
                        ),
                    )
                }
            }
        } else {
            setText(it)
        }
    } ?: setText(text)
}

fun TextView.setHtmlTextOrHide(text: String?) {
    // Hiding does not clear the view, so a view that was hidden keeps the text it had before.
    visibility = if (text.isNonEmpty()) View.VISIBLE else View.GONE
    if (text.isNonEmpty()) setHtmlText(text!!)
}

fun TextView.setTextOrHide(text: String?) {
    visibility = if (text.isNonEmpty()) View.VISIBLE else View.GONE
    if (text.isNonEmpty()) setText(text)
}

/**
 * Visibilty of the TextView depends on the input text and passed show flag
 * Sets the text to the TextView
 *
 * @param text The text to be set
 * @param show Boolean flag
 */
fun TextView.setTextOrHideWhen(text: String?, show: Boolean) {
    // Both a non-empty text and show must hold. Otherwise the view is GONE and its old text stays.
    visibility = if (text.isNonEmpty() && show) View.VISIBLE else View.GONE
    if (text.isNonEmpty() && show) setText(text)
}

fun TextView.setBoldSpans(text: String?) {
    // Each pass matches again against the current text, because the deletions below move every
    // later index.
    val spannableText = SpannableStringBuilder(text)
    val pattern = "<b>([^<]*)</b>"
    val compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)

    var isFinished = false
    while (!isFinished) {
        val matcher = compiledPattern.matcher(spannableText.toString())
        if (matcher.find()) {
            // A new bold Typeface is loaded from assets for each match. The span first covers the
            // whole "<b>…</b>" range and shrinks as the tags are deleted.
            spannableText.setSpan(
                FontStyleSpan(
                    Typeface.createFromAsset(context.assets, context.getString(R.string.bold_font)),
                ),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            // The closing tag is deleted before the opening one so matcher.start() is still valid.
            // For "a <b>hi</b>", the match is 2..11: deleting 7..11 and then 2..5 leaves "a hi"
            // with the span on "hi". Text that holds another "<" between the tags never matches.
            spannableText.delete(matcher.end() - 4, matcher.end())
            spannableText.delete(matcher.start(), matcher.start() + 3)
        } else {
            // No match, this method is finished
            isFinished = true
        }
    }

    this.text = spannableText
}

fun TextView.setSemiBoldSpans(text: String?) {
    val spannableText = SpannableStringBuilder(text)
    val pattern = "<b>([^<]*)</b>"
    val compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)

    var isFinished = false
    while (!isFinished) {
        val matcher = compiledPattern.matcher(spannableText.toString())
        if (matcher.find()) {
            // This works like setBoldSpans, except that the font comes from the semi_bold_font
            // string resource.
            spannableText.setSpan(
                FontStyleSpan(
                    Typeface.createFromAsset(context.assets, context.getString(R.string.semi_bold_font)),
                ),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            // The closing four characters go first and then the opening three, for the same index
            // reasons as in setBoldSpans.
            spannableText.delete(matcher.end() - 4, matcher.end())
            spannableText.delete(matcher.start(), matcher.start() + 3)
        } else {
            // No match, this method is finished
            isFinished = true
        }
    }
    this.text = spannableText
}

fun HtmlTextView.setHtmlTextViewOrHide(text: String?) {
    // This is the HtmlTextView counterpart of setTextOrHide, with the same rule that a hidden view
    // keeps its old text.
    visibility = if (text.isNonEmpty()) View.VISIBLE else View.GONE
    if (text.isNonEmpty()) setText(text)
}
