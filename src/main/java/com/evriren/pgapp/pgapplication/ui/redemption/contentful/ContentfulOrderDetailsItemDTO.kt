/*
 * Holds the display state for one reward order details entry as a single mutable object. Its
 * constructor defaults describe a starting layout: most sections are hidden with View.GONE, while
 * the placeholder and first container are shown. Expiry colors start as a cyan color resource, and
 * the coupon starts as CouponFormat.NONE with an EAN_13 barcode format. Callers change the state
 * by assigning fields directly, since every property is a var. Equality and hashing look only at
 * the coupon code image bytes, while toString prints every field.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.View
import com.evriren.pgapp.api.responses.BarCodeFormat
import com.evriren.pgapp.api.responses.CouponFormat
import com.pg.clubpampers.android.pl.R

/**
 * The Int fields hold one of two kinds of value: View visibility constants such as View.VISIBLE
 * and View.GONE, or resource ids from R.color and R.dimen. Resource ids are not resolved colors or
 * pixel sizes, so whoever applies them has to resolve them through the platform resources first.
 * rewardOrderRetailerImageURL and rewardOrderDetailsCashOutImageDrawable default to null.
 * rewardOrderDetailsCashOutStatusText is nullable but starts as an empty string.
 */
class ContentfulOrderDetailsItemDTO(
    var rewardOrderExpiryLabel: String = "",
    var rewardOrderExpiry: String = "",
    var rewardOrderExpiryColor: Int = R.color.cyan,
    var rewardPaperCouponExpiryLabel: String = "",
    var rewardPaperCouponExpiry: String = "",
    var rewardPaperCouponExpiryColor: Int = R.color.cyan,
    var rewardOrderPlaceHolder: String = "",
    var rewardOrderPlaceHolderVisibility: Int = View.VISIBLE,
    var rewardOrderDateLabel: String = "",
    var rewardOrderNumberLabel: String = "",
    var rewardOrderDate: String = "",
    var rewardOrderDateServer: String = "",
    var rewardOrderNumber: String = "",
    var rewardOrderExpiredInfo: String = "",
    var rewardOrderExpiredInfoVisibility: Int = View.GONE,
    var rewardOrderRetailerImageURL: String? = null,
    var rewardOrderRetailerImageVisibility: Int = View.GONE,
    var rewardOrderCouponButtonVisibility: Int = View.GONE,
    var showCouponButtonEnabled: Boolean = true,
    var rewardFirstContainerVisibility: Int = View.VISIBLE,
    var rewardPaperCouponExpiryContainerVisibility: Int = View.GONE,
    var rewardOrderRetailerLabel: String = "",
    var rewardOrderRetailerPlaceHolder: String = "",
    var rewardOrderRetailerPlaceHolderText: String = "",
    var rewardOrderRetailerName: String = "",
    var rewardOrderTermsAndConditions: String = "",
    var rewardOrderRetailerLabelVisibility: Int = View.GONE,
    var rewardOrderCouponNameVisibility: Int = View.GONE,
    var rewardOrderCouponCodeSectionVisibility: Int = View.GONE,
    var rewardOrderCouponImageVisibility: Int = View.GONE,
    var rewardOrderCouponErrorContainerVisibility: Int = View.GONE,
    var rewardOrderUseMyCouponCTAVisibility: Int = View.GONE,
    var rewardOrderDetailsImageVisibility: Int = View.GONE,
    var rewardOrderCouponNameText: String = "",
    var rewardOrderCouponButtonText: String = "",
    var rewardOrderUseMyCouponButtonText: String = "",
    var rewardOrderCouponCodeText: String = "",
    var rewardOrderDetailsImageURL: String = "",
    var rewardOrderDetailsCashOutImageDrawable: Int? = null,
    var rewardOrderDetailsCashOutStatusText: String? = "",
    var rewardOrderDetailsCashOutStatusTextColor: Int? = R.color.dusk_blue,
    var rewardOrderDetailsCashOutStatusVisibility: Int = View.GONE,
    var rewardOrderDetailsCashOutButtonVisibility: Int = View.GONE,
    var rewardOrderDetailsCashOutButtonText: String = "",
    var rewardOrderImageURL: String = "",
    var rewardOrderCouponCodeImage: ByteArray? = null,
    var rewardOrderCouponFormat: CouponFormat = CouponFormat.NONE,
    var rewardOrderBarcodeFormat: BarCodeFormat = BarCodeFormat.EAN_13,
    var isTimerRequired: Boolean = false,
    var isCashOut: Boolean = false,
    var rewardFraudPreventionDTO: ContentfulRewardFraudPreventionDTO = ContentfulRewardFraudPreventionDTO(),
    var rewardOrderCouponNameMarginTop: Int = R.dimen.large_space,
    var rewardOrderCouponImageHeight: Int = R.dimen.catalogue_order_details_coupon_qr_image_size,
    var rewardOrderCouponImageWidth: Int = R.dimen.catalogue_order_details_coupon_qr_image_size,
    var orderDetailsCouponUsedLabelVisibility: Int = View.GONE,
    var orderDetailsCouponExpiredLabelVisibility: Int = View.GONE,
    var rewardOrderChangeCouponStatusVisibility: Int = View.GONE,
    var rewardOrderChangeCouponStatusCTAButtonText: String = "",
    var rewardOrderChangeCouponStatusCTAButtonVisibility: Int = View.GONE,
    var rewardUsedOnContainerVisibility: Int = View.GONE,
    var rewardOrderCouponUsedExpiry: String = ""
) {

    // After the identity and class checks, only rewardOrderCouponCodeImage is compared, by
    // content. Two instances whose texts, visibilities or formats differ are still equal when
    // their image bytes match. Two instances whose images are both null are also equal.
    override fun equals(other: Any?): Boolean {
        // Same reference means equal, without comparing any bytes.
        if (this === other) return true
        // Compares runtime classes, so a subclass instance never equals an instance of this class.
        // A null other has a null javaClass, so the comparison gives false.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above already passed; it only lets the
        // following lines read other's fields.
        other as ContentfulOrderDetailsItemDTO

        // The null checks make a null image equal only to another null image. When exactly one
        // side is null, the result is false.
        if (rewardOrderCouponCodeImage != null) {
            // Here this side has an image and the other side has none, so they differ.
            if (other.rewardOrderCouponCodeImage == null) return false
            // Kotlin's == on arrays compares references, so the bytes are compared with
            // contentEquals. For example, two separate arrays both holding [1, 2] pass this check,
            // while == on them would be false.
            if (!rewardOrderCouponCodeImage.contentEquals(other.rewardOrderCouponCodeImage)) return false
        } else if (other.rewardOrderCouponCodeImage != null) return false

        // Reached only when both images are null or both hold the same bytes in the same order.
        return true
    }

    // Hashes the same single field that equals compares, so equal instances always share a hash
    // code.
    override fun hashCode(): Int {
        // A null image hashes to 0, so every instance without an image gets the same hash,
        // whatever its other fields are. Replacing or changing the image array changes the hash,
        // so an instance kept in a hash-based set or map can no longer be found there afterwards.
        return rewardOrderCouponCodeImage?.contentHashCode() ?: 0
    }

    // Lists every property in constructor order, including the ones equals ignores, so two equal
    // instances can print differently.
    override fun toString(): String {
        // The image is printed with contentToString, which shows its bytes, for example [1, 2],
        // and prints null when there is no image. Without it, the array would print as an identity
        // string. The fraud prevention DTO is printed with its own toString.
        return "ContentfulOrderDetailsItemDTO(" +
                "rewardOrderExpiryLabel=$rewardOrderExpiryLabel, " +
                "rewardOrderExpiry=$rewardOrderExpiry, " +
                "rewardOrderExpiryColor=$rewardOrderExpiryColor, " +
                "rewardPaperCouponExpiryLabel=$rewardPaperCouponExpiryLabel, " +
                "rewardPaperCouponExpiry=$rewardPaperCouponExpiry, " +
                "rewardPaperCouponExpiryColor=$rewardPaperCouponExpiryColor, " +
                "rewardOrderPlaceHolder=$rewardOrderPlaceHolder, " +
                "rewardOrderPlaceHolderVisibility=$rewardOrderPlaceHolderVisibility, " +
                "rewardOrderDateLabel=$rewardOrderDateLabel, " +
                "rewardOrderNumberLabel=$rewardOrderNumberLabel, " +
                "rewardOrderDate=$rewardOrderDate, " +
                "rewardOrderDateServer=$rewardOrderDateServer, " +
                "rewardOrderNumber=$rewardOrderNumber, " +
                "rewardOrderExpiredInfo=$rewardOrderExpiredInfo, " +
                "rewardOrderExpiredInfoVisibility=$rewardOrderExpiredInfoVisibility, " +
                "rewardOrderRetailerImageURL=$rewardOrderRetailerImageURL, " +
                "rewardOrderRetailerImageVisibility=$rewardOrderRetailerImageVisibility, " +
                "rewardOrderCouponButtonVisibility=$rewardOrderCouponButtonVisibility, " +
                "showCouponButtonEnabled=$showCouponButtonEnabled, " +
                "rewardFirstContainerVisibility=$rewardFirstContainerVisibility, " +
                "rewardPaperCouponExpiryContainerVisibility=$rewardPaperCouponExpiryContainerVisibility, " +
                "rewardOrderRetailerLabel=$rewardOrderRetailerLabel, " +
                "rewardOrderRetailerPlaceHolder=$rewardOrderRetailerPlaceHolder, " +
                "rewardOrderRetailerPlaceHolderText=$rewardOrderRetailerPlaceHolderText, " +
                "rewardOrderRetailerName=$rewardOrderRetailerName, " +
                "rewardOrderTermsAndConditions=$rewardOrderTermsAndConditions, " +
                "rewardOrderRetailerLabelVisibility=$rewardOrderRetailerLabelVisibility, " +
                "rewardOrderCouponNameVisibility=$rewardOrderCouponNameVisibility, " +
                "rewardOrderCouponCodeSectionVisibility=$rewardOrderCouponCodeSectionVisibility, " +
                "rewardOrderCouponImageVisibility=$rewardOrderCouponImageVisibility, " +
                "rewardOrderCouponErrorContainerVisibility=$rewardOrderCouponErrorContainerVisibility, " +
                "rewardOrderUseMyCouponCTAVisibility=$rewardOrderUseMyCouponCTAVisibility, " +
                "rewardOrderDetailsImageVisibility=$rewardOrderDetailsImageVisibility, " +
                "rewardOrderCouponNameText=$rewardOrderCouponNameText, " +
                "rewardOrderCouponButtonText=$rewardOrderCouponButtonText, " +
                "rewardOrderUseMyCouponButtonText=$rewardOrderUseMyCouponButtonText, " +
                "rewardOrderCouponCodeText=$rewardOrderCouponCodeText, " +
                "rewardOrderDetailsImageURL=$rewardOrderDetailsImageURL, " +
                "rewardOrderDetailsCashOutImageDrawable=$rewardOrderDetailsCashOutImageDrawable, " +
                "rewardOrderDetailsCashOutStatusText=$rewardOrderDetailsCashOutStatusText, " +
                "rewardOrderDetailsCashOutStatusTextColor=$rewardOrderDetailsCashOutStatusTextColor, " +
                "rewardOrderDetailsCashOutStatusVisibility=$rewardOrderDetailsCashOutStatusVisibility, " +
                "rewardOrderDetailsCashOutButtonVisibility=$rewardOrderDetailsCashOutButtonVisibility, " +
                "rewardOrderDetailsCashOutButtonText=$rewardOrderDetailsCashOutButtonText, " +
                "rewardOrderImageURL=$rewardOrderImageURL, " +
                "rewardOrderCouponCodeImage=${rewardOrderCouponCodeImage.contentToString()}, " +
                "rewardOrderCouponFormat=$rewardOrderCouponFormat, " +
                "rewardOrderBarcodeFormat=$rewardOrderBarcodeFormat, " +
                "isTimerRequired=$isTimerRequired, " +
                "isCashOut=$isCashOut, " +
                "rewardFraudPreventionDTO=$rewardFraudPreventionDTO, " +
                "rewardOrderCouponNameMarginTop=$rewardOrderCouponNameMarginTop, " +
                "rewardOrderCouponImageHeight=$rewardOrderCouponImageHeight, " +
                "rewardOrderCouponImageWidth=$rewardOrderCouponImageWidth, " +
                "orderDetailsCouponUsedLabelVisibility=$orderDetailsCouponUsedLabelVisibility, " +
                "orderDetailsCouponExpiredLabelVisibility=$orderDetailsCouponExpiredLabelVisibility, " +
                "rewardOrderChangeCouponStatusVisibility=$rewardOrderChangeCouponStatusVisibility, " +
                "rewardOrderChangeCouponStatusCTAButtonText=$rewardOrderChangeCouponStatusCTAButtonText, " +
                "rewardOrderChangeCouponStatusCTAButtonVisibility=$rewardOrderChangeCouponStatusCTAButtonVisibility, " +
                "rewardUsedOnContainerVisibility=$rewardUsedOnContainerVisibility, " +
                "rewardOrderCouponUsedExpiry=$rewardOrderCouponUsedExpiry)"
    }


}
