/*
 * Pairs explore title and intro with a TopicArticle list.
 */
package com.evriren.pgapp.api.responses

data class ParentLifeListingResponse(
        var exploreTitle: String? = "",
        var exploreIntro: String? = "",
        var explore: List<TopicArticle>? = ArrayList()
)
