/*
 * A product's button text and action, where it is sold, its link and price; all required,
 * Java-serializable.
 */
package com.evriren.pgapp.api.responses

import java.io.Serializable

data class ProductItem(
    val buttonAction: String,
    val buttonText: String,
    val itemAvailableOn: String,
    val itemAvailableOnUrl: String,
    val itemPrice: String,
    val itemPriceTitle: String
) : Serializable
