/*
 * Shared base for the cash back flow screens. It inflates the flow layout, shows the balance from
 * viewModel3 as the header title, and turns header taps into history navigation, payout, link
 * opening and tracking calls. Subclasses call setupHeaderView, setupClickListeners and bindHeader
 * once the account is known, and must set screenNameEvent before any tap handler reads it.
 * popBackStack clears the flow flags held in viewModel3 when the stack holds two fragments.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.cashback.CashBackPayPal
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.databinding.MyCashBackFlowBaseFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

abstract class CashBackFlowBaseFragment : CashBackBaseFragment() {

    /**
     * Maps a link state and a PayPal account to a CashBackHeaderUIItem, which subclasses then pass
     * to bindHeader.
     */
    @Inject
    lateinit var cashBackFragmentHeaderUIProvider: CashBackStateMapper

    private val binding: MyCashBackFlowBaseFragmentBinding by viewBinding(MyCashBackFlowBaseFragmentBinding::bind)
    /**
     * Read by the payout and history handlers, so a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenNameEvent: String
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeTitleText()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.my_cash_back_flow_base_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cashbackHeader.titleText?.setText(getTranslatedText(viewModel.getRedeemTitle()))
    }

    // Consumes back key events
    private fun isBackKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean = keyCode == KeyEvent.KEYCODE_BACK

    private fun onPayOutClicked() {
        // Only an explicit true shows the disabled dialog. Any other result starts verification
        // tagged with screenNameEvent.
        if (viewModel3.isManualPayoutDisabled() == true) {
            showManualPayoutDisableDialog()
        } else {
            viewModel3.onVerificationResult(false, true, screenNameEvent)
        }
    }

    private fun observeTitleText() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
        // value that is not a String throws ClassCastException.
        viewModel3.getBalanceDisplay().observe(viewLifecycleOwner) { showTitleText(it as String?) }
    }

    private fun showTitleText(title: String?) {
        // A null or empty title leaves the previous balance text in place.
        if (!StringUtils.isNullOrEmpty(title)) {
            binding.topHeader.cashBackBalance.text = title
        }
    }

    private fun onPrimaryButtonClicked(view: View) {
        val cashBackActivity = activity
        if (cashBackActivity is CashBackActivity) {
            cashBackActivity.openTransactionHistory()
            viewModel3.trackCashbackHistory(screenNameEvent)
        }
    }

    private fun onPayOutButtonClicked(view: View) =
        onPayOutClicked()

    private fun onCheckPayPalAccountClicked(view: View?) {
        // The link opens only when the text is non-empty, but the failure is tracked on every tap.
        if (viewModel3.getCheckPayPalAccountText() != null && viewModel3.getCheckPayPalAccountText().isNotEmpty()) {
            openLink(viewModel3.getCheckPayPalAccountText())
        }

        viewModel3.trackCashWalletFailed()
    }

    private fun onCancelClicked(view: View) =
        onManualPayoutToggle()

    private fun onRefreshEvent(aVoid: Void?) {
        openPendingLink()
    }

    protected fun bindHeader(cashBackHeaderUIItem: CashBackHeaderUIItem, payPalAccount: CashBackPayPal) {
        binding.topHeader.run {
            val transferDate = viewModel3.getQuarterLabel()
            // getQuarterLabel must not return null here. Otherwise the !! throws before any header
            // field is updated.
            cashBackAutoTransferText.text =
                getTranslatedText("cashback_redeem_paypal_already_linked_title")
                    .replace("[NEXT_TRANSFER_DATE]", transferDate!!)
            cashBackEarnedSoFarText.text = viewModel3.getCashBackTotalText(payPalAccount.total)

            cashBackAutoTransferText.visibility = cashBackHeaderUIItem.cashBackAutoTransferTextVisibility
            cashBackShowHistoryText.visibility = cashBackHeaderUIItem.cashBackShowHistoryTextVisibility
            cashBackEarnedSoFarText.visibility = cashBackHeaderUIItem.cashBackEarnedSoFarTextVisibility
            sendMyCashToPayPalButton.visibility = cashBackHeaderUIItem.sendMyCashToPayPalButtonVisibility
            payPalTransferErrorView.root.visibility = cashBackHeaderUIItem.payPalTransferErrorVisibility
        }
    }

    protected fun setupBackKeyListener(rootView: View) {
        // The root must be focusable in touch mode and hold focus, or its key listener would get
        // no key events.
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()
        // The listener returns true for the back key on both down and up, so back presses are
        // swallowed while the root has focus. Other keys pass through.
        rootView.setOnKeyListener { view, keyCode, keyEvent -> isBackKey(view, keyCode, keyEvent) }
    }

    protected fun setupHeaderView() {
        viewModel3.applyTransferButton(binding.topHeader.sendMyCashToPayPalButton)
    }

    protected fun setupClickListeners() {
        binding.topHeader.run {
            cashBackShowHistoryText?.setOnClickListener { onPrimaryButtonClicked(it) }
            sendMyCashToPayPalButton?.setOnClickListener { onPayOutButtonClicked(it) }
            payPalTransferErrorView.run {
                checkMyPayPalText?.setOnClickListener { onCheckPayPalAccountClicked(it) }
                // This button goes through onCancelClicked, which toggles manual payout.
                payPalTransferErrorTransferAgainButton?.setOnClickListener { onCancelClicked(it) }
            }
        }
    }

    protected fun observeRefreshEvents() {
        viewModel3.getRefreshEvent().observe(viewLifecycleOwner) { onRefreshEvent(it) }
    }

    override fun popBackStack() {
        // If the activity is not a BaseActivity, or it has no controller or stack, nothing is
        // popped at all.
        when (val activityType = activity) {
            is BaseActivity -> {
                val size = activityType.getFragNavController()?.currentStack?.size
                size?.let {
                    // With two fragments, the flow state is cleared before the pop. An external
                    // origin finishes the activity. A payout origin also clears the payout flag
                    // and finishes. Otherwise only an active link flag, or else an active payout
                    // flag, is cleared. In every case the origin is reset to null, and
                    // super.popBackStack still runs, even after finishActivity.
                    if (it == 2) {
                        if (viewModel3.getFlowOrigin().isExternal()) {
                            finishActivity()
                        } else if (viewModel3.getFlowOrigin().isPayOut()) {
                            viewModel3.setPayOutFlowActive(false)
                            finishActivity()
                        } else if (viewModel3.isPayPalLinkFlowActive()) {
                            viewModel3.setPayPalLinkFlowActive(false)
                        } else if (viewModel3.isPayOutFlowActive()) {
                            viewModel3.setPayOutFlowActive(false)
                        }
                        viewModel3.setFlowOrigin(null)
                    }
                    super.popBackStack()
                }
            }
        }
    }
}
