package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.reward.RewardType

/**
 * A non-physical coupon counts as digital only while isExpired is false; isDigitalCouponExpired
 * covers the rest, so exactly one of the two holds.
 */
fun CatalogueRewardHistory.isDigitalCoupon(): Boolean {
    return rewardType.contains(RewardType.COUPON.value) && !physical && !isExpired
}

/**
 * Paper coupons use isPhysicalCouponExpired, not isExpired, so the two expiry flags are
 * independent.
 */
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
 * contains, unlike equals, also accepts a couponFormat that holds the format text among other
 * text.
 */
fun CatalogueRewardHistory.isCouponBarcode(): Boolean {
    return couponFormat.contains(CouponFormat.BARCODE.format)
}

/**
 * Both checks can be true together; callers get true if either matches.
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
 * The timer counts as expired when its status reads the COUPON_USED text.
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
 * Physical sweepstakes rewards are excluded.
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
 * The match ignores case, unlike the contains checks above.
 */
fun CatalogueRewardHistory.isBarcodeCode128(): Boolean {
    return barcodeFormat.equals(BarCodeFormat.CODE_128.format, true)
}

fun CatalogueRewardHistory.isBarcodeFormatGS1(): Boolean {
    return barcodeFormat.equals(BarCodeFormat.GS1.format, true)
}
