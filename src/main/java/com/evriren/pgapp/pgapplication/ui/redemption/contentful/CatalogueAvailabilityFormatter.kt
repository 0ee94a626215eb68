/*
 * Builds the availability banner text for a catalogue reward by choosing a translated template for
 * the reward's kind and replacing its "[DATE]" placeholder with the reward's end date. The date is
 * parsed by DateUtils and re-formatted with the pattern from the catalogue configuration in the
 * device's default locale. isEndingSoon gives a separate yes/no answer from the reward's own flag
 * and end date.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.models.reward.isDigitalCoupon
import com.evriren.pgapp.api.models.reward.isPaperCoupon
import com.evriren.pgapp.api.models.reward.isSweepstakes
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.pg.api.model.utilities.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class CatalogueAvailabilityFormatter @Inject
constructor(
    private val translationManager: TranslationStore,
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider
) {

    // A new SimpleDateFormat is built on every call from the configured pattern. Any exception
    // while parsing or formatting is logged and becomes "", so the banner keeps its template text
    // with "[DATE]" replaced by nothing.
    private fun formatCatalogueDate(date: String) =
        try {
            SimpleDateFormat(
                catalogueConfigurationProvider.getCatalogueConfiguration().dateFormat,
                Locale.getDefault()
            )
                .format(DateUtils.parseDate(date))
        } catch (e: Exception) {
            Logger.warnException("UI", e, "Error while formatting catalogue date")
            ""
        }

    private fun getAvailabilityDateBannerDigitalCouponText() =
        translationManager.translate("catalogue_detail_available_date_banner_digital_text")

    private fun getAvailabilityDateBannerPaperCouponText() =
        translationManager.translate("catalogue_detail_available_date_banner_paper_coupon_text")

    private fun getPhysicalBannerText() =
        translationManager.translate("catalogue_detail_available_date_banner_physical_text")

    private fun getAvailabilityDateBannerSweepstakesText() =
        translationManager.translate("catalogue_detail_available_date_banner_sweepstakes_text")

    // Branch order decides overlaps: sweepstakes wins over digital coupon, and digital coupon wins
    // over paper coupon. Any reward matching none of these gets the physical banner text.
    private fun getAvailabilityBannerText(reward: CatalogueReward) = when {
        reward.isSweepstakes() -> getAvailabilityDateBannerSweepstakesText()
        reward.isDigitalCoupon() -> getAvailabilityDateBannerDigitalCouponText()
        reward.isPaperCoupon() -> getAvailabilityDateBannerPaperCouponText()
        else -> getPhysicalBannerText()
    }

    // A null reward returns "". A null endDate is passed on as "", and the placeholder is filled
    // with whatever formatCatalogueDate returns for it.
    fun buildAvailabilityBanner(reward: CatalogueReward?): String {
        return reward?.run {
            getAvailabilityBannerText(reward)
                .replace("[DATE]", formatCatalogueDate(endDate ?: ""))
        } ?: return ""
    }

    // True only when the reward exists, its endingSoon flag is set and its endDate passes
    // isNonEmpty.
    fun isEndingSoon(reward: CatalogueReward?) = reward != null && reward.endingSoon && reward.endDate.isNonEmpty()
}
