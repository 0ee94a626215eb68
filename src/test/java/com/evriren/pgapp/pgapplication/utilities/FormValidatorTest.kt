/*
 * Checks FormValidator's password, email and name rules through their ValidationResult. Each case
 * asserts either validity or the error key reported, and error() turns a valid result into null so
 * one assertEquals covers both outcomes.
 */
package com.evriren.pgapp.pgapplication.utilities

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The field rules the forms show their errors by: a missing value first, then the format.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormValidatorTest {
    /**
     * With both constructor arguments null, the tests expect errorMessage to hold the bare key
     * names asserted below.
     */
    private val validator = FormValidator(null, null)

    private fun error(result: FormValidator.ValidationResult): String? =
        if (result.isValid) null else result.errorMessage

    @Test
    fun passwordsNeedALetterADigitAndEightCharacters() {
        assertEquals("err_mandatory_field", error(validator.validatePasswordStrength("")))
        // "abcdefgh" has eight characters but no digit, "12345678" has no letter, and "abc1" has
        // both but only four characters, so all three fail the format check while "abcdefg1"
        // passes.
        assertEquals("err_invalid_password", error(validator.validatePasswordStrength("abcdefgh")))
        assertEquals("err_invalid_password", error(validator.validatePasswordStrength("12345678")))
        assertEquals("err_invalid_password", error(validator.validatePasswordStrength("abc1")))
        assertTrue(validator.validatePasswordStrength("abcdefg1").isValid)
    }

    @Test
    fun emailsFollowTheDefaultRuleInAnyCase() {
        assertEquals("err_mandatory_field", error(validator.validateEmailWithDefaultRule(null)))
        // A domain with no dot, or one ending in a single letter, is rejected, while mixed case in
        // the name and domain is accepted.
        assertEquals("auth_error_invalid_email", error(validator.validateEmailWithDefaultRule("anna@example")))
        assertEquals("auth_error_invalid_email", error(validator.validateEmailWithDefaultRule("anna@example.c")))
        assertTrue(validator.validateEmailWithDefaultRule("Anna.Nowak@Example.COM").isValid)
    }

    @Test
    fun namesMustBeLettersAndABlankNameIsMissing() {
        assertEquals("err_mandatory_field", error(validator.validateFullName("   ")))
        // A hyphen falls outside the name rule, while an accented letter and a space inside the
        // name are allowed. validateName takes its pattern from the caller, so a digit fails that
        // caller's stricter ASCII rule.
        assertEquals("err_invalid_name", error(validator.validateFullName("Anna-Maria")))
        assertTrue(validator.validateFullName("Zoë Nowak").isValid)
        assertEquals("err_invalid_name", error(validator.validateName("Anna1", "^[A-Za-z]+$")))
    }
}
