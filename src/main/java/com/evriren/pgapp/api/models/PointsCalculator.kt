/*
 * Holds a points calculator's title, top and bottom image and text, carousel entries and id, all
 * defaulting to empty.
 */
package com.evriren.pgapp.api.models

data class PointsCalculator(
    val title : String ="",
    val topSectionImage : String ="",
    val topSectionForGetPoints : String ="",
    val sizeAndPointsCarousel : List<SizeAndPointsCarousel> =emptyList(),
    val bottomSectionImage : String ="",
    val bottomSectionForGetPoints : String ="",
    val id: String = "",
)
