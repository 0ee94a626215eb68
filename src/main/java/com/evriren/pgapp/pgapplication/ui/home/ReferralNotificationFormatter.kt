package com.evriren.pgapp.pgapplication.ui.home

import com.evriren.pgapp.api.models.referral.HomeFeedNotification
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider
import java.util.Locale
import javax.inject.Inject

/**
 * Determines whether a notification is the referral type and formats bubble text.
 * A count of 1 or less -> singular body, 2+ -> plural body with [FRIENDS_COUNT].
 */
class ReferralNotificationFormatter @Inject constructor(
  private val translationManager: TranslationStore,
  private val referralConfigProvider: ReferralConfigurationProvider
) {

  /**
   * Returns true when the feature flag is enabled and the notification is a referral
   * with points > 0 and count > 0. All conditions are always evaluated.
   */
  fun isReferralNotification(homeFeedNotification: HomeFeedNotification): Boolean {
    val featureFlag = referralConfigProvider.getReferralConfiguration().isFeatureEnabled
    return (featureFlag and
        TYPE_REFERRED.equals(homeFeedNotification.type, ignoreCase = true) and
        (homeFeedNotification.points > 0) and
        (homeFeedNotification.count > 0))
  }

  /**
   * Formats notification count for bubble display.
   */
  fun formatCount(count: Int): String = String.format(Locale.US, COUNT_FORMAT, count)

  /**
   * Builds the bubble body text with plural/singular switching and [FRIENDS_COUNT] placeholder.
   * Singular (single referral) -> BODY, Plural (multiple) -> BODY_MULTIPLE with replacement.
   */
  fun buildBubbleBody(count: Int): String {
    // Zero and negative counts also get the singular body.
    return if (count > SINGULAR_COUNT) {
      val bodyMultiple = translationManager.getTranslatedText("home_layout_feed_raf_notification_bubble_body_multiple")
      // Every placeholder occurrence is replaced, so a count of 3 puts "3" in each one.
      bodyMultiple.replace("[FRIENDS_COUNT]", count.toString())
    } else {
      translationManager.getTranslatedText("home_layout_feed_raf_notification_bubble_body")
    }
  }

  companion object {
    private const val TYPE_REFERRED = "referred"
    private const val COUNT_FORMAT = "%d"
    private const val SINGULAR_COUNT = 1
  }
}
