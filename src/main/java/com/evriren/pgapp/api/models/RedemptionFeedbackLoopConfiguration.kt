/*
 * Holds mutable redemption feedback settings: off by default, duration 3000.
 */
package com.evriren.pgapp.api.models

data class RedemptionFeedbackLoopConfiguration(
    var isEnabled: Boolean = false,
    var thankYouMessageDuration: Int = 3000
)
