/*
 * Decides which reward catalogue source to use and exposes the outage flags. Every property reads
 * the catalogue configuration, the remote reward-system setting and the current profile again on
 * each access, so nothing is cached. A running catalogue test on a catalogue 4.0 profile overrides
 * the remote setting.
 */
package com.evriren.pgapp.pgapplication.ui.rewardsystem

import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider
import javax.inject.Inject

class RewardSystemFeatures @Inject constructor(
  private val rewardSystemProvider: RewardSystemProvider,
  private val catalogueConfigProvider: CatalogueConfigurationProvider,
  private val globalData: SplashState
) {

  private val isTestRunning: Boolean
    get() = catalogueConfigProvider.getCatalogueConfiguration().isTestRunning

  private val isNativeSystem: Boolean
    get() = rewardSystemProvider.fetchRewardSystem() == CatalogSourceType.NATIVE

  private val isContentfulSystem: Boolean
    get() = rewardSystemProvider.fetchRewardSystem() == CatalogSourceType.CONTENTFUL

  /**
   * A missing profile counts as not catalogue 4.0, so the test override cannot apply to it.
   */
  private val hasCatalogue40Profile: Boolean
    get() = globalData.getProfile()?.isCatalogue40 ?: false

  /**
   * Only ever yields CONTENTFUL or NATIVE, so exactly one of contentful and native is true. For
   * example, a running test plus a 4.0 profile gives CONTENTFUL even when the remote setting says
   * NATIVE.
   */
  private fun catalogSource(): CatalogSourceType =
    when {
      isTestCatalogue -> CatalogSourceType.CONTENTFUL
      isContentfulSystem -> CatalogSourceType.CONTENTFUL
      isNativeSystem -> CatalogSourceType.NATIVE
      else -> CatalogSourceType.NATIVE
    }

  /**
   * True when the catalogue test is running and the profile uses catalogue 4.0.
   */
  val isTestCatalogue: Boolean
    get() = (isTestRunning) && hasCatalogue40Profile

  val showMyRewardHistoryAPIOutage: Boolean
    get() = catalogueConfigProvider.getCatalogueConfiguration().showMyRewardsHistoryOutage

  val showRewardServiceAPIOutage: Boolean
    get() = catalogueConfigProvider.getCatalogueConfiguration().showRewardServiceOutage

  val contentful: Boolean
    get() = catalogSource() == CatalogSourceType.CONTENTFUL

  val native: Boolean
    get() = catalogSource() == CatalogSourceType.NATIVE
}
