/*
 * Supplies the gifting T-shirt configuration by reading a JSON string from Firebase Remote Config
 * and parsing it with the shared Gson instance. fetchConfiguration turns a parse failure or a null
 * result into a GiftingTShirtConfigurationException. getConfiguration catches that, logs it and
 * falls back to a default-constructed configuration, so a parse problem never reaches callers.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.config

import com.evriren.pgapp.api.models.tshirt.GiftingTShirtConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class GiftingTShirtConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs) {

    @Throws(GiftingTShirtConfigurationException ::class)
    private fun fetchConfiguration(): GiftingTShirtConfiguration {
        val json = pgFirebaseRemoteConfigs.getConfigString("germanTshirtConfiguration")
        try {
            // A null result from fromJson is thrown inside the try, so the catch re-wraps it. Both a null
            // and a malformed value end as a parse GiftingTShirtConfigurationException.
            return GsonHolder.getGson().fromJson(json, GiftingTShirtConfiguration::class.java)
                ?: throw GiftingTShirtConfigurationException(
                    "value for germanTShirtConfiguration is null" +
                        " json was $json",
                    NullPointerException())
        } catch (ex: Exception) {
            throw GiftingTShirtConfigurationException(
                "Unable to parse germanTShirtConfiguration" +
                    " from remote config.json was $json", ex)
        }
    }

    /**
     * For example, a remote value of malformed JSON is logged and the caller receives
     * GiftingTShirtConfiguration() with its default values.
     */
    fun getConfiguration(): GiftingTShirtConfiguration {
        return try {
            fetchConfiguration()
        } catch (ex: Exception) {
            Logger.errorException("PnG",
                ex,
                "returning new GiftingTShirtConfiguration instance" +
                    " of model as exception occurred")
            return GiftingTShirtConfiguration()
        }
    }

}
