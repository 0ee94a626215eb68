/*
 * Reads the "feedbackLoop" remote config string and parses it with Gson into
 * RedemptionFeedbackLoopConfiguration. Each getter parses again on every call, so nothing is
 * cached and remote changes are seen at once. A null parse result or a parse error becomes a
 * RewardsCouponException. loadFeedbackLoopConfiguration logs it as a warning and returns a
 * default-constructed configuration, so both getters fall back to the model's defaults instead of
 * failing.
 */
package com.evriren.pgapp.pgapplication.ui.redemption

import com.evriren.pgapp.api.models.RedemptionFeedbackLoopConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class RedemptionFeedbackLoopProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
) {


    /**
     * Triggers a full read and parse of the remote config each time it is called.
     */
    fun getThankYouMessageDuration(): Int {
        return loadFeedbackLoopConfiguration().thankYouMessageDuration
    }

    fun isFeedbackLoopEnabled(): Boolean {
        return loadFeedbackLoopConfiguration().isEnabled
    }

    private fun loadFeedbackLoopConfiguration(): RedemptionFeedbackLoopConfiguration {
        return try {
            parseFeedbackLoopConfiguration()
        } catch (ex: Exception) {
            Logger.warnException(
                "PnG",
                ex,
                "returning new instance of model as exception occurred"
            )
            // Falls back to the model's default values, so the duration and enabled flag come from
            // its constructor defaults.
            RedemptionFeedbackLoopConfiguration()
        }
    }

    private fun parseFeedbackLoopConfiguration(): RedemptionFeedbackLoopConfiguration {
        val json = pgFirebaseRemoteConfigs.getConfigString("feedbackLoop")
        return try {
            // Gson returns null for empty input, so that case is thrown here. It is thrown inside
            // the try, so the catch wraps it a second time with this exception as the cause.
            GsonHolder.getGson().fromJson(
                json,
                RedemptionFeedbackLoopConfiguration::class.java
            ) ?: throw RewardsCouponException(
                "Redemption Feedback Loop configuration is null, json is $json",
                NullPointerException()
            )
        } catch (ex: Exception) {
            throw RewardsCouponException(
                "Unable to parse RedemptionFeedbackLoopConfiguration remote config json value $json",
                ex
            )
        }
    }
}
