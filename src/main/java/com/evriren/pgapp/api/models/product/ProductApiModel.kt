/*
 * Carries a product's ean, name, item name and size as required mutable strings.
 */
package com.evriren.pgapp.api.models.product

data class ProductApiModel(
    var ean: String,
    var product: String,
    var productItemName: String,
    var productSize: String
)
