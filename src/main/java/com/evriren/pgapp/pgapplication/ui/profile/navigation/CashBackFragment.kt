/*
 * Builds the cash-back profile screen. It inflates the layout, then in onViewCreated wires taps on
 * the offers, history, explore card and transfer label to deep-link destinations or the points
 * history. It also binds the balance view and the transfer label text to observed data. The
 * binding comes from the inflated view, so it is only read from onViewCreated onward.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ProfileNavCashBackFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class CashBackFragment : BaseProfileNavFragment() {

    /**
     * Bound from the root view that onCreateView returns, so reading it before onViewCreated has
     * no view to bind to.
     */
    private val binding: ProfileNavCashBackFragmentBinding by viewBinding(ProfileNavCashBackFragmentBinding::bind)

    override fun getTitle3(): String {
        // Returns the class's simple name rather than a translated string.
        return CashBackFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_nav_cash_back_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        observeCashBack(binding.cashBackBalanceAmount)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so none
        // write to a binding that no longer exists.
        viewModel16.cashBackAccountSetup().observe(viewLifecycleOwner) { hasAcountSetup ->
            binding.cashBackTransferTitle.text = if (hasAcountSetup!!) {
                getTranslatedText("profile_menu_cashback_tab_content_setup_account_link")
            } else {
                getTranslatedText("profile_menu_cashback_tab_content_transfer_now_link")
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            profileNavCashBackOffersItem.setOnClickListener {
                navigateTo(DeepLinkDestination.NOTIFICATIONS_CASH_BACK)
            }
            profileNavCashBackHistory.setOnClickListener {
                openPointsHistoryEntry()
            }
            profileCashBackExploreCardContainer.setOnClickListener {
                navigateTo(DeepLinkDestination.REWARD_ON_CASH_BACK)
            }
            cashBackTransferTitle.setOnClickListener {
                navigateTo(DeepLinkDestination.CASH_BACK_REDEEM)
            }
            profileNavCashBack.setOnClickListener { }
        }
    }

    companion object
}
