/*
 * Pairs a region or state name with its postal code pattern string.
 */
package com.pg.daos.redemption

data class PostalCodePatternAndRegion(
    val regionOrStateName: String,
    val postalCodePattern: String
)
