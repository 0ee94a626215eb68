/*
 * Wraps a single mutable, nullable babyMonth string that defaults to null.
 */
package com.evriren.pgapp.api.requests

data class ProductsAndPointsRequest(
    var babyMonth: String? = null
) {

}
