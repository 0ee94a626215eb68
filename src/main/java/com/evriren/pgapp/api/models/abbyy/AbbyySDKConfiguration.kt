/*
 * Holds one set of scanner settings: code recognition and validation, image upload and
 * compression, animation timing, the pre-selector, promotion links, and camera feature switches.
 * Every property has a default, and most are var, so an instance can be built empty and then
 * filled in field by field.
 */
package com.evriren.pgapp.api.models.abbyy

/**
 * Because every constructor parameter has a default, AbbyySDKConfiguration() gives a complete
 * instance. Being a data class, copy, equals and hashCode cover all these properties. The two
 * OCRServerConfig values and the intro-screen fields are val, so only copy can change them.
 */
data class AbbyySDKConfiguration(
    var codeRecognition: String = "",
    var variation: String = "",
    var realtimeTimeoutSec: Long = 5,
    var qrCodePrefix: String = "https://scan.vendor.example/ser/",
    var valueTestManualCodeRecognition: List<String> = emptyList(),
    var codeMaxLength: Int = 0,
    var codeValidationRegex: String = "",
    var uploadFailedImageForErrors: List<String> = emptyList(),
    var shouldUploadQRImages: Boolean = false,
    var shouldUploadAlphaNumericImages: Boolean = false,
    var imageUploadCompressionQuality: Int = 100,
    var imageUploadCompressionQualityAndroid: Int = 100,
    var doodleAnimationTimer: Long = 2,
    var doodleAnimationRepeatDelay: Long = 6,
    var preSelectorOrder: String = "CODE",
    var pinCodeHelpPageURL: String = "",
    var promoFreePackURL: String = "",
    var promoFreePackImageURL: String = "",
    var promoDiscountedPackURL: String = "",
    var promoDiscountedPackImageURL: String = "",
    var shouldUploadSuccessImages: Boolean = false,
    var shouldUploadFailedImages: Boolean = false,
    var ocrImageMaxHeight: Int = 416,
    val ocrServerConfig:  OCRServerConfig = OCRServerConfig(null, null),
    val ocrServerConfigHorizontal:  OCRServerConfig = OCRServerConfig(null, null),
    var horizontalScanBoxHeight: Int = 50,
    var showHorizontalScan: Boolean = false,
    var showReviewImage: Boolean = false,
    val showIntroScreen: Boolean = false,
    val introScreenHelpImage: String? = "",
    val whereIsTheCodeScreenImage: String? = "",
    var preSelectorOptions: List<PreSelectorOption> = emptyList(),
    val preSelectorIntroScreenVariant: String? = VARIANT_A,
    var isFlashFeatureEnabled: Boolean = false,
    var isBrightnessFeatureEnabled: Boolean = false
){
    // VARIANT_A is the default for preSelectorIntroScreenVariant. That property is nullable, so
    // callers can still pass null.
    companion object {
        const val VARIANT_A = "VARIANT_A"
    }
}
