/*
 * Groups the coupon redemption settings. Every field has a default, so it can be built with no
 * arguments.
 */
package com.evriren.pgapp.api.models

data class CouponsRedemptionConfiguration(
    var isFeatureEnabled: Boolean = false,
    var expiryDateFormat: String = "yyyy/MM/dd",
    var showCouponInfoMyRewards: Boolean = false,
    var orderApiMaxLimit: Int = 3,
    var popupEnabled: Boolean = false,
    var showExpiryDateDaysLimit: Int = 0
)
