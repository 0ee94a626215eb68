/*
 * Embeds a bonus offer child fragment into its container with no transition once the view exists.
 * It then uses the shared feed view model to set a white promo header background and refresh the
 * promo.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.ui.common.TransitionType
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.pg.clubpampers.android.pl.R

class BonusOfferFragment : FeedBaseFragment() {

    override fun getLayoutId() = R.layout.home_feed_scantastic_fragment

    companion object {
        fun newInstance(): BonusOfferFragment {
            return BonusOfferFragment()
        }
    }

    private fun addBonusOfferFragment() {
        replaceChildWithTransition(
            R.id.bonusOfferContainer,
            HomeFeedBonusOfferFragment.create(),
            TransitionType.NONE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is placed after super.onViewCreated so the inflated layout already holds the
        // container id.
        addBonusOfferFragment()
        feedViewModel.setHeaderBackground(R.drawable.promo_header_primary_white_bg)
        feedViewModel.refreshPromo()
    }
}
