/*
 * Holds one redeemed catalogue item's details. Nullable text fields default to empty strings, and
 * numbers and flags default to zero or false.
 */
package com.pg.daos.redemption

/**
 * Every property is a var, so holders can change it after construction.
 */
data class CatalogueRedeemAnalytics(
  var name: String? = "",
  var product_size: String? = "",
  var diapers_count: Int = 0,
  var item_type: String? = "",
  var redeemed_size_pack: Boolean = false,
  var redeemed_sub_brand_pack: Boolean = false,
  var points: Double = 0.0,
  var reward_order_id: Long = 0L,
  var expiry_date: String? = "",
  var image: String? = "",
  var display_type: String? = "",
  var physical: Boolean = false,
  var code: String? = "",
  var codeFormat: String? = "",
  var couponRetailerLogo: String? = "",
  var couponRetailerName: String? = "",
  var hideUnlockedRewardsBanner: Boolean = false

)
