/*
 * Loads ScanSuccessConfiguration from the remote config string "scanSuccessConfiguration", parsing
 * it as JSON with the shared Gson. Parse failures become ScanSuccessConfigurationException, and
 * getConfiguration catches them, logs the error and returns a default-constructed
 * ScanSuccessConfiguration, so parse errors do not reach callers.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.google.gson.Gson
import com.pg.daos.receiptscanning.ScanSuccessConfiguration
import javax.inject.Inject

/**
 * Reads the scan success configuration from remote config.
 */
class ScanSuccessConfigProvider @Inject constructor(private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs) {

    @Throws(ScanSuccessConfigurationException::class)
    private fun parseConfiguration(): ScanSuccessConfiguration {
        val rawValue = pgFirebaseRemoteConfigs.getConfigString("scanSuccessConfiguration")
        return try {
            // A null Gson or a null result from fromJson becomes a
            // ScanSuccessConfigurationException carrying the raw value; the catch below then wraps
            // that exception once more.
            val gson: Gson? = GsonHolder.getGson()
            gson?.fromJson(
                rawValue,
                ScanSuccessConfiguration::class.java
            ) ?: throw ScanSuccessConfigurationException(
                "value for scanSuccessConfiguration is null " +
                        "json was $rawValue",
                NullPointerException()
            )
        } catch (e: Exception) {
            throw ScanSuccessConfigurationException(
                "Unable to parse scanSuccessConfiguration from " +
                        "remote config.json was $rawValue",
                e
            )
        }
    }

    fun getConfiguration(): ScanSuccessConfiguration {
        return try {
            parseConfiguration()
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "returning new scanSuccessConfiguration instance of model " +
                        "as exception occurred"
            )
            // The fallback carries the model's default field values.
            ScanSuccessConfiguration()
        }
    }
}
