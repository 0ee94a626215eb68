/*
 * Pairs a ParentingScreenAnalytics payload with a navigation string naming the screen it belongs
 * to. The companion factories fix that string so callers need not spell it, though the public
 * constructor still accepts any value.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

/**
 * The Parenting behaviour data, tagged with the navigation screen it belongs to.
 */
data class ParentingAnalyticsData(
    val navigation: String,
    val data: ParentingScreenAnalytics,
) {
    /**
     * Each factory only wraps data with one constant; for example createExploreListing(x) equals
     * ParentingAnalyticsData("EXPLORE_LISTING_SCREEN", x).
     */
    companion object {
        /**
         * Data-class equality covers both navigation and data, so consumers must match these exact
         * strings.
         */
        fun createParentingV3Home(data: ParentingScreenAnalytics): ParentingAnalyticsData {
            return ParentingAnalyticsData("PARENTING_V3_HOME_FEED", data)
        }

        fun createExploreDetails(data: ParentingScreenAnalytics): ParentingAnalyticsData {
            return ParentingAnalyticsData("EXPLORE_DETAILS_SCREEN", data)
        }

        fun createMilestoneDetails(data: ParentingScreenAnalytics): ParentingAnalyticsData {
            return ParentingAnalyticsData("MILESTONE_DETAILS_SCREEN", data)
        }

        fun createParentPicksDetails(data: ParentingScreenAnalytics): ParentingAnalyticsData {
            return ParentingAnalyticsData("PARENT_PICKS_DETAILS_SCREEN", data)
        }

        fun createExploreListing(data: ParentingScreenAnalytics): ParentingAnalyticsData {
            return ParentingAnalyticsData("EXPLORE_LISTING_SCREEN", data)
        }

        fun createMilestoneListing(data: ParentingScreenAnalytics): ParentingAnalyticsData {
            return ParentingAnalyticsData("MILESTONE_LISTING_SCREEN", data)
        }

        fun createParentPicksListing(data: ParentingScreenAnalytics): ParentingAnalyticsData {
            return ParentingAnalyticsData("PARENT_PICKS_LISTING_SCREEN", data)
        }
    }
}
