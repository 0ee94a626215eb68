/*
 * Describes one piece of parenting content for analytics through thirty-four optional properties.
 * Each has a getter body and no backing field, so an implementer needs no storage for the ones it
 * skips. ParentingNode adds two abstract properties that its implementers must supply.
 */
package com.pg.analytics.parenting

/**
 * The properties of a parenting content event; each one is left out of the event when null, and
 * every implementer overrides only those it has.
 */
interface ParentingContent {
    val position: Int? get() = null
    val relatedArticles: String? get() = null
    val sourceOfVisit: String? get() = null
    val babyAgeInMonth: String? get() = null
    /**
     * Separate from isNewArticle: overriding one leaves the other null, so an implementer that
     * knows an item is new must override each one the event should carry.
     */
    val labeledAsNew: Boolean? get() = null
    val isNewArticle: Boolean? get() = null
    val videoLength: String? get() = null
    val articleLength: String? get() = null
    val contentType: String? get() = null
    val stagesInArticle: String? get() = null
    val topic: String? get() = null
    val targetBabyAgeInMonth: String? get() = null
    val ageProfileHighlight: Boolean? get() = null
    val defaultTab: Boolean? get() = null
    val cardType: String? get() = null
    val personalization: String? get() = null
    val articleId: String? get() = null
    val topicId: String? get() = null
    val contentCategory: String? get() = null
    val topicTags: String? get() = null
    val title: String? get() = null
    val category: String? get() = null
    val description: String? get() = null
    val imageUrl: String? get() = null
    val linkUrl: String? get() = null
    val isPremium: Boolean? get() = null
    val subtitle: String? get() = null
    val isVisible: Boolean? get() = null
    val ctaText: String? get() = null
    val contentId: String? get() = null
    val shareUrl: String? get() = null
    val isSponsored: Boolean? get() = null
    val videoUrl: String? get() = null
    val isFeatured: Boolean? get() = null
}
