/*
 * Parses the retailerAndStates remote config JSON into an UnlockRewardConfiguration and exposes
 * its state and retailer lists. A null parse result or any exception falls back to a default
 * instance, so callers always get a configuration back.
 */
package com.evriren.pgapp.pgapplication.ui.redemption

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.redemption.UnlockRewardConfiguration
import javax.inject.Inject

class UnlockRewardConfigProvider @Inject constructor(
        private val remoteConfigs: PgFirebaseRemoteConfigs
) {

    private fun fetchUnlockRewardConfiguration(): UnlockRewardConfiguration {
        return try {
            val remoteJson = remoteConfigs.getConfigString("retailerAndStates")
            return GsonHolder.getGson().fromJson(remoteJson, UnlockRewardConfiguration::class.java) ?: UnlockRewardConfiguration()
        } catch (e: Exception) {
            Logger.warnException("PnG", e, "returning new instance of Unlock Reward Configuration as exception occurred")
            UnlockRewardConfiguration()
        }
    }

    /**
     * Each getter fetches and parses the remote value anew. Calling both parses twice and can see
     * different values if the config changes in between.
     */
    fun getStates():List<String> {
        return fetchUnlockRewardConfiguration().states
    }
    fun getRetailers():List<String> {
        return fetchUnlockRewardConfiguration().retailers
    }

}
