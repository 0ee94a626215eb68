/*
 * Shows the scan success section used when there is no tracker, with two buttons: one to the
 * rewards catalogue and one to scan more codes. In onCreate it injects its dependencies and gets a
 * ScanningViewModel from the host activity's store, so the instance is shared with other fragments
 * of that activity. It then records the variation and the new scan success screen. Each button
 * logs a click and then finishes ScanningActivity with a deep link destination. The screen is
 * tracked again on every resume.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.databinding.FragmentBonusScanSuccessNoTrackerSectionBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ScanSuccessNoTrackerFragment : BaseFragment() {

    private val bindingDelegate by viewBinding(FragmentBonusScanSuccessNoTrackerSectionBinding::bind)

    @Inject
    lateinit var scanViewModelFactory: ScanningViewModel.Factory

    private lateinit var scanViewModel: ScanningViewModel

    companion object FragmentFactory {

        fun newInstance() = ScanSuccessNoTrackerFragment()
    }

    /**
     * This value is used as the screen name in click tracking, as the selected variation, and in
     * screen tracking.
     */
    override fun getTitle3(): String = "scan_success"

    private fun openRewardsCatalogue() {
        // Does nothing when the fragment is detached or hosted by another activity. Otherwise the
        // activity finishes with REWARDS_CATALOG as its result.
        if (isAdded && requireActivity() is ScanningActivity) {
            (requireActivity() as ScanningActivity)?.finishWithResult(
                DeepLinkDestination.REWARDS_CATALOG
            )
        }
    }

    private fun openScan() {
        // Same guard as openRewardsCatalogue, but finishes with the SCAN destination.
        if (isAdded && requireActivity() is ScanningActivity) {
            (requireActivity() as ScanningActivity)?.finishWithResult(
                DeepLinkDestination.SCAN
            )
        }
    }

    private fun setupClickListeners() {
        bindingDelegate.noTrackerShopRewardsButton.setOnClickListener {
            // Tracking is sent before finishing the activity, so the click is recorded even though
            // the screen closes right after.
            scanViewModel.trackButtonClicked(getTitle3(), "rewards_catalogue", "scantastic")
            openRewardsCatalogue()
        }
        bindingDelegate.noTrackerAddMoreCodesButton.setOnClickListener {
            scanViewModel.trackButtonClicked(getTitle3(), "scan_again", "scantastic")
            openScan()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: scanViewModelFactory is lateinit and is read on the next
        // line.
        dagger.android.support.AndroidSupportInjection.inject(this)
        scanViewModel =
            ViewModelProvider(requireActivity().viewModelStore, scanViewModelFactory)[ScanningViewModel::class.java]
        scanViewModel.setSelectedVariation(getTitle3())
        scanViewModel.trackNewScanSuccessScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bonus_scan_success_no_tracker_section, container, false)
    }

    override fun onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to this screen logs it again.
        scanViewModel.trackScreenWithCodeVariation(getTitle3())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener returns true for every back press.
        setBackListener {
            true
        }

        setupClickListeners()
    }
}
