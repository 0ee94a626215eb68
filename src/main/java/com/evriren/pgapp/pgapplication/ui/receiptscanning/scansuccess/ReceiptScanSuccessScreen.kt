/*
 * Renders the scan success screen from one NewScanSuccessDTO. onViewCreated builds it once from
 * scanViewModel and hands it to three helpers, which fill the earnings widget, the greeting and
 * confetti header, and the bottom actions. Only after that does it wire the close button and
 * record the screen view. Two bindings are used side by side: header holds the close button,
 * greeting and confetti view, and content holds the rest.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.pgapp.pgapplication.databinding.ScanSuccessBinding6
import com.evriren.pgapp.pgapplication.databinding.ScanSuccessBinding7
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.NewScanSuccessDTO
import com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.ScanResultAdapter
import com.evriren.pgapp.pgapplication.ui.scanning.ConfettiScanningFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * The scan success screen built from ScanningViewModel.buildNewScanSuccessData: what was scanned,
 * the amount earned, the math and the balance, the celebration texts with confetti, and then
 * either the NBA card or the control group's two buttons.
 */
class ReceiptScanSuccessScreen : ConfettiScanningFragment() {

    private val content by viewBinding(ScanSuccessBinding6::bind)
    private val header by viewBinding(ScanSuccessBinding7::bind)

    override fun getTitle3(): String = "scan_success"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scan_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Building the data once means all three helpers render the same state.
        val data = scanViewModel.buildNewScanSuccessData()
        showEarnings(data)
        showCelebration(data)
        showNextActions(data)
        // Closing goes through trackAndFinish with the close analytics name, so the tap is tracked
        // before the screen finishes.
        header.crossButton.setOnClickListener { trackAndFinish(false, getCloseAnalyticsName()) }
        scanViewModel.trackNewScanSuccessScreen()
    }

    private fun showEarnings(data: NewScanSuccessDTO) = with(content.newScanSuccessWidgetLayout) {
        scanSuccessInfoText.text = data.baseViews.scanInfoLabel
        // An icon of 0 means no resource. The image is then left unchanged, while visibility still
        // comes from shouldShowScanInfoLabelIcon.
        if (data.baseViews.scanInfoLabelIcon != 0) {
            scanSuccessInfoIcon.setImageResource(data.baseViews.scanInfoLabelIcon)
        }
        scanSuccessInfoIcon.visibility = data.baseViews.shouldShowScanInfoLabelIcon
        scanSuccessEarnedText.text = data.baseViews.earnedAmountLabel
        scanSuccessBottomBalanceText.text = data.baseViews.yourBalanceInfoLabel
        scanSuccessBottomCoinIcon.visibility = data.shouldShowCoin
        newScanMathsRecyclerView.visibility = data.shouldShowMathsView
        // The maths list is set up even when shouldShowMathsView hides it, so the list is ready if
        // it is shown.
        newScanMathsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        newScanMathsRecyclerView.adapter = ScanResultAdapter(data.mathsList)
    }

    private fun showCelebration(data: NewScanSuccessDTO) = with(header) {
        greetingLayout.firstPlaceHolder.text = data.animationViews.titleLabel
        greetingLayout.secondPlaceHolder.text = data.animationViews.placeHolderLabel
        // With the animation off, the whole greeting is hidden, including the texts set just
        // above.
        if (data.animationViews.shouldShowAnimation) {
            postConfettiAnimation(lottieAnimationViewConfetti)
        } else {
            greetingLayout.root.visibility = View.GONE
        }
    }

    private fun showNextActions(data: NewScanSuccessDTO) = with(content) {
        // The container's flag hides both buttons at once, and each button's own visibility comes
        // from its DTO field.
        bottomLayoutContainer.visibility = if (data.canShowBottomCTAs) View.VISIBLE else View.GONE
        letsSeeRewardsBtn.visibility = data.showLetsSeeRewardOption
        scanAnotherCodeBtn.visibility = data.showScanAnotherOption
        // Each button records its own label before navigating, for example "scan_another_code"
        // before going to DeepLinkDestination.SCAN.
        letsSeeRewardsBtn.setOnClickListener {
            scanViewModel.trackNewScanSuccessCta("lets_see_rewards")
            navigateHome(DeepLinkDestination.REWARDS_CATALOG)
        }
        scanAnotherCodeBtn.setOnClickListener {
            scanViewModel.trackNewScanSuccessCta("scan_another_code")
            navigateHome(DeepLinkDestination.SCAN)
        }
        val card = data.nbaCard
        // The card is added only when the flag is set and a card exists. Replace keeps at most one
        // card in the container.
        if (data.canShowNBACard && card != null) {
            childFragmentManager.beginTransaction().replace(R.id.nbaCardContainer, card.fragment).commit()
        }
    }
}
