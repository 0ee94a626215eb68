/*
 * Holds one carousel card's image URL, title and description, each defaulting to empty.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight

data class ProductAndPointsDetailsFeatureCarouselItem(
    var imageUrl: String = "",
    var title: String = "",
    var description: String = ""
)
