/*
 * Maps a user tag to its value test group configuration and decides membership; an empty tag never
 * reaches the provider and gets a default ValueGroupConfiguration.
 */
package com.evriren.pgapp.pgapplication.ui.valuetestgroup

import com.evriren.pgapp.api.models.valuetestgroups.ValueGroupConfiguration
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty

import javax.inject.Inject

class ValueTestGroupResolver @Inject constructor(
  private val configurationProvider: ValueTestGroupsConfigurationProvider,
  private val globalData: SplashState) {

  fun getConfigurationForTag(userTag: String): ValueGroupConfiguration =
    if (userTag.isEmpty()) {
      ValueGroupConfiguration()
    } else {
      configurationProvider.findConfigurationByTag(userTag)
    }

  fun isEnabled(): Boolean = false

  /**
   * The safe call hands null to nullToEmpty when no profile is loaded, instead of dereferencing
   * the profile.
   */
  fun isCurrentUserInTestGroup(): Boolean = globalData.profile?.userTag.nullToEmpty().let(::isInTestGroup)

  fun isInTestGroup(userTag: String): Boolean =
    getConfigurationForTag(userTag).userTag.isNotEmpty()
}
