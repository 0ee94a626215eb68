/*
 * Reads the header copy JSON from a remote config key and parses it with the shared Gson into
 * HomeFeedCarouselSectionHeaderCopyConfig, which get returns. An empty value gives a default
 * config, while malformed JSON throws instead of falling back.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.home.HomeFeedCarouselSectionHeaderCopyConfig
import com.pg.daos.home.HomeFeedCarouselSectionHeaderCopyConfigException
import javax.inject.Inject

/**
 * Returns the copy configs for the home feed carousel section header
 */
class RemoteHeaderCopyConfigProvider @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs
) : PromoCardProvider {
    override fun get(): HomeFeedCarouselSectionHeaderCopyConfig {
        val json = remoteConfigs.getConfigString("homeFeedCarouselSectionHeaderCopyConfig")
        return try {
            // Gson returns null for a null or empty string, so the elvis turns that case into a
            // default-constructed config rather than an error.
            GsonHolder.getGson().fromJson(
                json,
                HomeFeedCarouselSectionHeaderCopyConfig::class.java
            )
                ?: HomeFeedCarouselSectionHeaderCopyConfig()
        } catch (e: Exception) {
            // Any parse failure is rethrown with the raw JSON in the message and the original
            // exception kept as the cause.
            throw HomeFeedCarouselSectionHeaderCopyConfigException(
                "Unable to parse home feed section header copy config remote config json value$json",
                e
            )
        }
    }
}
