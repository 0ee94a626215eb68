/*
 * Reads the scanning SDK settings from a remote config JSON string and exposes them as typed flags
 * and values for the scanning screens. Every property and method goes through
 * abbyySdkConfiguration, which fetches and parses the string again on each access, so nothing is
 * cached. A blank string or a parse failure is logged and replaced by a default
 * AbbyySDKConfiguration, so callers never see an exception from here. Realtime recognition also
 * depends on the injected ScanningEnabledState, and test-group membership depends on the profile
 * tag held in SplashState.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.abbyy

import com.evriren.pgapp.api.models.abbyy.AbbyySDKConfiguration
import com.evriren.pgapp.api.models.abbyy.PreSelectorOption
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningEnabledState
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningStickerType
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import javax.inject.Inject

class AbbyySdkConfigProvider @Inject constructor(
        private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
        private val globalData: SplashState,
        private val scanningEURBUHelper: ScanningEnabledState
) {

    val abbyySdkConfiguration: AbbyySDKConfiguration
        get() {
            val configString =
                    pgFirebaseRemoteConfigs.getConfigString("abbyySDKConfiguration")
            if (configString.isBlank()) {
                Logger.error(TAG,
                        "Config string is null or blank, returning default AbbyySDKConfiguration"
                )
                return AbbyySDKConfiguration()
            } else {
                try {
                    return GsonHolder.getGson().fromJson(
                            configString,
                            AbbyySDKConfiguration::class.java
                    )
                } catch (e: java.lang.Exception) {
                    Logger.errorException(TAG, e,
                            "returning new instance of Abbyy SDK configuration as exception occurred"
                    )
                }
            }
            // This line is reached only after the catch block, so malformed JSON yields defaults
            // instead of propagating the exception.
            return AbbyySDKConfiguration()
        }

    val introScreenHelpImageUrl: String?
        get() = abbyySdkConfiguration.introScreenHelpImage?.coalesceNullable()

    val whereIsTheCodeScreenImageUrl: String?
        get() = abbyySdkConfiguration.whereIsTheCodeScreenImage?.coalesceNullable()

    val preSelectorType: ScanningStickerType
        get() {
            val requestedType = ScanningStickerType.fromCode(abbyySdkConfiguration.preSelectorOrder)
            // Only an explicit QR code type is kept; any other result from fromCode falls back to
            // the reward code sticker.
            return if (requestedType == ScanningStickerType.STICKER_WITH_QR_CODE)
                ScanningStickerType.STICKER_WITH_QR_CODE
            else
                ScanningStickerType.STICKER_WITH_REWARD_CODE
        }

    val preSelectorOptions: List<PreSelectorOption>?
        get() = abbyySdkConfiguration.preSelectorOptions

    /**
     * Comparing with true maps a null setting to false; the same holds for the flash and
     * brightness checks.
     */
    fun shouldShowIntroScreen() = abbyySdkConfiguration.showIntroScreen == true

    fun isFlashEnabled() = abbyySdkConfiguration.isFlashFeatureEnabled == true

    fun isBrightnessEnabled() = abbyySdkConfiguration.isBrightnessFeatureEnabled == true

    fun isManualWithoutWipesMode(): Boolean {
        val mode = CodeRecognitionMode.fromType(abbyySdkConfiguration.codeRecognition)
        return mode == CodeRecognitionMode.MANUAL_WITHOUT_WIPES
    }

    fun isManualWithoutWipesAllowed(): Boolean {
        return isManualWithoutWipesMode()
    }

    fun isPreSelectorIntroVariantA() =
            abbyySdkConfiguration.preSelectorIntroScreenVariant?.coalesceNullable() == VARIANT_A

    /**
     * This is true only when realtime recognition is on and the user's tag is not in
     * valueTestManualCodeRecognition; a missing profile or tag passes null to contains.
     */
    fun isManualRecognitionTestGroup() =
            isRealtimeRecognitionEnabled() && !abbyySdkConfiguration.valueTestManualCodeRecognition.contains(
                    globalData.profile?.userTag
            )

    /**
     * ScanningEnabledState alone can switch realtime on; otherwise the config value must match
     * REALTIME exactly, and unknown values parse as MANUAL, which gives false.
     */
    fun isRealtimeRecognitionEnabled() =
            scanningEURBUHelper.isScanningEnabled() || (CodeRecognitionMode.fromType(abbyySdkConfiguration.codeRecognition) == CodeRecognitionMode.REALTIME)

    fun isHorizontalScanEnabled() = abbyySdkConfiguration.showHorizontalScan

    fun isReviewImageEnabled() = abbyySdkConfiguration.showReviewImage


    companion object {
        private const val TAG = "AcmeApp"
        private const val VARIANT_A = "VARIANT_A"
    }

}
