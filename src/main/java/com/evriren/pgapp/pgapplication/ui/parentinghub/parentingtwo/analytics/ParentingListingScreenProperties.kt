package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

/**
 * screenName has no default, so every caller must pass it, even as null; the reporter replaces
 * null through coalesceNullable.
 */
data class ParentingListingScreenProperties(
    override val sourceOfVisit: String? = null,
    val screenName: String?,
    override val babyAgeInMonth: String? = null,
    override val defaultTab: Boolean? = null,
    override val position: Int? = null,
    override val labeledAsNew: Boolean? = null,
    override val cardType: String? = null,
    override val topic: String? = null,
    override val personalization: String? = null,
    override val articleId: String? = null,
    override val topicId: String? = null,
    override val contentCategory: String? = null,
    override val topicTags: String? = null,
) : ParentingBaseAnalytics()
