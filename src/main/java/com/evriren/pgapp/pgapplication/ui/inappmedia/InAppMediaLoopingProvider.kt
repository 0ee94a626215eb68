/*
 * Reads the video-replay A/B test settings from remote config and turns them into a variant check.
 * fetchLoopingConfiguration parses the JSON on each call and throws on bad input. isVariantA
 * catches that failure and lands on the control group, but abTestName has no such guard.
 */
package com.evriren.pgapp.pgapplication.ui.inappmedia

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.abtesting.AbTestGroup
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.inappmedia.InAppMediaConfigurationException
import com.pg.daos.inappmedia.InAppMediaLoopingConfiguration
import javax.inject.Inject

class InAppMediaLoopingProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {
    val abTestName: String get() = fetchLoopingConfiguration().abTestName

    /**
     * A missing or empty value parses to null and becomes a default
     * InAppMediaLoopingConfiguration. Malformed JSON is wrapped in an exception whose message
     * carries the raw string.
     */
    fun fetchLoopingConfiguration(): InAppMediaLoopingConfiguration {
        val config = pgFirebaseRemoteConfigs.getConfigString(IN_APP_VIDEO_LOOPING_KEY)

        return try {
            GsonHolder.getGson().fromJson(config, InAppMediaLoopingConfiguration::class.java)
                ?: InAppMediaLoopingConfiguration()
        } catch (e: Exception) {
            throw InAppMediaConfigurationException(
                message = "Unable to parse inApp media looping remote config json value $config",
                cause = e
            )
        }
    }

    val isVariantA: Boolean
        get() {
            return AbTestGroup.VARIANT_A == resolveVariant()
        }

    // Falls back to the control group when the config can't be read or the variant is unknown
    private fun resolveVariant(): AbTestGroup {
        return try {
            // valueOf needs the exact enum constant name, so a wrong case or an unknown name
            // throws and is caught below.
            AbTestGroup.valueOf(fetchLoopingConfiguration().variant)
        } catch (e: Exception) {
            AbTestGroup.CONTROL_GROUP
        }
    }

    companion object {
        const val IN_APP_VIDEO_LOOPING_KEY = "ABTestInAppMediaVideoReplay"
    }
}
