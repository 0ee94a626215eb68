/*
 * Shows the cash back auto transfer next action card in the feed. Once the view is created, the
 * feed view model fills the title and description views. Clicking the optional link button logs
 * through the shared view model and then opens cash back redeem.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard

import android.os.Bundle
import android.view.View

import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * This Fragment used to show the cash back auto transfer next action card.
 */
class NextActionCardFragment : FeedBaseFragment() {

    private val binding by viewBinding(NextActionCardBindingFunction)

    companion object Factory {

        fun newInstance() = NextActionCardFragment()

        private fun handleActionClick(fragment: NextActionCardFragment, view: View) {
            // Logging runs first, so it still happens when the host is not a HomeActivity and no
            // navigation follows.
            fragment.sharedViewModel.logDeepLinkFailure(fragment.getTitle3())
            (fragment.activity as? HomeActivity)?.openCashBackRedeem()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        feedViewModel.bindAutoTransferTexts(binding.autoTransferNextActionCardTitle, binding.autoTransferNextActionCardDescription)
        // The button is nullable in the binding; when it is absent, no click handler is set.
        binding.linkItNowButton?.setOnClickListener { handleActionClick(this, view) }
    }

    override fun getLayoutId(): Int = R.layout.stub_cash_back_auto_transfer_next_action_card
}
