/*
 * Reads the content cards configuration from remote config as JSON and parses it with Gson, so
 * that no failure reaches callers. parseConfiguration wraps any parse error or null result in
 * ContentCardsConfigurationException, which carries the raw JSON. The configuration getter logs
 * that exception and falls back to a default instance.
 */
package com.evriren.pgapp.pgapplication.ui.contentcards.provider

import com.evriren.pgapp.api.models.contentcards.ContentCardsConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.ui.contentcards.ContentCardsConfigurationException

import javax.inject.Inject

class ContentCardsConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
) {

    /**
     * Parses again on every read and caches nothing, so each access reflects the current remote
     * value.
     */
    val configuration: ContentCardsConfiguration
        get() = try {
            parseConfiguration()
        } catch (ex: Exception) {
            Logger.infoException("PnG", ex, "returning new contentCardsConfiguration instance of model as exception occurred")
            ContentCardsConfiguration()
        }

    private fun parseConfiguration(): ContentCardsConfiguration {
        val strConfig = pgFirebaseRemoteConfigs.getConfigString("contentCardsConfig")
        try {
            // The exception for a null result, thrown here, is caught just below and wrapped a
            // second time.
            return GsonHolder.getGson().fromJson(strConfig, ContentCardsConfiguration::class.java)
                ?: throw ContentCardsConfigurationException(
                    "value for contentCardsConfiguration is null json was $strConfig",
                    NullPointerException()
                )
        } catch (ex: Exception) {
            throw ContentCardsConfigurationException(
                "Unable to parse contentCardsConfiguration from remote config.json was $strConfig",
                ex
            )
        }
    }
}
