/*
 * Holds parenting hub settings as mutable fields that each carry a default, so a configuration
 * exists even when no values are supplied and callers can overwrite single fields.
 */
package com.evriren.pgapp.api.models.parentinghub

/**
 * By default greetings, tidbits, recommended articles, the explore section and the new parent pick
 * list design are on, daily high five and group sorting are off, and childBirthEducationId is -1.
 */
data class ParentingHubConfiguration(
    var abTestName: String = "",
    var abTestVariant: String = "",
    var flowVariant: String = "",
    var version : String = "",
    var articleVideoControlTimeOut: Double = 3.0,
    var parentingTabIconName : String = "",
    var pimpupMilestone: Boolean = false,
    var isMergedCardForPimup: Boolean = false,
    var showNewListDesignForParentPick: Boolean = true,
    var newMilestoneArticleDetail: Boolean = false,
    var childBirthEducationId: Int = -1,
    var groupSorting: Boolean = false,
    var showDailyHighFive: Boolean = false,
    var showGreetings: Boolean = true,
    var showTidBits: Boolean = true,
    var showRecommendedArticles: Boolean = true,
    var showExploreSection: Boolean = true,
    var homeFeedOrdering: String = "",
    var homeFeedOrderingName: String = "",
    var dailyHighFiveVariant: String = "",
    var dailyHighFiveVariantName: String = "",
    var tidbitsVariant: String = "",
    var tidbitsVariantName: String = ""
)
