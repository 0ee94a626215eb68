/*
 * Holds the texts, image reference and two display flags for one recommended product entry.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct

data class RecommendedProductModel(
    val recommendedFor: String,
    val productTitle: String,
    val productDescription: String,
    val productImage: String,
    val forDetailsLayout: Boolean,
    val canShowRecommendedForLabel: Boolean
)
