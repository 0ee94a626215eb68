/*
 * Pairs size, points and id strings, each defaulting to empty.
 */
package com.evriren.pgapp.api.models

data class SizeAndPointsCarousel(
    val size: String = "",
    val points: String = "",
    val id: String = ""
)
