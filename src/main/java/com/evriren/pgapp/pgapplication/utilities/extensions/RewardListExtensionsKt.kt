/*
 * List helpers for rewards and notifications: dropping coupons, sorting notifications by expiry,
 * and pairing rewards with coupon retailers.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import com.evriren.pgapp.api.models.CouponRetailer
import com.evriren.pgapp.api.models.Reward
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem

fun List<Reward>?.filterOutCoupons(): List<Reward>? {
    return this?.filter { !it.isCoupon() }
}

fun List<NotificationItem>.sortRewardsByOrder(): List<NotificationItem> {
    return this.sortedWith(compareBy { it.getExpiry() })
}

fun List<Reward>.attachCouponRetailers(
    rewardAndRetailerExtras: Map<String, String>,
    couponRetailers: List<CouponRetailer>
): List<Reward> {
    val list: MutableList<Reward> = ArrayList()
    // Keys are retailer unique IDs and values are reward IDs. An entry "r1" to "w5" sets retailer
    // r1 on the receiver's reward w5 before that reward is copied into the result. Unmatched
    // entries are skipped, and a reward named by several entries is added once per entry.
    rewardAndRetailerExtras.forEach {
        val reward = firstOrNull { r -> r.id == it.value }
        if (reward != null) {
            val retailer = couponRetailers.firstOrNull { r -> r.retailerUniqueID == it.key }
            if (retailer != null) {
                reward.couponRetailer = retailer
                list.add(reward.copy())
            }
        }
    }
    if (list.size > 1) { // sort if more than 1
        list.sortWith(compareBy { r -> r.couponRetailer.sortOrder })
    }
    return list
}
