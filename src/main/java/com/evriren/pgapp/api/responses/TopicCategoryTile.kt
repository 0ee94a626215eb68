/*
 * Describes one topic tile: name, image, deep link, tag and tag colour, article count as text;
 * every field defaults to null.
 */
package com.evriren.pgapp.api.responses

data class TopicCategoryTile(
    val exploreId: Int? = null,
    val image: String? = null,
    val name: String? = null,
    val deepLinkUrl: String? = null,
    val newContent: Boolean? = null,
    val tag: String? = null,
    val tagColor: String? = null,
    val numberOfArticles: String? = null
)
