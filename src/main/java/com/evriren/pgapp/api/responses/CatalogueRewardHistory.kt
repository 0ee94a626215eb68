package com.evriren.pgapp.api.responses

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor. Strings default
 * to "" but are typed nullable, so callers must still handle null. The var fields count in equals
 * and hashCode, so changing one changes the hash.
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
