/*
 * Carries only the profile's two-factor enabled flag, which is false unless set.
 */
package com.evriren.pgapp.api.models

data class TwoFactorAuthenticationProfile(
    var isFeatureEnabled: Boolean = false,
)
