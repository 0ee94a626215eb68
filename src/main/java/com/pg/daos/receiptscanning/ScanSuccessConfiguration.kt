/*
 * Immutable scan-success settings with numeric thresholds stored as strings and a nested
 * redemption config. Every Boolean flag defaults to false except shouldShowOfferCard.
 * nbaCardVariant defaults to the enum's toString(), which is "CONTROL_GROUP".
 */
package com.pg.daos.receiptscanning

data class ScanSuccessConfiguration (
    val flowVariant: String = "",
    val minPointsBalance: String ="1000",
    val range: String ="500",
    val maxGroupRange: String="4001",
    val shouldShowOfferCard : Boolean = true,
    val scanRedemptionConfig: ScanRedemptionConfig = ScanRedemptionConfig(),
    val isNewScanSuccess: Boolean = false,
    val showMath: Boolean = false,
    val showScanAnotherOption: Boolean = false,
    val showLetsSeeRewardOption: Boolean = false,
    val nbaCardVariant: String = ReceiptScanningSuccessFlowVariant.CONTROL_GROUP.toString(),
    val ltvMilestoneStepUnlockedTypes: List<String>? = ArrayList(),
    val ltvSkipScanSuccess: Boolean = false
){

    /**
     * The match is exact and case-sensitive against "RETENTION_VARIANT", so a value such as
     * "retention_variant" returns false.
     */
    fun isRetentionVariant() = (flowVariant == ReceiptScanningSuccessFlowVariant.RETENTION_VARIANT.value())

}
