/*
 * Reads the "authenticationConfig" remote config string and parses it with the shared Gson into
 * RegistrationConfiguration. Every getter calls loadRegistrationConfig again, parses the whole
 * JSON and reads a single field, so values follow the current remote config and nothing is cached.
 * Those getters do not catch anything, so a missing or malformed value reaches their callers as
 * EmailValidationConfigurationException. Only getRegistrationConfiguration catches the failure,
 * logs it and returns a default-constructed instance. The getters share no state apart from
 * remoteConfigs, so they can be called in any order.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import com.evriren.pgapp.api.models.Biometric
import com.evriren.pgapp.api.models.OktaAuthenticationConfig
import com.evriren.pgapp.api.models.RegistrationConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import javax.inject.Inject

class RegistrationConfigProvider @Inject constructor(private val remoteConfigs: PgFirebaseRemoteConfigs) {

    /**
     * A null parse result is thrown here and then wrapped by the catch below, the same as a parse
     * error.
     */
    private fun loadRegistrationConfig(): RegistrationConfiguration {
        val jsonText = remoteConfigs.getStringValue("authenticationConfig")
        try {
            val parsedConfig = GsonHolder.getGson().fromJson(jsonText, RegistrationConfiguration::class.java)
            if (parsedConfig == null) {
                throw RegistrationConfigurationException("Registration configuration is null, json is $jsonText", NullPointerException())
            } else {
                return parsedConfig
            }
        } catch (exception: Exception) {
            throw EmailValidationConfigurationException(
                "Unable to parse RegistrationConfiguration remote config json value $jsonText", exception
            )
        }
    }

    /**
     * Built with the no-argument constructor, so its values are whatever RegistrationConfiguration
     * declares as defaults.
     */
    private fun defaultRegistrationConfig(): RegistrationConfiguration {
        return RegistrationConfiguration()
    }

    fun getOktaAuthentication(): OktaAuthenticationConfig = loadRegistrationConfig().oktaAuthentication
    fun getBiometric(): Biometric = loadRegistrationConfig().biometric
    fun getGoogleLoginUrl(): String = loadRegistrationConfig().googleLogin.loginURL
    fun getGoogleRedirectUrl(): String = loadRegistrationConfig().googleLogin.redirectURL
    /**
     * Each dynamic onboarding URL falls back to an empty string when the config holds none.

     */
    fun getDynamicOnboardingTransitionAnimationUrl(): String = loadRegistrationConfig().onBoarding.dynamicOnboarding.dynamicOnboardingTransitionAnimationUrl.nullToEmpty()
    fun getDynamicOnboardingWelcomeAnimationUrl(): String = loadRegistrationConfig().onBoarding.dynamicOnboarding.dynamicOnboardingWelcomeAnimationUrl.orEmpty()
    fun getDynamicOnboardingWelcomeLogoUrl(): String = loadRegistrationConfig().onBoarding.dynamicOnboarding.dynamicOnboardingWelcomeLogoUrl.orEmpty()
    /**
     * Returned exactly as parsed, with no empty-string fallback, unlike the dynamic onboarding
     * URLs above.
     */
    fun getOnboardingSegmentaSurveyUrl(): String = loadRegistrationConfig().onBoarding.segmentaSurveyUrl
    fun getScanStep1ImageUrl(): String = loadRegistrationConfig().scanOnBoarding.step1Image
    fun getScanStep2ImageUrl(): String = loadRegistrationConfig().scanOnBoarding.step2Image
    /**
     * Reads the root-level survey URL, not the one under onBoarding, and falls back to an empty
     * string.
     */
    fun getRootSegmentaSurveyUrl(): String = loadRegistrationConfig().segmentaSurveyUrl.orEmpty()

    fun isLoginFacebookButtonShown(): Boolean = loadRegistrationConfig().login.showFacebookButton
    fun isRegisterFacebookButtonShown(): Boolean = loadRegistrationConfig().register.showFacebookButton
    fun isLoginGoogleButtonShown(): Boolean = loadRegistrationConfig().login.showGoogleLoginButton
    fun isRegisterGoogleButtonShown(): Boolean = loadRegistrationConfig().register.showGoogleLoginButton
    fun isLoginPhoneNumberFieldShown(): Boolean = loadRegistrationConfig().login.showPhoneNumberField
    fun isRegisterSinglePhoneNumberFieldShown(): Boolean = loadRegistrationConfig().register.showSinglePhoneNumberField
    fun isRegisterPhoneNumberFieldShown(): Boolean = loadRegistrationConfig().register.showPhoneNumberField
    /**
     * Read from the login section, not register.
     */
    fun isUpdateEmailAddressEnabled(): Boolean = loadRegistrationConfig().login.updateEmailAddressEnabled

    fun isDynamicOnboardingEnabled(): Boolean = loadRegistrationConfig().onBoarding.dynamicOnboarding.dynamicOnboardingEnabled
    fun isOnboardingSegmentaEnabled(): Boolean = loadRegistrationConfig().onBoarding.segmentaFeatureEnabled
    fun isOnboardingNextButtonHidden(): Boolean = loadRegistrationConfig().onBoarding.hideOnboardingNextButton
    fun isOnboardingSkipButtonHidden(): Boolean = loadRegistrationConfig().onBoarding.hideOnboardingSkipButton

    fun isTwoFactorAuthenticationEnabled(): Boolean = loadRegistrationConfig().twoFactorAuthentication.isFeatureEnabled
    fun isTwoFactorChangeEmailEnabled(): Boolean = loadRegistrationConfig().twoFactorAuthentication.isChangeEmailEnabled

    fun isTwoFactorProfileEnabled(): Boolean = loadRegistrationConfig().twoFactorAuthenticationProfile.isFeatureEnabled

    /**
     * Same twoFactorAuthentication section as the first change-email flag, but read from a
     * separate field.
     */
    fun isTwoFactorChangeEmailV2Enabled(): Boolean =   loadRegistrationConfig().twoFactorAuthentication.isChangeEmailV2Enabled

    /**
     * Read from the register section, not twoFactorAuthentication.
     */
    fun isAccountLimitChangeEmailEnabled(): Boolean =   loadRegistrationConfig().register.isChangeEmailEnabledForAccountLimit

    fun getOtpTimerDuration(): Long = loadRegistrationConfig().twoFactorAuthentication.otpTimerDuration
    fun isSegmentaFeatureEnabled(): Boolean = loadRegistrationConfig().segmentaFeatureEnabled

    fun isFbAccountMergeEnabled(): Boolean = loadRegistrationConfig().isFBAccountMergeEnabled
    /**
     * True only when loginFlow equals "WEBVIEW" exactly, since the comparison is case-sensitive;
     * "webview", any other value or null gives false.
     */
    fun isGoogleLoginWebViewFlow(): Boolean = loadRegistrationConfig().googleLogin.loginFlow == "WEBVIEW"

    fun isGoogleAccountMergeEnabled(): Boolean = loadRegistrationConfig().isGoogleAccountMergeEnabled
    fun isDobSkippable(): Boolean = loadRegistrationConfig().isDobSkippable
    fun isAccountCountCheckEnabled(): Boolean = loadRegistrationConfig().checkNoOfAccounts
    fun isScanOnboardingEnabled(): Boolean = loadRegistrationConfig().scanOnBoarding.isFeatureEnabled

    /**
     * The only entry point that returns a value when parsing fails; compare the getters above,
     * which pass the exception on.
     */
    fun getRegistrationConfiguration(): RegistrationConfiguration {
        return try {
            loadRegistrationConfig()
        } catch (exception: Exception) {
            Logger.errorException("PnG", exception, "returning new instance of registration configuration as exception occurred")
            defaultRegistrationConfig()
        }
    }

}
