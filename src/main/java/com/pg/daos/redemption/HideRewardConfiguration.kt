/*
 * Carries a nullable type string and a physical flag that defaults to false.
 */
package com.pg.daos.redemption

data class HideRewardConfiguration(
    val type: String? = "",
    val physical: Boolean = false
)
