/*
 * Supplies the showMyRewardsBannerInRewardsList flag from a BannerConfiguration that Gson parses
 * from the bannerConfiguration remote-config string on every access.
 */
package com.evriren.pgapp.pgapplication.ui

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.BannerConfiguration
import javax.inject.Inject

class RewardsBannerConfigProvider @Inject constructor(private val remoteConfigs: PgFirebaseRemoteConfigs) {
    val showMyRewardsBanner: Boolean
        get() = bannerConfiguration.showMyRewardsBannerInRewardsList

    private val bannerConfiguration: BannerConfiguration
        get() = try {
            val configurationString = remoteConfigs.getConfigString("bannerConfiguration")
            GsonHolder.getGson().fromJson(
                configurationString,
                BannerConfiguration::class.java,
            ) ?: BannerConfiguration()
        } catch (ex: Exception) {
            Logger.warnException("PnG", ex, "returning new instance of Banner Configuration as exception occurred")
            BannerConfiguration()
        }
}
