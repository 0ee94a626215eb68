/*
 * Enum with two constants, each carrying a coupon state as text spelled with a space.
 */
package com.evriren.pgapp.api.responses

enum class CouponStatus(var status: String) {

    COUPON_UNUSED("COUPON UNUSED"),
    COUPON_USED("COUPON USED")
}
