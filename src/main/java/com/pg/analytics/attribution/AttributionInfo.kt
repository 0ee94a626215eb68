package com.pg.analytics.attribution

/**
 * Int and Boolean values are nullable, so callers must check for null before unboxing.
 */
interface AttributionInfo {
    val babyAgeInMonth: String?
    val isNew: Boolean?
    val position: Int?
    val section: String?
    val title: String?
    val topic: String?
    val targetBabyAgeInMonth: String?
    val ageProfileHighlight: Boolean?
}
