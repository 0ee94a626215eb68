/*
 * Immutable record of a scanning error and its context. Being a data class, it gets equals,
 * hashCode and copy over all nine fields, and only the last flag is non-nullable.
 */
package com.pg.analytics.scanning

data class ScanningErrorMessage (
    val errorMsg: String?,
    val errorDetail: String?,
    val productType: String?,
    val isCamera: Boolean?,
    val scannedCode: String?,
    val isAbbyyQRScan: Boolean?,
    val canAddQRProp: Boolean?,
    val isNoWipesScanning: Boolean?,
    val isHorizontalNoWipesCameraFlow: Boolean
) {
    /**
     * The printed prefix is ScanningErrorMessageDTO, not the class name.
     */
    override fun toString(): String = "ScanningErrorMessageDTO(errorMsg=$errorMsg, errorDetail=$errorDetail, " +
            "productType=$productType, isCamera=$isCamera, scannedCode=$scannedCode, " +
            "isAbbyyQRScan=$isAbbyyQRScan, canAddQRProp=$canAddQRProp, isNoWipesScanning=$isNoWipesScanning, " +
            "isHorizontalNoWipesCameraFlow=$isHorizontalNoWipesCameraFlow)"
}
