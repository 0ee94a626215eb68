/*
 * Reads a JSON string from remote config under a fixed key and turns it into a
 * QRScanFlowConfiguration with Gson, re-reading and re-parsing it on every call. Any exception is
 * logged as a warning and replaced by a default-constructed configuration, so callers get a usable
 * object even when the remote value is bad. This includes a null result from Gson, which fails the
 * !! check.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.configs

import com.evriren.pgapp.api.models.QRScanFlowConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class QRScanFlowConfigurationProvider @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs
) {

    fun loadConfiguration(): QRScanFlowConfiguration {
        val json = remoteConfigs.getStringValue("scanFlowConfiguration")
        return try {
            GsonHolder.getGson().fromJson(
                json,
                QRScanFlowConfiguration::class.java
            )!!
        } catch (e: Exception) {
            Logger.warnException(
                "Acme",
                e,
                "Unable to parse QRScanFlowConfiguration from remote config."
            )
            QRScanFlowConfiguration()
        }
    }
}
