/*
 * Pairs a non-null Article with a padding flag that defaults to true.
 */
package com.evriren.pgapp.api.models.parentinghub

data class ParentingArticleWrapper(
    var article: Article,
    var updatePadding: Boolean = true
)
