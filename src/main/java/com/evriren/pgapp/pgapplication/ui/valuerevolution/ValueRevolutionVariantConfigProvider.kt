/*
 * Reads a JSON string from remote config under a fixed key and parses it into a variant
 * configuration. It reads and parses again on every getVariant call.
 */
package com.evriren.pgapp.pgapplication.ui.valuerevolution

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class ValueRevolutionVariantConfigProvider @Inject constructor(private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs) {

    private fun fetchVariantConfiguration(): ValueRevolutionVariantConfiguration {
        val json = getConfigurationKey()
        // When parsing yields null, the elvis falls back to a default configuration whose variant
        // is empty.
        return GsonHolder.getGson().fromJson(json, ValueRevolutionVariantConfiguration::class.java)
            ?: return ValueRevolutionVariantConfiguration()
    }

    private fun getConfigurationKey(): String {
        return pgFirebaseRemoteConfigs.getStringValue("valueRevolutionVariantConfiguration")
    }

    fun getVariant() = fetchVariantConfiguration().variant
}
