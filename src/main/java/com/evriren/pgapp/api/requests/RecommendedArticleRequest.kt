/*
 * Bundles a source article id, a locale and a random flag, all of them required.
 */
package com.evriren.pgapp.api.requests

data class RecommendedArticleRequest(
        var sourceArticleId: String,
        var locale: String,
        var random: Boolean
)
