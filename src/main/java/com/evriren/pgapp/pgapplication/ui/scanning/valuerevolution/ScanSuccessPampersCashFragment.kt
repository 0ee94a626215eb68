/*
 * Builds the screen shown after a successful code scan by placing section fragments into layout
 * slots. It observes cashBackValue on the shared scanViewModel, and each emission runs render.
 * render closes the host screen, adds the balance and earn sections, and publishes the state on
 * offerEvent for child sections such as the bonus section. It then picks the bonus, offer-or-CTA
 * and points-detail sections from the state flags and reports which variation was shown. A delayed
 * check shows the host's loading state if no render has happened 600 ms after the view is created.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ScanSuccessPampersCashFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.common.TransitionType
import com.evriren.pgapp.pgapplication.ui.scanning.CodeScanningBaseFragment
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashOfferSectionFragment
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.CashPointsDetailSectionFragment
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessBonusSectionFragment
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessCtasSectionFragment
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.ScanSuccessEarnSectionFragment
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections.TotalBalanceSectionFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ScanSuccessPampersCashFragment : CodeScanningBaseFragment() {

    override fun getTitle3() = ""

    private val binding by viewBinding(ScanSuccessPampersCashFragmentBinding::bind)

    /**
     * Set only at the end of render and read by the delayed check, so loading appears only when no
     * state has arrived within the 600 ms.
     */
    private var rendered = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.scan_success_pampers_cash_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener(::onCloseButtonClicked)

        scanViewModel.cashBackValue.observe(viewLifecycleOwner, ::render)

        // Nothing rendered yet after the delay: show the loading state
        Handler().postDelayed({
            if (!rendered) {
                hostActivity?.showLoading()
            }
        }, 600)
    }

    private fun onCloseButtonClicked(unused: View) {
        scanViewModel.trackScanSuccessClosed()

        finishActivity()
    }

    private fun render(state: ScanSuccessPampersCashData) {
        closeHostScreen()

        addSection(R.id.totalBalanceSection, TotalBalanceSectionFragment.create())
        addSection(R.id.pointSection, ScanSuccessEarnSectionFragment.create())

        // Published before the child sections are added, so sections that observe offerEvent, such
        // as the bonus section, get this state as the latest value when they start observing.
        scanViewModel.offerEvent.value = state

        // bonus milestone
        val bonusVisible = state.bonusSectionVisible && !state.pointsDetailSectionVisible
        if (bonusVisible) {
            addSection(R.id.bonusSection, ScanSuccessBonusSectionFragment.create())
        }

        val offerVisible = state.offerSectionVisible
        var offerCompleted = false
        // The bottom slot gets either the offer card or the CTA section, never both. If the offer
        // is visible but shouldShowOfferCard returns false, nothing is added to the bottom slot in
        // this render.
        if (offerVisible) {
            if(scanViewModel.shouldShowOfferCard()) {
                addSection(R.id.bottomContainer, CashOfferSectionFragment.create())
            }

            if (state.isOfferCompleted) {
                binding.scanSuccessAnimation.playAnimation()
                offerCompleted = true
            }
        } else {
            addSection(R.id.bottomContainer, ScanSuccessCtasSectionFragment.create())
        }

        if (state.pointsDetailSectionVisible) {
            addSection(R.id.pointDetailSection, CashPointsDetailSectionFragment.create())
        }

        scanViewModel.trackScanSuccessScreenWithVariation(
            bonusVisible,
            offerVisible,
            offerCompleted
        )
        rendered = true
    }

    private fun addSection(section: Int, fragment: BaseFragment) = replaceChildWithTransition(
        section,
        fragment,
        TransitionType.NONE
    )

    companion object {
        @JvmStatic
        fun create() = ScanSuccessPampersCashFragment()
    }
}
