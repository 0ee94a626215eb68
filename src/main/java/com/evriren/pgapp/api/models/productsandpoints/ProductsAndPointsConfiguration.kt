/*
 * Groups four mutable flags for the products-and-points feature, each with a default, so a
 * no-argument instance leaves the feature off.
 */
package com.evriren.pgapp.api.models.productsandpoints

data class ProductsAndPointsConfiguration(
    var isFeatureEnabled: Boolean = false,
    var showPointsResultInfoIcon: Boolean = true,
    var showHowManyPointsOption: Boolean = true,
    var showPointResultInSpecificMarket: Boolean = false
)
