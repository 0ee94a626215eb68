/*
 * Exposes single fields of the scan module remote configuration, reading the JSON string under
 * scanModuleConfig and parsing it with the shared Gson instance. Nothing is cached, so each
 * property read fetches and parses the string again and reflects the current remote value.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning

import com.evriren.pgapp.api.models.ScanModuleConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

/**
 * class for fetching scan module related remote configs.
 */
class ScanModuleConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    val bonusCouponCampaignId: String
        get() = scanModuleConfiguration.bonusPackReceipt.couponCampaignId

    val imageUploadCompressionQuality: Int
        get() = scanModuleConfiguration.imageUploadCompressionQualityAndroid

    val isImageUploadThroughApi: Boolean
        get() = scanModuleConfiguration.imageUploadThroughApi

    val isShowPampersProductSection: Boolean
        get() = scanModuleConfiguration.successScreen.showPampersProductSection

    val scanManualEntryImageUrl: String
        get() = scanModuleConfiguration.scanManualEntryImageURL

    private val scanModuleConfiguration: ScanModuleConfiguration
        get() {
            val scanModuleConfig: String =
                pgFirebaseRemoteConfigs.getConfigString("scanModuleConfig")
            // A parse error, or a null result that the !! turns into an exception, is logged and
            // replaced by a default ScanModuleConfiguration, so the getters then return its
            // default values.
            return try {
                GsonHolder.getGson().fromJson(scanModuleConfig,
                    ScanModuleConfiguration::class.java)!!
            } catch (e: Exception) {
                Logger.errorException("AppLog",
                    e,
                    "returning new instance of Scan Module Configuration as exception occurred")
                ScanModuleConfiguration()
            }
        }
}
