/*
 * Fetches the prioritisation config JSON from Firebase Remote Config and parses it with the shared
 * Gson instance into InAppMediaPrioritisationConfig, falling back to defaults or throwing a typed
 * exception.
 */
package com.evriren.pgapp.pgapplication.ui.story.data

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.inappmedia.InAppMediaPrioritisationConfig
import com.pg.daos.inappmedia.InAppMediaPrioritisationConfigException
import javax.inject.Inject

class InAppMediaPrioritisationConfigRemoteSource @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) : InAppMediaPrioritisationConfigProvider {

    override fun get(): InAppMediaPrioritisationConfig {
        // The key is spelled with a z, unlike the class name, so it has to stay exactly as written
        // to match the remote value.
        val inAppMediaPrioritisationConfigString: String =
            pgFirebaseRemoteConfigs.getConfigString("inAppMediaPrioritizationConfig")

        return try {
            // A null parse result, such as from an empty string, yields a default config; any
            // parse failure is rethrown with the offending JSON in its message.
            GsonHolder.getGson().fromJson(
                inAppMediaPrioritisationConfigString,
                InAppMediaPrioritisationConfig::class.java
            )
                ?: InAppMediaPrioritisationConfig()
        } catch (e: Exception) {
            throw InAppMediaPrioritisationConfigException(
                "Unable to parse in app media prioritisation config json value $inAppMediaPrioritisationConfigString",
                e
            )
        }
    }
}
