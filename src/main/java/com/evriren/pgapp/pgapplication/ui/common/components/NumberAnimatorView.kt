/*
 * Shows a value as a row of single-character TextViews. Each character that changed slides up into
 * place. updateValue rebuilds the row each time: every view starts with the old character at its
 * position, and a differing one swaps to the new character mid-slide. XML attributes supply a
 * required text appearance, the initial value and an optional font asset path.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getResourceIdOrThrow
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.utilities.extensions.unescapeUnicodeOrZero

class NumberAnimatorView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  private var textAppearance: Int = 0
  private var currentValue = "0"
  private var fontPath = ""

  init {
    orientation = HORIZONTAL
    attrs?.let {
      context.obtainStyledAttributes(it, StyleableIds.NumberAnimatorView, 0, 0).apply {
        // Throws if attributes are given without a text appearance.
        textAppearance = getResourceIdOrThrow(2)
        currentValue = getString(1) ?: "0"
        fontPath = getString(0) ?: ""
        recycle()
      }
    }
    // Old and new are the same here, so the initial value shows without animation.
    updateValue(currentValue, currentValue)
  }

  private fun animateDigit(view: TextView, digit: Char) {
    // Slides from 100 px below to rest over 300 ms; the text changes at 150 ms, so the first half
    // shows the old digit.
    val animation = TranslateAnimation(
      0f, 0f, 100f, 0f
    ).apply {
      duration = 300
      fillAfter = false
    }

    view.also {
      it.startAnimation(animation)
      it.postDelayed({ setDigitText(it, digit) }, 150)
    }
  }

  private fun setDigitText(textView: TextView, digit :Char) {
    textView.text = digit.toString()
  }

  fun updateValue(
    oldValue: String,
    newValue: String,
    animate: Boolean = true
  ) {
    // Every call discards all digit views and creates new ones.
    removeAllViews()
    val targetLength = newValue.length
    // Example: old "9" and new "120" compare "009" with "120", so only the first two digits
    // animate. An older value longer than the new one is compared by its last targetLength
    // characters only.
    val currentPadded = oldValue.padStart(targetLength, '0').takeLast(targetLength)
    val targetPadded = newValue.padStart(targetLength, '0')

    targetPadded.forEachIndexed { index, newDigit ->
      val currentDigit = currentPadded[index]
      AppCompatTextView(context).apply {
        text = currentDigit.toString()
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setTextAppearance(textAppearance)
        if (fontPath.isNotEmpty()) {
          // A typeface is created from the asset for every digit on every update.
          typeface = Typeface.createFromAsset(context.assets, fontPath)
        }
      }.also {
        addView(it)
        if (currentDigit != newDigit) {
          if (animate) {
            animateDigit(it, newDigit)
          } else {
            it.text = newDigit.toString()
          }
        }
      }
    }
    // Updated at once while animations may still run; callers pass oldValue explicitly, since
    // currentValue is not used as the previous value.
    currentValue = newValue
  }

  fun getText() = currentValue.unescapeUnicodeOrZero()
}
