/*
 * Coupon timer states, each with a text label; COUPON_USED has the same text as
 * CouponStatus.COUPON_USED.
 */
package com.evriren.pgapp.api.responses

enum class CouponTimerStatus(var status: String) {

    COUPON_ACTIVATED("COUPON ACTIVATED"),
    COUPON_USED("COUPON USED")
}
