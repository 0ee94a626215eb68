/*
 * Picks one of three PayPal hero layouts for the cashback offers screen, based on the
 * PayPal-linked state and whether payout was denied. It then wires the buttons in that layout to
 * tracking and navigation calls on viewModel3 and CashBackActivity. It also fills the
 * auto-transfer date text and keeps the balance text in step with the observed profile cash
 * balance. The layout choice in onCreateView comes first, and the later setup in onViewCreated
 * works on whichever views that choice produced.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.evriren.pgapp.pgapplication.databinding.BalanceHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.CashbackOffersHeroPaypalFailedFragmentBinding
import com.evriren.pgapp.pgapplication.databinding.CashbackOffersHeroPaypalLinkedFragmentBinding
import com.evriren.pgapp.pgapplication.databinding.CashbackOffersHeroPaypalNotLinkedFragmentBinding
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBaseFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Implementation of [CashBackBaseFragment] showing the PayPal hero section of the cashback offers
 */
class CashBackOfferFragment : CashBackBaseFragment() {

    /**
     * Bound in onCreateView to whichever of the three layouts was inflated, so the balance views
     * it exposes are read from that one layout.
     */
    private lateinit var cashbackOffersHeroPaypalCommonViewsBinding: BalanceHeaderBinding

    private val cashbackOffersHeroPaypalFailedFragmentBinding: CashbackOffersHeroPaypalFailedFragmentBinding by viewBinding(
        CashbackOffersHeroPaypalFailedFragmentBinding::bind
    )
    private val cashbackOffersHeroPaypalLinkedFragmentBinding: CashbackOffersHeroPaypalLinkedFragmentBinding by viewBinding(
        CashbackOffersHeroPaypalLinkedFragmentBinding::bind
    )
    private val cashbackOffersHeroPaypalNotLinkedFragmentBinding: CashbackOffersHeroPaypalNotLinkedFragmentBinding by viewBinding(
        CashbackOffersHeroPaypalNotLinkedFragmentBinding::bind
    )

    @Inject
    lateinit var imageSpanHelper: TextHighlighter

    companion object {
        /**
         * Returns a new instance of the [CashBackOfferFragment]
         */
        @JvmStatic
        fun newInstance(): CashBackOfferFragment {
            return CashBackOfferFragment()
        }
    }

