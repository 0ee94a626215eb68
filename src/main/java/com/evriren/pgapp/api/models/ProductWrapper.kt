/*
 * Mutable product record joining display text, size points, feature highlights and a buy-now
 * entry; every field has a default, so an empty instance can be filled in later.
 */
package com.evriren.pgapp.api.models

import com.evriren.pgapp.api.responses.BuyNow
import com.evriren.pgapp.api.responses.FeatureHighlights
import com.evriren.pgapp.api.responses.SizePoints

/**
 * Unlike isRecommended, which defaults to false, byScan is nullable and stays null until set.
 */
data class ProductWrapper(
    var image: String? = null,
    var title: String? = null,
    var description: String? = null,
    var order: Int? = null,
    var pointsRange: String? = null,
    var sizePoints: List<SizePoints> = ArrayList(),
    var sizeInfo: String? = null,
    var product: String? = null,
    var featureHighlights: List<FeatureHighlights> = ArrayList(),
    var buyNow: BuyNow? = null,
    var learnMore: String? = null,
    var productType: String? = null,
    var productId: String? = null,
    var isRecommended:Boolean = false,
    var byScan:Boolean? =null
)
