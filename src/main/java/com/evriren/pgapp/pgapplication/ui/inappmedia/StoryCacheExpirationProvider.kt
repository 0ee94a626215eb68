/*
 * Supplies the story cache expiration setting from remote config and parses the JSON afresh on
 * each read.
 */
package com.evriren.pgapp.pgapplication.ui.inappmedia

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.inappmedia.InAppMediaConfigurationException
import com.pg.daos.inappmedia.InAppMediaStoryCacheExpirationConfiguration
import javax.inject.Inject

class StoryCacheExpirationProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {
    /**
     * A missing or empty value gives a default InAppMediaStoryCacheExpirationConfiguration.
     * Unparseable JSON throws InAppMediaConfigurationException carrying the raw string and the
     * cause.
     */
    fun fetchStoryCacheExpiration(): InAppMediaStoryCacheExpirationConfiguration {
        val storyConfigJson = pgFirebaseRemoteConfigs.getConfigString(IN_APP_STORY_CACHE_EXPIRATION_KEY)

        return try {
            GsonHolder.getGson().fromJson(storyConfigJson, InAppMediaStoryCacheExpirationConfiguration::class.java)
                ?: InAppMediaStoryCacheExpirationConfiguration()
        } catch (e: Exception) {
            throw InAppMediaConfigurationException(
                message = "Unable to parse inApp media story cache config json value $storyConfigJson",
                cause = e
            )
        }
    }

    /**
     * Nothing here catches the exception from fetchStoryCacheExpiration, so it propagates. Every
     * access performs a remote read plus a parse.
     */
    val storyCacheTime: Int get() = fetchStoryCacheExpiration().storyCacheTime

    companion object {
        private const val IN_APP_STORY_CACHE_EXPIRATION_KEY = "inAppMediaStoryFormatCacheExpiration"
    }
}
