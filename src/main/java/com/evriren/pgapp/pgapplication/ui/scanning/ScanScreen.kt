package com.evriren.pgapp.pgapplication.ui.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentNewSizeScanningSuccessBinding
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeBonusCardProvider
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * Success screen for a scan of a new diaper size: the points earned, the growing-size card that
 * the view model builds for the scanned size and bonus, and the confetti.
 */
class ScanScreen : ConfettiScanningFragment() {

    lateinit var newScanSizeListener: SizeBonusCardProvider

    private val binding by viewBinding(FragmentNewSizeScanningSuccessBinding::bind)

    override fun getTitle3(): String = scanViewModel.getSizeLabel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_size_scanning_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pointsEarnedTextView.text = getScanTitle()
        binding.growingBonusCard.bindCard(scanViewModel.getScanSizeData(), scanViewModel.isSizeBonus())
        binding.closeImageView.setOnClickListener { trackAndFinish(false, getCloseAnalyticsName()) }
        postConfettiAnimation(binding.lottieAnimationViewConfetti)
        scanViewModel.trackNewScanSize()
    }
}
