/*
 * Checks the fields of a catalogue delivery address form against rules read from the catalogue
 * configuration. Each public validate method runs a regex, name or not-empty check through
 * FormValidator. It then passes the result to applyValidationResult, which rewrites the error
 * message through getErrorMessage and clears the failure for optional blank fields. The
 * is*Required and is*Valid methods only check presence. They read the configuration on every call,
 * so each validation sees whatever configuration the provider returns at that moment.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.FormValidator
import com.pg.daos.redemption.CatalogueConfiguration
import com.pg.daos.redemption.RestrictedPostalCodeResponse
import javax.inject.Inject

/**
 * Holds no form state of its own: every answer comes from the injected configuration provider,
 * validator and translation store.
 */
class DeliveryAddressValidator @Inject constructor(
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    private val validatorUtils: FormValidator,
    private val translationManager: TranslationStore,
) {
    // Translation keys for the validation error messages.
    private val mandatoryErrorKey = "catalogue_delivery_address_form_mandatory_error"
    private val firstNameErrorKey = "catalogue_delivery_address_form_first_name_validation_error"
    private val lastNameErrorKey = "catalogue_delivery_address_form_last_name_validation_error"
    private val streetNameErrorKey = "catalogue_delivery_address_form_street_name_validation_error"
    private val streetNumberErrorKey = "catalogue_delivery_address_form_street_number_validation_error"
    private val address1ErrorKey = "catalogue_delivery_address_form_address_line_1_validation_error"
    private val address2ErrorKey = "catalogue_delivery_address_form_address_line_2_validation_error"
    private val cityErrorKey = "catalogue_delivery_address_form_city_validation_error"
    private val phoneErrorKey = "catalogue_delivery_address_form_phone_number_validation_error"
    private val deliveryInstructionErrorKey = "catalogue_delivery_address_form_delivery_instruction_validation_error"
    private val postalCodeErrorKey = "catalogue_delivery_address_form_postal_code_validation_error"
    private val restrictedPostalCodeErrorKey = "catalogue_delivery_address_form_restricted_postal_code_validation_error"
    /**
     * Used as the zip length key in validatePostalCode, so it only appears for postal codes whose
     * length equals the configured maximum.
     */
    private val optionalPostalCodeErrorKey = "catalogue_delivery_address_form_postal_code_validation_error_optional"

    private fun runValidation(
        text: String,
        errorKey: String,
        regex: String,
    ): FormValidator.ValidationResult = validatorUtils.validateWithPattern(regex, errorKey, text)

    /**
     * True when the field is optional or holds at least one character; it checks presence only.
     * For example, required with "" gives false, and optional with null gives true.
     */
    private fun isBlankWhenOptional(value: String?, required: Boolean): Boolean = !required || !value.isNullOrEmpty()

    /**
     * Returns true only when restriction is enabled, the response and its pattern list are
     * non-null, and the list is non-empty. The zip code with spaces removed must also start with
     * one of the patterns. Patterns are matched as plain prefixes, not as regexes: "AB1 2CD"
     * becomes "AB12CD" and matches pattern "AB1".
     */
    private fun matchesRestrictedPostalCode(zipCode: String, restrictedPostalCodeResponse: RestrictedPostalCodeResponse?): Boolean {
        val shouldCheckRestriction = catalogueConfigurationProvider.isRestrictPostalCodeEnabled()
        return shouldCheckRestriction && restrictedPostalCodeResponse?.postalCodePatternAndRegion
            ?.map { it.postalCodePattern }
            ?.let { it.isNotEmpty() && it.any { it -> zipCode.replace(" ", "").startsWith(it) } } ?: false
    }
    private fun hasLength(text: String, length: Int): Boolean = text.length == length

    private fun getCatalogueConfiguration(): CatalogueConfiguration = catalogueConfigurationProvider.getCatalogueConfiguration()
    /**
     * Like the getters below, this calls the provider again on each use rather than caching the
     * configuration.
     */
    private fun getAddress1Regex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.address1Regex
    private fun getAddress2Regex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.address2Regex
    private fun getCityRegex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.cityRegex
    private fun getDeliveryInstructionRegex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.deliveryInstructionRegex
    private fun getFirstNameRegex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.firstNameRegex
    private fun getLastNameRegex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.lastNameRegex
    private fun getPhoneNumberRegex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.phoneNumberRegex
    private fun getStreetNameRegex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.streetNameRegex
    private fun getStreetNumberRegex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.streetNumberRegex
    private fun getZipCodeMaxLength(): Int = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.zipCodeMaxLength
    private fun getZipCodeRegex(): String = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.zipCodeRegex

    /**
     * Picks one translation key by priority. Empty text gives the mandatory key. Next is the zip
     * length key, chosen when the configuration flag is set, checkZipLength is true and the text
     * length equals zipCodeMaxLength. Then comes the restricted postal code key, and finally the
     * field's own key. Only the chosen key is translated.
     */
    private fun getErrorMessage(
        text: String,
        errorKey: String,
        checkZipLength: Boolean,
        zipLengthErrorKey: String,
        shouldShowRestrictedPostalCodeError: Boolean,
    ): String {
        var localizedError: String = errorKey
        if (text.isEmpty()) {
            localizedError = mandatoryErrorKey
        } else if (hasZipLastCharacterError() && checkZipLength && hasLength(text, getZipCodeMaxLength())) {
            localizedError = zipLengthErrorKey
        } else if (shouldShowRestrictedPostalCodeError) {
            localizedError = restrictedPostalCodeErrorKey
        }
        return translationManager.translate(localizedError)
    }

    private fun hasZipLastCharacterError(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.zipCodeLastCharacterError

    /**
     * Mutates the result in place instead of returning a new one, so callers return the same
     * object they passed in.
     */
    private fun applyValidationResult(
        isValid: FormValidator.ValidationResult,
        text: String,
        isRequired: Boolean,
        errorKey: String,
        setZipCodeError: Boolean = false,
        zipLengthErrorKey: String = "",
        restrictedPostalCode: Boolean = false,
    ) {
        // A message is only written for failed results; a passing result keeps whatever message
        // the validator gave it.
        if (!isValid.isValid) {
            isValid.errorMessage = getErrorMessage(text, errorKey, setZipCodeError, zipLengthErrorKey, restrictedPostalCode)
        }

        // Runs after the message step on purpose: an optional field left blank or whitespace-only
        // is always reported valid with no message, even if the regex rejected it.
        if (!isRequired && (text.isEmpty() || text.isBlank())) {
            isValid.isValid = true
            isValid.errorMessage = null
        }
    }

    fun isAddress1Required(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isAddress1Required
    fun isAddress1Valid(address1: String?): Boolean = isBlankWhenOptional(address1, isAddress1Required())
    fun isAddress2Required(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isAddress2Required
    fun isAddress2Valid(address2: String?): Boolean = isBlankWhenOptional(address2, isAddress2Required())
    fun isCityRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isCityRequired
    fun isCityValid(city: String?): Boolean = isBlankWhenOptional(city, isCityRequired())
    fun isDeliveryConfirmationEnabled(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isDeliveryConfirmationEnabled
    fun isDeliveryInstructionEnabled(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isDeliveryInstructionEnabled
    fun isDeliveryInstructionRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isDeliveryInstructionRequired
    fun isFirstNameRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isFirstNameRequired
    fun isLastNameRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isLastNameRequired
    fun isPhoneNumberRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isPhoneNumberRequired
    fun isPhoneNumberValid(phoneNumber: String?): Boolean = isBlankWhenOptional(phoneNumber, isPhoneNumberRequired())
    fun isStateEnabled(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isStateEnabled
    fun isStateRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isStateRequired
    /**
     * When the state field is disabled, any value counts as valid, including null.
     */
    fun isStateValid(state: String?): Boolean = if (isStateEnabled()) {
        isBlankWhenOptional(state, isStateRequired())
    } else {
        true
    }
    fun isStreetAddressEnabled(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isStreetAddressEnabled
    fun isStreetNameRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isStreetNameRequired
    fun isStreetNumberRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isStreetNumberRequired
    fun isStreetTypeRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isStreetTypeRequired
    fun isZipCodeRequired(): Boolean = catalogueConfigurationProvider.getCatalogueConfiguration().shippingDetails.isZipCodeRequired
    fun isZipCodeValid(zipCode: String?): Boolean = isBlankWhenOptional(zipCode, isZipCodeRequired())
    /**
     * Cuts values at or above the length to their first length characters. Shorter values are
     * returned unchanged, except the literal text "null", which becomes empty. Because the length
     * check runs first, truncate("null", 3) gives "nul", not "".
     */
    fun truncate(value: String, length: Int): String = if (value.isNotEmpty() && value.length >= length) {
        value.substring(0, length)
    } else {
        if (value == "null") {
            ""
        } else {
            value
        }
    }

    fun validateAddress1(text: String): FormValidator.ValidationResult {
        val isValid = runValidation(text, address1ErrorKey, getAddress1Regex())
        applyValidationResult(isValid, text, isAddress1Required(), address1ErrorKey)
        return isValid
    }
    fun validateAddress2(text: String): FormValidator.ValidationResult {
        val isValid = runValidation(text, address2ErrorKey, getAddress2Regex())
        applyValidationResult(isValid, text, isAddress2Required(), address2ErrorKey)
        return isValid
    }

    /**
     * Uses validateName with the city regex and passes no error key to the validator, so the city
     * message is set only by applyValidationResult.
     */
    fun validateCity(cityName: String): FormValidator.ValidationResult {
        val isValid = validatorUtils.validateName(cityName, getCityRegex())
        applyValidationResult(isValid, cityName, isCityRequired(), cityErrorKey)
        return isValid
    }

    fun validateDeliveryInstruction(deliveryInstruction: String): FormValidator.ValidationResult {
        val isValid = validatorUtils.validateWithPattern(getDeliveryInstructionRegex(), deliveryInstructionErrorKey, deliveryInstruction)
        applyValidationResult(isValid, deliveryInstruction, isDeliveryInstructionRequired(), deliveryInstructionErrorKey)
        return isValid
    }

    fun validateFirstName(firstName: String): FormValidator.ValidationResult {
        val isValid = validatorUtils.validateName(firstName, getFirstNameRegex())
        applyValidationResult(isValid, firstName, isFirstNameRequired(), firstNameErrorKey)
        return isValid
    }

    fun validateLastName(lastName: String): FormValidator.ValidationResult {
        val isValid = validatorUtils.validateName(lastName, getLastNameRegex())
        applyValidationResult(isValid, lastName, isLastNameRequired(), lastNameErrorKey)
        return isValid
    }

    fun validatePhoneNumber(phoneNumber: String): FormValidator.ValidationResult {
        val isValid = validatorUtils.validateWithPattern(getPhoneNumberRegex(), phoneErrorKey, phoneNumber)
        applyValidationResult(isValid, phoneNumber, isPhoneNumberRequired(), phoneErrorKey)
        return isValid
    }

    /**
     * Only checks for non-empty input. No field key is passed, so a required empty state gets the
     * mandatory message from getErrorMessage.
     */
    fun validateState(state: String): FormValidator.ValidationResult {
        val isValid = validatorUtils.validateNotEmpty(state)
        applyValidationResult(isValid, state, isStateRequired(), "")
        return isValid
    }

    fun validateStreetName(streetName: String): FormValidator.ValidationResult {
        val isValid = validatorUtils.validateWithPattern(getStreetNameRegex(), streetNameErrorKey, streetName)
        applyValidationResult(isValid, streetName, isStreetNameRequired(), streetNameErrorKey)
        return isValid
    }

    fun validateStreetNumber(streetNumber: String): FormValidator.ValidationResult {
        val isValid = validatorUtils.validateWithPattern(getStreetNumberRegex(), streetNumberErrorKey, streetNumber)
        applyValidationResult(isValid, streetNumber, isStreetNumberRequired(), streetNumberErrorKey)
        return isValid
    }

    /**
     * Same presence-only check as validateState, driven by the street type required flag.
     */
    fun validateStreetType(streetType: String): FormValidator.ValidationResult {
        val isValid = validatorUtils.validateNotEmpty(streetType)
        applyValidationResult(isValid, streetType, isStreetTypeRequired(), "")
        return isValid
    }

    /**
     * Inserts the separator at position when the code is long enough and that index does not
     * already hold it, then truncates to length. For example, "AB12CD" at position 3 with " " and
     * length 7 becomes "AB1 2CD". Running it again on "AB1 2CD" returns it unchanged, and codes no
     * longer than position are returned unchanged as well.
     */
    fun insertSeparator(code: String, position: Int, zipCodeCharacter: String, length: Int): String = if (code.length > position && code[position].toString() != zipCodeCharacter) {
        truncate(StringBuilder().append(code).insert(position, zipCodeCharacter).toString(), length)
    } else {
        code
    }

    /**
     * The restriction check runs twice, once for the validator and once for the message choice.
     * Both calls read the configuration flag.
     */
    fun validatePostalCode(zipCode: String, restrictedPostalCodeResponse: RestrictedPostalCodeResponse?): FormValidator.ValidationResult {
        // The restriction match is passed to validateZipCodeWithFlag along with the configured zip
        // regex, so the validator decides how a restricted code affects validity.
        val isPostalCodeValid = validatorUtils.validateZipCodeWithFlag(zipCode, getZipCodeRegex(), matchesRestrictedPostalCode(zipCode, restrictedPostalCodeResponse))

        // Enables the zip length branch and supplies the optional postal code key for it. When the
        // code is non-empty and not at max length, a restricted match shows the restricted postal
        // code message.
        applyValidationResult(isPostalCodeValid, zipCode, isZipCodeRequired(), postalCodeErrorKey, true, optionalPostalCodeErrorKey, matchesRestrictedPostalCode(zipCode, restrictedPostalCodeResponse))

        return isPostalCodeValid
    }
}
