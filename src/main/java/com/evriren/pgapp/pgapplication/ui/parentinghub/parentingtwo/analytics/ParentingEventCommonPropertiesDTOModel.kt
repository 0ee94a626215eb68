/*
 * Bundles the properties shared by parenting content events into one data value that satisfies
 * ParentingContent through its overridden properties. All fields are nullable with null defaults,
 * so callers name only those they know.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.pg.analytics.parenting.ParentingContent

/**
 * Unlike the card-view model, every argument here may be left out; copy can then fill in fields on
 * a base instance, for example copy(position = 3) to set a card's slot while keeping the rest.
 */
data class ParentingEventCommonPropertiesDTOModel(
    override val position: Int? = null,
    override val relatedArticles: String? = null,
    override val sourceOfVisit: String? = null,
    override val babyAgeInMonth: String? = null,
    override val labeledAsNew: Boolean? = null,
    override val isNewArticle: Boolean? = null,
    override val videoLength: String? = null,
    override val articleLength: String? = null,
    override val contentType: String? = null,
    override val stagesInArticle: String? = null,
    override val topic: String? = null,
    override val targetBabyAgeInMonth: String? = null,
    override val ageProfileHighlight: Boolean? = null,
    override val defaultTab: Boolean? = null,
    override val cardType: String? = null,
    override val personalization: String? = null,
    override val articleId: String? = null,
    override val topicId: String? = null,
    override val contentCategory: String? = null,
    override val topicTags: String? = null,
    override val title: String? = null

) : ParentingContent
