/*
 * Holds the flag and media settings for a dynamic onboarding flow.
 */
package com.evriren.pgapp.api.models

/**
 * The URL properties are nullable, but they default to empty strings rather than null.
 */
data class DynamicOnboarding(
    var dynamicOnboardingEnabled: Boolean = false,
    var dynamicOnboardingWelcomeAnimationUrl: String? = "",
    var dynamicOnboardingWelcomeLogoUrl: String? = "",
    var dynamicOnboardingTransitionAnimationUrl: String? = ""
)
