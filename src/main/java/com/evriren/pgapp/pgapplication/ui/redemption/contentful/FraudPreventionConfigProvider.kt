/*
 * Reads fraud-prevention barcode flicker settings from the remote config string stored under
 * fraudPrevention, parsed with Gson into a FraudPreventionConfiguration. Every property getter
 * parses that string again, so each read reflects the current remote value. Every failure path
 * falls back to a default-constructed configuration.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.common.logger.warnException
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.pg.daos.redemption.FraudPreventionConfiguration
import javax.inject.Inject

class FraudPreventionConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
) {
    /**
     * A null result from fromJson and any Exception both produce a fresh default instance;
     * exceptions are logged as warnings and never reach callers.
     */
    private fun getFraudPreventionConfigConfiguration(): FraudPreventionConfiguration {
        return try {
            GsonHolder.getGson().fromJson(
                pgFirebaseRemoteConfigs.getStringValue("fraudPrevention"),
                FraudPreventionConfiguration::class.java
            ) ?: FraudPreventionConfiguration()
        } catch (throwable: Exception) {
            warnException("PnG", throwable, "returning new instance of Fraud PreventionConfiguration as exception occurred")
            return FraudPreventionConfiguration()
        }
    }

    val barcodeFlickerSpeed: Float
        get() = getFraudPreventionConfigConfiguration().barcodeFlickerSpeed

    val flickeringMode: BarcodeType
        get() = BarcodeType.fromType(getFraudPreventionConfigConfiguration().flickeringMode)

    val qrCodeFlickerSpeed: Float
        get() = getFraudPreventionConfigConfiguration().qrCodeFlickerSpeed

    val isFlickeringFeatureEnabled: Boolean
        get() = getFraudPreventionConfigConfiguration().isFlickeringFeatureEnabled

}
