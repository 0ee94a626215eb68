package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

/**
 * screenName must always be passed, even as null; the reporter replaces null through
 * coalesceNullable.
 */
data class ParentingV3HomeScreenProperties(
    override val sourceOfVisit: String? = null,
    val screenName: String?,
    override val babyAgeInMonth: String? = null,
    override val position: Int? = null,
    override val defaultTab: Boolean? = null,
    override val articleId: String? = null,
    override val topicId: String? = null,
    override val contentCategory: String? = null,
    override val topicTags: String? = null,
) : ParentingBaseAnalytics()
