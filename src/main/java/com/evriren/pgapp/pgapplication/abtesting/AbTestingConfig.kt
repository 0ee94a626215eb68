package com.evriren.pgapp.pgapplication.abtesting

import com.evriren.pgapp.api.models.valuetestgroups.ValueTestVariantConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider
import com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider
import javax.inject.Inject

/**
 * Class for all methods that deal with getting flags specifically
 */
class AbTestingConfig @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
    private val translationManager: TranslationStore,
    private val signUpFlowConfigurationProvider: SignUpFlowConfigProvider,
    private val parentingV3ConfigProvider: ParentingHubConfigProvider,
    private val registrationConfigurationProvider: RegistrationConfigProvider
) {
    /**
     * An empty remote value counts as not configured.
     */
    fun isConfigured(abTestName: String): Boolean {
        return pgFirebaseRemoteConfigs.getConfigString(abTestName).isNotEmpty()
    }

    /**
     * True for every value except the names of VARIANT_A and CONTROL_GROUP, unknown strings
     * included.
     */
    fun isExperimentVariant(variant: String): Boolean {
        return SignInLayoutVariant.VARIANT_A.toString() != variant && SignInLayoutVariant.CONTROL_GROUP.toString() != variant
    }

    /**
     * Returns the firebase instance id if available or an empty string if unavailable
     */
    val configStringOrEmpty: String
        get() = if (pgFirebaseRemoteConfigs.getInstanceId().isNullOrEmpty()) {
            ""
        } else {
            // getInstanceId is read a second time here, and the !! expects it to still be
            // non-empty.
            pgFirebaseRemoteConfigs.getInstanceId()!!
        }

    companion object

    /**
     * Fixed at VARIANT_B. defaultVariant returns this without reading remote config.
     */
    private val variantGroup: JoinUsLayoutVariant = JoinUsLayoutVariant.VARIANT_B

    /**
     * Returns the intro screen variant from remote config. Any value other than VARIANT_A
     * falls back to the control group.
     *
     * @return the layout variant (SignInLayoutVariant) assigned to this user
     */
    val introVariant: SignInLayoutVariant
        get() {
            val variant = pgFirebaseRemoteConfigs.getConfigString("introVariant")
            // A value that is empty or equal to the key name itself is treated as unset.
            return if ("introVariant" == variant ||
                StringUtils.isNullOrEmpty(variant)
            ) {
                SignInLayoutVariant.CONTROL_GROUP
            } else if (isExperimentVariant(variant)) {
                SignInLayoutVariant.CONTROL_GROUP
            } else
                SignInLayoutVariant.valueOf(variant)
        }

    val signInVariant: SignInFragmentVariant
        get() {
            val loginScreenVariantFromRemoteConfig =
                registrationConfigurationProvider.getRegistrationConfiguration().login.loginScreenVariant

            // Any parse failure, such as a name with no matching constant, is logged and yields
            // VARIANT_A.
            return try {
                SignInFragmentVariant.valueOf(loginScreenVariantFromRemoteConfig)
            } catch (e: Exception) {
                Logger.warnException(
                    "Acme",
                    e,
                    "Unable to parse SignInVariant from remote config."
                )
                SignInFragmentVariant.VARIANT_A
            }
        }

    val defaultVariant: JoinUsLayoutVariant
        get() = variantGroup

    /**
     * AB test that checks the remote config to see if two factor auth is enabled
     *
     * @return ToggleExperimentRemote the value that two factor auth checks for
     */
    val twoFactorVariant: ToggleExperimentRemote
        get() {
            val variant: String =
                pgFirebaseRemoteConfigs.getConfigString("twoFactorAuthenticationInRegisterCall")
            // Empty or key-name values map to CONTROL_GROUP. Any other string must exactly match a
            // constant name, or valueOf throws IllegalArgumentException.
            return if (StringUtils.isNullOrEmpty(variant)) {
                ToggleExperimentRemote.CONTROL_GROUP
            } else if ("twoFactorAuthenticationInRegisterCall" == variant) {
                ToggleExperimentRemote.CONTROL_GROUP
            } else ToggleExperimentRemote.valueOf(variant)
        }

    /**
     * AB test for Got points screen A/B vs Control for toggle experiment
     *
     * @return the got points experiment value
     */
    val gotPointsVariant: ToggleExperiment
        get() {
            val variant: String =
                pgFirebaseRemoteConfigs.getConfigString("gotPointsVariant")
            // Same rule as above: a value that is empty or equal to the key means CONTROL_GROUP,
            // and anything else must be an exact constant name.
            return if ("gotPointsVariant" == variant ||
                StringUtils.isNullOrEmpty(variant)
            ) {
                ToggleExperiment.CONTROL_GROUP
            } else ToggleExperiment.valueOf(variant)
        }

    /**
     * AB test for new receipt scanning, experiment variant vs Control
     *
     * @return the variant assigned for experiment, or NONE if not set
     */
    val receiptScanningVariant: TipsExperiment
        get() {
            val variant: String =
                pgFirebaseRemoteConfigs.getConfigString("newReceiptScanning")
            // Unset here means NONE rather than a control group.
            return if (StringUtils.isNullOrEmpty(variant) || "newReceiptScanning" == variant) {
                TipsExperiment.NONE
            } else TipsExperiment.valueOf(variant)
        }

    /**
     * AB variant for multiple onboarding flow
     *
     * @return the variant assigned for experiment, or CONTROL_GROUP if not set
     */
    val onboardingVariant: AbTestVariant
        get() {
            val variant: String =
                pgFirebaseRemoteConfigs.getConfigString("onboardingVariant")
            // An unknown non-empty value makes valueOf throw IllegalArgumentException, because
            // nothing catches it here.
            return if (StringUtils.isNullOrEmpty(variant) ||
                "onboardingVariant" == variant
            ) {
                AbTestVariant.CONTROL_GROUP
            } else AbTestVariant.valueOf(variant)
        }

    /**
     * Returns the current variant for Parenting Hub to use. If the remote config value is absent,
     * the control group is used.
     *
     * @return ToggleExperimentLegacy value
     */
    val parentingHubVariant: ToggleExperimentLegacy
        get() {
            val variant: String =
                pgFirebaseRemoteConfigs.getConfigString("parentingHubEnabled")
            return if (StringUtils.isNullOrEmpty(variant) ||
                "parentingHubEnabled" == variant
            ) {
                ToggleExperimentLegacy.CONTROL_GROUP
            } else ToggleExperimentLegacy.valueOf(variant)
        }

    val valueTestVariantConfiguration: ValueTestVariantConfiguration
        get() {
            val variantConfigurationFromRemoteConfig: String =
                pgFirebaseRemoteConfigs.getConfigString("valueTestVariantConfiguration")
            return try {
                // Gson returns null for empty input, and the !! turns that into an exception so it
                // reaches the default below.
                GsonHolder.getGson()
                    .fromJson(variantConfigurationFromRemoteConfig, ValueTestVariantConfiguration::class.java)!!
            } catch (e: Exception) {
                Logger.warnException(
                    "Acme",
                    e,
                    "Unable to parse ValueTestVariantConfiguration from remote config."
                )
                // A default instance stands in when the remote JSON is missing or cannot be
                // parsed.
                ValueTestVariantConfiguration()
            }
        }
}
