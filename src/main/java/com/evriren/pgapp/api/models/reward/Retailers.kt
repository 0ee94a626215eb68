/*
 * Describes one retailer entry, with nullable strings defaulting to empty and outOfStock
 * defaulting to false.
 */
package com.evriren.pgapp.api.models.reward

data class Retailers(
    val id: String? = "",
    val name: String? = "",
    val logo: String? = "",
    val distributionId: String? = "",
    val retailerId: String? = "",
    val outOfStock: Boolean = false
)
