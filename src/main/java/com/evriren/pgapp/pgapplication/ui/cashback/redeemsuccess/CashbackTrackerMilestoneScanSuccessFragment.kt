/*
 * Shows the result screen after a scan that reaches a cashback tracker milestone. It fills in
 * earned points, the new total balance and the remaining scans from the shared scanViewModel. Its
 * three controls either continue to the next scan step, close the hosting activity, or return a
 * notifications deep-link destination to the host as its result. The layout is inflated in
 * onCreateView and bound later, so the binding is read only from onActivityCreated onwards.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.CashbackTrackerMilestoneScanSuccessFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.scanning.CodeScanningBaseFragment
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class CashbackTrackerMilestoneScanSuccessFragment : CodeScanningBaseFragment() {

    private val binding by viewBinding(CashbackTrackerMilestoneScanSuccessFragmentBinding::bind)

    private fun onContinueClicked() {
        navigateToNextScanStep()
    }

    /**
     * The destination is delivered only when the host is a ScanningActivity; under any other host
     * the as? cast yields null and the click does nothing.
     */
    private fun openNotifications() {
        val host =
            activity
        (host as? ScanningActivity)
            ?.finishWithResult(DeepLinkDestination.NOTIFICATIONS_CASH_BACK)
    }

    private fun onDoneClicked() {
        finishActivity()
    }

    override fun getTitle3(): String =
        scanViewModel.getScreenName(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cashback_tracker_milestone_scan_success_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindClickListeners()
        binding.run {
            pointsEarnedTextView.text =
                scanViewModel.getEarnedPoints().toString()
            // The translated label is not shown as is: the visible balance text is whatever
            // replaceUserPoints builds from it.
            totalNewBalanceTextView.text =
                scanViewModel.replaceUserPoints(getTranslatedText("code_scanning_thankyou_multi_step_offer_screen_your_new_total_balance_label"))
            // A single-scan label and a multi-scan label are both passed in, leaving the choice
            // between them and the number to formatScanCount.
            scanAwayText.text =
                scanViewModel.formatScanCount(
                    getTranslatedText("code_scanning_thankyou_multi_step_offer_screen_single_scan_away"),
                    getTranslatedText("code_scanning_thankyou_multi_step_offer_screen_scans_away")
                )
        }
    }

    private fun bindClickListeners() = binding.run {
        addMoreCodeButton.setOnClickListener { onContinueClicked() }
        iWantMoreDetailsButton.setOnClickListener { openNotifications() }
        closeIcon.setOnClickListener { onDoneClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so returning to this screen from another activity records
        // another view.
        scanViewModel.trackScreenViewed(this)
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            CashbackTrackerMilestoneScanSuccessFragment()
    }
}
