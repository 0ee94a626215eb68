/*
 * Holds a baby age range, defaulting to -9 through 36.
 */
package com.evriren.pgapp.api.models

data class BabyAgeRangeConfiguration(
    val minAge: Int = -9,
    val maxAge: Int = 36
)
