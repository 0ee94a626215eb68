/*
 * Shows a referral action card inside the home feed. Its view is built from the shared referral
 * card layout. Once the view exists, it posts a navigation to the campaign screen for the
 * friend-side entry point and binds the title and button right away. Tapping the button does not
 * navigate; it tells the feed view model the feed became empty and then refreshes the host's data.
 */
package com.evriren.pgapp.pgapplication.ui.referral.nextactioncard

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.StubReferFriendHomeActionCardBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ReferFriendActionCard : FeedBaseFragment() {

    @Inject
    lateinit var imageSpanHelper: TextHighlighter

    /**
     * The binding attaches to the view that the base fragment inflates from getLayoutId, so it is
     * only usable from onViewCreated onward.
     */
    private val binding by viewBinding(StubReferFriendHomeActionCardBinding::bind)

    private fun openRafFriendSide() {
        feedViewModel.navigation.openCampaignScreen(EntryPoint.RAF_FRIEND_SIDE)
    }

    private fun setPromoTitle() {
        // The translated title is not set directly; the view and its text both go to
        // feedViewModel.bindReferralText.
        feedViewModel.bindReferralText(binding.bestNextActionCardTitleText, getTranslatedText("home_layout_feed_best_action_raf_friend_side_promo_section_title"))
    }

    private fun setupButton() {
        // The button is read with a safe call, so if the binding holds no button the title is
        // still set and no click listener is attached.
        binding.rafBestNextActionCardButton?.let {
            it.setText(getTranslatedText("home_layout_feed_best_action_raf_friend_side_promo_section_button"))
            it.setOnClickListener(::onButtonClicked)
        }
    }

    private fun onButtonClicked(view: View) {
        feedViewModel.onFeedBecameEmpty()
        refreshHostData()
    }

    private fun bindViews() {
        setPromoTitle()
        setupButton()
    }

    override fun getLayoutId() = R.layout.stub_refer_friend_home_action_card
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // view.post queues the navigation to run after the current message, so bindViews below
        // finishes binding the card first.
        view.post { openRafFriendSide() }
        bindViews()
    }


    companion object {

        @JvmStatic
        fun create() = ReferFriendActionCard()
    }
}
