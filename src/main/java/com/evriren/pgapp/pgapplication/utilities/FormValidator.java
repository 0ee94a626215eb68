/*
 * Checks form fields against regexes drawn from three places: the two injected product code rule
 * objects, configs passed in on each call, and patterns fixed inside the methods. Most public
 * validators share one shape. They build a new ValidationResult, run the mandatory check, run one
 * format check through matchesPattern, and then set either an error key or valid. The error
 * messages are keys such as err_mandatory_field. No state is shared between calls: the injected
 * rules are only read, and each call returns its own result. The scan and product code validators
 * run no mandatory check.
 */
package com.evriren.pgapp.pgapplication.utilities;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.productcode.AbbyyProductCodeRules;
import com.evriren.pgapp.pgapplication.productcode.QrProductCodeRules;
import com.evriren.pgapp.pgapplication.ui.authentication.EmailValidationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;

import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Field validators that return a ValidationResult instead of throwing. Each checks for empty input
 * first, so "err_mandatory_field" takes priority over any format error.
 */
public class FormValidator {
    /**
     * Only validateScanCode uses this, and only validateProductCodeText uses productCodeRules.
     * Both ask for the resolved regex on every call, so this class keeps no copy of it.
     */
    private final AbbyyProductCodeRules scanCodeRules;
    private final QrProductCodeRules productCodeRules;

    @Inject
    public FormValidator(
            AbbyyProductCodeRules scanCodeRules,
            QrProductCodeRules productCodeRules
    ) {
        this.scanCodeRules = scanCodeRules;
        this.productCodeRules = productCodeRules;
    }

    /**
     * String.matches must match the whole input, as if the regex were anchored with ^ and $. A
     * null input throws here, so callers that skip the empty check must never pass null.
     */
    private boolean matchesPattern(String input, String regex) {
        return input.matches(regex);
    }

    /**
     * Validators that test only this let whitespace-only input reach the regex. Those that also
     * call isBlankInput report it as err_mandatory_field.
     */
    private boolean isEmptyInput(String input) {
        return StringUtils.isNullOrEmpty(input);
    }

    private boolean isBlankInput(String input) {
        return StringUtils.isBlankTrimmed(input);
    }

