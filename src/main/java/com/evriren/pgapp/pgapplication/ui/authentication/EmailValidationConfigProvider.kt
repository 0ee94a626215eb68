/*
 * Reads the email-validation settings from a remote config string and parses that JSON with the
 * shared Gson instance. Callers always get a model back, never null. Parsing and its failures stay
 * in the private loader, and the public getter turns any exception into a logged,
 * default-constructed model.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import com.evriren.pgapp.api.models.EmailValidationConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class EmailValidationConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
) {

    @Throws(EmailValidationConfigurationException::class)
    private fun loadEmailValidationConfiguration(): EmailValidationConfiguration {
        val jsonString = pgFirebaseRemoteConfigs.getConfigString("emailValidationRegexForRegistration")
        try {
            val configuration = GsonHolder.getGson().fromJson(
                jsonString,
                EmailValidationConfiguration::class.java,
            )
            // Gson can return null instead of throwing, so this case is turned into an error and
            // null never reaches the caller.
            if (configuration == null) {
                throw EmailValidationConfigurationException(
                    "Email configuration is null, json is $jsonString",
                    NullPointerException(),
                )
            }

            // When the feature is off, any regex the JSON carried is replaced by this fixed
            // pattern.
            if (!configuration.isFeatureEnabled) configuration.emailRegex = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$"
            return configuration
        } catch (exception: Exception) {
            throw EmailValidationConfigurationException(
                "Unable to parse emailValidationRegexForRegistration remote config " +
                    "json value $jsonString",
                exception,
            )
        }
    }

    fun getEmailValidationConfiguration(): EmailValidationConfiguration {
        return try {
            loadEmailValidationConfiguration()
        } catch (exception: Exception) {
            Logger.debugException(
                "PnG",
                exception,
                "returning new instance of model as exception occurred",
            )
            // Fallback model whose fields keep their constructor defaults.
            EmailValidationConfiguration()
        }
    }
}
