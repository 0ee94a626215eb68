/*
 * Reads the couponsRedemptionConfig remote config string and turns it into a
 * CouponsRedemptionConfiguration with Gson, and no failure reaches the caller. The private parser
 * throws RewardsCouponException on null or unparsable JSON. getConfiguration catches that, logs a
 * warning and returns a default-constructed configuration instead. Nothing is cached, so each call
 * reads and parses the remote value again.
 */
package com.evriren.pgapp.pgapplication.ui.redemption

import com.evriren.pgapp.api.models.CouponsRedemptionConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class CouponsRedemptionConfigProvider @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs
) {

    private fun parseCouponsRedemptionConfig(): CouponsRedemptionConfiguration {
        val couponsRedemptionConfig = remoteConfigs.getConfigString("couponsRedemptionConfig")
        try {
            // A null result is thrown here inside the try, so the catch below wraps it again under
            // the parse-failure message.
            return GsonHolder.getGson().fromJson(couponsRedemptionConfig, CouponsRedemptionConfiguration::class.java) ?: throw RewardsCouponException("Reward Coupon configuration is null, json is $couponsRedemptionConfig", NullPointerException())
        } catch (e: Exception) {
            throw RewardsCouponException("Unable to parse couponsRedemptionConfig remote config json value $couponsRedemptionConfig", e)
        }
    }

    /**
     * Gets the coupons redemption remote config, if there is an exception during parsing, creates a new default instance
     */
    fun getConfiguration(): CouponsRedemptionConfiguration {
        return try {
            parseCouponsRedemptionConfig()
        } catch (e: Exception) {
            Logger.warnException("PnG", e, "returning new instance of model as exception occurred")
            CouponsRedemptionConfiguration()
        }
    }
}
