/*
 * Embedded section of the T-shirt success screen with a button to get the shirt. A click records
 * tracking with the current two-factor state. It then either shows the 2FA step or sets the
 * T-shirt listing deep-link code as the activity result and ends the flow. A screen view is
 * tracked on each resume, and back presses go to a listener that always returns true.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evriren.pgapp.pgapplication.databinding.FragmentTshirtScanSuccessSectionBinding
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class TshirtSectionScanSuccessFragment : ScanningBaseFragment() {

    private val binding by viewBinding(FragmentTshirtScanSuccessSectionBinding::bind)

    override fun getTitle3(): String {
        return "scan_success_get_t_shirt"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_tshirt_scan_success_section, container, false)

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than onViewCreated, so each return to this fragment records
        // another view.
        scanViewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener returns true for every back press, whatever the state.
        setBackListener {
            true
        }

        binding.getTShirtButton.setOnClickListener {
            val activity = activity as ScanningActivity

            activity.viewModel.trackTShirtScreen(sharedViewModel.isTwoFactorEnabled())

            when {
                sharedViewModel.isTwoFactorEnabled() -> {
                    activity.show2FAEnforced()
                }

                else -> {
                    // The result code is set before finishFlow so it is already in place when the
                    // flow ends.
                    activity.setResult(DeepLinkDestination.T_SHIRT_BABY_LISTING.code)
                    activity.finishFlow()
                }
            }
        }
    }

    companion object {
        fun newInstance(): TshirtSectionScanSuccessFragment = TshirtSectionScanSuccessFragment()
    }
}
