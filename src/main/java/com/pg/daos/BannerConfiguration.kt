/*
 * Holds one mutable banner flag, which defaults to false.
 */
package com.pg.daos

class BannerConfiguration(
    var showMyRewardsBannerInRewardsList: Boolean = false,
)
