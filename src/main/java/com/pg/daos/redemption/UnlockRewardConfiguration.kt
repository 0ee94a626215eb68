/*
 * Holds retailer and state name lists, each falling back to a fixed list when omitted.
 */
package com.pg.daos.redemption

data class UnlockRewardConfiguration(
    val retailers: List<String> = listOf("Apollo", "Amazone", "Flipcart", "Firstcry", "No Preffered retailer"),
    val states: List<String> = listOf("Bihar", "TamilNadu", "Andhra Pradesh")
)
