/*
 * Holds the settings for email format checking.
 */
package com.evriren.pgapp.api.models

/**
 * The default pattern needs a final label of 2 to 6 letters.
 */
data class EmailValidationConfiguration(
    var isFeatureEnabled: Boolean = false,
    var emailRegex: String = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$"
)
