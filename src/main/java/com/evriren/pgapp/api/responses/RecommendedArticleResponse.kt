/*
 * Wraps related articles in a nullable list, empty by default.
 */
package com.evriren.pgapp.api.responses

data class RecommendedArticleResponse(var relatedArticles: MutableList<TopicArticle>? = mutableListOf())
