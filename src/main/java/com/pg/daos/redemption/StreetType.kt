/*
 * Pairs a street type label with an id, and both are required.
 */
package com.pg.daos.redemption

data class StreetType(
    val streetType: String,
    val id: String
)
