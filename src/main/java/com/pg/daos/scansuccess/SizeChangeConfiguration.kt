/*
 * Holds mutable size-change flags, with the minimum value kept as text.
 */
package com.pg.daos.scansuccess

data class SizeChangeConfiguration(
    var isFeatureEnabled: Boolean = false,
    var isSizeBonus: Boolean = false,
    var sizeChangeMinValue: String = "1"
)
