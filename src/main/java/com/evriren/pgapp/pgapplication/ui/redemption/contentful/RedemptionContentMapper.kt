/*
 * Turns a redeemed order into the view data for the success screen. The order is first classified
 * into one of four reward types. A shared base step then copies its display type, name and image,
 * and a per-type builder fills the title, description and both button labels from translation
 * keys. Only the digital builder sets retailer fields, showing or hiding the retailer image based
 * on the order's hasRetailerDetails. The mapper keeps no state besides the translation store, so
 * map can be called again for each new order.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.View
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.pg.daos.redemption.CatalogueRedeemAnalytics
import com.pg.daos.redemption.hasRetailerDetails
import com.pg.daos.redemption.isDigitalCoupon
import com.pg.daos.redemption.isPaperCoupon
import com.pg.daos.redemption.isTypePack
import javax.inject.Inject

/**
 * Maps order types to translated static content.
 * Server-provided data (name, image, couponRetailerName etc.) is carried from the order object.
 */
class RedemptionContentMapper @Inject constructor(
    private val translationManager: TranslationStore,
) {

    /**
     * This when has no else branch, so every ContentfulRewardType value needs its own case or this stops
     * compiling.
     */
    fun map(order: CatalogueRedeemAnalytics): ContentfulRedemptionSuccessItemDTO =
        when (rewardTypeOf(order)) {
            ContentfulRewardType.PHYSICAL -> buildPhysical(order)
            ContentfulRewardType.DIGITAL -> buildDigital(order)
            ContentfulRewardType.PAPER_COUPON -> buildPaperCoupon(order)
            ContentfulRewardType.SWEEPSTAKES -> buildSweepstakes(order)
        }

    /**
     * Check order matters: a pack is treated as PHYSICAL even if it also passes a coupon check,
     * and paper is tested before digital. Anything that passes none of the three checks, including
     * types this code does not recognize, becomes SWEEPSTAKES.
     */
    private fun rewardTypeOf(order: CatalogueRedeemAnalytics): ContentfulRewardType =
        when {
            order.isTypePack() -> ContentfulRewardType.PHYSICAL
            order.isPaperCoupon() -> ContentfulRewardType.PAPER_COUPON
            order.isDigitalCoupon() -> ContentfulRewardType.DIGITAL
            else -> ContentfulRewardType.SWEEPSTAKES
        }

    /**
     * Null server fields become empty strings, so every DTO carries a non-null reward type, name
     * and image for the view.
     */
    private fun buildBase(order: CatalogueRedeemAnalytics): ContentfulRedemptionSuccessItemDTO =
        ContentfulRedemptionSuccessItemDTO().apply {
            rewardType = order.display_type ?: ""
            rewardName = order.name ?: ""
            rewardImage = order.image ?: ""
        }

    private fun buildPhysical(order: CatalogueRedeemAnalytics): ContentfulRedemptionSuccessItemDTO =
        buildBase(order).apply {
            title = translationManager.getTranslatedText("catalogue_success_physical_title")
            description = translationManager.getTranslatedText("catalogue_success_physical_item_description")
            primaryCTAText = translationManager.getTranslatedText("catalogue_success_physical_primary_cta")
            secondaryCTAText = translationManager.getTranslatedText("catalogue_success_physical_secondary_cta")
        }

    private fun buildDigital(order: CatalogueRedeemAnalytics): ContentfulRedemptionSuccessItemDTO =
        buildBase(order).apply {
            title = translationManager.getTranslatedText("catalogue_success_digital_title")
            description = translationManager.getTranslatedText("catalogue_success_digital_item_description")
            primaryCTAText = translationManager.getTranslatedText("catalogue_success_digital_primary_cta")
            secondaryCTAText = translationManager.getTranslatedText("catalogue_success_digital_secondary_cta")
            // hasRetailerDetails is only ever set to true here. When the order has no retailer
            // details, the DTO keeps its constructed default and only the image is explicitly
            // hidden.
            if (order.hasRetailerDetails) {
                hasRetailerDetails = true
                retailerImageVisibility = View.VISIBLE
                retailerText = order.couponRetailerName.coalesceNullable()
                retailerLogo = order.couponRetailerLogo.coalesceNullable()
            } else {
                // GONE, unlike INVISIBLE, removes the retailer image from the layout. The
                // physical, paper and sweepstakes builders never set this field, so they rely on
                // the DTO's default visibility.
                retailerImageVisibility = View.GONE
            }
        }

    private fun buildPaperCoupon(order: CatalogueRedeemAnalytics): ContentfulRedemptionSuccessItemDTO =
        buildBase(order).apply {
            title = translationManager.getTranslatedText("catalogue_success_paper_title")
            description = translationManager.getTranslatedText("catalogue_success_paper_coupon_description")
            primaryCTAText = translationManager.getTranslatedText("catalogue_success_paper_primary_cta")
            secondaryCTAText = translationManager.getTranslatedText("catalogue_success_paper_secondary_cta")
        }

    private fun buildSweepstakes(order: CatalogueRedeemAnalytics): ContentfulRedemptionSuccessItemDTO =
        buildBase(order).apply {
            title = translationManager.getTranslatedText("catalogue_success_sweepstakes_title")
            description = translationManager.getTranslatedText("catalogue_success_sweepstakes_description")
            primaryCTAText = translationManager.getTranslatedText("catalogue_success_sweepstakes_primary_cta")
            secondaryCTAText = translationManager.getTranslatedText("catalogue_success_sweepstakes_secondary_cta_new")
        }

}
