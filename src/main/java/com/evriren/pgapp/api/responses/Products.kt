/*
 * Holds one product entry from a products response, in which only id and size must be given.
 * toProductWrapper maps every other field by name into a ProductWrapper and drops id and size.
 */
package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.ProductWrapper

/**
 * The Products holds information about product
 */
data class Products(
  var image: String? = null,
  var title: String? = null,
  var description: String? = null,
  var order: Int? = null,
  var pointsRange: String? = "",
  var sizePoints: MutableList<SizePoints> = ArrayList(),
  var sizeInfo: String? = null,
  var product: String? = null,
  var featureHighlights: MutableList<FeatureHighlights> = ArrayList(),
  var buyNow: BuyNow? = null,
  var learnMore: String? = null,
  var productType: String? = null,
  var productId: String? = null,
  val id: String,
  val size: Int,
) {
  /**
   * The arguments are named, so their order here does not matter. The two lists are passed as the
   * same instances and no copy is made here. An unset pointsRange arrives as an empty string, not
   * null.
   */
  fun toProductWrapper(): ProductWrapper {
    return ProductWrapper(
      title = title,
      description = description,
      sizePoints = sizePoints,
      product = product,
      order = order,
      learnMore = learnMore,
      productId = productId,
      productType = productType,
      image = image,
      sizeInfo = sizeInfo,
      buyNow = buyNow,
      pointsRange = pointsRange,
      featureHighlights = featureHighlights
    )
  }
}
