/*
 * Shows the points earned by the scan. It reads rewardPoints from the shared scanViewModel once,
 * when the view is created, and formats the value with formatBalance; later changes are not
 * observed.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ScanSuccessPampersCashEarnSectionBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ScanSuccessEarnSectionFragment : ValueRevolutionSectionBase() {

    private val binding by viewBinding(ScanSuccessPampersCashEarnSectionBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.scan_success_pampers_cash_earn_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value is converted to Double before formatting, so 25 becomes 25.0. The text shown
        // is whatever formatBalance produces from that number.
        binding.scanSuccessPointContentText.setText(formatBalance(scanViewModel.rewardPoints.toDouble()))
    }

    companion object {
        fun create() = ScanSuccessEarnSectionFragment()
    }
}
