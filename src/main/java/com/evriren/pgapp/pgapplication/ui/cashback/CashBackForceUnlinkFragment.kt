package com.evriren.pgapp.pgapplication.ui.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

        // The controller is notified first. Then the screen name is tracked and the PayPal
        // observer starts.
        cashBackTwoFactorController.onFragmentResumed(this)

        val cashBackEventName = cashBackTwoFactorController.getScreenName(this@CashBackForceUnlinkFragment)
        screenNameEvent = cashBackEventName
        observePayPal()
    }

    private fun observePayPal() {
        requestSso()
        // Each emission closes the host screen first, then maps the link state and cash-back
        // status to a header state and rebinds the header.
        cashBackTwoFactorController.getPayPalLiveData().observe(viewLifecycleOwner) { payPal ->
            closeHostScreen()
            val navigationType = cashBackTwoFactorController.getNavigationType(payPal, viewModel.getCashBackStatus())
            val data = cashBackFragmentHeaderUIProvider.resolveState(navigationType, payPal)
            bindHeader(data, payPal)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, so the flag holds even if the fragment never reaches onResume.
        cashBackTwoFactorController.setForceUnlinkShown(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cash_back_force_unlink_fragment, container, false)
    }

    /**
     * Header, click listeners, tracking and the unlink click are wired once here, not on every
     * resume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupHeaderView()
        setupClickListeners()
        bindTracking()
        setupUnlinkClick()
    }

    override fun getTitle3(): String = cashBackTwoFactorController.getScreenName(this@CashBackForceUnlinkFragment)

    private fun setupUnlinkClick() {
        binding.cashBackLinkPayPalButton.setOnClickListener {
            openRewardsPage()
        }
    }

    private fun bindTracking() {
        cashBackTwoFactorController.bindTracking(binding.cashBackLinkPayPalButton)
    }
}
