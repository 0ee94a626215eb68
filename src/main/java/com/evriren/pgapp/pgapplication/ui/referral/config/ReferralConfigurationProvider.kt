/*
 * Loads the referral configuration from the remote config string stored under
 * "referAFriendConfiguration" and parses it with the shared Gson instance into a
 * ReferralConfiguration. The public getter calls the private parser, which builds its exceptions
 * through a helper that logs them first. Any parse or null failure ends in a default-constructed
 * model, so callers never see an exception.
 */
package com.evriren.pgapp.pgapplication.ui.referral.config

import com.evriren.pgapp.api.models.referral.ReferralConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class ReferralConfigurationProvider @Inject constructor(private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs) {

    /**
     * Logs a new exception together with the message and the raw JSON, then returns a separate new
     * instance for the caller to throw.
     */
    private fun buildException(message: String, jsonString: String): ReferralConfigurationException {
        Logger.errorException("Acme", ReferralConfigurationException(), message, jsonString)
        return ReferralConfigurationException()
    }

    @Throws(ReferralConfigurationException::class)
    private fun parseConfiguration(): ReferralConfiguration {
        val remoteConfigValue: String = pgFirebaseRemoteConfigs.getConfigString("referAFriendConfiguration")
        // The null-result throw happens inside this try, so the catch below also catches it. A
        // null parse is therefore logged twice: once with the null message and once with the parse
        // message and raw value.
        return try {
            GsonHolder.getGson().fromJson(remoteConfigValue, ReferralConfiguration::class.java)
                    ?: throw buildException("Referral configuration is null", "")
        } catch (e: Exception) {
            throw buildException("Unable to parse referAFriendConfiguration remote config json value", remoteConfigValue)
        }
    }

    /**
     * Never throws. Any exception from parsing is swallowed and replaced by a
     * ReferralConfiguration built with its no-argument constructor.
     */
    fun getReferralConfiguration(): ReferralConfiguration {
        return try {
            parseConfiguration()
        } catch (exception: Exception) {
            Logger.debug("Acme", "returning new instance of model as exception occurred")
            ReferralConfiguration()
        }
    }
}
