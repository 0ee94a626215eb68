/*
 * Analytics record on ParentingBaseAnalytics that carries a ParentsPick object and a topic name
 * next to the shared properties.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.evriren.pgapp.api.models.parentinghub.ParentsPick

/**
 * Every parameter defaults to null and nothing is read from parentsPick, so callers must set
 * articleId, topicId and position themselves.
 */
data class ParentPickScreenPropertiesWrapper
    (
    override val sourceOfVisit: String? = null,
    val screenName: String? = null,
    override val babyAgeInMonth: String? = null,
    override val position: Int? = null,
    val parentsPick: ParentsPick? = null,
    val topicName: String? = null,
    override val targetBabyAgeInMonth: String? = null,
    override val defaultTab: Boolean? =null,

    override val articleId : String? = null,
    override val topicId: String? = null,
    override val contentCategory: String? = null,
    override val topicTags: String? = null
) : ParentingBaseAnalytics()
