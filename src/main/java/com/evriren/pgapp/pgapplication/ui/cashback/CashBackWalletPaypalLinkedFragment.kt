/*
 * Shows the linked PayPal wallet screen on top of CashBackFlowBaseFragment. The layout is inflated
 * and bound with ButterKnife, and tapping unlink opens a dialog titled with the screen name. On
 * each resume the screen is tracked, screenNameEvent is set, SSO is requested and the PayPal
 * account from viewModel3 is observed. Every emitted account is mapped through viewModel3 to a
 * link state, and through cashBackFragmentHeaderUIProvider to header visibilities, before
 * bindHeader applies them.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.evriren.pgapp.api.models.cashback.CashBackPayPal
import com.evriren.pgapp.pgapplication.databinding.CashBackWalletPaypalLinkedFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class CashBackWalletPaypalLinkedFragment : CashBackFlowBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): CashBackWalletPaypalLinkedFragment {
            return CashBackWalletPaypalLinkedFragment()
        }
    }

    override fun getTitle3() = viewModel3.screenNameOf(this)

    private val binding: CashBackWalletPaypalLinkedFragmentBinding by viewBinding(CashBackWalletPaypalLinkedFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.cash_back_wallet_paypal_linked_fragment, container, false)
        // ButterKnife binds this fragment to the inflated view before the view is returned.
        ButterKnife.bind(this, view)
        return view
    }

    private fun onLinkButtonClicked(view: View) {
        showPayPalUnlinkDialog(getTitle3())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The click listeners are set before the header setup.
        setupClickListeners()
        setupHeaderView()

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
        // The host screen closes first, then the link state uses the cash variant flag from
        // viewModel.
        closeHostScreen()
        val stateType = viewModel3.getLinkState(payPalAccount, viewModel.isCashVariant())
        val headerState = cashBackFragmentHeaderUIProvider.resolveState(stateType, payPalAccount)
        bindHeader(headerState, payPalAccount)
    }

    override fun onResume() {
        super.onResume()
        viewModel3.trackScreenViewed(this)
        // screenNameEvent is set before observing, so taps on the redrawn header carry this
        // screen's name.
        screenNameEvent = viewModel3.screenNameOf(this)
        observePayPalAccount()
    }
}
