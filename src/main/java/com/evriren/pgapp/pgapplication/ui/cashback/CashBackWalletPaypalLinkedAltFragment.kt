/*
 * Shows the linked PayPal wallet screen. It wires the shared header from CashBackFlowBaseFragment,
 * offers unlinking through a dialog, and redraws the header whenever viewModel3 emits an account.
 * On each resume it tracks the view, sets screenNameEvent, requests SSO and starts observing the
 * account. Each emitted account is turned into a link state, then into header visibilities, and
 * bound with bindHeader.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.cashback.CashBackPayPal
import com.evriren.pgapp.pgapplication.databinding.CashBackWalletPaypalLinkedFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class CashBackWalletPaypalLinkedAltFragment : CashBackFlowBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): CashBackWalletPaypalLinkedAltFragment {
            return CashBackWalletPaypalLinkedAltFragment()
        }
    }

    /**
     * The screen name also serves as the title passed to the unlink dialog.
     */
    override fun getTitle3() = viewModel3.screenNameOf(this)

    private val binding: CashBackWalletPaypalLinkedFragmentBinding by viewBinding(CashBackWalletPaypalLinkedFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.cash_back_wallet_paypal_linked_fragment, container, false)

    private fun onLinkButtonClicked(view: View) {
        showPayPalUnlinkDialog(getTitle3())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Header setup runs before the click listeners here, the reverse of
        // CashBackWalletPaypalLinkedFragment.
        setupHeaderView()
        setupClickListeners()

        binding.cashBackUnlinkPayPal.setOnClickListener {
            onLinkButtonClicked(it)
        }
    }

    private fun observePayPalAccount() {
        requestSso()

        // Each value is cast to CashBackPayPal, so a null or any other type throws.
        viewModel3.getPayPalFromRepository().observe(viewLifecycleOwner) { account -> onPayPalAccountChanged(account as CashBackPayPal) }
    }

    private fun onPayPalAccountChanged(payPalAccount: CashBackPayPal) {
        // The host screen is closed before the header is rebuilt from the new account.
        closeHostScreen()
        val stateType = viewModel3.getLinkState(payPalAccount, viewModel.isCashVariant())
        val headerState = cashBackFragmentHeaderUIProvider.resolveState(stateType, payPalAccount)
        bindHeader(headerState, payPalAccount)
    }

    override fun onResume() {
        super.onResume()
        viewModel3.trackScreenViewed(this)
        screenNameEvent = viewModel3.screenNameOf(this)
        observePayPalAccount()
    }
}
