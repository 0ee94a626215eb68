/*
 * Reads the "onboardingStepsConfig" remote config string and parses it with the shared Gson into
 * OnboardingStepConfig. The private parser turns a null parse result or any parse error into an
 * exception. getOnboardingConfig logs that exception and returns OnboardingStepConfig(1) instead,
 * so callers never see it. Nothing is cached, and each call parses the string again.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import com.evriren.pgapp.api.models.OnboardingStepConfig
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class OnboardingConfigProvider @Inject constructor(private val remoteConfigs: PgFirebaseRemoteConfigs) {

    private fun parseOnboardingConfig(): OnboardingStepConfig {
        val jsonText = remoteConfigs.getStringValue("onboardingStepsConfig")
        return try {
            val config = GsonHolder.getGson().fromJson(jsonText, OnboardingStepConfig::class.java)
            // Gson can return null rather than throw, for example for a null string, so that case
            // is turned into an exception here.
            if (config == null) {
                throw RegistrationConfigurationException("Onboarding configuration is null, json is $jsonText", NullPointerException())
            } else {
                config
            }
        } catch (exception: Exception) {
            // This catch also receives the exception thrown for a null result just above, so every
            // failure leaves as EmailValidationConfigurationException wrapping the cause.
            throw EmailValidationConfigurationException(
                "Unable to parse OnboardingConfiguration remote config json value $jsonText", exception!!
            )
        }
    }

    fun getOnboardingConfig(): OnboardingStepConfig {
        return try {
            parseOnboardingConfig()
        } catch (exception: Exception) {
            Logger.errorException("PnG", exception, "returning new instance of registration configuration as exception occurred")
            OnboardingStepConfig(1)
        }
    }

}
