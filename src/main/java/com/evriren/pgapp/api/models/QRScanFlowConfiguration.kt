package com.evriren.pgapp.api.models

/**
 * Stores a set of configuration properties related to QR code scanning.
 */
data class QRScanFlowConfiguration(

    /**
     * Indicates the maximum length allowed for a QR code.
     */
    var codeMaxLength: Int = 0,

    /**
     * Regex pattern used for validating the scanned QR codes.
     */
    var codeValidationRegex: String = "",

    /**
     * Prefix of QR code URLs.
     */
    var qrCodePrefix: String = "https://www.rewards.example/rewards/wcode?code=",

    /**
     * The configured QR scan timeout
     */
    var realtimeTimeoutSec: Long = 0
)
