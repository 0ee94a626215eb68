/*
 * Lists screen sections as on/off switches, all off by default, plus an optional variant string
 * that stays null unless set.
 */
package com.evriren.pgapp.api.models

data class PdpScreen(
    var enabled: Boolean = false,
    var pdpVariant: String? = null,
    var imageGalleryEnabled: Boolean = false,
    var productBenefitAnimationEnabled: Boolean = false,
    var rewardsBannerEnabled: Boolean = false,
    var reviewsEnabled: Boolean = false,
    var accordiansEnabled: Boolean = false,
    var storyVideosEnabled: Boolean = false,
    var surveyCelebrationEnabled: Boolean = false,
)
