/*
 * Keeps two boolean flags in the KeyValueStore it extends. One records whether the feed hero
 * section is expanded for an existing user. The other records whether the home top banner promo's
 * page-start event has been logged. Each getter and setter pair reads and writes one of the two
 * keys.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import javax.inject.Inject

/**
 * Stores Gifting T-Shirt promo preferences.
 */

class GiftingTShirtPreferences @Inject constructor() : KeyValueStore() {

    companion object {
        const val FEED_HERO_SECTION_EXISTING_USER_EXPANDED = "feed_hero_section_existing_user_expanded"
        const val HOME_TOP_BANNER_PROMO_ON_PAGE_START_EVENT_LOGGED_KEY = "home_top_banner_promo_on_page_start_event_logged_key"
    }

    fun isFeedHeroExpanded() = getBoolean(FEED_HERO_SECTION_EXISTING_USER_EXPANDED)

    fun setFeedHeroExpanded(expanded: Boolean) {
        putValue(FEED_HERO_SECTION_EXISTING_USER_EXPANDED, expanded)
    }

    fun wasTopBannerPromoLogged() = getBoolean(HOME_TOP_BANNER_PROMO_ON_PAGE_START_EVENT_LOGGED_KEY)

    fun setTopBannerPromoLogged(logged: Boolean) {
        putValue(HOME_TOP_BANNER_PROMO_ON_PAGE_START_EVENT_LOGGED_KEY, logged)
    }
}
