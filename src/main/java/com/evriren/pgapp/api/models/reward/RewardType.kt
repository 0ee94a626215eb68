/*
 * Maps five reward kinds to the lowercase strings held in value.
 */
package com.evriren.pgapp.api.models.reward

enum class RewardType(var value: String) {
    COUPON("coupon"),
    PACK("pack"),
    SWEEPSTAKES("sweepstakes"),
    CASHBACK("cashback"),
    CASHOUT("cashout")

}
