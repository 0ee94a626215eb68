/*
 * Holds one recommended product from a response, reports whether its required fields are present,
 * and converts it into a ProductWrapper for use elsewhere.
 */
package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.ProductWrapper

data class RecommendedProduct(
    var image: String? = null,
    var productName: String? = null,
    var productHighlight: String? = null,
    var buyNow: BuyNow? = null,
    var learnMore: String? = null,
    var featureHighlights: List<FeatureHighlights> = mutableListOf(),
    var pointsRange: String? = "",
    var product: String? = null,
    var productId: String? = null,
    var productType: String? = null,
    var sizePoints: List<SizePoints> = mutableListOf(),
    var sizeInfo: String? = null,
    var byScan: Boolean? = null
) {
    val isValid: Boolean
        get() {
            var isProductValid = true

            // A product is invalid if any of these five fields is null; every other field may be
            // missing.
            if (image == null || productName == null || productId == null ||
                productHighlight == null || buyNow == null)
                isProductValid = false
            return isProductValid
        }

    fun toProductWrapper(fetchDetail: Boolean): ProductWrapper {
        // Arguments are positional, so their order must match ProductWrapper's constructor; the
        // fourth is always null and fetchDetail passes through unchanged.
        return ProductWrapper(
            image, productName, productHighlight, null, pointsRange,
            sizePoints ?: mutableListOf(), sizeInfo, product, featureHighlights,
            buyNow, learnMore, productType, productId, fetchDetail, byScan
        )
    }
}
