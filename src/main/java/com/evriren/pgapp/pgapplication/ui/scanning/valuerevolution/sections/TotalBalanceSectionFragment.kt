/*
 * Fills the total balance section of the scan success screen by handing its content text view and
 * a translation key to setBalanceText from the base class once the view exists.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ScanSuccessPampersCashTotalBalanceBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class TotalBalanceSectionFragment : ValueRevolutionSectionBase()  {
    private val binding by viewBinding(ScanSuccessPampersCashTotalBalanceBinding::bind)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.scan_success_pampers_cash_total_balance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is set once per view creation and nothing here updates it later, so a changed
        // balance only shows when the view is recreated.
        setBalanceText(
            binding.scanSuccessPointContentText,
            "us_revolution_scan_success_screen_bonus_section_total_balance"
        )
    }

    companion object Factory {
        fun create(): TotalBalanceSectionFragment {
            return TotalBalanceSectionFragment()
        }
    }
}
