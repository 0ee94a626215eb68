/*
 * Mutable onboarding settings for registration; every Boolean starts false and both strings start
 * empty.
 */
package com.evriren.pgapp.api.models

/**
 * Only the survey variation may be null; each instance builds its own DynamicOnboarding default.
 */
data class RegisterConfigurationOnBoarding(
    var featureEnabled: Boolean = false,
    var segmentaSurveyVariation: String? = "",
    var segmentaSurveyUrl: String = "",
    var segmentaFeatureEnabled: Boolean = false,
    var hideOnboardingSkipButton: Boolean = false,
    var hideOnboardingNextButton: Boolean = false,
    var dynamicOnboarding: DynamicOnboarding = DynamicOnboarding()
)
