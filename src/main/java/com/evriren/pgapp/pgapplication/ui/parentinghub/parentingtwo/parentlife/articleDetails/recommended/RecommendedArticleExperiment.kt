package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended

import com.evriren.pgapp.api.models.parentinghub.RecommendedArticleConfig
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class RecommendedArticleExperiment @Inject constructor(private val remoteConfigs: PgFirebaseRemoteConfigs) {

    private fun loadRecommendedArticleConfig(): RecommendedArticleConfig {
        val remoteConfigValue: String = remoteConfigs.getConfigString("parentingArticlesRecommendation")
        try {
            // Gson returns null for empty input, which falls back to a default config. Any parse
            // failure is rethrown with the raw remote value, so the bad JSON shows up in the log.
            return GsonHolder.getGson().fromJson(remoteConfigValue, RecommendedArticleConfig::class.java)
                ?: RecommendedArticleConfig()
        } catch (e: Exception) {
            throw RecommendedArticleConfigException("Unable to parse parenting Recommended Article remote config json value $remoteConfigValue", e)
        }
    }

    /**
     * To know whether the experiment [RecommendedArticleExperiment] is active or not.
     * If the variant is [RecommendationVariant.CONTROL_RECOMMENDATION], the experiment is not running.
     */
    fun isExperimentActive(): Boolean {
        // Every call re-reads and re-parses the remote config, and so does isRandomVariant.
        return (RecommendationVariant.CONTROL_RECOMMENDATION != getVariant())
    }

    /**
     * To get the currently active [RecommendationVariant].
     * If not found, it falls back to [RecommendationVariant.CONTROL_RECOMMENDATION].
     */
    fun getVariant(): RecommendationVariant {
        // Load and parse failures are logged and replaced by a default config, so this never
        // throws. The variant then comes from whatever the default config carries.
        val config = try {
            loadRecommendedArticleConfig()
        } catch (e: Exception) {
            Logger.warnException(this::class.java.simpleName, e)
            RecommendedArticleConfig()
        }
        return RecommendationVariant.fromVariant(config.abTestVariant)
    }

    /**
     * To check if current [RecommendationVariant] is of [RecommendationVariant.RANDOM_RECOMMENDATION] variant type
     */
    fun isRandomVariant(): Boolean {
        return (RecommendationVariant.RANDOM_RECOMMENDATION == getVariant())
    }
}
