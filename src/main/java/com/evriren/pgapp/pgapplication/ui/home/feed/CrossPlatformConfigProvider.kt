/*
 * Reads the cross-platform configuration from remote config as JSON and exposes two of its values.
 * Each property read fetches the remote string and parses it again, so nothing is cached and every
 * read reflects the current remote config.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.api.models.CrossPlatformConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class CrossPlatformConfigProvider @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs,
) {

    /**
     * Any parse failure is logged as a warning and replaced by a default
     * CrossPlatformConfiguration, so callers always get an object. The `!!` turns a null result
     * from Gson into an exception, so a null result takes that same fallback path.
     */
    private fun getCrossPlatformConfiguration(): CrossPlatformConfiguration {
        val crossPlatformConfigJson: String =
            remoteConfigs.getStringValue("crossPlatformSecurityKey")
        return try {
            GsonHolder.getGson().fromJson(
                crossPlatformConfigJson,
                CrossPlatformConfiguration::class.java,
            )!!
        } catch (e: Exception) {
            Logger.warnException(
                "PnG",
                e,
                "Unable to parse CrossPlatformConfiguration from remote config.",
            )
            CrossPlatformConfiguration()
        }
    }

    /**
     * Each getter does its own fetch and parse, so reading both properties parses the JSON twice.
     */
    val signatureExpiryTime: Int
        get() {
            return getCrossPlatformConfiguration().signatureExpiryTime
        }
    val platformKey: String
        get() {
            return getCrossPlatformConfiguration().platformKey
        }
}
