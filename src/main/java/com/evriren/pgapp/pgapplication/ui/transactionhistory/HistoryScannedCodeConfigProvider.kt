/*
 * Reads the scanned-code display flags from a remote config string that holds JSON. Every call to
 * getConfiguration parses that string again with the shared Gson. If parsing returns null or
 * throws, it falls back to a configuration with both flags true, so each flag getter gives true
 * unless the JSON sets it false.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class HistoryScannedCodeConfigProvider @Inject constructor(private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs) {

    companion object {
        const val CONFIGURATION_KEY = "historyScannedCodeConfiguration"
    }

    private fun getConfigJson(): String {
        return pgFirebaseRemoteConfigs.getStringValue(CONFIGURATION_KEY)
    }

    /**
     * Keys missing from the JSON keep their constructor default, true:
     * {"showScannedCodeInOrderHistory":false} gives false for order history and true for
     * transaction history.
     */
    fun getConfiguration(): HistoryScannedCodeConfiguration {
        // An empty string makes Gson return null, which the elvis operator replaces with the
        // default; malformed JSON throws and reaches the catch.
        return try {
            GsonHolder.getGson().fromJson(
                getConfigJson(),
                HistoryScannedCodeConfiguration::class.java
            ) ?: createDefaultConfig()
        } catch (e: Exception) {
            createDefaultConfig()
        }
    }

    fun isScannedCodeShownInOrderHistory(): Boolean {
        return getConfiguration()?.showScannedCodeInOrderHistory ?: true
    }

    fun isScannedCodeShownInTransactionHistory(): Boolean {
        return getConfiguration()?.showScannedCodeInTransactionHistory ?: true
    }

    private fun createDefaultConfig(): HistoryScannedCodeConfiguration {
        return HistoryScannedCodeConfiguration()
    }
}
