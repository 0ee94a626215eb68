/*
 * Reads the My Baby and diaper size tracker settings from remote config and exposes them as flags,
 * form field definitions and experiment variants. The My Baby section JSON is parsed once, at
 * construction, into babyConfiguration. The diaper size tracker JSON is parsed again on every
 * property read. Malformed JSON never throws out of this class: each parse falls back to a default
 * configuration object after logging a warning.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.api.models.DiaperSizeTrackerConfiguration
import com.evriren.pgapp.api.models.FormFieldData
import com.evriren.pgapp.api.models.FormFields
import com.evriren.pgapp.api.models.MyBabySectionConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.abtesting.ExperimentVariantAB
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class MyBabyFeedConfig @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs,
) {

    /**
     * The init block runs at construction and both of its branches assign babyConfiguration, so
     * the lateinit is set before any public call. Because this is a one-time read, later
     * remote-config changes do not reach shouldShowFirstTimeNoRecoScreen.
     */
    init {
        loadMyBabySectionConfiguration()
    }

    private lateinit var babyConfiguration: MyBabySectionConfiguration
    /**
     * The `!!` sends a null Gson result into the catch block, so callers get a default
     * DiaperSizeTrackerConfiguration instead of null.
     */
    private fun loadDiaperSizeTrackerConfiguration(): DiaperSizeTrackerConfiguration {
        val crossPlatformConfigJson: String =
            remoteConfigs.getStringValue("diaperSizeTrackerConfiguration")
        return try {
            GsonHolder.getGson().fromJson(
                crossPlatformConfigJson,
                DiaperSizeTrackerConfiguration::class.java,
            )!!
        } catch (e: Exception) {
            Logger.warnException(
                "PnG",
                e,
                "Unable to parse DiaperSizeTrackerConfiguration from remote config.",
            )
            DiaperSizeTrackerConfiguration()
        }
    }

    /**
     * Every form-field property below passes through this getter, so each one triggers a fresh
     * fetch and parse.
     */
    private val formFields: FormFields
        get() = loadDiaperSizeTrackerConfiguration().formFields

    private fun loadMyBabySectionConfiguration() {
        val crossPlatformConfigJson: String =
            remoteConfigs.getStringValue("myBabySectionConfiguration")
        try {
            babyConfiguration =
                GsonHolder.getGson().fromJson(
                    crossPlatformConfigJson,
                    MyBabySectionConfiguration::class.java,
                )
        } catch (e: Exception) {
            Logger.warnException(
                "PnG",
                e,
                "Unable to parse DiaperSizeTrackerConfiguration from remote config.",
            )
            babyConfiguration = MyBabySectionConfiguration()
        }
    }

    fun shouldShowFirstTimeNoRecoScreen(): Boolean = babyConfiguration.showFirstTimeNoRecoScreen

    /** Whether the recommendation screen closes the MPF panel with explicit flags. */
    fun isForcedMpfCloseEnabled(): Boolean = remoteConfigs.isEnabled("forcedMpfCloseEnabled")

    /** Whether the MPF flow asks for the baby's height and weight (an A/B switch). */
    fun isMpfHeightWeightEnabled(): Boolean = remoteConfigs.isEnabled("mpfHeightWeightEnabled")

    val diaperSizeTrackerConfiguration: DiaperSizeTrackerConfiguration
        get() = loadDiaperSizeTrackerConfiguration()
    val babyGenderField: FormFieldData
        get() = formFields.fieldBabyGender
    val babyHeightField: FormFieldData
        get() = formFields.fieldBabyHeight
    val babyWeightField: FormFieldData
        get() = formFields.fieldBabyWeight
    val currentDiaperSizeField: FormFieldData
        get() = formFields.fieldCurrentDiaperSize
    val currentPampersDiapersField: FormFieldData
        get() = formFields.fieldCurrentPampersDiapers
    val dateOfBirthField: FormFieldData
        get() = formFields.fieldDateOfBirth
    val howBabyMeasuredField: FormFieldData
        get() = formFields.fieldHowBabyMeasured
    val whenBabyMeasuredField: FormFieldData
        get() = formFields.fieldWhenBabyMeasured
    val homeFeedDateFormat: String
        get() = loadDiaperSizeTrackerConfiguration().homeFeedDateFormat.orEmpty()

    val isMyBabySectionEnabled : Boolean get() = diaperSizeTrackerConfiguration.isMyBabySectionEnabled
    val isProductRecoLogicEnabled : Boolean get() = loadDiaperSizeTrackerConfiguration().isProductRecoLogicEnabled
    val isQuestionAnswerSubtitleHidden : Boolean get() = loadDiaperSizeTrackerConfiguration().questionAnswerSubtitleHidden
    val isPdpScreenEnabled : Boolean get() = diaperSizeTrackerConfiguration.pdpScreen.enabled
    /**
     * The label follows the PDP enabled flag: true gives "pdp_enabled" and false gives
     * "pdp_disabled".
     */
    val pdpTrackingName : String get() = if (diaperSizeTrackerConfiguration.pdpScreen.enabled) "pdp_enabled" else "pdp_disabled"
    val pdpVariant:String get() = diaperSizeTrackerConfiguration.pdpScreen.pdpVariant.orEmpty()
    val isRecommendationScreenEnabled : Boolean get() = loadDiaperSizeTrackerConfiguration().isRecommendationScreenEnable
    /**
     * The remote string must match an ExperimentVariantAB constant name exactly, since valueOf is
     * case-sensitive. A null value fails on `!!`, an unknown name fails in valueOf, and both fall
     * back to VARIANT_A.
     */
    val recommendationScreenVariant: ExperimentVariantAB
        get() {
            val recommendationScreenVariant = loadDiaperSizeTrackerConfiguration().recommendationScreenVariant
            return try {
                ExperimentVariantAB.valueOf(recommendationScreenVariant!!)
            } catch (e: Exception) {
                ExperimentVariantAB.VARIANT_A
            }
        }

    /**
     * This label is derived through isVariantA from recommendationScreenVariant, so any
     * unparseable variant reports "variant_1_icon".
     */
    val ctaVariantName: String get() = if (isVariantA) "variant_1_icon" else "variant_2_cta_button"
    val isSurveyCelebrationEnabled: Boolean
        get() = loadDiaperSizeTrackerConfiguration().pdpScreen.surveyCelebrationEnabled

    val isDiaperSizeTrackerEnabled: Boolean
        get() = loadDiaperSizeTrackerConfiguration().isEnabled

    /**
     * This compares against the parsed variant, so it is true on fallback as well as when the
     * remote value names VARIANT_A.
     */
    val isVariantA:Boolean get() = ExperimentVariantAB.VARIANT_A == recommendationScreenVariant

    val isSkipStepScreenDisabled: Boolean
        get() = loadDiaperSizeTrackerConfiguration().disableSkipStepScreen

}
