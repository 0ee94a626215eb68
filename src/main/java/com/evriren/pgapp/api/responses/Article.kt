/*
 * Extension helpers that work out identifiers and banner validity for a TopicArticle, falling back
 * to defaults when fields are null.
 */
package com.evriren.pgapp.api.responses

fun TopicArticle.getArticleId(): String =
    this.articleId ?: this.id.orEmpty()

/**
 * Example: a null exploreId with id "42" gives 42, while an id of "abc" or null gives 0.
 */
fun TopicArticle.getExploreId(): Int =
    this.exploreId ?: this.id?.toIntOrNull() ?: 0

/**
 * True only when the banner exists and its image, button text and headline are all non-empty.
 */
val TopicArticle.isValidDiscoveryData: Boolean
    get() = this.parentingDiscoveryBanner?.let { banner ->
        !banner.image.isNullOrEmpty() &&
                !banner.ctaButtonText.isNullOrEmpty() &&
                !banner.headline.isNullOrEmpty()
    } ?: false

/**
 * Applies the same check as the discovery banner, using picture, buttonText and headline.
 */
val TopicArticle.isValidPromotionalData: Boolean
    get() = this.promotionalBanner?.let { banner ->
        !banner.picture.isNullOrEmpty() &&
                !banner.buttonText.isNullOrEmpty() &&
                !banner.headline.isNullOrEmpty()
    } ?: false
