/*
 * Reads the sizeChangeConfig remote config string and parses it with Gson into a
 * SizeChangeConfiguration. If parsing fails or yields null, it logs the error and returns a
 * default-constructed instance instead. Parsing runs again on every getConfiguration call.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.newscansize

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.scansuccess.SizeChangeConfiguration
import javax.inject.Inject

class SizeChangeConfigProvider @Inject constructor(private val remoteConfigs: PgFirebaseRemoteConfigs) {

    @Throws(SizeChangeConfigurationException::class)
    private fun parseConfiguration(): SizeChangeConfiguration {
        val json = remoteConfigs.getConfigString("sizeChangeConfig")
        try {
            val result = GsonHolder.getGson().fromJson(json, SizeChangeConfiguration::class.java)
            // Gson returns null for empty input, so that case is raised here as an exception. The
            // catch below then wraps it again, keeping the json text in the message.
            if (result == null) {
                throw SizeChangeConfigurationException(
                    "value for sizeChangeConfig is null json was $json",
                    NullPointerException(),
                )
            }
            return result
        } catch (e: Exception) {
            throw SizeChangeConfigurationException("Unable to parse sizeChangeConfig from remote config.json was $json", e)
        }
    }

    /**
     * Callers always get a configuration object and never see the parse exception.
     */
    fun getConfiguration(): SizeChangeConfiguration = try {
        parseConfiguration()
    }
    catch (exception: Exception) {
        Logger.errorException(
            "Acme",
            exception,
            "returning new SizeChangeConfiguration instance of model as exception occurred",
        )
        SizeChangeConfiguration()
    }
}
