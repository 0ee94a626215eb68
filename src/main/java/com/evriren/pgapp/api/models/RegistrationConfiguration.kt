/*
 * Holds registration, login, authentication, biometric and onboarding settings as one Gson-mapped
 * data class. Each nested section defaults to a fresh instance, so a configuration built without
 * arguments has every section present.
 */
package com.evriren.pgapp.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The JSON key
 * "onboarding" fills onBoarding through its SerializedName. The two Segmenta strings are nullable
 * despite their empty defaults.
 */
data class RegistrationConfiguration(
    var register: Register = Register(),
    var login: Login = Login(),
    var oktaAuthentication: OktaAuthenticationConfig = OktaAuthenticationConfig(),
    var googleLogin: GoogleLogin = GoogleLogin(),
    var isFBAccountMergeEnabled: Boolean = false,
    var isGoogleAccountMergeEnabled: Boolean = false,
    var showUserSuspendedFullScreen: Boolean = false,
    var checkNoOfAccounts: Boolean = false,
    var isDobSkippable: Boolean = false,
    @SerializedName("onboarding")
    var onBoarding: RegisterConfigurationOnBoarding = RegisterConfigurationOnBoarding(),
    var twoFactorAuthentication: TwoFactorAuthentication = TwoFactorAuthentication(),
    var biometric: Biometric = Biometric(),
    var twoFactorAuthenticationProfile: TwoFactorAuthenticationProfile = TwoFactorAuthenticationProfile(),
    var segmentaSurveyVariation: String? = "",
    var segmentaSurveyUrl: String? = "",
    var segmentaFeatureEnabled: Boolean = false,
    var scanOnBoarding: ScanOnBoarding = ScanOnBoarding()
)
