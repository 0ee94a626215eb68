/*
 * Gson maps the snake_case keys onto these properties. The implicit no-arg constructor runs the
 * initializers first, so each default, such as "NONE" or 3, stays in place when its key is missing
 * from the config.
 */
package com.evriren.pgapp.api.models.valueadvertise

import com.google.gson.annotations.SerializedName

/**
 * Remote config "valueAdvertisingConfiguration": the variant shown on each surface and when the
 * section hides again.
 */
class ValueAdvertisingConfigurations {
    @SerializedName("club_highlights")
    var clubHighlights: String = "NONE"

    @SerializedName("hamburger_menu_advertise")
    var hamburgerMenuAdvertise: String = "NONE"

    @SerializedName("onboarding_screens")
    var onboardingScreens: String = "NONE"

    @SerializedName("club_details_screen_variant")
    var clubDetailsScreenVariant: String = "CONTROL_GROUP"

    @SerializedName("hide_section_for_app_opens")
    var hideSectionForAppOpens: Int = 3

    @SerializedName("hide_section_tracking_test")
    var hideSectionTrackingTest: String = "valueAdvertising"
}
