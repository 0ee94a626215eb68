/*
 * Supplies parenting home feed settings from two sources: the A/B test name and variant parsed
 * from the parenting_ab_test remote config JSON, and the ordering and variant names read from the
 * aliased parentingv3 configuration provider. Nothing is cached, so every getter fetches again.
 * Every public getter catches failures and returns a fallback instead of throwing.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config

import com.evriren.pgapp.api.models.parentinghub.HomeFeedParentingConfig
import com.evriren.pgapp.api.models.parentinghub.ParentingHubConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider as ParentingHubConfigurationProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedParentingOrder
import javax.inject.Inject

class ParentingHubConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
    private val parentingConfigurationProvider: ParentingHubConfigurationProvider
) {

    /**
     * Throws ParentingHomeFeedConfigurationException on bad JSON and returns a default config when
     * Gson yields null; only the public getters below call this, and they catch the exception.
     */
    private fun fetchHomeFeedConfig(): HomeFeedParentingConfig {
        val configJson = pgFirebaseRemoteConfigs.getConfigString("parenting_ab_test")

        return try {
            GsonHolder.getGson()
                .fromJson(configJson, HomeFeedParentingConfig::class.java)
                ?: HomeFeedParentingConfig()
        } catch (cause: Exception) {
            throw ParentingHomeFeedConfigurationException(
                "Unable to parse parentingHomeFeedConfiguration remote config json value $configJson",
                cause
            )
        }
    }

    fun getHomeFeedOrdering(): HomeFeedParentingOrder {
        // A failing configuration fetch is logged and replaced by a default
        // ParentingHubConfiguration, so the ordering is then looked up from that default's
        // homeFeedOrderingName.
        val configuration = try {
            parentingConfigurationProvider.getConfiguration()
        } catch (exception: Exception) {
            Logger.warnException(this::class.java.simpleName, exception)
            ParentingHubConfiguration()
        }

        return HomeFeedParentingOrder.findByConfigValue(
            configuration.homeFeedOrderingName
        )
    }

    /**
     * Any failure, including a bad JSON value, yields an empty string, so callers cannot tell a
     * failure from an empty variant.
     */
    fun getAbTestVariant(): String = try {
        fetchHomeFeedConfig().abTestVariant
    } catch (exception: Exception) {
        String()
    }

    fun getAbTestName(): String = try {
        fetchHomeFeedConfig().abTestName
    } catch (exception: Exception) {
        String()
    }

    fun getDailyHighFiveVariantName(): String? {
        val configuration = try {
            parentingConfigurationProvider.getConfiguration()
        } catch (exception: Exception) {
            Logger.warnException(this::class.java.simpleName, exception)
            ParentingHubConfiguration()
        }

        return configuration.dailyHighFiveVariantName
    }

    /**
     * Uses the same logged fallback as getHomeFeedOrdering; the returned name may be null.
     */
    fun getTidbitsVariantName(): String? {
        val configuration = try {
            parentingConfigurationProvider.getConfiguration()
        } catch (exception: Exception) {
            Logger.warnException(this::class.java.simpleName, exception)
            ParentingHubConfiguration()
        }

        return configuration.tidbitsVariantName
    }
}
