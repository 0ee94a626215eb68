/*
 * Reads the remote config string stored under "showHistoryDetailPopup" and parses it as JSON with
 * the shared Gson. If parsing fails, the error is logged and a default-constructed configuration
 * is returned. getConfiguration adds a second catch around the remote config read itself. Null can
 * still be returned when GsonHolder.getGson() gives null or Gson yields null for empty input.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.transactiondetail

import com.evriren.pgapp.api.models.scansuccess.TransactionHistoryDetailConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class TransactionDetailConfigLoader @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    private fun loadConfiguration(): TransactionHistoryDetailConfiguration? {
        val configurationString: String =
            pgFirebaseRemoteConfigs.getConfigString("showHistoryDetailPopup")
        // Only exceptions thrown inside this try are caught here. A failure in getConfigString
        // propagates up to getConfiguration.
        return try {
            GsonHolder.getGson()?.fromJson(
                configurationString,
                TransactionHistoryDetailConfiguration::class.java
            )
        } catch (e: Exception) {
            Logger.errorException(
                "PnG",
                e,
                "Unable to parse transactionHistoryDetailConfiguration"
            )
            TransactionHistoryDetailConfiguration()
        }
    }

    fun getConfiguration(): TransactionHistoryDetailConfiguration? {
        // This catch covers failures in the remote config lookup, which loadConfiguration does not
        // catch.
        return try {
            loadConfiguration()
        } catch (e: Exception) {
            Logger.errorException(
                "PnG",
                e,
                "returning new transactionHistoryDetailConfiguration instance of model as exception occurred"
            )
            TransactionHistoryDetailConfiguration()
        }
    }
}
