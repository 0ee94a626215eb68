/*
 * Referral summary: points, referrer code, image URLs, and registered and scanned counts.
 */
package com.evriren.pgapp.api.responses

data class RAFReferralResponse(

    val itsEasyImageUrl: String? = "",
    val pointsImageUrl: String? = "",
    val referralPoints: Int,
    val referrerCode: String? = "",
    val registered: Int,
    val scanned: Int
)
