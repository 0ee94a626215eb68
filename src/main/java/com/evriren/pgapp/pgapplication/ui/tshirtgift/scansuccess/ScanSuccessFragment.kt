/*
 * Shows the screen after a successful scan in the T-shirt promotion and sends the user onward. The
 * fragment gets its ScanningViewModel from the injected factory in onCreate. Once the view exists,
 * it hands the view's text, button and image views to bindTShirtPromo, and it reports a screen
 * view on every resume. Both buttons cast the activity to ScanningActivity. When two-factor is
 * enabled they open the enforced two-factor step; otherwise they finish the flow, and the T-shirt
 * button sets a deep-link result first.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.GermanTshirtScanSuccessFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel
import com.pg.analytics.Titled
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ScanSuccessFragment : CommonBaseFragment(), Titled {

    private val binding: GermanTshirtScanSuccessFragmentBinding by viewBinding(GermanTshirtScanSuccessFragmentBinding::bind)
    @Inject
    lateinit var scanViewModelFactory: ScanningViewModel.Factory
    private lateinit var scanViewModel: ScanningViewModel

    override fun getTheme(): Int {
        return R.style.FullScreenDialogAnimationTheme
    }

    override fun getTitle3(): String { return scanViewModel.getScreenName(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            // The view model is assigned only when the fragment is attached to an activity, yet
            // getTitle3, onResume and onViewCreated all read it, so they depend on this assignment
            // having run.
            scanViewModel = getViewModel(ScanningViewModel::class.java, scanViewModelFactory)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.german_tshirt_scan_success_fragment, container, false)

    override fun onResume() {
        super.onResume()
        scanViewModel.trackScreenView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scanViewModel.bindTShirtPromo(
            binding.pointsEarned,
            binding.totalNewBalanceTextView,
                binding.closeButton,
                binding.tshirtImage)

        binding.getTShirtButton.setOnClickListener {
            val scanningActivity = (activity as ScanningActivity)
            // Before branching on the same flag, this records on the activity's view model whether
            // the two-factor step will follow.
            scanningActivity.viewModel.setPopUpFlow(sharedViewModel.isTwoFactorEnabled())
            if (sharedViewModel.isTwoFactorEnabled()) {
                (activity as ScanningActivity).show2FAEnforced()
            } else {
                (activity as ScanningActivity).setResult(DeepLinkDestination.T_SHIRT_BABY_LISTING.code)
                (activity as ScanningActivity).finishFlow()
            }
        }

        binding.closeButton.setOnClickListener {
            val scanningActivity = (activity as ScanningActivity)
            if (sharedViewModel.isTwoFactorEnabled()) {
                scanningActivity.show2FAEnforced()
            } else {
                scanningActivity.finishFlow()
            }
        }

        // In pop-up result mode, a redirect is marked pending as soon as the view is built,
        // whichever button is pressed later.
        if (scanViewModel.isPopUpResultMode()) {
            scanViewModel.setRedirectPending(true)
        }
    }
}
