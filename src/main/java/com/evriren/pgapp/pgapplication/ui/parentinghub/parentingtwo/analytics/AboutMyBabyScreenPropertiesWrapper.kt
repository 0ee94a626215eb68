/*
 * Immutable analytics record that fills the overridden ParentingBaseAnalytics properties and adds
 * screenName and nextArticleTitle.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

/**
 * Only position, sourceOfVisit, screenName and nextArticleTitle lack defaults, so callers must
 * pass them, even as null.
 */
data class AboutMyBabyScreenPropertiesWrapper
    (
    val screenName: String?,
    override val babyAgeInMonth: String? = null,
    override val position: Int?,
    override val defaultTab: Boolean? =null,
    override val sourceOfVisit: String?,

    val nextArticleTitle: String?,
    override val articleId: String? = null,
    override val topicId: String? = null,
    override val contentCategory: String? = null,
    override val topicTags: String? = null,
) : ParentingBaseAnalytics()
