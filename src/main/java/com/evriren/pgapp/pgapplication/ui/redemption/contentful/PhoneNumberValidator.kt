/*
 * Validates the phone number field each time it is called with the field's current text. It sets
 * the field's note and filled state from the view model's country flag, picks a validation result,
 * then pushes that result to the field status and to the form's overall validity before returning
 * it.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import androidx.core.view.isVisible
import com.evriren.pgapp.pgapplication.databinding.RedemptionCheckoutDeliveryAddressContentfulFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult

internal class PhoneNumberValidator(
    private val binding: RedemptionCheckoutDeliveryAddressContentfulFragmentBinding,
    private val fragment: RedemptionDeliveryAddressFragment
) : Function1<CharSequence, ValidationResult> {
    /**
     * The order matters: note and filled state are set before validating, and the status and form
     * validity are updated from the same result that is returned.
     */
    private val validatePhoneNumber = { text: CharSequence ->
        binding.phoneNumber.setHideNoteIfMandatory(fragment.redemptionViewModel.isCountryEnabled)
        fragment.updateFieldFilled(
            binding.phoneNumber,
            fragment.redemptionViewModel.isCountryEnabled,
            text
        )

        // A hidden phone field is always treated as valid
        val validationResult = if (binding.phoneNumber.isVisible) {
            // Only a visible field is checked against the view model's phone rules, using the text
            // as a String.
            fragment.redemptionViewModel.validatePhoneNumber(text.toString())
        } else {
            ValidationResult.createValid()
        }
        fragment.updateFieldStatus(
            binding.phoneNumber,
            fragment.redemptionViewModel.isCountryEnabled,
            validationResult
        )
        fragment.updateFormValidity(binding, validationResult, binding.phoneNumber)
        validationResult
    }

    /**
     * Delegates to the lambda, so this object can be passed wherever a (CharSequence) ->
     * ValidationResult is expected.
     */
    override fun invoke(p1: CharSequence): ValidationResult = validatePhoneNumber(p1)
}
