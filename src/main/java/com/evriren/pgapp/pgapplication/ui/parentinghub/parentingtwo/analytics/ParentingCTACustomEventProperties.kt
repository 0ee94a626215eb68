/*
 * Holds the properties of a parenting call-to-action analytics event as one immutable value that
 * satisfies ParentingNode by overriding its properties. Every field is nullable and defaults to
 * null, so a caller names only the properties it has and leaves the rest null.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.pg.analytics.parenting.ParentingNode

/**
 * Being a data class, it gets equals, hashCode, toString and copy from these constructor fields,
 * so copy can derive a second event with one field changed.
 */
data class ParentingCTACustomEventProperties(
    override val sourceOfVisit: String? = null,
    override val babyAgeInMonth: String? = null,
    override val position: Int? = null,
    override val defaultTab: Boolean? = null,
    override val articleId: String? = null,
    override val topicId: String? = null,
    override val contentCategory: String? = null,
    override val topic: String? = null,
    override val labeledAsNew: Boolean? = null,
    override val relatedArticles: String? = null,
    override val isNewArticle: Boolean? = null,
    override val videoLength: String? = null,
    override val articleLength: String? = null,
    override val contentType: String? = null,
    override val stagesInArticle: String? = null,
    override val targetBabyAgeInMonth: String? = null,
    override val ageProfileHighlight: Boolean? = null,
    override val cardType: String? = null,
    override val personalization: String? = null,
    override val ctaName: String? = null,
    override val screenName: String? = null,
    override val title: String? = null,
    override val topicTags: String? = null
) : ParentingNode
