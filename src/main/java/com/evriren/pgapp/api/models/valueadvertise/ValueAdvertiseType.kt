package com.evriren.pgapp.api.models.valueadvertise

/**
 * The places value advertising is shown; type is what the advertise call sends.
 */
enum class ValueAdvertiseType(val type: String) {
    ONBOARDING("onboarding"),
    ONBOARDING_W_OFFERS("onboardingWithOffers"),
    ONBOARDING_SCREENS_WITH_ANIMATIONS("onboardingScreensWithAnimations"),
    MENU("menu"),
    CLUB_HIGHLIGHTS("clubHighlights"),
    HOME_FEED("homeFeed"),
    PROFILE_AND_MY_BALANCE("profileAndMyBalance")
}
