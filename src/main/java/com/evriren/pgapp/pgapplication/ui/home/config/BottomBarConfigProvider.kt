/*
 * Supplies the bottom bar configuration by reading a JSON string from remote config and
 * deserialising it with Gson. The public getter wraps the throwing parser, so callers always
 * receive a model: after any failure it logs the exception and falls back to a default-constructed
 * configuration.
 */
package com.evriren.pgapp.pgapplication.ui.home.config

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.home.BottomBarConfiguration
import javax.inject.Inject

class BottomBarConfigProvider @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs
) {
    @Throws(BottomBarConfigurationException::class)
    private fun parseBottomBarConfiguration(): BottomBarConfiguration {
        val json: String = remoteConfigs.getConfigString(BOTTOM_BAR_CONFIG_PARAM)
        try {
            // A null result from fromJson is raised as an exception, but because that throw sits
            // inside the try, the catch below wraps it again, so it reaches the caller as the
            // cause of the outer exception.
            return GsonHolder.getGson().fromJson(json, BottomBarConfiguration::class.java)
                ?: throw BottomBarConfigurationException(
                    "Bottom bar configuration is null, json is  $json",
                    NullPointerException()
                )
        } catch (exception: Exception) {
            throw BottomBarConfigurationException(
                "Unable to parse BottomBarConfiguration remote config json value $json",
                exception
            )
        }
    }

    fun getBottomBarConfiguration(): BottomBarConfiguration {
        return try {
            parseBottomBarConfiguration()
        } catch (exception: Exception) {
            Logger.errorException("AppLog", exception, "returning new instance of model as exception occurred")
            BottomBarConfiguration()
        }
    }

    companion object {
        private const val BOTTOM_BAR_CONFIG_PARAM = "bottomBarConfiguration"
    }
}
