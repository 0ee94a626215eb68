/*
 * Builds styled text in which one placeholder is restyled or replaced, using fonts loaded from
 * asset paths named in string resources plus optional color and size resources. Each public method
 * finds the first occurrence of the placeholder, inserts a font-spanned piece from the private
 * helpers, then adds color or size spans; when the placeholder is absent only whole-text spans
 * apply. A resource id of 0 or less skips that color or size.
 */
package com.evriren.pgapp.pgapplication.utilities

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.pgapplication.ui.common.components.FontStyleSpan
import com.pg.clubpampers.android.pl.R

import javax.inject.Inject

class SpannableTextFormatter @Inject constructor(@ApplicationContext private val context: Context) {

  /**
   * Each call loads the typeface again from assets and spans it across the whole string.
   */
  private fun applyEditTextFont(text: String): CharSequence {
    val spannable = SpannableString(text)
    spannable.setSpan(FontStyleSpan(Typeface.createFromAsset(context.assets, context.getString(R.string.customEditTextFont))), 0, text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
  }

  /**
   * Reads the font path through the context passed in rather than the injected one.
   */
  private fun applySelectedTabFont(context: Context, text: String): CharSequence {
    val spannable = SpannableString(text)
    spannable.setSpan(FontStyleSpan(Typeface.createFromAsset(context.assets, context.getString(R.string.customSelectedTabTextFont))), 0, text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
  }

  private fun applyFontResource(text: String, @StringRes stringRes: Int): CharSequence {
    val spannable = SpannableString(text)
    spannable.setSpan(FontStyleSpan(Typeface.createFromAsset(context.assets, context.getString(stringRes))), 0, text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
  }

  /**
   * The placeholder is replaced by itself in the bold_font typeface, so length and indices do not
   * move. Example: "Hi {name}" with "{name}" puts font and color on 3 to 9.
   */
  fun highlightPlaceholder(text: String, placeHolder: String, @ColorRes colorRes: Int): SpannableStringBuilder {
    val output = SpannableStringBuilder(text)
    val indexOfPlaceHolder = text.indexOf(placeHolder)
    if (indexOfPlaceHolder  >= 0){
      output.replace(indexOfPlaceHolder, indexOfPlaceHolder + placeHolder.length, applyFontResource(placeHolder, R.string.bold_font))
    }

    if (colorRes > 0 && indexOfPlaceHolder >= 0){
      output.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), indexOfPlaceHolder, indexOfPlaceHolder + placeHolder.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return output
  }

  /**
   * Only the first placeholder is swapped, for placeholderText in the selected-tab font; the rest
   * of the text keeps the edit font span.
   */
  fun formatPlaceholder(text: String, placeholder: String, placeholderText: String,
      @ColorRes colorRes: Int, @DimenRes sizeRes: Int): SpannableStringBuilder {
    val output = applyEditTextFont(text)
    val spannableStringBuilder = SpannableStringBuilder(output)
    val indexOfPlaceHolder = text.indexOf(placeholder)
    if (indexOfPlaceHolder >= 0) {
      spannableStringBuilder.replace(indexOfPlaceHolder, indexOfPlaceHolder + placeholder.length,
          applySelectedTabFont(context, placeholderText))
    }
    // Color and size cover the built text, so they use the builder's length after replacement,
    // which differs from text.length when placeholderText and placeholder differ in length.
    if (colorRes > 0) {
      spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0,
          spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (sizeRes > 0) {
      spannableStringBuilder.setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(sizeRes)),
          0, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableStringBuilder
  }

  fun formatPlaceholderWithColor(text: String, placeholder: String, placeholderText: String,
      @ColorRes colorRes: Int, @ColorRes placeholderColorRes: Int, @DimenRes sizeRes: Int): SpannableStringBuilder {
    val spannableStringBuilder = formatPlaceholder(text, placeholder, placeholderText, colorRes, sizeRes)
    if (placeholderColorRes > 0) {
      // The inserted text starts where the placeholder stood in the original text, so an earlier
      // run equal to placeholderText, for example "1" in "1 of {n}", is left alone.
      val startIndex = text.indexOf(placeholder)
      // Without a placeholder nothing was inserted and no span is added; otherwise the range ends
      // at startIndex plus placeholderText.length, so "Step {n}" with "12" colors 5 to 7.
      if (startIndex >= 0) {
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,
            placeholderColorRes)), startIndex, startIndex + placeholderText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }
    return spannableStringBuilder
  }

  /**
   * Same flow as highlightPlaceholder, but the whole text first gets the default_font span and the
   * placeholder is redrawn in semi_bold_font.
   */
  fun highlightPlaceholderWithDefaultFont(text: String, placeHolder: String, @ColorRes colorRes: Int): SpannableStringBuilder {
    val output = applyFontResource(text, R.string.default_font)
    val spannableStringBuilder = SpannableStringBuilder(output)
    val indexOfPlaceHolder = text.indexOf(placeHolder)
    if (indexOfPlaceHolder  >= 0){
      spannableStringBuilder.replace(indexOfPlaceHolder, indexOfPlaceHolder + placeHolder.length, applyFontResource(placeHolder, R.string.semi_bold_font))
    }

    // Color is applied only when the placeholder was found, over its unchanged range.
    if (colorRes > 0 && indexOfPlaceHolder >= 0){
      spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), indexOfPlaceHolder, indexOfPlaceHolder + placeHolder.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableStringBuilder
  }
}
