/*
 * Shows the bonus scan success screen. When the view is created, it sets the coin icon's
 * visibility from the view model's scan data, reports the card as shown, and wires the ready
 * button to track a click and go back to scanning. Five seconds later it sets the coin icon's
 * accessibility description. It then passes the bonus amount, the description and the ready button
 * to focusViews with a 5000 ms child delay. onPause clears pending work on mainHandler, so this
 * timed step only runs while the fragment stays resumed.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.nbanewscansuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.NewScanSuccessBonusLayoutBinding
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BonusScanSuccessFragment : ScanningBaseFragment() {

    override fun getTitle3(): String = ""

    private val bindingDelegate = viewBinding(ViewBinder)
    private val binding: NewScanSuccessBonusLayoutBinding by bindingDelegate

    private object ViewBinder : (View) -> NewScanSuccessBonusLayoutBinding {
        override fun invoke(v: View) = NewScanSuccessBonusLayoutBinding.bind(v)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.new_scan_success_bonus_layout, container, false)

    override fun onPause() {
        // Passing null removes every pending callback and message on mainHandler, including the
        // delayed coin step posted by setupScanState.
        mainHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setupScanState()
        setupReadyButton()
    }

    private fun updateCoinDescription() {
        activity?.let {
            binding.bonusEarnedIcon.contentDescription = it.getTranslatedText("axe_scan_success_coin_icon")
        }
        startCoinAnimation()
    }

    private fun startCoinAnimation() =
        arrayListOf<View>(binding.bonusAmountTextView, binding.bonusDescriptionTextView, binding.readyToScanButton).focusViews(
        childDelay = 5000,
        delay = 0,
    )

    /**
     * Does nothing when newScanSuccessData is null. throttleFirst passes the first tap and drops
     * further taps for 500 ms, so a quick double tap tracks and navigates only once.
     */
    private fun setupReadyButton() = scanViewModel.newScanSuccessData?.let { dto ->
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.llReadyToScanButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                scanViewModel.trackCardClicked(dto.nbaCard?.nbaCardType)
                navigateHome(DeepLinkDestination.SCAN)
            }
    }

    private fun setupScanState() = scanViewModel.newScanSuccessData?.let {
        binding.bonusEarnedIcon.visibility = it.shouldShowCoin
        it.nbaCard?.nbaCardType?.let(scanViewModel::trackCardShown)
    }.also {
        // This is chained with also, so the delayed step is posted even when the scan data is null
        // and the let block was skipped.
        mainHandler.postDelayed({
            // The view may be gone by the time the delay has passed
            if (view != null) {
                updateCoinDescription()
            }
        }, 5000)
    }

    companion object {
        fun newInstance() = BonusScanSuccessFragment()
    }
}
