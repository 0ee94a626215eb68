/*
 * A single edit field for a six-character code, using a phone keypad. A length filter, letter
 * spacing and a width derived from text size keep the code centred. onCodeEntered is called
 * whenever a text change leaves six characters. A tap moves the cursor to the end and then goes to
 * the listener set through setOnClickListener.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.pg.clubpampers.android.pl.R

class OTPEditText(
  context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

  private var lastText = this.text.toString()
  /**
   * Must be assigned before the text reaches six characters, or the watcher throws
   * UninitializedPropertyAccessException.
   */
  lateinit var onCodeEntered: (String) -> Unit
  private val maxLength = 6
  private var underlineWidth = 1f
  private var cornerRadius = 8f
  private var clickListener: OnClickListener? = null

  init {
    setupAppearance(context)
  }

  private fun setupAppearance(context: Context) {
    val scale = context.resources.displayMetrics.density
    val primaryDark = context.getColor(R.color.colorPrimary)
    val primaryCol = context.getColor(R.color.dusk_blue)
    val textSize = ViewUtils.dpToPx(context, 16)
    underlineWidth *= scale
    cornerRadius *= scale

    apply {
      setTextColor(primaryCol)
      setTextIsSelectable(false)
      inputType = InputType.TYPE_CLASS_PHONE
      typeface = Typeface.createFromAsset(
        context.assets, context.getString(R.string.default_font)
      )
      imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
      setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
      setMaxLength(maxLength)
      setBackgroundTintList(
        ColorStateList.valueOf(primaryDark)
      )
      letterSpacing = 0.25f
      // Width is fixed at textSize * 2 * (maxLength + 1); for example, a 32 px text size gives 32
      // * 2 * 7 = 448 px.
      maxWidth = textSize.times(2).times(maxLength + 1)
      minWidth = textSize.times(2).times(maxLength + 1)
      gravity = Gravity.CENTER
      // Installed on super because the override below only stores the caller's listener, so this
      // cursor handler is never replaced.
      super.setOnClickListener {
        onTextClick(
          this,
          it
        )
      }
      addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable) {
          //no op
        }

        override fun beforeTextChanged(
          s: CharSequence,
          start: Int,
          count: Int,
          after: Int
        ) { //no op
        }

        override fun onTextChanged(
          s: CharSequence,
          start: Int,
          before: Int,
          count: Int
        ) {
          // Fires on any change that leaves exactly six characters, including a paste or setting
          // twoFactorCode.
          if (s.length == 6) onCodeEntered(s.toString())
        }
      })
    }
  }

  private fun onTextClick(
    target: OTPEditText, v: View
  ) {
    val length = target.text!!.length
    // Puts the cursor at the end, so a tap anywhere continues typing after the last character.
    target.setSelection(length)
    clickListener?.onClick(v)
  }

  private fun setMaxLength(length: Int) {
    val filterArray = arrayOfNulls<InputFilter>(1)
    filterArray[0] = InputFilter.LengthFilter(length)
    // Replaces any existing input filters with this single length filter.
    filters = filterArray
  }

  fun clearCode() {
    setText("")
  }

  fun requestFocusInput() {
    requestFocus()
  }

  var twoFactorCode: String
    get() = text.toString()
    set(value) {
      // setText goes through the text watcher, so a six-character value here also triggers
      // onCodeEntered.
      lastText = value
      setText(lastText)
    }

  /**
   * Stores the listener for onTextClick to call after it moves the cursor.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    clickListener = l
  }
}
