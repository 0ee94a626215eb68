/*
 * Groups a country's postal code restriction, its region patterns, nullable street types and an
 * id.
 */
package com.pg.daos.redemption

data class RestrictedPostalCodeResponse(
    val postalCodeRestrictionForCountry: String,
    val postalCodePatternAndRegion: List<PostalCodePatternAndRegion>,
    val streets: List<StreetType>?,
    val id: String
)
