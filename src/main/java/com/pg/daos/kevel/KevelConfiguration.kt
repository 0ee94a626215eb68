/*
 * Mutable holder of a network ID, a site ID and a list of ad type numbers.
 */
package com.pg.daos.kevel

data class KevelConfiguration(
    var networkId: Long = 0L,
    var siteId: Long = 0L,
    var adType: ArrayList<Int> = arrayListOf()
)
