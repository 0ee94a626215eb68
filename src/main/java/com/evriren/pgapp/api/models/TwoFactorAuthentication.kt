/*
 * Holds two-factor authentication settings: three flags off by default and an OTP timer duration
 * of 60.
 */
package com.evriren.pgapp.api.models

data class TwoFactorAuthentication(
    var isFeatureEnabled: Boolean = false,
    var isChangeEmailEnabled: Boolean = false,
    var otpTimerDuration: Long = 60,
    var isChangeEmailV2Enabled: Boolean = false,
)