    /**
     * A null provider selects the built-in regex. Either regex is compiled case-insensitively, so
     * the A-Z classes in the default also accept lowercase letters.
     */
    private ValidationResult validateEmail(EmailValidationConfigProvider emailConfigProvider,String emailId) {
        final ValidationResult validationResult = new ValidationResult();
        // The default needs a top-level suffix of 2 to 6 letters after the last dot, so a
        // one-letter or seven-letter ending fails.
        String emailRegex = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
        // A provider replaces the default regex entirely. A null regex from the config would make
        // Pattern.compile throw a NullPointerException.
        if (emailConfigProvider != null) {
            emailRegex = emailConfigProvider.getEmailValidationConfiguration().getEmailRegex();
        }
        if (isEmptyInput(emailId)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if(!Pattern.compile(emailRegex, Pattern.CASE_INSENSITIVE).matcher(emailId).matches()) {
            validationResult.setErrorMessage("auth_error_invalid_email");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    public ValidationResult validateName(String name, String nameRegex) {
        final ValidationResult validationResult = new ValidationResult();
        // Blank input counts as missing, so the regex never sees it and whitespace-only names
        // report "err_mandatory_field", not "err_invalid_name".
        if (isEmptyInput(name) || isBlankInput(name)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else {
            // The name reaches the regex as typed, not trimmed, so the regex also has to accept
            // any leading or trailing spaces.
            if (matchesPattern(name, nameRegex)) {
                validationResult.setValid(true);
            } else {
                validationResult.setErrorMessage("err_invalid_name");
            }
        }
        return validationResult;
    }

    public ValidationResult validatePhoneNumber(PhoneNumberHelper phoneNumberHelper,
                                                String phoneNumber) {
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(phoneNumber)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (!phoneNumberHelper.isPossibleNumber(phoneNumber)) {
            validationResult.setErrorMessage("two_factor_auth_phone_entry_error_invalid_number");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    public ValidationResult validateScanCode(String scanCode) {
        // An empty scan code passes if the resolved regex accepts the empty string, because
        // validateCodeWithPattern has no mandatory check.
        return validateCodeWithPattern(scanCode, scanCodeRules.getResolvedValidationRegex());
    }

    /**
     * EMPTY_VALUE is the regex the answer must match. ERROR_MESSAGE is the key for every failure
     * except empty input.
     */
    public ValidationResult validateMathCaptcha(String EMPTY_VALUE, String ERROR_MESSAGE, String mathCaptcha) {
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(mathCaptcha)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (mathCaptcha.contains("\u00f7") || mathCaptcha.contains("\u00d7") || !matchesPattern(mathCaptcha, EMPTY_VALUE)) {
            // Input containing a division sign or a multiplication sign fails even when the regex
            // would accept it. That check runs before the regex.
            validationResult.setErrorMessage(ERROR_MESSAGE);
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    public ValidationResult validateAddressLine1(EnvironmentConfig environmentConfig, String address) {
        // EMPTY_VALUE holds the address-line regex from the config, not an empty value.
        final String EMPTY_VALUE = environmentConfig.getAddressLineRegex();
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(address)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (!matchesPattern(address, EMPTY_VALUE)){
            validationResult.setErrorMessage("err_invalid_address_line_1");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    public ValidationResult validateAddressLine2(EnvironmentConfig environmentConfig, String address) {
        final String EMPTY_VALUE = environmentConfig.getAddressRegex();
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(address)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (!matchesPattern(address, EMPTY_VALUE)){
            validationResult.setErrorMessage("err_invalid_address_line_2");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    public ValidationResult validateCity(EnvironmentConfig environmentConfig, String city) {
        // Cities are checked against the config's name regex, not a city-specific one.
        final String EMPTY_VALUE = environmentConfig.getNameRegex();
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(city)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (!matchesPattern(city, EMPTY_VALUE)) {
            validationResult.setErrorMessage("err_invalid_address_city");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    /**
     * EMPTY_VALUE is the regex. The caller's errorMessage is used only for a format failure, never
     * for empty input.
     */
    public ValidationResult validateWithPattern(String EMPTY_VALUE, String errorMessage, String value) {
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(value)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (!matchesPattern(value, EMPTY_VALUE)) {
            validationResult.setErrorMessage(errorMessage);
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    /**
     * This passes a null provider, which selects the default regex.
     */
    public ValidationResult validateEmailWithDefaultRule(String emailId) {
        return validateEmail(null,emailId);
    }

    public ValidationResult validateEmailWithConfig(EmailValidationConfigProvider emailConfigProvider, String emailId) {
        return validateEmail(emailConfigProvider,emailId);
    }

    public ValidationResult validateFullName(String name) {
        final ValidationResult validationResult = new ValidationResult();
        // Any Unicode letter plus \s, 1 to 255 characters. Without UNICODE_CHARACTER_CLASS, \s is
        // ASCII whitespace only, and digits, hyphens and apostrophes fail.
        final String regex = "^[\\p{L}\\s]{1,255}$";
        if (isEmptyInput(name) || isBlankInput(name)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else {
            // A name of 256 characters fails with err_invalid_name. There is no separate length
            // key.
            if (matchesPattern(name, regex)) {
                validationResult.setValid(true);
            } else {
                validationResult.setErrorMessage("err_invalid_name");
            }
        }
        return validationResult;
    }

    /**
     * This checks presence only. Any non-blank text passes, whatever its format.
     */
    public ValidationResult validateNotEmpty(String name) {
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(name) || isBlankInput(name)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    /**
     * The confirmation must be present and equal to the value it confirms.
     */
    public ValidationResult checkConfirmation(String value, String confirmation) {
        final ValidationResult validationResult = new ValidationResult();
        // Only the confirmation is checked for emptiness. If value is null and the confirmation is
        // not empty, equals returns false and the result is err_confirmation_mismatch.
        if (isEmptyInput(confirmation)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (!confirmation.equals(value)) {
            validationResult.setErrorMessage("err_confirmation_mismatch");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    public ValidationResult validatePasswordStrength(String password) {
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(password)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else {
            // Needs an ASCII letter, a digit and at least 8 UTF-16 units. For example, "abcdefg1"
            // passes and "abcdefgh" fails. Every failure gives the same key, so the user is not
            // told which rule was broken.
            if (!matchesPattern(password, ".*[A-Za-z].*")) {
                validationResult.setErrorMessage("err_invalid_password");
            } else if (!matchesPattern(password, ".*\\d.*")) {
                validationResult.setErrorMessage("err_invalid_password");
            } else if (password.length() < 8) {
                validationResult.setErrorMessage("err_invalid_password");
            } else {
                validationResult.setValid(true);
            }
        }
        return validationResult;
    }

    /**
     * Empty input returns before registrationConfig is read. Otherwise the regex is looked up
     * through the configuration chain on every call.
     */
    public ValidationResult validatePasswordWithConfig(String password, RegistrationConfigProvider registrationConfig) {
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(password)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if(!matchesPattern(password, registrationConfig.getRegistrationConfiguration().getRegister().getPasswordRegex())){
            validationResult.setErrorMessage("err_invalid_password");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    public ValidationResult validatePhoneWithConfig(EnvironmentConfig environmentConfig, String phone) {
        // The config's digits regex decides the format. A failure gives
        // auth_error_invalid_phone_number, which is a different key from the one
        // validatePhoneNumber uses.
        final String EMPTY_VALUE = environmentConfig.getDigitsRegex();
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(phone)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (!matchesPattern(phone, EMPTY_VALUE)) {
            validationResult.setErrorMessage("auth_error_invalid_phone_number");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    /**
     * There is no empty check here. An empty string is judged by the regex alone, and null throws
     * in matchesPattern.
     */
    ValidationResult validateCodeWithPattern(String input, String regex) {
        final ValidationResult validationResult = new ValidationResult();
        if (!matchesPattern(input, regex)) {
            // Scan codes and product code text report the same key, so callers cannot tell from
            // the key which rule set rejected the input.
            validationResult.setErrorMessage("code_scanning_error_invalid_code_text");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    public ValidationResult validateProductCodeText(String partialProductCode) {
        return validateCodeWithPattern(partialProductCode, productCodeRules.getResolvedValidationRegex());
    }

    public ValidationResult validateZipCodeWithFlag(String EMPTY_VALUE, String zipCodeDynamicValidation, boolean fetchedSuccessfullyFlag) {
        final ValidationResult validationResult = new ValidationResult();
        // EMPTY_VALUE is the zip input being checked, and zipCodeDynamicValidation is the regex.
        if (isEmptyInput(EMPTY_VALUE)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (!matchesPattern(EMPTY_VALUE, zipCodeDynamicValidation)) {
            validationResult.setErrorMessage("auth_error_invalid_zipcode");
        } else if (fetchedSuccessfullyFlag) {
            validationResult.setErrorMessage("auth_error_invalid_zipcode");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    /**
     * The regex comes from the caller on each call, so an empty or null zipCodeRegex only matters
     * once a code has been typed.
     */
    public ValidationResult validateZipCode(String zipCode, String zipCodeRegex) {
        final ValidationResult validationResult = new ValidationResult();
        if (isEmptyInput(zipCode)) {
            validationResult.setErrorMessage("err_mandatory_field");
        } else if (!matchesPattern(zipCode, zipCodeRegex)) {
            validationResult.setErrorMessage("auth_error_invalid_zipcode");
        } else {
            validationResult.setValid(true);
        }
        return validationResult;
    }

    /**
     * A new instance is invalid, with a null message, no field errors and flagged false.
     * createInvalid gives exactly that state.
     */
    public static class ValidationResult {

        /**
         * None of the validators in this class set fieldErrors or flagged. They stay null and
         * false unless a caller sets them.
         */
        private Map fieldErrors;
        private String errorMessage;
        private boolean flagged;
        private boolean valid;

        public static ValidationResult createInvalid() {
            ValidationResult result = new ValidationResult();
            result.setValid(false);
            return result;
        }

        public static ValidationResult createValid() {
            // A valid result created here carries a null message, just as the validators leave it
            // on success.
            ValidationResult result = new ValidationResult();
            result.setValid(true);
            return result;
        }

        /**
         * This is a message key such as err_mandatory_field, or null when no error was set.
         */
        public String getErrorMessage() {
            return errorMessage;
        }

        public Map getFieldErrors() {
            // This returns the stored map itself, so changes a caller makes to it show up in this
            // result.
            return fieldErrors;
        }

        public boolean isFlagged() {
            return flagged;
        }

        public boolean isValid() {
            return valid;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setFieldErrors(Map fieldErrors) {
            this.fieldErrors = fieldErrors;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

    }
}
