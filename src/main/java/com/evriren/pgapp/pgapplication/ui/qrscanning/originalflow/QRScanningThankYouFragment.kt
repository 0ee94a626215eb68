/*
 * Shows the thank-you screen that follows a scan in the original QR flow, using tier progress data
 * taken from the shared view model. The data is captured once during view creation. onViewCreated
 * then binds the buttons, fills the bottom section and sets the points texts, and each of these
 * steps reads scanResult rather than the view model. Gold-tier users see a row of buttons in place
 * of the tier progression child fragment.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.QrScanningThankYouFragmentBinding
import com.evriren.pgapp.pgapplication.ui.qrscanning.BaseQrScanningFragment
import com.evriren.pgapp.pgapplication.ui.scanning.model.TierProgress
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class QRScanningThankYouFragment : BaseQrScanningFragment() {

    private var scanResult: TierProgress? = null

    private val binding: QrScanningThankYouFragmentBinding by viewBinding(QrScanningThankYouFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.qr_scanning_thank_you_fragment, container, false)
        viewModel.setLoading(true)
        // scanResult is read only here. A null value leaves both points texts empty and makes the
        // tier check fall back to code 0.
        scanResult = viewModel.tierUpgradeData
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        updateBottomSection()
        setPointsText()
    }

    private fun updateBottomSection() {
        // A null result or tier id becomes code 0 through the elvis operator. Only LEVEL_GOLD
        // takes the early return. Any other level, including whatever code 0 maps to, loads the
        // tier progression fragment.
        if (LoyaltyLevel.fromCode(scanResult?.currentTierId ?: 0) == LoyaltyLevel.LEVEL_GOLD) {
            binding.bottomSectionImageView.hide()
            binding.bottomSectionButtonLinearLayout.show()
            return
        }
        // replace swaps out whatever already sits in fragmentContainer, so repeated calls leave
        // only one child there.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                viewModel.createTierProgressionFragment()
            )
            .commit()
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener {
            viewModel.trackCloseClicked(getTitle3())
            finishWithTransition()
        }
        binding.finishedForNowButton.setOnClickListener {
            viewModel.trackFinishedNow(getTitle3())
            finishWithTransition()
        }
        binding.addMoreCodeButton.setOnClickListener {
            viewModel.trackSeeMoreRewards(getTitle3())
            // Unlike the other two buttons, this one keeps the activity open and sends the user
            // back to the scanner for another code.
            resetScanner()
        }
    }

    private fun setSubTitleWithPoints() {
        // The !! throws if the translation is missing. The [POINTS] placeholder is replaced with
        // the available points, or with nothing when they are unknown; with 120 points, "You have
        // [POINTS]" becomes "You have 120".
        val secondSubtitle = getTranslatedText("tier_progression_success_screen_sub_title_two")!!
        val value = scanResult?.availablePoints?.toString().orEmpty()
        viewModel.setIconCoinText(
            binding.totalBalancePointsText,
            secondSubtitle.replace("[POINTS]", value),
            resources.getDimension(R.dimen.bottom_spacing_coin_thank_you).toInt()
        )
    }

    private fun setPointsText() {
        // achievedPointsText shows the scan count, not a points value.
        binding.achievedPointsText.text = scanResult?.scanCount?.toString().orEmpty()
        setSubTitleWithPoints()
    }

    companion object {
        fun newInstance(): QRScanningThankYouFragment {
            return QRScanningThankYouFragment()
        }
    }
}
