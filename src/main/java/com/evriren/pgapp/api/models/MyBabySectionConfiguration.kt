/*
 * Holds display and feature switches for the baby section; each is off or null unless set.
 */
package com.evriren.pgapp.api.models

data class MyBabySectionConfiguration(
    val calculatedOnDateFormat: String? = null,
    val isEcommerceEnabled: Boolean = false,
    val showFirstTimeNoRecoScreen: Boolean = false,
    var storyVideosEnabled: Boolean = false,
    var surveyCelebrationEnabled: Boolean = false,
)
