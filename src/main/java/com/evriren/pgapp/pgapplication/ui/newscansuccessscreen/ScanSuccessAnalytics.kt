/*
 * Picks the scan-success screen model for a celebration type and reports scan-success analytics.
 * getScanSuccessModel hands the ScanResponse to the matching ScanSuccessDataBinder builder. Every
 * tracking method except trackSuccessScreenTest builds an EventPropertyMap with screen_name
 * "scan_success" and sends it through trackWithScreenViewedCheck. trackSuccessScreenTest sets a
 * user attribute instead of sending an event. The class keeps no state of its own beyond its two
 * injected collaborators.
 */
package com.evriren.pgapp.pgapplication.ui.newscansuccessscreen

import com.evriren.pgapp.api.responses.ScanResponse
import com.evriren.pgapp.pgapplication.ui.uiutilities.CelebrationType
import com.evriren.pgapp.pgapplication.ui.uiutilities.NbaOfferType
import com.pg.analytics.AnalyticsPropertyMap
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import javax.inject.Inject

/**
 * Both collaborators come from injection, and segmentApiManager receives every event and user
 * attribute sent here.
 */
class ScanSuccessAnalytics @Inject constructor(
    private val dataBinder: ScanSuccessDataBinder,
    private val segmentApiManager: AnalyticsTracker

) {

    fun getScanSuccessModel(
        scanSuccessType: CelebrationType,
        scanResponse: ScanResponse
    ): NewScanSuccessDTO {
        // The when is used as an expression with no else branch, so a new CelebrationType constant
        // fails to compile until it is mapped to a builder here.
        return when (scanSuccessType) {
            CelebrationType.RAF -> dataBinder.createRaf(scanResponse)
            CelebrationType.FIRST_SCAN -> dataBinder.createFirstScan(scanResponse)
            CelebrationType.SIZE_CHANGE -> dataBinder.createSizeChange(scanResponse)
            CelebrationType.BONUS_CELEBRATION -> dataBinder.createBonusCelebration(scanResponse)
            CelebrationType.PREEMIES_CELEBRATION -> dataBinder.createPreemiesCelebration(scanResponse)
            CelebrationType.DEFAULT_CASE -> dataBinder.createDefaultScanSuccess(scanResponse)
        }
    }

    /**
     * Sets a user attribute, so the flag stays on the user profile rather than being a one-off
     * event, and its value is always true.
     */
    fun trackSuccessScreenTest() {
        val properties = AnalyticsPropertyMap().apply {
            setProperty("success_screen_test_sp99", true)
        }
        segmentApiManager.setUserAttributes(properties)
    }

    fun trackCtaClicked(
        newScanSuccessTypes: CelebrationType,
        ctaName: String
    ) {
        // The variation is the celebration type's string form, so screen-view and CTA events for
        // the same type carry the same variation value.
        newScanSuccessTypes.toString().let { variation ->
            EventPropertyMap().apply {
                put("screen_name", "scan_success")
                put("variation", variation)
                put("CTA", ctaName)
            }.also { properties ->
                segmentApiManager.trackWithScreenViewedCheck(
                    "CTA Clicked",
                    properties
                )
            }
        }
    }
    /**
     * Unlike trackCtaClicked, this sends no variation key, and the CTA value is the NBA offer
     * type's string form rather than a caller-given name.
     */
    fun trackNbaCtaClicked(
        nbaCardType:  NbaOfferType
    ) {
        EventPropertyMap().apply {
            put("screen_name", "scan_success")
            put("CTA", nbaCardType.toString())
        }.also { properties ->
            segmentApiManager.trackWithScreenViewedCheck(
                "CTA Clicked",
                properties
            )
        }
    }

    /**
     * Uses the same "Screen Viewed" event and keys as trackScreenViewed, so the two can only be
     * told apart by whether variation holds an NbaOfferType or a CelebrationType.
     */
    fun trackNbaScreenViewed(
        nbaCardType: NbaOfferType
    ) {
        EventPropertyMap().apply {
            put("screen_name", "scan_success")
            put("variation", nbaCardType.toString())
            put("app_section", "scanning")
        }.also { properties ->
            segmentApiManager.trackWithScreenViewedCheck(
                "Screen Viewed",
                properties
            )
        }
    }

    fun trackScreenViewed(newScanSuccessTypes: CelebrationType) {
        newScanSuccessTypes.toString().let { variation ->
            EventPropertyMap().apply {
                put("screen_name", "scan_success")
                put("variation", variation)
                put("app_section", "scanning")
            }.also { properties ->
                segmentApiManager.trackWithScreenViewedCheck(
                    "Screen Viewed",
                    properties
                )
            }
        }
    }

    /**
     * Sends a fixed CTA name and no variation, so no parameter affects the payload.
     */
    fun trackPromoOkClicked() {
        EventPropertyMap().apply {
            put("screen_name", "scan_success")
            put("CTA", "ok_got_it_promo_id")
        }.also { properties ->
            segmentApiManager.trackWithScreenViewedCheck(
                "CTA Clicked",
                properties
            )
        }
    }

    /**
     * The dialog message is a fixed key, so every call sends the same payload.
     */
    fun trackDialogViewed() {
        EventPropertyMap().apply {
            put("dialog_message", "sorry_this_code_is_not_work")
            put("screen_name", "scan_success")
        }.also { properties ->
            segmentApiManager.trackWithScreenViewedCheck(
                "Dialog Viewed",
                properties
            )
        }
    }
}
