/*
 * Holds a typed group of retailers, with every field defaulted.
 */
package com.evriren.pgapp.api.models.reward

data class Retailer(
    val type: String? = "",
    val displayType: String? = "",
    val retailersList: List<Retailers> = listOf()
)
