/*
 * Pairs a topic tile with its order and highlight flag; every field defaults to null.
 */
package com.evriren.pgapp.api.responses

data class TopicCategoryItem(val order: Int? = null, val tile: TopicCategoryTile? = null, val highlighted: Boolean? = null)
