/*
 * Flicker settings for codes. The feature is off by default, and both speeds default to 1.0.
 */
package com.pg.daos.redemption

data class FraudPreventionConfiguration(
    var isFlickeringFeatureEnabled: Boolean = false,
    var flickeringMode: String = "",
    var barcodeFlickerSpeed: Float = 1.0f,
    var qrCodeFlickerSpeed: Float = 1.0f
)
