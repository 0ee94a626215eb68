package com.evriren.pgapp.pgapplication.ui.rewardsystem

import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class RewardSystemProvider @Inject constructor(private val remoteConfigs: PgFirebaseRemoteConfigs) {
  // Falls back to the default when the remote value is missing, the key itself or no known system
  private fun isDefaultRewardSystem(rewardSystem: String?): Boolean {
    return StringUtils.isNullOrEmpty(rewardSystem) ||
        "rewardSystem" == rewardSystem ||
        CatalogSourceType.values().none { it.name == rewardSystem }
  }

  /**
   * The remote value must match an enum name exactly and case-sensitively. Anything else yields
   * NATIVE, so valueOf below never receives null or an unknown name.
   */
  fun fetchRewardSystem(): CatalogSourceType {
    val rewardSystem = remoteConfigs.getStringValue("rewardSystem")
    return if (isDefaultRewardSystem(rewardSystem))
      CatalogSourceType.NATIVE
    else
      CatalogSourceType.valueOf(rewardSystem!!)
  }
}
