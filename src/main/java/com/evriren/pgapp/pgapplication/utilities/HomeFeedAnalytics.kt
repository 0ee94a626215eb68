/*
 * Assembles analytics property maps for the home feed from the user profile, feature and
 * experiment configuration providers, and stored preferences. The public builders each start a
 * fresh map for one event, such as an active offer, the cash wallet balance or the PayPal link
 * status. buildAnalytics instead passes one shared map through ten private add helpers in a fixed
 * order. Each helper asks its own provider and adds its key only when its condition holds. Several
 * keys depend on the cashback feature being enabled, and the in-app media key joins several
 * experiment values into one comma-separated string.
 */
package com.evriren.pgapp.pgapplication.utilities

import com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider
import com.evriren.pgapp.common.utilities.extensions.ifOrNull
import com.evriren.pgapp.pgapplication.ui.RewardsBannerConfigProvider
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardProvider
import com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaLoopingProvider
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider
import com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryPreferencesProvider
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryPresenterProvider
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoryContentProvider
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.analytics.AnalyticsPropertyMap
import com.pg.daos.home.HomeFeedCarouselSectionHeaderCopyConfig
import java.math.BigDecimal
import javax.inject.Inject

class HomeFeedAnalytics @Inject constructor(
    private val globalData: SplashState,
    private val rewardSystemHelper: RewardSystemFeatures,
    private val cashBackConfigProvider: CashBackConfigLoader,
    private val scanSuccessConfigProvider: ScanSuccessConfigProvider,
    private val bannerConfigurationProvider: RewardsBannerConfigProvider,
    private val abbyySdkConfigurationProvider: AbbyySdkConfigProvider,
    private val inAppMediaConfigurationProvider: InAppMediaLoopingProvider,
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    private val audioConfigTraitPropertyProvider: StoryPreferencesProvider,
    private val prioritisationTraitPropertyProvider: StoryPresenterProvider,
    private val homeFeedCarouselSectionHeaderCopyConfigProvider: PromoCardProvider,
    private val homeFeedHighlightSectionConfigProvider: StoryContentProvider,
    private val pgPreferences: AppPreferences,
    private val beConfigProvider: CatalogueBeConfigProvider
) {
  /**
   * "Adhoc" offers record the offer name and a scan count of 0. "Timebased" offers record the name
   * under the boost key. Any other type returns an empty map.
   */
  fun buildActiveOfferEvent(activeOffer: ActiveOfferAdapter.ActiveOfferItem): AnalyticsPropertyMap {
    return AnalyticsPropertyMap().apply {
      if (isAdhocOffer(activeOffer.offerType)) {
        put("activated_offer_scan", activeOffer.name)
        put("activated_offer_scan_count", 0)
      } else if (isTimebasedOffer(activeOffer.offerType)) {
        put("activated_offer_scan_boost", activeOffer.name)
      }
    }
  }

  /**
   * Only "Adhoc" offers add anything. With left == 0 it reports "no_offer" and a count of 0. With
   * left > 0 it reports how many are done. A negative left value adds nothing.
   */
  fun buildActiveOfferCountEvent(activeOffer: ActiveOfferAdapter.ActiveOfferItem): AnalyticsPropertyMap {
    return AnalyticsPropertyMap().apply {
      if (isAdhocOffer(activeOffer.offerType)) {
        if (activeOffer.left == 0) {
          put("activated_offer_scan", "no_offer")
          put("activated_offer_scan_count", 0)
        } else if (activeOffer.left > 0) {
          put("activated_offer_scan_count", activeOffer.done)
        }
      }
    }
  }

  fun buildCashWalletBalanceEvent(cashBalance: String): AnalyticsPropertyMap {
    return AnalyticsPropertyMap().apply {
      if (cashBackConfigProvider.loadConfiguration().isFeatureEnabled) {
        // Unlike the other balance builders, this one keeps an unparsable balance as -1 and still
        // records it, so "abc" is sent as -1.0.
        val balance = try {
          BigDecimal(cashBalance)
        } catch (e: Exception) {
          BigDecimal(-1)
        }
        setProperty("cashwallet_balance", balance.toDouble())
      }
    }
  }

  /**
   * Every helper changes this same map in place. Their return values are ignored here, so the
   * order matters only for which provider is queried first.
   */
  fun buildAnalytics(): AnalyticsPropertyMap {
    return AnalyticsPropertyMap().apply {
      addCashbackBalance(this)
      addPayPalLinkedStatus(this)
      addSuccessScreenTest(this)
      addHorizontalScanAbTest(this)
      addScanImageReviewTest(this)
      addRewardsBannerTest(this)
      addCatalogListViews(this)
      addInAppMediaTest(this)
      addBeReinventionFlag(this)
      addCatalogueGroupingTest(this)
    }
  }

  /**
   * The PayPal status is always set while cashback is enabled. The balance is added only if the
   * string is non-empty and parses to zero or more. For example, "12.50" gives 12.5, while null,
   * "" or "x" leave the status as the only key.
   */
  fun buildPayPalAndCashWalletEvent(
      paypal_linked_status: Boolean,
      cashwallet_balance: String?
  ): AnalyticsPropertyMap {
    return AnalyticsPropertyMap().apply {
      if (cashBackConfigProvider.loadConfiguration().isFeatureEnabled) {
        setProperty("paypal_linked_status", paypal_linked_status)
        // A null balance makes the BigDecimal constructor throw, which is caught here and turned
        // into -1.
        val balance = try {
          BigDecimal(cashwallet_balance)
        } catch (e: Exception) {
          BigDecimal(-1)
        }
        if (!cashwallet_balance.isNullOrEmpty()) {if (balance.toDouble() >= 0) {
          setProperty("cashwallet_balance", balance.toDouble())
        }
        }
      }
    }
  }

  /**
   * Writes the status passed in, not the one from the profile. The map stays empty while cashback
   * is disabled.
   */
  fun buildPayPalLinkedEvent(paypalLinked : Boolean): AnalyticsPropertyMap {
    return AnalyticsPropertyMap().apply {
      if (cashBackConfigProvider.loadConfiguration().isFeatureEnabled) {
        put("paypal_linked_status", paypalLinked)
      }
    }
  }

  /**
   * The balance is added only when cashback is enabled, the profile has a cashback entry, and its
   * cashBalance is present, non-empty and not negative. For example, "0" is recorded as 0.0, while
   * "-3" is left out.
   */
  private fun addCashbackBalance(properties: AnalyticsPropertyMap): AnalyticsPropertyMap {
    return properties.apply {
      if (cashBackConfigProvider.loadConfiguration().isFeatureEnabled) {
        if (globalData.profile?.cashback != null) {
          globalData.profile?.cashback?.cashBalance?.let { balance ->
            // An unparsable balance becomes -1 and is left out below
            val cashbackBalance = try {
              BigDecimal(balance)
            } catch (e: Exception) {
              BigDecimal(-1)
            }
            if (!balance.isNullOrEmpty()) {
              if (cashbackBalance.toDouble() >= 0) {
                put("cashwallet_balance", cashbackBalance.toDouble())
              }
            }
          }
        }
      }
    }
  }

  /**
   * Always adds this key, even when the catalogue flag is off. The value is whatever isEnabled
   * returns for the catalogue entry of the backend config.
   */
  private fun addBeReinventionFlag(properties : AnalyticsPropertyMap): AnalyticsPropertyMap {
    return properties.apply {
      with(beConfigProvider) {
        put("be_reinvention_enabled",isEnabled(getBeConfig().catalogue))
      }
    }
  }

  private fun addCatalogListViews(properties: AnalyticsPropertyMap): AnalyticsPropertyMap {
    return properties.apply {
      // The profile id is the key for the stored visit count. A missing profile falls back to "",
      // which skips the property.
      val userName = globalData?.profile?.id ?: ""
      if (rewardSystemHelper.contentful && userName.isNonEmpty()) {
        val value = pgPreferences.getCatalogueVisits(userName)
        properties.setProperty("catalog_list_views", value)
      }
    }
  }

  private fun addPayPalLinkedStatus(properties: AnalyticsPropertyMap): AnalyticsPropertyMap {
    return properties.apply {
      // A profile without a paypal entry adds no key. A paypal entry whose linked value is null is
      // reported as false.
      if (cashBackConfigProvider.loadConfiguration().isFeatureEnabled && globalData.profile?.paypal != null) {
        put("paypal_linked_status", globalData.profile?.paypal?.linked.orFalse())
      }
    }
  }

  private fun addSuccessScreenTest(properties: AnalyticsPropertyMap): AnalyticsPropertyMap {
    return properties.apply {
      // Only the retention variant is tagged, with a fixed label. Other variants leave the key
      // absent.
      if (scanSuccessConfigProvider.getConfiguration().isRetentionVariant()) {
        setProperty("Success Screen Test", "de_variant_1_gratitude")
      }
    }
  }

  private fun addRewardsBannerTest(properties: AnalyticsPropertyMap): AnalyticsPropertyMap {
    return properties.apply {
      // The key is only ever set to true. When either condition fails the key is absent, not
      // false.
      if (rewardSystemHelper.contentful && bannerConfigurationProvider.showMyRewardsBanner) {
        properties.setProperty("my_rewards_banner_test", true)
      }
    }
  }

  private fun addCatalogueGroupingTest(properties:AnalyticsPropertyMap):AnalyticsPropertyMap{
    return properties.apply {
      // Unlike most helpers, this one always writes the key, choosing between the filter-headers
      // variant and the control group label.
      if (catalogueConfigurationProvider.getCatalogueConfiguration().showRewardsV2) {
        properties.setProperty("catalogue_list_grouping_ab_test", "variant_a_filter_headers")
      }else{
        properties.setProperty("catalogue_list_grouping_ab_test", "control_group")
      }
    }
  }

  private fun addScanImageReviewTest(properties: AnalyticsPropertyMap): AnalyticsPropertyMap {
    return properties.apply {
      // This test and the horizontal scan test are both reported only when manual scanning without
      // wipes is allowed. The ?: supplies the control label whenever the ifOrNull expression
      // yields null.
      if (abbyySdkConfigurationProvider.isManualWithoutWipesAllowed()) {
        put(
            "scan_image_review_ab_test",
            abbyySdkConfigurationProvider.isReviewImageEnabled().ifOrNull { "variant_b_image_review_flow" }
                ?: "variant_a_control_group"
        )
      }
    }
  }

  private fun addHorizontalScanAbTest(properties: AnalyticsPropertyMap): AnalyticsPropertyMap {
    return properties.apply {
      if (abbyySdkConfigurationProvider.isManualWithoutWipesAllowed()) {
        put(
            "horizontal_scan_ab_test",
            abbyySdkConfigurationProvider.isHorizontalScanEnabled().ifOrNull { "variant_b_horizontal_group" }
                ?: "variant_a_control_group"
        )
      }
    }
  }

  /**
   * Returns nothing, unlike the other helpers, and always sets the key. An empty media test name
   * picks the key built without the media name.
   */
  private fun addInAppMediaTest(properties: AnalyticsPropertyMap) {
    val abTestName = inAppMediaConfigurationProvider.abTestName
    val value = if (abTestName.isEmpty()) {
      buildFeedExperimentKey()
    } else {
      buildFeedExperimentKeyWithMedia()
    }
    properties.setProperty("in_app_media_ab_test", value)
  }

  /**
   * Compares the exact, case-sensitive string, so "adhoc" does not match.
   */
  fun isAdhocOffer(offerType: String): Boolean {
    return offerType == "Adhoc"
  }

  /**
   * Compares the exact, case-sensitive string, so "timebased" does not match.
   */
  fun isTimebasedOffer(offerType: String): Boolean {
    return offerType == "Timebased"
  }
  private fun buildFeedExperimentKeyWithMedia(): String {
   // The header copy provider's result is cast to HomeFeedCarouselSectionHeaderCopyConfig, so any
   // other type throws ClassCastException. Only the header name is dropped when empty. With media
   // "m", audio "a", prioritisation "p", header "h" and auto-expand "x", the result is
   // "m,a,p,h,x", or "m,a,p,x" when the header is empty.
   return if ((homeFeedCarouselSectionHeaderCopyConfigProvider.get() as HomeFeedCarouselSectionHeaderCopyConfig).abTestName.isEmpty()) arrayOf(
        inAppMediaConfigurationProvider.abTestName,
        audioConfigTraitPropertyProvider.get(),
        prioritisationTraitPropertyProvider.get(),
        homeFeedHighlightSectionConfigProvider.get().autoExpandVariant
   ).joinToString(",")
    else
     arrayOf(
        inAppMediaConfigurationProvider.abTestName,
        audioConfigTraitPropertyProvider.get(),
        prioritisationTraitPropertyProvider.get(),
         (homeFeedCarouselSectionHeaderCopyConfigProvider.get() as HomeFeedCarouselSectionHeaderCopyConfig).abTestName,
        homeFeedHighlightSectionConfigProvider.get().autoExpandVariant
    ).joinToString(",")
  }
  /**
   * Builds the same key as buildFeedExperimentKeyWithMedia but without the media name. With audio
   * "a", prioritisation "p", header "" and auto-expand "x", the result is "a,p,x".
   */
  private fun buildFeedExperimentKey(): String {
    return if ((homeFeedCarouselSectionHeaderCopyConfigProvider.get() as HomeFeedCarouselSectionHeaderCopyConfig).abTestName.isEmpty())
      arrayOf(
        audioConfigTraitPropertyProvider.get(),
        prioritisationTraitPropertyProvider.get(),
        homeFeedHighlightSectionConfigProvider.get().autoExpandVariant
      ).joinToString(",")
    else
      arrayOf(
        audioConfigTraitPropertyProvider.get(),
        prioritisationTraitPropertyProvider.get(),
        (homeFeedCarouselSectionHeaderCopyConfigProvider.get() as HomeFeedCarouselSectionHeaderCopyConfig).abTestName,
        homeFeedHighlightSectionConfigProvider.get().autoExpandVariant
      ).joinToString(",")
  }
  companion object
}
