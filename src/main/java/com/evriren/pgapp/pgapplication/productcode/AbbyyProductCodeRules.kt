/*
 * Supplies product code length and pattern limits read from the ABBYY SDK configuration on every
 * call; the base class substitutes defaults when these come back zero or empty.
 */
package com.evriren.pgapp.pgapplication.productcode

import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider
import javax.inject.Inject

/**
 * ABBYY-specific product code rules provider
 */
class AbbyyProductCodeRules @Inject constructor(
    private val abbyySDKConfigurationProvider: AbbyySdkConfigProvider,
) : ProductCodeRules() {
    override fun codeMaxLength(): Int {
        return abbyySDKConfigurationProvider.abbyySdkConfiguration.codeMaxLength
    }

    override fun codeValidationRegex(): String {
        return abbyySDKConfigurationProvider.abbyySdkConfiguration.codeValidationRegex
    }
}
