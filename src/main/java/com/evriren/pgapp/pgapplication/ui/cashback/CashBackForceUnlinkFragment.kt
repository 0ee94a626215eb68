/*
 * Shows the cash back header for a PayPal account that was force-unlinked and lets the user link
 * it again. onCreate flags the shared view model as force-unlinked, and onActivityCreated wires
 * the header, click handlers and tracking. onResume tracks the screen and starts observing the
 * PayPal account. Every update of that account rebuilds the header from its resolved link state.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.cashback.CashBackPayPal
import com.evriren.pgapp.pgapplication.databinding.CashBackForceUnlinkFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class CashBackForceUnlinkFragment : CashBackFlowBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CashBackForceUnlinkFragment()
    }

    private val binding: CashBackForceUnlinkFragmentBinding by viewBinding(CashBackForceUnlinkFragmentBinding::bind)

    override fun onResume() {
        super.onResume()

        // The screen view is tracked first. Then the screen name is stored and the PayPal
        // observer starts.
        viewModel3.trackScreenViewed(this)

        val cashBackEventName = viewModel3.screenNameOf(this@CashBackForceUnlinkFragment)
        screenNameEvent = cashBackEventName
        observePayPal()
    }

    private fun observePayPal() {
        requestSso()
        // Each emission is cast to CashBackPayPal and closes the host screen. The link state for
        // the cash variant is then mapped to a header item through the header provider.
        viewModel3.getPayPalFromRepository().observe(viewLifecycleOwner) { account ->
            val payPal = account as CashBackPayPal
            closeHostScreen()
            val navigationType = viewModel3.getLinkState(payPal, viewModel.isCashVariant())
            val data = cashBackFragmentHeaderUIProvider.resolveState(navigationType, payPal)
            bindHeader(data, payPal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onResume starts the PayPal observer.
        viewModel3.setForceUnlinked(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.cash_back_force_unlink_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupHeaderView()
        setupClickListeners()
        bindTracking()
        setupUnlinkClick()
    }

    override fun getTitle3(): String = viewModel3.screenNameOf(this@CashBackForceUnlinkFragment)

    private fun setupUnlinkClick() {
        // Tapping the link button opens the PayPal web view for linking.
        binding.cashBackLinkPayPalButton.setOnClickListener {
            showPayPalWebView()
        }
    }

    private fun bindTracking() {
        viewModel3.applyPayPalLinkButton(binding.cashBackLinkPayPalButton)
    }
}
