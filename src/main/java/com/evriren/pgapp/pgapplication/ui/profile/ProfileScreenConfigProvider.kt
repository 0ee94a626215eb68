/*
 * Loads the profile screen settings from a remote-config JSON string and parses them with Gson on
 * each call. A parse failure or a null result is logged as a warning and replaced by a default
 * ProfileScreenConfiguration, so callers always receive a non-null value.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import com.evriren.pgapp.api.models.ProfileScreenConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class ProfileScreenConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    fun getProfileScreenConfiguration(): ProfileScreenConfiguration {
        val configJson = pgFirebaseRemoteConfigs.getStringValue(
            "profileScreenConfiguration"
        )

        return try {
            // The !! turns a null parse result into an exception, which sends it to the same
            // logged fallback as malformed JSON.
            GsonHolder.getGson().fromJson(configJson, ProfileScreenConfiguration::class.java)!!
        } catch (exception: Exception) {
            Logger.warnException(
                "Acme",
                exception,
                "Unable to parse ProfileScreenConfiguration from remote config."
            )
            ProfileScreenConfiguration()
        }
    }
}
