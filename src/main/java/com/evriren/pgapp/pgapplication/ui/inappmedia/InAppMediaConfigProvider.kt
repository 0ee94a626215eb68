/*
 * Reads the in-app media settings from a remote config string and parses it into InAppMediaConfig
 * with the shared Gson instance. A bad value gives a default instead of an exception.
 */
package com.evriren.pgapp.pgapplication.ui.inappmedia

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.inappmedia.InAppMediaConfig
import javax.inject.Inject

class InAppMediaConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {
    /**
     * Re-reads and re-parses the remote string on every call. A null parse result also yields
     * InAppMediaConfig(5L), as does any thrown exception; Gson returns null for empty input.
     */
    fun fetchConfig(): InAppMediaConfig {
        return try {
            val configJson = pgFirebaseRemoteConfigs.getConfigString(KEY_CONFIG)
            GsonHolder.getGson().fromJson(configJson, InAppMediaConfig::class.java)
                ?: InAppMediaConfig(5L)
        } catch (_: Exception) {
            InAppMediaConfig(5L)
        }
    }

    /** The most stories the home feed shows, read from the same remote value. */
    fun getMaxStories(): Int = fetchConfig().maxStories

    companion object {
        internal const val KEY_CONFIG = "inAppMediaConfig"
    }
}
