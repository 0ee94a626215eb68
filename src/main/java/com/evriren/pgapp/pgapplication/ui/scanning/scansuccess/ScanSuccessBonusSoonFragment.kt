/*
 * Shows a scan-success screen with one button that sends the user back to scanning. The screen
 * view is tracked in onCreate under the fixed name returned by getTitle3. Tapping the button
 * records its own tracking event and then navigates home with the SCAN deep-link destination.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentScanSuccessBonusSoonBinding
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

internal class ScanSuccessBonusSoonFragment : ScanningBaseFragment() {

    override fun getTitle3() = "3_scan_bonus_next_scan"

    private val binding by viewBinding(FragmentScanSuccessBonusSoonBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking runs in onCreate rather than onViewCreated, so a recreated view does not log
        // the screen a second time for the same fragment instance.
        scanViewModel.trackScreen(getTitle3())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_scan_success_bonus_soon, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    /**
     * Called from onViewCreated, once the inflated view exists for the binding to bind to.
     */
    private fun setupListeners() = with(binding) {
        scanButton.setOnClickListener { onScanClicked() }
    }

    private fun onScanClicked() {
        // The click is tracked before navigating, because navigateHome may take this fragment off
        // screen.
        scanViewModel.trackNextScanBonusCta()
        navigateHome(DeepLinkDestination.SCAN)
    }

    companion object {
        fun create() = ScanSuccessBonusSoonFragment()
    }
}
