/*
 * Pairs an explore title and intro with one optional TopicArticle.
 */
package com.evriren.pgapp.api.responses

data class ParentLifeDetailResponse(
        var exploreTitle: String? = "",
        var exploreIntro: String? = "",
        var explore: TopicArticle ? = null
)
