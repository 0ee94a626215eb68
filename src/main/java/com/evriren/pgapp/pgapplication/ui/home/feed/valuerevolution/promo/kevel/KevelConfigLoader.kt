/*
 * Reads the Kevel configuration as JSON from a remote config string and parses it with the shared
 * Gson instance. It always hands back a KevelConfiguration, using a default one when parsing
 * yields nothing.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.kevel.KevelConfiguration
import javax.inject.Inject

class KevelConfigLoader @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
) {
    fun getKevelConfiguration(): KevelConfiguration {
        return try {
            // Gson returns null for an empty input string, which the elvis operator replaces with
            // a default configuration.
            GsonHolder.getGson().fromJson(
                pgFirebaseRemoteConfigs.getStringValue("kevelConfiguration"),
                KevelConfiguration::class.java,
            ) ?: KevelConfiguration()
        } catch (e: Exception) {
            // Any parse or lookup failure is logged and a fresh default returned, so callers never
            // see an exception or null.
            Logger.warnException("PnG", e, "returning new instance of Kevel 4.0 Configuration as exception occurred")
            KevelConfiguration()
        }
    }
}
