/*
 * Success screen shown after a scan that earns a T-shirt. onViewCreated fills the points, bonus
 * and balance texts through base-class helpers and wires the close and bonus-link clicks. It then
 * places TshirtSectionScanSuccessFragment into fragmentContainer and scrolls to the top. Closing
 * goes to the 2FA step when two-factor is enabled and otherwise ends the flow. The same title key
 * is used for close tracking and for screen tracking.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evriren.pgapp.pgapplication.databinding.FragmentTshirtScanSuccessBinding
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class TshirtScanSuccessFragment : ScanningBaseFragment() {

    private val binding by viewBinding(FragmentTshirtScanSuccessBinding::bind)

    private fun showSectionFragment() {
        // Accesses the scan view model ahead of adding the section fragment
        scanViewModel
        childFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer, TshirtSectionScanSuccessFragment.newInstance()
        ).commit()
    }

    private fun setUpClickListeners() {
        binding.closeButton.setOnClickListener {
            scanViewModel.trackCloseClicked(getTitle3())
            // The cast assumes the host is ScanningActivity. Any other host throws
            // ClassCastException when the button is clicked.
            val activity = activity as ScanningActivity

            when {
                sharedViewModel.isTwoFactorEnabled() -> {
                    activity.show2FAEnforced()
                }

                else -> {
                    activity.finishFlow()
                }
            }
        }

        binding.bonusScanLink.setOnClickListener {
            openExploreOrBonus()
        }
    }

    override fun getTitle3(): String {
        return "scan_success_get_t_shirt"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_tshirt_scan_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pointsEarned.text = getScanTitle()
        // The two bonus-section keys are passed first and the two no-bonus-section keys last.
        binding.bonusBasePoints.text = buildBonusText(
            "pin_code_scanning_t_shirt_thank_you_screen_bonus_section_text_one",
            "pin_code_scanning_t_shirt_thank_you_screen_bonus_section_text_two",
            "pin_code_scanning_t_shirt_thank_you_screen_no_bonus_section_text_one",
            "pin_code_scanning_t_shirt_thank_you_screen_no_bonus_section_text_two"
        )

        setSubtitleWithPoints(
            "pin_code_scanning_t_shirt_thank_you_screen_sub_title_two",
            binding.totalNewBalanceBottomText
        )

        setUpClickListeners()
        // The section fragment is added with replace, so running this again swaps the child
        // instead of stacking a second one.
        showSectionFragment()
        // Runs after the texts and the child fragment are set, so the screen opens at the top.
        binding.scrollView.smoothScrollTo(0, 0)

        scanViewModel.trackScreen(getTitle3())
    }

    companion object
}