    override fun getTitle3(): String = "deals_cashback"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is chosen once per view creation from the current LiveData value, so a later
        // change in the linked state does not swap layouts on an existing view.
        return inflater.inflate(selectLayoutResource(), container, false)
            .also { cashbackOffersHeroPaypalCommonViewsBinding = BalanceHeaderBinding.bind(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setupViews, so the icon span is built from the button's text as it stands at
        // that point.
        applyPayPalButtonStyle(cashbackOffersHeroPaypalLinkedFragmentBinding.sendMyCashBackButton)
    }

    /**
     * Maps the linked state to a layout. true with payout allowed gives the linked layout, true
     * with payout denied gives the failed layout, and false gives not-linked.
     */
    private fun selectLayoutResource(): Int {
        return when (viewModel3.getPaypalLinkedLiveData().value) {
            // Linked
            true -> {
                if (!viewModel3.isPayoutDenied()) {
                    R.layout.cashback_offers_hero_paypal_linked_fragment
                } else {
                    R.layout.cashback_offers_hero_paypal_failed_fragment
                }
            }
            // Not Linked
            false -> {
                R.layout.cashback_offers_hero_paypal_not_linked_fragment
            }
            else -> {
                R.layout.cashback_offers_hero_paypal_linked_fragment
            }
        }
    }

    private fun onTransferClicked() {
        // Tracking runs before the branch, so it is recorded whether the dialog or the transfer
        // screen follows.
        viewModel3.trackDealsCashbackOffer()
        // The comparison with true means a null result counts as not disabled and leads to the
        // transfer screen.
        if (viewModel3.isManualPayoutDisabled() == true) {
            showManualPayoutDisableDialog()
        } else {
            CashBackActivity.startCashBackFromManualTransfer(activity)
        }
    }

    /**
     * Either hides the auto-transfer text or fills its date placeholder. Nothing happens when the
     * current layout has no such view.
     */
    private fun showNextTransferDate() {
        cashbackOffersHeroPaypalLinkedFragmentBinding.cashBackAutoTransferText?.run {
            if (viewModel3.shouldHideAutoTransferText()) {
                visibility = View.GONE
            } else {
                val transferDate: String? = viewModel3.getQuarterLabel()
                val cashBackText: String = getTranslatedText("cashback_offers_screen_hero_section_auto_transfer_text")
                // Puts the quarter label in place of the "[NEXT_TRANSFER_DATE]" token in the
                // translated text. This needs getQuarterLabel to return non-null whenever the text
                // is shown, or the !! throws.
                setText(cashBackText.replace("[NEXT_TRANSFER_DATE]", transferDate!!))
            }
        }
    }

    /**
     * Each layout holds only one of these buttons, and the safe calls let the same code run for
     * all three layouts.
     */
    private fun setupClickListeners() {
        cashbackOffersHeroPaypalNotLinkedFragmentBinding?.linkPayPalButton?.setOnClickListener { onPayoutLaterClicked(it) }
        cashbackOffersHeroPaypalLinkedFragmentBinding?.sendMyCashBackButton?.setOnClickListener { onTransferClick(it) }
        cashbackOffersHeroPaypalFailedFragmentBinding?.showDetailButton?.setOnClickListener { onUpdatePayPalClicked(it) }
    }

    private fun onPayoutLaterClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel3.trackDealsCashback()
        CashBackActivity.startCashBackFromPaypalUnlinked(activity, false)
    }

    private fun onTransferClick(@Suppress("UNUSED_PARAMETER") v: View) {
        onTransferClicked()
    }

    private fun onUpdatePayPalClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel3.trackCashWalletFailed()
        CashBackActivity.startCashBack(activity)
    }

    private fun styleActionButton() {
        cashbackOffersHeroPaypalNotLinkedFragmentBinding?.linkPayPalButton?.let {
            viewModel3.applyMyPayPalButton(it)
        }
    }

    private fun setupViews() {
        styleActionButton()
        setupClickListeners()
        showNextTransferDate()
        // Observing with viewLifecycleOwner ties updates to this view's lifetime, so a recreated
        // view registers afresh and the old one stops receiving values.
        viewModel3.getProfileCashBalance().observe(viewLifecycleOwner) { this.updatePointsEarned(it as BigDecimal?) }
    }

    /**
     * Null balances are ignored. A non-null value is cut to an int before both the hide check and
     * the formatting, so 12.75 is shown as 12.
     */
    private fun updatePointsEarned(pointsEarned: BigDecimal?) {
        pointsEarned?.let {
            cashbackOffersHeroPaypalCommonViewsBinding.apply {
                // When the balance should be hidden, the text view's visibility is left as the
                // layout sets it.
                if (!viewModel3.shouldHideBalance(it.toInt())) {
                    pointsEarnedTextView.show()
                    pointsEarnedTextView.text = viewModel3.formatPayPalBalanceText(it.toInt())
                }
            }
        }
    }

    /**
     * Gives the button the PayPal background, then asks imageSpanHelper to align the PayPal icon
     * at the "[PAYPAL_ICON]" token of its current text. A null button is skipped.
     */
    private fun applyPayPalButtonStyle(button: Button?) {
        button?.let {
            it.setBackgroundResource(R.drawable.pay_pal_button_background)
            imageSpanHelper.setAlignedSpan(
                button,
                it.text.toString(),
                "[PAYPAL_ICON]",
                R.drawable.ic_paypal,
                TextGravity.TOP,
                1
            )
        }
    }
}
