/*
 * Reads product code length and regex from the QR scan flow configuration; the base class replaces
 * zero or empty values with defaults.
 */
package com.evriren.pgapp.pgapplication.productcode

import com.evriren.pgapp.pgapplication.ui.qrscanning.configs.QRScanFlowConfigurationProvider
import javax.inject.Inject

/**
 * QR-code-specific product code rules provider
 */
class QrProductCodeRules @Inject constructor(
    private val qrScanFlowConfigurationProvider: QRScanFlowConfigurationProvider,
) : ProductCodeRules() {
    /**
     * Each getter calls loadConfiguration again rather than sharing one result.
     */
    override fun codeMaxLength(): Int {
        return qrScanFlowConfigurationProvider.loadConfiguration().codeMaxLength
    }

    override fun codeValidationRegex(): String {
        return qrScanFlowConfigurationProvider.loadConfiguration().codeValidationRegex
    }
}
