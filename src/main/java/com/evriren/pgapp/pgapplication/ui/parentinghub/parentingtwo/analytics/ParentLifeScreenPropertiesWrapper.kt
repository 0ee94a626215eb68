/*
 * Analytics record built around an optional TopicArticle, from which position, articleId and
 * topicId are taken unless the caller passes them explicitly.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.evriren.pgapp.api.responses.TopicArticle

/**
 * Defaults are evaluated in parameter order, so topicArticle must come before the fields it feeds;
 * with topicArticle null those three stay null while contentCategory still defaults to
 * "parent_life".
 */
data class ParentLifeScreenPropertiesWrapper
    (
    val screenName: String? = null,


    override val babyAgeInMonth: String? = null,
    override val sourceOfVisit: String? = null,
    override val topic: String? = null,

    val topicArticle: TopicArticle? = null,

    override val position: Int? = topicArticle?.positionInList,
    override val targetBabyAgeInMonth: String? = null,
    override val defaultTab: Boolean? =null,
    override val articleId: String? = topicArticle?.articleId,
    override val topicId: String? = topicArticle?.id,
    override val contentCategory: String? = "parent_life",
    override val topicTags: String? = null
) : ParentingBaseAnalytics()
