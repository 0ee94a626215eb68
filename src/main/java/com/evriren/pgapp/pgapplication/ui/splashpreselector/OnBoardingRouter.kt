/*
 * Chooses at runtime, from the registration configuration, which activity classes the onboarding
 * and preselector steps use, and exposes the onboarding feature flag. Each property asks the
 * provider again on every get, so a changed configuration is picked up on the next access without
 * rebuilding the router.
 */
package com.evriren.pgapp.pgapplication.ui.splashpreselector

import com.evriren.pgapp.api.models.RegisterConfigurationOnBoarding
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider
import com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingActivity
import com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingActivity
import javax.inject.Inject

/**
 * simple class to select which activity should be used at runtime
 */
class OnBoardingRouter @Inject constructor(private val registrationConfigurationProvider: RegistrationConfigProvider) {
    private val onBoardingConfig: RegisterConfigurationOnBoarding get() = registrationConfigurationProvider.getRegistrationConfiguration().onBoarding

    val onBoardingClass: Class<*>
        get() = if (registrationConfigurationProvider.isDynamicOnboardingEnabled()) {
            DynamicOnBoardingActivity::class.java
        } else {
            RegistrationOnBoardingActivity::class.java
        }

    /**
     * Follows the same isDynamicOnboardingEnabled check as onBoardingClass, pairing the animated
     * preselector with the dynamic onboarding activity.
     */
    val preSelectorClass: Class<*> get() = if (registrationConfigurationProvider.isDynamicOnboardingEnabled()) {
        DynamicOnBoardingPreSelectorActivity::class.java
    } else {
        SplashPreSelectorActivity::class.java
    }

    fun isOnBoardingFeatureEnabled(): Boolean = onBoardingConfig.featureEnabled
    fun isPreSelectorFeatureEnabled(): Boolean = onBoardingConfig.featureEnabled
}
