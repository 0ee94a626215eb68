/*
 * Holds mutable scan settings: nested success-screen and bonus-receipt configs, two compression
 * qualities defaulting to 100, an API-upload flag and a manual-entry image URL.
 */
package com.evriren.pgapp.api.models

data class ScanModuleConfiguration(
    var successScreen: SuccessScreen = SuccessScreen(),
    var bonusPackReceipt: BonusPackReceipt = BonusPackReceipt(),
    var imageUploadCompressionQuality: Int = 100,
    var imageUploadCompressionQualityAndroid: Int = 100,
    var imageUploadThroughApi: Boolean = true,
    var scanManualEntryImageURL: String = ""
)
