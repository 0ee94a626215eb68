/*
 * Holds one donation record with no defaults, so every field must be supplied, and each field
 * stays reassignable.
 */
package com.evriren.pgapp.api.models.donation

data class DonationApiModel(
    var ean: String,
    var campaign: String,
    var points: Int,
    var product: String,
    var productItemName: String,
    var productSize: String,
    var totalPointsToDate: Int
)
