/*
 * Holds a list of retailers, which defaults to an empty mutable list.
 */
package com.evriren.pgapp.api.responses

data class BuyNow(
    var retailers: List<Retailers> = mutableListOf()
)
