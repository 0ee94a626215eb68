/*
 * Reads a JSON string from remote config and parses it into a BabyAgeRangeConfiguration. If
 * parsing gives null or throws, a default-constructed configuration is returned instead, so
 * callers never get null. Each call re-reads and re-parses the value; nothing is cached.
 */
package com.evriren.pgapp.pgapplication.ui.common

import com.evriren.pgapp.api.models.BabyAgeRangeConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs

import javax.inject.Inject

class BabyAgeRangeProvider @Inject constructor(private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs) {

    fun getBabyAgeRange(): BabyAgeRangeConfiguration =
        pgFirebaseRemoteConfigs.getStringValue(KEY_EXPIRY_START_BABY_AGE).let {
            try {
                GsonHolder.getGson().fromJson(
                    it,
                    BabyAgeRangeConfiguration::class.java
                ) ?: BabyAgeRangeConfiguration()
            } catch (e: Exception) {
                // Malformed JSON is logged as a warning and swallowed, so the getter never
                // propagates a parse failure.
                Logger.warnException(TAG, e, "Unable to parse BabyAgeRangeConfiguration from remote config.")
                BabyAgeRangeConfiguration()
            }
        }

    companion object {
        private const val TAG = "PnG"
        private const val KEY_EXPIRY_START_BABY_AGE = "invalidBabyAgeRange"
    }
}
