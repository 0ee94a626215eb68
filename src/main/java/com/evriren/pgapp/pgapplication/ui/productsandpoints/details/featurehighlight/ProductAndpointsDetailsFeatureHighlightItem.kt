/*
 * Holds one feature-highlight row: its heading text and the cards its nested carousel shows, with
 * every field empty by default.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight

import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.ProductAndPointsDetailsFeatureCarouselItem

data class ProductAndpointsDetailsFeatureHighlightItem(
    var title: String = "",
    var description: String = "",
    var carouselItems: List<ProductAndPointsDetailsFeatureCarouselItem> = listOf()
)
