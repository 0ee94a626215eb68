/*
 * Shows the home feed bonus offer card and reports its resumes and clicks to the shared feed view
 * model. When the view is created it watches the welcome data and keeps the welcome card's extra
 * bonus deeplink whenever a card is present. The CTA button and the whole card both lead to the
 * same handler. That handler opens notifications on the hosting HomeActivity and then records the
 * click.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class HomeFeedBonusOfferFragment : FeedBaseFragment() {

    private val binding by viewBinding(BonusOfferBindFunction)
    private var deepLinkUrl: String? = ""

    companion object {
        fun create() = HomeFeedBonusOfferFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_feed_bonus_offer_fragment
    }

    override fun onResume() {
        super.onResume()
        // Reports on every resume, not only the first, so the view model hears each time the card
        // returns to the foreground.
        feedViewModel.onBonusOfferResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedViewModel.welcomeLiveData().observe(viewLifecycleOwner) { response ->
            response?.welcomeCard?.let {
                deepLinkUrl = it.earnExtraBonusOffersDeeplinkUrl
            }
        }

        binding.run {
            bonusOfferCtaImageButton.setOnClickListener {
                closeAndNavigateBack()
            }
            rootCard.setOnClickListener {
                closeAndNavigateBack()
            }
        }
    }

    private fun closeAndNavigateBack() {
        // When the host is not a HomeActivity, a tap does nothing, and the click is not reported
        // either.
        if (activity is HomeActivity) {
            (activity as HomeActivity).openNotifications()
            feedViewModel.onBonusOfferClicked()
        }
    }
}
