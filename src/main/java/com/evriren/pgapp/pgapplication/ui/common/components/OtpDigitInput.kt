/*
 * Provides the shared behaviour for a row of single-digit OTP fields, which subclasses wire up by
 * calling addDigitWatcher and attachKeyListener on each field and by implementing onDigitComplete.
 * Typing trims the field to one character, moves focus to the field on the right, and publishes
 * the digit on onCodeEntered when the field has no field to its left. Backspace on a filled field
 * clears it in place; on an empty field it clears the given previous field and moves focus left.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.google.android.material.textfield.TextInputEditText

/**
 * Base for an OTP component made of single-digit input fields.
 */
abstract class OtpDigitInput @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * A field counts as complete when its text length equals this value.
     */
    private val digitLength = 1
    /**
     * An empty field, whose length equals this value, makes backspace step back to the previous
     * field.
     */
    private val backspaceLength = 0

    private val onDigitCleared = SingleLiveEvent<Boolean>()
    private val onCodeEntered = SingleLiveEvent<String>()

    protected abstract fun onDigitComplete()

    protected fun addDigitWatcher(textInputCurrent: TextInputEditText) {
        textInputCurrent.addTextChangedListener(DigitTextWatcher(textInputCurrent))
    }

    internal inner class DigitTextWatcher(private val textInputCurrent: TextInputEditText) :
            TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // when several characters arrive at once, keep only the one at the change start
            if(s.length >= 2){
                // Example: the field holds "4" and "7" is typed after it, so s is "47" with start
                // 1 and the field is reset to "7". The setText call re-enters this watcher with
                // the single digit, so the checks below run in that nested call and then again
                // here.
                val digit = s[start].toString()
                textInputCurrent.setText(digit)
            }
            // Reads the field's current text rather than s, so after trimming it sees the single
            // digit.
            if (textInputCurrent.text!!.toString().length == digitLength) {
                // the field with no field to its left reports the entered code
                if(textInputCurrent.focusSearch(View.FOCUS_LEFT) == null){
                    onCodeEntered.value = textInputCurrent.text.toString()
                }
                // Focus moves only when the neighbour found on the right is a TextInputEditText,
                // and the cursor goes after any text that field already holds.
                if(textInputCurrent.focusSearch(View.FOCUS_RIGHT) is TextInputEditText){
                    (textInputCurrent.focusSearch(View.FOCUS_RIGHT) as TextInputEditText).also{
                        it.requestFocus()
                        it.setSelection(it.text!!.length)
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Runs once for each change that leaves exactly one character; clearing a field to
            // empty never calls onDigitComplete.
            if (textInputCurrent.text!!.toString().length == digitLength) {
                onDigitComplete()
            }
        }

    }

    protected fun attachKeyListener(
            textInputCurrent: TextInputEditText,
            textInputPrevious: TextInputEditText) {
        textInputCurrent.setOnKeyListener { view, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (textInputCurrent.text!!.toString().length == digitLength) {
                    // A filled field is emptied and the event is consumed, so focus stays on this
                    // field.
                    textInputCurrent.setText("")
                    onDigitCleared.value = true
                    return@setOnKeyListener true
                } else if (textInputCurrent.text!!.toString().length == backspaceLength) {
                    // If nothing lies to the left, the key does nothing here; otherwise
                    // textInputPrevious is cleared and focus moves to the field focusSearch finds.
                    val focusEdit = textInputCurrent.focusSearch(View.FOCUS_LEFT)
                    if (focusEdit != null) {
                        onDigitCleared.value = false
                        textInputPrevious.setText("")
                        focusEdit.requestFocus()
                    }
                }
            }
            // Apart from clearing a filled field, this consumes only a back-key press, so delete
            // on an empty field returns false and the framework still handles it.
            return@setOnKeyListener (keyEvent.action == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_BACK)
        }
    }
}
