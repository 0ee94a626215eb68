/*
 * Enum with one constant marking a coupon as used, with the same text as CouponStatus.COUPON_USED.
 */
package com.evriren.pgapp.api.responses

enum class CouponUsageStatus (var status: String) {
    COUPON_USED("COUPON USED")
}
