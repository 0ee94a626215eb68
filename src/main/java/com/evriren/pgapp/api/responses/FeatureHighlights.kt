/*
 * Pairs a title and subtitle with carousel slides, whose list defaults to empty rather than null.
 */
package com.evriren.pgapp.api.responses

data class FeatureHighlights(
    val id : String? = null,

    var title: String? = null,

    var subTitle: String? = null,

    var featureDetailCarousel : List<FeatureDetailCarousel> = ArrayList()
)
