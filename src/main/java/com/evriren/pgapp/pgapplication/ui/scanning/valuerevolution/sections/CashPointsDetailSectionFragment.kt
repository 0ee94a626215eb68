/*
 * Shows how the points from a scan split into base and bonus points, and offers a link that leaves
 * the scanning flow. The text is built once when the view is created and passed to
 * setSemiBoldSpans. A positive bonus gives a cash-plus-bonus message; otherwise the message shows
 * cash only, followed by a note that depends on the product. Clicking the link records a tracking
 * event and, inside ScanningActivity, finishes it with a destination chosen from the account
 * state.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ScanSuccessPampersCashPointsDetailSectionBinding
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.setSemiBoldSpans
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class CashPointsDetailSectionFragment : ValueRevolutionSectionBase() {

    private val binding by viewBinding(ScanSuccessPampersCashPointsDetailSectionBinding::bind)

    private fun showPointsDetail() {
        val pointsCash = scanViewModel.getBaseUsPoints()
        val pointsBonus = scanViewModel.getBonusUsPoints()
        val pointsDetailText: String
        // Only a bonus strictly above zero counts; 0.0 or a negative value falls through to the
        // cash-only text.
        if (pointsBonus > 0) {
            pointsDetailText = buildCashAndBonusText(pointsCash, pointsBonus)
        } else {
            pointsDetailText = buildCashOnlyText(pointsCash)
        }
        binding.pointDetailText.setSemiBoldSpans(pointsDetailText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.scan_success_pampers_cash_points_detail_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPointsDetail()
        binding.howToEarnMoreLink.setOnClickListener(this::onDetailClicked)
    }

    private fun onDetailClicked(view: View) {
        scanViewModel.trackPointsBreakdownShown()
        openScanningDestination()
    }

    /**
     * When another activity hosts this fragment nothing happens here, so the click only records
     * the tracking event. The simple-offer flag is set before finishing, and only on the cash back
     * path; a pending device verification or a required profile update sends the user to
     * EXPLORE_PAMPERS instead.
     */
    private fun openScanningDestination() {
        if (activity is ScanningActivity) {
            if (!viewModel.isDeviceVerificationPending() && !viewModel.isProfileUpdateRequired()){
                scanViewModel.setSimpleOfferEnabled(true)
                (activity as ScanningActivity).finishWithResult(DeepLinkDestination.NOTIFICATIONS_CASH_BACK)
            } else {
                (activity as ScanningActivity).finishWithResult(DeepLinkDestination.EXPLORE_PAMPERS)
            }

        }
    }

    /**
     * Points go through Double.toString, so 25.0 reaches formatMilestoneText as "25.0"; the two
     * formatted pieces are joined with no separator.
     */
    private fun buildCashAndBonusText(cash: Double, bonus: Double): String {
        val cashText =
            scanViewModel.formatMilestoneText(cash.toString(), "us_revolution_scan_success_screen_bonus_section_cash")
        val bonusText =
            scanViewModel.formatMilestoneText(bonus.toString(), "us_revolution_scan_success_screen_bonus_section_bonus")
        return cashText + bonusText
    }

    private fun buildCashOnlyText(cash: Double): String {
        val cashText =
            scanViewModel.formatMilestoneText(cash.toString(), "us_revolution_scan_success_screen_bonus_section_cash_bold")
        val bonusDisclaimer = if (scanViewModel.isDiaperProduct()) {
            "us_revolution_scan_success_screen_bonus_section_diaper_no_bonus"
        } else {
            "us_revolution_scan_success_screen_bonus_section_wipes_no_bonus"
        }
        val bonusDisclaimerText = getTranslatedText(bonusDisclaimer)
        return cashText + bonusDisclaimerText
    }

    companion object Factory {
        fun create(): CashPointsDetailSectionFragment {
            return CashPointsDetailSectionFragment()
        }
    }
}
