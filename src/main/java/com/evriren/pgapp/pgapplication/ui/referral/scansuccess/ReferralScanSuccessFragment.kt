/*
 * Shows the result screen after a referral code scan inside the QR scanning flow. It inflates its
 * own layout, and after the base setup in onViewCreated it fills in the counts and text from the
 * shared view model and wires the buttons. Two of the buttons close the activity, and the third
 * resets the scanner so another code can be scanned. A screen-view event is tracked on each
 * resume.
 */
package com.evriren.pgapp.pgapplication.ui.referral.scansuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ReferralScanSuccessFragmentBinding
import com.evriren.pgapp.pgapplication.ui.qrscanning.BaseQrScanningFragment
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ReferralScanSuccessFragment : BaseQrScanningFragment() {
    /**
     * The binding wraps the view returned by onCreateView, so it is valid from onViewCreated until
     * the view is destroyed.
     */
    private val binding by viewBinding(ReferralScanSuccessFragmentBinding::bind)

    private fun bindClickListeners() {
        // The listener is created once and shared by the "got it" button and the close icon, so
        // both finish the activity the same way.
        val onClickListener = View.OnClickListener(::onCloseClicked)
        binding.apply {
            gotItButton.setOnClickListener(onClickListener)
            closeIcon.setOnClickListener(onClickListener)
            // This button does not close the screen; resetScanner hands control back to scanning.
            addMoreCodeButton.setOnClickListener(::onDoneClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        finishActivity()
    }

    private fun onDoneClicked(view: View) {
        resetScanner()
    }

    private fun bindContent() {
        binding.apply {
            positionCloseIcon()
            // The raw scan count is shown as plain digits, for example 3 becomes "3".
            scanEarnedPointsTextView.text = viewModel.multipleScanCount.toString()
            earnedFromReferringPointsTextView.text = viewModel.getPromoBonusText()
            // Every "[USER_POINTS]" in the translation is replaced with the available points, so
            // "Total: [USER_POINTS]" with 120 becomes "Total: 120". A translation without the
            // token is shown as it is.
            extraPointsSubTitleTextView.text = getTranslatedText("code_scanning_thankyou_raf_promo_scan_total_points").replace("[USER_POINTS]", viewModel.availableUserPoints.toString())
        }
        bindClickListeners()
    }

    private fun positionCloseIcon() {
        // Only two margins are set, from ViewUtils.getAvailableDimension(requireContext(), 52) and the
        // large_space dimen. The zero arguments clear the other two.
        binding.closeIcon.setMargins(0f, ViewUtils.getAvailableDimension(requireContext(), 52).toFloat(), getFragmentDimension(R.dimen.large_space), 0f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.referral_scan_success_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Tracking sits in onResume rather than onViewCreated, so the event fires each time the
        // screen comes back to the foreground.
        viewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super.onViewCreated runs first so that the base scanning fragment has finished its own
        // setup before the content reads the view model.
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    companion object
}
