/*
 * Wraps a phone-number field and reports whether the typed text forms a possible number. Text
 * changes emit nothing until configure sets phoneNumberUtils and countryCode. After that, each
 * change prefixes countryCode to the text and publishes the isPossibleNumber result on
 * onPhoneNumberChanged, and the first such change also publishes the raw text once on
 * onFirstInput. setMaxDigits keeps a single length filter of its own in the field's filter list.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evriren.pgapp.pgapplication.databinding.TwoFactorPhoneNumberInputOneLineBinding
import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent

/**
 * A single-line phone number input component.
 */
class TwoFactorPhoneNumberInputOneLine @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: TwoFactorPhoneNumberInputOneLineBinding =
        TwoFactorPhoneNumberInputOneLineBinding.inflate(LayoutInflater.from(context), this, true)

    // country code needed to check format of number being entered
    private lateinit var countryCode: String

    // utils required to match formatting for the specific country
    private var phoneNumberUtils: PhoneNumberHelper? = null

    /**
     * Backing event for onPhoneNumberChanged; only the watcher in init sets it.
     */
    private val phoneNumberChanged: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // emits the text of the first input
    val onFirstInput = SingleLiveEvent<String>()

    // whether first input listener has fired
    private var firstInputSent = false

    /**
     * Holds the filter most recently added by setMaxDigits, so the next call can remove it.
     */
    private lateinit var lengthFilter: InputFilter.LengthFilter

    /**
     * Sets the formatting and country parameters necessary for number validation.
     */
    fun configure(phoneNumberUtils: PhoneNumberHelper, countryCode: String) {
        // The watcher reads countryCode only once phoneNumberUtils is non-null, and this method
        // sets both, so the lateinit is set before it is read.
        this.phoneNumberUtils = phoneNumberUtils
        this.countryCode = countryCode
    }

    val onPhoneNumberChanged: SingleLiveEvent<Boolean>
        get() = phoneNumberChanged

    init {
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                phoneNumberUtils?.let {
                    // The check runs on countryCode followed directly by the text, with no
                    // separator between them.
                    phoneNumberChanged.value = it.isPossibleNumber(countryCode + s)
                    // This flag never resets, so onFirstInput fires at most once per instance, and
                    // changes made before configure do not count.
                    if (!firstInputSent) {
                        onFirstInput.value = s.toString()
                        firstInputSent = true
                    }
                }
            }
        })
    }

    /**
     * Sets focus onto the phone number field.
     */
    fun focusInput() {
        binding.phoneNumber.requestFocus()
    }

    fun setPhoneNumber(number: String) {
        // setText fires the watcher, so numbers set from code also emit both events and can use up
        // the one first-input emission.
        binding.phoneNumber.setText(number)
    }

    fun getPhoneNumber(): String = binding.phoneNumber.text.toString()

    fun setMaxDigits(maxDigits: Int) {
        var filters = binding.phoneNumber.filters.toMutableList()
        // The isInitialized check avoids touching the lateinit on the first call; other filters
        // already on the field are kept.
        if (::lengthFilter.isInitialized && filters.contains(lengthFilter)) {
            filters.remove(lengthFilter)
        }
        // Example: setMaxDigits(10) followed by setMaxDigits(12) leaves one length filter of 12
        // characters.
        lengthFilter = InputFilter.LengthFilter(maxDigits)
        filters.add(lengthFilter)
        binding.phoneNumber.filters = filters.toTypedArray()
    }
}
