/*
 * Comment text field that styles itself when created, shows a character counter while the user
 * types, and forwards focus and text changes to a single CommentInputListener. The listener lives
 * in event, whether it is set directly or through setListener, and a null listener simply means no
 * callbacks. The counter and text callbacks only start after addTextWatcher has been called, while
 * focus callbacks come through setFocusState as soon as a listener is set.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.pg.clubpampers.android.pl.R

class CommentInputField(context: Context?, attributes: AttributeSet?) : CustomEditTextField(context, attributes) {

    var event: CommentInputListener? = null

    init {
        setupView()
    }

    private fun setupView() {
        setHintTextColor(R.color.dusk_blue)
        setupEditorActionListener()
        applyTextSize()
    }

    private fun applyTextSize() {
        // Uses pixel units because getDimension already returns the resource converted to pixels.
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.medium_plus_large_text_size))
    }

    override fun setFocusState(focusState: Boolean) {
        super.setFocusState(focusState)
        event?.onFocusChanged(focusState)
    }

    override fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        applyLengthFilter()
    }

    override fun resetState() {
        clearText()
        setHintTextColor(R.color.dusk_blue)
    }

    fun formatCount(count: Int?): String {
        // A count of 12 with maxLength 200 gives "(12/200)"; a null count prints as "(null/200)".
        return "($count/$maxLength)"
    }

    fun getTranslatedText(translationKey: String): String {
        return translator.getTranslatedText(translationKey)
    }

    fun addTextWatcher() {
        // Each call adds another watcher, so calling it twice doubles every callback; editText
        // must be non-null here or the !! throws.
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text would reach the listener as the string "null", while the counter
                // below treats it as length 0.
                event?.onTextChanged(text.toString())
                setEditTextNote(formatCount(text?.length ?: 0))
            }
        })
    }

    fun hideNote() {
        mTextViewNote.hide()
    }

    interface CommentInputListener {
        fun onFocusChanged(hasFocus: Boolean)
        fun onTextChanged(text: String)
    }

    fun setListener(listener: CommentInputListener) {
        this.event = listener
    }

    fun setSeparatorBackground() {
        mContentContainer.background = ContextCompat.getDrawable(context, R.drawable.delete_my_account_separator)
    }
}
