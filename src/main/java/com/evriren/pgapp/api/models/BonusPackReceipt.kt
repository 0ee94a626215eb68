/*
 * Holds a coupon link, campaign id and terms link, each empty by default.
 */
package com.evriren.pgapp.api.models

data class BonusPackReceipt(
    var couponLink: String = "",
    var couponCampaignId: String = "",
    var termsConditionLink: String = ""
)
