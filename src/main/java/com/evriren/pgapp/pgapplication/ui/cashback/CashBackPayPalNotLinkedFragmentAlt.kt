/*
 * Shows the same unlinked PayPal cash back screen, with the same layout, header setup, resume
 * tracking and PayPal data observation. The one difference is that the link button is passed to
 * viewModel3.applyNotLinkedButton before its web view click listener is set. Each emission of the
 * PayPal data is resolved into a link state and a header state that are bound to the header.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.api.models.cashback.CashBackPayPal
import com.evriren.pgapp.pgapplication.databinding.CashBackWalletPaypalNotLinkedFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class CashBackPayPalNotLinkedFragmentAlt : CashBackFlowBaseFragment() {
    /**
     * The title is the screen name that viewModel3 gives for this fragment.
     */
    override fun getTitle3(): String = viewModel3.screenNameOf(this)

    private val binding by viewBinding(CashBackWalletPaypalNotLinkedFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cash_back_wallet_paypal_not_linked_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupHeaderView()
        setupClickListeners()
        setupNotLinkedButton()
        // This listener is set after applyNotLinkedButton. A View keeps only one click listener,
        // so a tap opens the PayPal web view even if that call set a listener of its own.
        binding.linkPayPalButton.setOnClickListener { showPayPalWebView() }
    }

    override fun onResume() {
        super.onResume()
        viewModel3.trackScreenViewed(this)
        val screenName = viewModel3.screenNameOf(this)
        screenNameEvent = screenName
        observePayPalData()
    }

    // =========================================================================
    // Initialization methods
    // =========================================================================

    private fun setupNotLinkedButton() {
        viewModel3.applyNotLinkedButton(binding.linkPayPalButton)
    }

    // =========================================================================
    // Observer
    // =========================================================================

    private fun observePayPalData() {
        // requestSso runs before the observer is registered, so it runs on every resume.
        requestSso()
        viewModel3.getPayPalFromRepository()
            .observe(viewLifecycleOwner, Observer<Any?> { account ->
                val payPal = account as CashBackPayPal
                closeHostScreen()
                val uiProvider = cashBackFragmentHeaderUIProvider
                // The link state comes from the account and viewModel's cash variant flag. The
                // emission must be a non-null CashBackPayPal, or the cast above throws.
                val navigationType = viewModel3.getLinkState(payPal, viewModel.isCashVariant())
                val headerState = uiProvider.resolveState(navigationType, payPal)
                bindHeader(headerState, payPal)
            })
    }

    // =========================================================================
    // Companion
    // =========================================================================

    companion object Factory {
        @JvmStatic
        fun newInstance() = CashBackPayPalNotLinkedFragmentAlt()
    }
}
