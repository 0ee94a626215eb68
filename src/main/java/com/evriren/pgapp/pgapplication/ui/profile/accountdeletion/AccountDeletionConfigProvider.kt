package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion

import com.evriren.pgapp.api.models.AccountDeletionConfiguration
import com.evriren.pgapp.api.models.Reason
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

/**
 * Provider class for account deletion configuration.
 * Retrieves and parses remote configuration data for the account deletion feature.
 */
class AccountDeletionConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {
    
    /**
     * Retrieves account deletion configuration from Firebase Remote Config
     * @return Parsed AccountDeletionConfiguration object or default instance if parsing fails
     */
    private fun getConfiguration(): AccountDeletionConfiguration {
        // The key is read and parsed on every getter call, so each call reflects the current
        // Remote Config value and costs one JSON parse.
        val stringRepresentation: String = pgFirebaseRemoteConfigs.getConfigString(
            "accountDeletionConfiguration"
        )
        
        // Gson returns null for an empty string, which !! turns into an exception. That case and
        // malformed JSON both fall back to a default configuration, so callers never get null or
        // an exception.
        return try {
            GsonHolder.getGson().fromJson(
                stringRepresentation,
                AccountDeletionConfiguration::class.java
            )!!
        } catch (e: Exception) {
            // Log exception and return default configuration
            Logger.errorException(
                "AppLog",
                e,
                "returning new instance of Account Deletion Configuration as exception occurred"
            )
            AccountDeletionConfiguration()
        }
    }
    
    /**
     * Gets list of available reasons for account deletion from remote config
     * @return List of deletion reasons
     */
    fun getReasons(): List<Reason> {
        // Each getter parses its own copy, so two calls can see different values if Remote Config
        // changes in between.
        return getConfiguration().accountDeletionReasons
    }
    
    /**
     * Gets event property skip option from configuration
     * @return Skip property string
     */
    fun getDeletionPropertyName(): String {
        return getConfiguration().eventPropertySkip
    }
    
    /**
     * Checks if account deletion feature is enabled
     * @return True if feature is enabled, false otherwise
     */
    fun hasReasons(): Boolean {
        return getConfiguration().isFeatureEnabled
    }
}
