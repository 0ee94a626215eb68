/*
 * Parses the PriceSpider flow configuration from remote config on each call. The feature flag and
 * the DST recommendation variant are read from a freshly parsed object each time, so there is no
 * cached state.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.pg.daos.home.PriceSpiderConfiguration
import javax.inject.Inject

class PriceSpiderFlowConfig @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs,
) {

    /**
     * A null Gson result is replaced through the elvis operator. Any exception during parsing is
     * logged and also yields a default PriceSpiderConfiguration, so this method never returns
     * null.
     */
    fun getPriceSpiderConfiguration(): PriceSpiderConfiguration {
        return try {
            GsonHolder.getGson().fromJson(
                remoteConfigs.getStringValue("priceSpiderFlowConfiguration"),
                PriceSpiderConfiguration::class.java,
            )
                ?: PriceSpiderConfiguration()
        } catch (e: Exception) {
            Logger.warnException("PnG", e, "returning new instance of PriceSpiderConfiguration as exception occurred")
            PriceSpiderConfiguration()
        }
    }

    fun isPriceSpiderEnabled(): Boolean {
        return getPriceSpiderConfiguration().isFeatureEnabled
    }

    fun getDstRecommendationVariant(): String {
        return getPriceSpiderConfiguration().dstRecommendationVariant.nullToEmpty()
    }
}
