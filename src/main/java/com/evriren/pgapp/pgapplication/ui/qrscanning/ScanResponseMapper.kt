/*
 * Turns scan responses into screen models: localized tier names, a TierProgress for the progress
 * screen, and the donation part of the response.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning

import com.evriren.pgapp.api.models.donation.DonationApiModel
import com.evriren.pgapp.api.responses.ScanResponse
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.scanning.model.TierProgress
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel
import javax.inject.Inject

class ScanResponseMapper @Inject constructor(
        private val translationManager: TranslationStore
) {

    /**
     * The when covers every LoyaltyLevel without an else, so adding a level means adding a case
     * here.
     */
    fun getLevelTitle(userLevelType: LoyaltyLevel): String {
        return when (userLevelType) {
            LoyaltyLevel.LEVEL_GOLD -> translate("tier_level_gold")
            LoyaltyLevel.LEVEL_BRONZE -> translate("tier_level_bronze")
            LoyaltyLevel.LEVEL_MEMBER -> translate("tier_level_member")
            LoyaltyLevel.LEVEL_SILVER -> translate("tier_level_silver")
        }
    }

    private fun translate(tag: String): String = translationManager.getTranslatedText(tag)

    // Used when there is no next tier to progress to
    private fun buildDefaultScanModel(scanResponse: ScanResponse) =
            TierProgress(scanResponse.getPoints(), scanResponse.getTier(), scanResponse.analytics).apply {
                // Zero required and next points plus a next tier id of 0 mark the top tier, and
                // the current tier is forced to gold's code whatever the response says.
                nextRequiredPoints = 0
                nextPoints = 0
                currentTierId = LoyaltyLevel.LEVEL_GOLD.getCode()
                nextTierId = 0
            }

    fun createScanModel(scanResponse: ScanResponse): TierProgress {
        // When a next tier exists, the response data goes straight to TierProgress; only its
        // absence triggers the defaults.
        return if (scanResponse.tier.next != null) {
            TierProgress(scanResponse.getPoints(), scanResponse.getTier(), scanResponse.analytics)
        } else {
            buildDefaultScanModel(scanResponse)
        }
    }

    fun getDonation(scanResponse: ScanResponse):DonationApiModel = scanResponse.donation
}
