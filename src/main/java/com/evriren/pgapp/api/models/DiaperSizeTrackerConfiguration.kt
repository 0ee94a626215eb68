/*
 * Holds the settings for a diaper size tracker feature in one mutable data class; every property
 * has a default, so an instance built with no arguments starts disabled, on variant VARIANT_A.
 */
package com.evriren.pgapp.api.models

/**
 * The nullable strings default to null, and the nested form and PDP settings start as default
 * instances.
 */
data class DiaperSizeTrackerConfiguration(
    var formFields: FormFields = FormFields(),
    var isEnabled: Boolean = false,
    var variant: String = "VARIANT_A",
    var homeFeedDateFormat: String? = null,
    var isRecommendationScreenEnable: Boolean = false,
    var recommendationScreenVariant: String? = null,
    var isProductRecoLogicEnabled: Boolean = false,
    var questionAnswerSubtitleHidden: Boolean = false,
    var crossPlatformSecurityKey: String? = null,
    var isMyBabySectionEnabled: Boolean = false,
    var disableSkipStepScreen: Boolean = false,
    var pdpScreen: PdpScreen = PdpScreen()
)
