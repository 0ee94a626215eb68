/*
 * Models one catalogue reward history record from an API response and classifies it with extension
 * predicates. Most predicates do a null-safe substring test of one string field against an enum
 * value, and some also check the physical and expiry flags. The two barcode-format checks compare
 * the whole string instead. Every property has a default, so the record can be built with no
 * arguments.
 */
package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.reward.RewardType

/**
 * The var properties (coupon expiry, barcode format and the status and date fields at the end) can
 * be reassigned after construction; the rest are fixed.
 */
data class CatalogueRewardHistory(
    val id: String? = "",
    val name: String? = "",
    val quantity: Int = 0,
    val size: String? = "",
    val price: Double = 0.0,
    val rewardType: String? = "",
    val type: String? = "",
    val currency: String? = "",
    val diapersCount: Int = 0,
    val image: String? = "",
    val orderID: Long = 0,
    var couponExpiry: String? = "",
    val couponCode: String? = "",
    val couponFormat: String? = "",
    val couponURL: String? = "",
    var barcodeFormat: String? = "",
    val retailersLogo: String? = "",
    val physical: Boolean = false,
    val isExpired: Boolean = false,
    val displayType: String? = "",
    val isPhysicalCouponExpired: Boolean = false,
    val physicalCouponExpiry: String? = "",
    val termsAndConditions: String? = "",
    val retailerType: String? = "",
    val retailerName: String? = "",
    val isTimerRequired: Boolean = false,
    val couponTimerStatus: String? = "",
    val couponActivationDate: String? = "",
    val couponActivationDateLocalized: String? = "",
    val detailsImage: String? = "",
    val isFlickeringRequired: Boolean = false,
    var status: String? = "",
    var cashoutExpiryDate: String? = "",
    var couponStatus: String? = "",
    var couponStatusChangedDate: String? = "",
    var couponOriginalExpiryDate: String? = ""
)

/**
 * The fields are nullable; a null field contains nothing.
 */
private fun String?.contains(other: String): Boolean = this != null && this.contains(other as CharSequence)

/**
 * The four coupon predicates split coupons by physical and by that kind's own expiry flag: digital
 * coupons read isExpired, paper coupons read isPhysicalCouponExpired. So exactly one of the four
 * is true for any record whose rewardType contains the coupon value.
 */
fun CatalogueRewardHistory.isDigitalCoupon(): Boolean {
    return rewardType.contains(RewardType.COUPON.value) && !physical && !isExpired
}

fun CatalogueRewardHistory.isPaperCoupon(): Boolean {
    return rewardType.contains(RewardType.COUPON.value) && physical && !isPhysicalCouponExpired
}

fun CatalogueRewardHistory.isDigitalCouponExpired(): Boolean {
    return rewardType.contains(RewardType.COUPON.value) && !physical && isExpired
}

fun CatalogueRewardHistory.isPaperCouponExpired(): Boolean {
    return rewardType.contains(RewardType.COUPON.value) && physical && isPhysicalCouponExpired
}

/**
 * Matching is by substring, so a couponFormat naming several formats can make several format
 * checks true at once; a null couponFormat makes them all false.
 */
fun CatalogueRewardHistory.isCouponBarcode(): Boolean {
    return couponFormat.contains(CouponFormat.BARCODE.format)
}

/**
 * True if either check holds, so a format string containing both names also passes.
 */
fun CatalogueRewardHistory.isCouponQRCodeOrBarcode(): Boolean {
    return isCouponQR() || isCouponBarcode()
}
fun CatalogueRewardHistory.isCouponQR(): Boolean {
    return couponFormat.contains(CouponFormat.QR_CODE.format)
}

fun CatalogueRewardHistory.isCouponAlphaNumeric(): Boolean {
    return couponFormat.contains(CouponFormat.ALPHANUMERIC.format)
}

fun CatalogueRewardHistory.isCouponUrl(): Boolean {
    return couponFormat.contains(CouponFormat.URL.format)
}

fun CatalogueRewardHistory.isCouponUsed(): Boolean {
    return couponStatus.contains(CouponUsageStatus.COUPON_USED.status)
}

/**
 * Reads couponTimerStatus rather than the couponStatus used by isCouponUsed; a null timer status
 * gives false.
 */
fun CatalogueRewardHistory.isCouponTimerExpired(): Boolean {
    return couponTimerStatus.contains(CouponTimerStatus.COUPON_USED.status)
}

fun CatalogueRewardHistory.isTypePack(): Boolean {
    return rewardType.contains(RewardType.PACK.value)
}

fun CatalogueRewardHistory.isCashOut(): Boolean {
    return rewardType.contains(RewardType.CASHOUT.value)
}

/**
 * Physical sweepstakes records are excluded, while isTypePack and isCashOut test rewardType alone.
 */
fun CatalogueRewardHistory.isSweepstakes(): Boolean {
    return rewardType.contains(RewardType.SWEEPSTAKES.value) && !physical
}

fun CatalogueRewardHistory.isRetailerOnline(): Boolean {
    return retailerType.contains(RetailerType.ONLINE.value)
}

fun CatalogueRewardHistory.isRetailerInStore(): Boolean {
    return retailerType.contains(RetailerType.STORE.value)
}

/**
 * The whole string must match, ignoring case, so extra text around the format name gives false,
 * unlike the substring checks above.
 */
fun CatalogueRewardHistory.isBarcodeCode128(): Boolean {
    return barcodeFormat.equals(BarCodeFormat.CODE_128.format, true)
}

fun CatalogueRewardHistory.isBarcodeFormatGS1(): Boolean {
    return barcodeFormat.equals(BarCodeFormat.GS1.format, true)
}
