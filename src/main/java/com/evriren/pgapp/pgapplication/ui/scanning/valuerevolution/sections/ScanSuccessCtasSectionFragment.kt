/*
 * Shows the two call-to-action buttons that go in the bottom slot when no offer section is shown.
 * Each click first records an analytics event through the shared scanViewModel, then either
 * finishes the activity or moves on to the next scan step.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ScanSuccessPampersCashCtasSectionBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ScanSuccessCtasSectionFragment : ValueRevolutionSectionBase() {

    private val binding by viewBinding(ScanSuccessPampersCashCtasSectionBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.scan_success_pampers_cash_ctas_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scanSuccessFinishButton.setOnClickListener(::onPrimaryClicked)
        binding.scanSuccessMoreCodeButton.setOnClickListener(::onSecondaryClicked)
    }

    /**
     * Tracking runs before finishActivity, so the event is recorded even though the screen then
     * closes.
     */
    private fun onPrimaryClicked(unused: View) {
        scanViewModel.trackCompleteForNow()
        finishActivity()
    }

    /**
     * Keeps the scan flow going for another code instead of closing it.
     */
    private fun onSecondaryClicked(unused: View) {
        scanViewModel.trackAddMoreCodesCta()
        navigateToNextScanStep()
    }

    companion object {
        fun create() = ScanSuccessCtasSectionFragment()
    }
}
