/*
 * Classify and filter Braze feed cards by string values in each card's extras map. Promo surveys
 * need the view model's default category and a promo_type of survey; the home-feed flag splits
 * them into two disjoint groups, and coupon announcements are checked separately.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import com.evriren.pgapp.pgapplication.braze.FeedCardsViewModel
import com.braze.enums.CardCategory
import com.braze.models.cards.Card
import java.util.EnumSet

/**
 * A card lacking rewardMasterCode looks up null, which no List<String> holds, so it is kept.
 */
fun List<Card>.excludeRedeemedCards(
    redeemedCards: List<String>
): List<Card> =
    this.filter { !redeemedCards.contains(it.extras["rewardMasterCode"]) }

/**
 * Matches rewardId against every extras value, whatever its key; the first match in list order
 * wins.
 */
fun List<Card>.findCardByRewardId(rewardId: String): Card? =
    firstOrNull { it.extras.values.contains(rewardId) }

/*
    Returns the string extra stored under the key, or an empty string.
*/
fun Card.getExtraString(key: String): String {
    var value = ""
    try {
        // A non-String value makes the cast throw, which the catch turns into the empty result.
        if (extras != null && extras.containsKey(key)) {
            (this.extras[key] as String?)?.let { value = it }
        }
    } catch (exception: Exception) {
        // nothing to do, the empty string is returned
    }
    return value
}

//string based boolean
fun Card.isHomeFeedSurvey(): Boolean {
    var homeFeedSurvey = false

    if (extras.containsKey("is_home_feed_survey")) {
        val isPromo = extras["is_home_feed_survey"] as String?

        homeFeedSurvey = "true".equals(isPromo, ignoreCase = true)
    }

    return homeFeedSurvey
}

fun Card.isHomeFeedPromoSurvey(): Boolean {
    return isPromoSurvey() && isHomeFeedSurvey()
}

fun Card.isNonHomeFeedPromoSurvey(): Boolean {
    return isPromoSurvey() && !isHomeFeedSurvey()
}

fun Card.isPromoSurvey(): Boolean {
    if (this.categories?.contains(FeedCardsViewModel.DEFAULT_CATEGORY) == true && extras != null &&
        extras.containsKey("promo_type") && "survey" == extras["promo_type"]
    ) {
        return true
    }
    return false
}

fun Card.isCouponAnnouncement(): Boolean {
    val cardCategories = EnumSet.of(CardCategory.ANNOUNCEMENTS)

    return isInCategorySet(cardCategories) && extras?.containsKey("type") == true &&
            (extras["type"] as String?)
                ?.equals(other = "coupon", ignoreCase = true) ?: false
}
