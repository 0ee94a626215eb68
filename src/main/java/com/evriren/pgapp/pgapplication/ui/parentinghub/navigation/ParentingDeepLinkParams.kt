/*
 * Mutable holder of parenting deep-link values; every field except isV3DeepLink is nullable.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.navigation

data class ParentingDeepLinkParams(
    var articleId: String?,
    var tab: String?,
    var category: String?,
    var article: String?,
    var babyAge: String?,
    var type: String?,
    var isV3DeepLink: Boolean
)
