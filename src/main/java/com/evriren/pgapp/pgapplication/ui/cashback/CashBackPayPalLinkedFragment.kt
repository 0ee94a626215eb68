/*
 * Shows the cash back screen for a linked PayPal account. It inflates its layout, binds
 * ButterKnife and the view binding to it, sets up the header and shared click listeners, and makes
 * the unlink button open the unlink dialog. Each resume tracks the screen view, stores the screen
 * name in screenNameEvent and observes the PayPal data. Every emission of that data is turned into
 * a link state and a header state, which are bound to the header.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import butterknife.ButterKnife
import com.evriren.pgapp.api.models.cashback.CashBackPayPal
import com.evriren.pgapp.pgapplication.databinding.CashBackWalletPaypalLinkedFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class CashBackPayPalLinkedFragment : CashBackFlowBaseFragment() {
    /**
     * The title is the screen name that viewModel3 gives for this fragment, so the unlink dialog
     * and screenNameEvent get the same text.
     */
    override fun getTitle3(): String = viewModel3.screenNameOf(this)

    private val binding by viewBinding(CashBackWalletPaypalLinkedFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cash_back_wallet_paypal_linked_fragment, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupHeaderView()
        setupClickListeners()
        // This is set after the header and shared listeners, once the view returned by
        // onCreateView exists for the binding to read.
        binding.cashBackUnlinkPayPal.setOnClickListener { showPayPalUnlinkDialog(getTitle3()) }
    }

    override fun onResume() {
        super.onResume()
        viewModel3.trackScreenViewed(this)
        val screenName = viewModel3.screenNameOf(this)
        screenNameEvent = screenName
        observePayPalData()
    }

    // =========================================================================
    // Observer
    // =========================================================================

    private fun observePayPalData() {
        // requestSso runs before the observer is registered, on every call, so it runs on every
        // resume.
        requestSso()
        viewModel3.getPayPalFromRepository()
            .observe(viewLifecycleOwner, Observer<Any?> { account ->
                val payPal = account as CashBackPayPal
                closeHostScreen()
                val uiProvider = cashBackFragmentHeaderUIProvider
                // The link state depends on both the PayPal account and viewModel's cash variant
                // flag. The emitted value must be a non-null CashBackPayPal, or the cast above
                // throws.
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
        fun newInstance() = CashBackPayPalLinkedFragment()
    }
}
