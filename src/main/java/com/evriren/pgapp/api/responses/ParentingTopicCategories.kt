/*
 * Topic category with age bounds held as strings, text fields and a tile list.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null; the JSON keys sortedTiles and default fill the tile list and flag.
 */
data class ParentingTopicCategories (
    val minAge : String? = null,
    val maxAge : String? = null,
    val title  : String? = null,
    val description     : String? = null,
    val headline        : String? = null,
    @SerializedName("sortedTiles")
    val topicCategoryItem : List<TopicCategoryItem>? = null,
    @SerializedName("default")
    val isDefaultBehavior: Boolean? = null
    )
