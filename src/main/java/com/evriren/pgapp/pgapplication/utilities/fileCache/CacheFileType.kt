package com.evriren.pgapp.pgapplication.utilities.fileCache

import java.util.Locale

/**
 * File name templates for JSON files kept in the app's cache directory.
 * A `%s` in the template is replaced by the market.
 */
enum class CacheFileType(private val template: String) {
    PROFILE("%s_profile.json"),
    WELCOME("%s_welcome.json"),
    BRAZE_CARDS("%s_brazeCards.json"),
    HOME_FEED_IN_APP_MEDIA("%s_homeFeedInAppMedia.json"),
    /**
     * ELIGIBILITY_FOR_MAP has no %s, so format ignores the market and every market shares one
     * file.
     */
    DIAPER_SURVEY_ELIGIBILITY("%s_diaperSurveyEligibility.json"), ELIGIBILITY_FOR_MAP("eligibility_for_map.json"), HOME_FEED_PARENTING("%s_homeFeedParenting.json"), REWARD_PROGRESS(
        "%s_rewardProgress.json"
    ),
    ORDERS_COUNT("%s_orders_count.json"), PREEMIES("%s_preemies"), SIZE_BONUS_FEED_CARD("%s_feedcard"), REWARDS("%s_rewards.json"), GROUP_REWARDS(
        "%s_group_rewards.json"
    );

    /**
     * For example, PROFILE with market "US" gives "us_profile.json". Locale.ROOT keeps the
     * lowercasing the same on every device locale.
     */
    fun formatFileName(market: String): String {
        return template.format(market).lowercase(Locale.ROOT)
    }
}
