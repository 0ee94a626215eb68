/*
 * Holds two biometric flags, general and at registration, both off by default.
 */
package com.evriren.pgapp.api.models

data class Biometric(
    var isFeatureEnabled: Boolean = false,
    var isFeatureEnabledForRegistration: Boolean = false
)
