/*
 * Reads the orientation settings as a JSON string from remote config and turns it into an
 * OrientationConfiguration, falling back to a default-constructed one.
 */
package com.evriren.pgapp.pgapplication.ui.common

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

/**
 * Provides access to view orientation for the screen
 */
class OrientationConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    /**
     * Get the configuration for the screen orientation
     */
    fun getOrientationConfiguration(): OrientationConfiguration {
        val orientationConfig: String = pgFirebaseRemoteConfigs.getConfigString("orientationConfig")

        // Any exception while parsing, such as malformed JSON, gives the default configuration
        // instead of being thrown to the caller.
        val configobject = try {
            GsonHolder.getGson().fromJson(orientationConfig, OrientationConfiguration::class.java)
        } catch (exception: Exception) {
            OrientationConfiguration()
        }
        // Gson's fromJson can return null, for example when the string holds no JSON value, so
        // null also maps to the default.
        return configobject ?: OrientationConfiguration()
    }
}
