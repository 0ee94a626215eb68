package com.evriren.pgapp.api.models.registration

/**
 * The steps of the registration flow after the account exists, in the order they are offered;
 * COMPLETED means none is left.
 */
enum class RegistrationVarBSteps {
    BABY_BIRTHDAY,
    EMAIL_OPT_IN,
    PROFILE_OPT_IN,
    IN_APP_DATA_CONSENT,
    ADD_REFERRAL_CODE,
    TWO_FA_SCREEN,
    BIOMETRICS_SCREEN,
    SCAN_ONBOARDING,
    COMPLETED
}
