package com.evriren.pgapp.pgapplication.ui.story.presentation

import com.evriren.pgapp.common.utilities.gson
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.inappmedia.HomeFeedHighlightSectionConfig
import com.pg.daos.inappmedia.HomeFeedHighlightSectionConfigurationException
import javax.inject.Inject

/**
 * Default implementation of the [StoryContentProvider] that reads the home feed highlight
 * section configuration from remote config and parses it into a
 * [HomeFeedHighlightSectionConfig] object.
 *
 * @param pgFirebaseRemoteConfigs The [PgFirebaseRemoteConfigs] implementation to use
 */
data class DefaultHomeFeedHighlightSectionConfigProvider @Inject constructor(
  private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) : StoryContentProvider {
  /**
   * Any parse failure is rethrown as HomeFeedHighlightSectionConfigurationException carrying the
   * raw config value, so callers see one exception type.
   */
  override fun get(): HomeFeedHighlightSectionConfig {
    val configValue =
        pgFirebaseRemoteConfigs.getConfigString("homeFeedHighlightSectionConfig")
    val result = try {
      gson.fromJson(configValue, HomeFeedHighlightSectionConfig::class.java)
    } catch (e: Exception) {
      throw HomeFeedHighlightSectionConfigurationException(
          "Unable to parse inApp media looping remote config json value $configValue",
          e
      )
    }
    // Gson returns null when there is no JSON to read; a default config is returned then, so this
    // never returns null.
    return result ?: HomeFeedHighlightSectionConfig()
  }
}
