package com.evriren.pgapp.api.responses

/**
 * The ProductsAndPointsResponse holds information about products.
 */
data class ProductsAndPointsResponse(
  var recommendedProduct: RecommendedProduct? = null,
  var products: MutableList<Products> = ArrayList()
)
