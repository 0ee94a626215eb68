/*
 * Holds an onboarding flag, off by default, and two step image strings.
 */
package com.evriren.pgapp.api.models

data class ScanOnBoarding(
    var isFeatureEnabled: Boolean = false,
    var step1Image: String = "",
    var step2Image: String = ""
)
