/*
 * Carries the count of registration onboarding steps, defaulting to one.
 */
package com.evriren.pgapp.api.models

data class OnboardingStepConfig(var registrationOnboardingSteps: Int = 1)
