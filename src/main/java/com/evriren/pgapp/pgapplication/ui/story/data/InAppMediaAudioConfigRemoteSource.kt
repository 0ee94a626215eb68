/*
 * Reads the string stored under the remote-config key inAppMediaAudioConfig and turns it into an
 * InAppMediaAudioConfig with the shared Gson instance, so callers always get a config object or an
 * exception.
 */
package com.evriren.pgapp.pgapplication.ui.story.data

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.inappmedia.InAppMediaAudioConfig
import com.pg.daos.inappmedia.InAppMediaAudioConfigException
import javax.inject.Inject

class InAppMediaAudioConfigRemoteSource @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) : InAppMediaAudioConfigProvider {

    override fun get(): InAppMediaAudioConfig {
        val inAppMediaAudioConfigString: String =
            pgFirebaseRemoteConfigs.getConfigString("inAppMediaAudioConfig")

        return try {
            // When Gson returns null, as it does for empty input, a default-constructed config is
            // used; malformed JSON instead becomes InAppMediaAudioConfigException carrying the raw
            // string.
            GsonHolder.getGson().fromJson(inAppMediaAudioConfigString, InAppMediaAudioConfig::class.java)
                ?: InAppMediaAudioConfig()
        } catch (e: Exception) {
            throw InAppMediaAudioConfigException(
                "Unable to parse in app media audio config json value $inAppMediaAudioConfigString",
                e
            )
        }
    }
}
