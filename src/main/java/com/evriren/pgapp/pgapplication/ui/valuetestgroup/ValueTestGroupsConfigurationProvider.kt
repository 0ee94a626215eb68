/*
 * Parses a JSON array of value test group configurations from a remote config key and searches it
 * by user tag or by variant type. The JSON is fetched and parsed again on every lookup, and a
 * parse failure is logged and treated as an empty list.
 */
package com.evriren.pgapp.pgapplication.ui.valuetestgroup

import com.evriren.pgapp.api.models.valuetestgroups.ValueGroupConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs

import javax.inject.Inject

class ValueTestGroupsConfigurationProvider @Inject constructor(
  private val remoteConfigs: PgFirebaseRemoteConfigs) {

  private val configurationJson
    get() = remoteConfigs.getStringValue("valueTestGroupsConfiguration")

  /**
   * With duplicate tags the first entry wins; no match gives a default configuration.
   */
  fun findConfigurationByTag(userTag: String) =
    getConfigurations().find { it.userTag == userTag } ?: ValueGroupConfiguration()

  fun findTagByVariant(userVariant: String) = getConfigurations().let { configurations ->
    configurations.find { it.userVariantType == userVariant }?.userTag ?: ""
  }

  fun getConfigurations() = try {
    GsonHolder.getGson().fromJson(configurationJson, Array<ValueGroupConfiguration>::class.java).toList()
  } catch (e: Exception) {
    Logger.warnException("PnG", e, "Unable to parse ValueTestGroupsConfiguration from remote config.")
    emptyList<ValueGroupConfiguration>()
  }
}
