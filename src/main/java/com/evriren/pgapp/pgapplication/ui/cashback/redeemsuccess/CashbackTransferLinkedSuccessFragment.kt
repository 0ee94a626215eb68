/*
 * Builds the screen shown after a cash back transfer. An abstract base inflates the layout and
 * wires the close and finish buttons to finishActivity. A concrete subclass uses flags in
 * viewModel3 to pick the success texts, observes the transferred amount to reveal an optional
 * balance line, and tracks the success on each resume. The retry and manual-transfer flags are
 * shared state in viewModel3: they must be set before this screen opens and are cleared only in
 * onDestroy.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.CashbackTransferLinkedSuccessFragmentBinding
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.setFullscreenUi
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

abstract class CashbackTransferLinkedSuccessFragment : CashBackBaseFragment() {

    private val binding by viewBinding(CashbackTransferLinkedSuccessFragmentBinding::bind)

    override fun getTitle3() =
        viewModel3.screenNameOf(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.cashback_transfer_linked_success_fragment, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() = binding.run {
        closeIcon.setOnClickListener { finishActivity() }
        finishButton.setOnClickListener { finishActivity() }
    }
}

/**
 * Success screen shown after a cash back transfer to a linked PayPal wallet.
 */
class CashBackTransferLinkedSuccessFragment : CashbackTransferLinkedSuccessFragment() {

	private val binding by viewBinding(CashbackTransferLinkedSuccessFragmentBinding::bind)

	override fun getTitle3(): String = viewModel3.screenNameOf(this)

	override fun onResume() {
		super.onResume()
		viewModel3.trackTransferSuccess()
		activity?.setFullscreenUi()
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		// Calling super first matters, because the base onViewCreated binds the close and finish
		// listeners and the subclass does not bind them again.
		super.onViewCreated(view, savedInstanceState)
		bindSuccessContent()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Clearing both flags here keeps a later transfer screen from reading stale retry or
		// manual state in bindSuccessContent.
		viewModel3.setFailedTransferRetry(false)
		viewModel3.setManualTransfer(false)
	}

	private fun bindSuccessContent() {
		// Only the first true flag applies, checked in the order retry, autopay, manual, and with
		// none set the layout's default texts stay. For example, a retry with autopay linked shows
		// the retry texts, yet the observer below still keeps the balance hidden because autopay
		// is linked.
		when {
			viewModel3.isFailedTransferRetry() -> showRetrySuccess()
			viewModel3.isAutoPayLinked() -> showAutoPaySuccess()
			viewModel3.isManualTransfer() -> showManualTransferSuccess()
		}

		viewModel3.transferredAmount().observe(
			viewLifecycleOwner
		) {
			// Null emissions are skipped. This observer only ever makes the balance line visible;
			// a later value never hides it again.
			if (it != null) {
				with(binding) {
					// The amount is converted with toInt for both the hide check and the
					// formatting, so both see the same whole number.
					if (!viewModel3.isAutoPayLinked() &&
						!viewModel3.shouldHideBalance(it.toInt())
					) {
						pointsEarnedText.visibility = View.VISIBLE
						pointsEarnedText.text = viewModel3.formatPayPalBalanceText(it.toInt())
					}
				}
			}
		}
	}

	private fun showAutoPaySuccess() = with(binding) {
		messageText.translate("cashback_success_paypal_linked_autopay_success_screen_description")
		descriptionText.translate("cashback_success_paypal_linked_autopay_success_screen_sub_description")
	}

	private fun showManualTransferSuccess() = with(binding) {
		titleTextView.hide()
		messageText.translate("cashback_paypal_wallet_manual_transfer_success_title")
		descriptionText.translate("cashback_paypal_wallet_manual_transfer_success_subTitle")
	}

	private fun showRetrySuccess() = with(binding) {
		titleTextView.hide()
		messageText.translate("cashback_paypal_wallet_retry_success_title")
		descriptionText.translate("cashback_paypal_wallet_retry_success_sub_title")
	}

	companion object {

		@JvmStatic
		fun newInstance() = CashBackTransferLinkedSuccessFragment()
	}
}
