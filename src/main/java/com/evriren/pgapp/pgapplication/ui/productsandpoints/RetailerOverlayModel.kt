/*
 * Holds a product's name together with the retailers listed for it.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints

import com.evriren.pgapp.api.responses.Retailers

data class RetailerOverlayModel(
    val productName: String,
    val retailers: List<Retailers>
)
