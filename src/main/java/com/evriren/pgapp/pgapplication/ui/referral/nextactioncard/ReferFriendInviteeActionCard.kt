/*
 * Shows the referral card for an invitee in the home feed, using the same layout as the
 * friend-side card. On view creation it binds the title and button. Only when the network status
 * observer reports a Wi-Fi connection does it also post a jump to the campaign screen for the
 * invitee entry point. The button records that the promo was opened and pushes the referral
 * landing welcome screen.
 */
package com.evriren.pgapp.pgapplication.ui.referral.nextactioncard

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.StubReferFriendHomeActionCardBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ReferFriendInviteeActionCard : FeedBaseFragment() {

    @Inject
    lateinit var imageSpanHelper: TextHighlighter

    private val binding by viewBinding(StubReferFriendHomeActionCardBinding::bind)

    private fun openRafInvitee() {
        feedViewModel.navigation.openCampaignScreen(EntryPoint.RAF_INVITEE)
    }

    private fun setPromoTitle() {
        feedViewModel.bindReferralText(binding.bestNextActionCardTitleText, getTranslatedText("home_layout_feed_best_action_raf_promo_section_title"))
    }

    private fun setupButton() {
        // A missing button is skipped through the safe call, and the card then has no tap action.
        binding.rafBestNextActionCardButton?.let {
            it.setText(getTranslatedText("home_layout_feed_best_action_raf_promo_button"))
            it.setOnClickListener(::onButtonClicked)
        }
    }

    private fun onButtonClicked(view: View) {
        // The promo-opened call runs before the push, so it is reported even though the screen
        // change happens right after.
        feedViewModel.onRafPromoOpened()
        pushFragment(ReferralLandingWelcomeFragment.newInstance())
    }

    private fun bindViews() {
        setPromoTitle()
        setupButton()
    }

    override fun getLayoutId() = R.layout.stub_refer_friend_home_action_card
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The check runs once per view creation. On any other connection, or when Wi-Fi arrives
        // later, there is no automatic navigation and only the button leads on.
        if(feedViewModel.networkStatusObserver.isConnectedToWifi){
            view.post {
                openRafInvitee()
            }
        }
        bindViews()
    }

    companion object {
        @JvmStatic
        fun create() = ReferFriendInviteeActionCard()
    }
}
