/*
 * Fills the top section of a profile navigation screen: user name, formatted balance, a settings
 * button, and items that open settings, baby details, rewards and points history. Listeners are
 * bound in onViewCreated. Profile-dependent content is filled in onProfileReceived, after the
 * super call has handled the profile. The click handlers are private extensions in the companion
 * object that delegate to the fragment's open methods.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.ProfileNavValueRevolutionTopFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ProfileNavValueRevolutionTopFragment : BaseProfileNavFragment() {

    companion object {

        fun newInstance() = ProfileNavValueRevolutionTopFragment()

        /**
         * A long press on the user name calls refreshFirebaseToken. Returning true consumes the
         * event, so no ordinary click follows it.
         */
        private fun ProfileNavValueRevolutionTopFragment.onHeaderLongClick(
            @Suppress("UNUSED_PARAMETER") view: View
        ): Boolean {
            refreshFirebaseToken()

            return true
        }

        private fun ProfileNavValueRevolutionTopFragment.onFirstItemClick(
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            openProfileSettings()
        }

        private fun ProfileNavValueRevolutionTopFragment.onSecondItemClick(
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            openMyBaby()
        }

        private fun ProfileNavValueRevolutionTopFragment.onThirdItemClick(
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            openMyRewards()
            // After navigating, opening rewards is also reported to viewModel16.
            viewModel16.onRewardsOpened()
        }

        private fun ProfileNavValueRevolutionTopFragment.onFourthItemClick(
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            openPointsHistory()
        }
    }

    private val binding: ProfileNavValueRevolutionTopFragmentBinding by viewBinding(
        ProfileNavValueRevolutionTopFragmentBinding::bind
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_nav_value_revolution_top_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpListeners()
    }

    override fun onProfileReceived(profile: Profile) {
        super.onProfileReceived(profile)

        binding.run {
            bindUserName(profileUserNameTextView)

            // The raw userBalance is shown only after formatting by viewModel.formatBalance, which
            // decides how it is displayed.
            profileBigNavCashBackAmountTextView.text = viewModel.formatBalance(profile.userBalance)

            // The accessibility label is the translated balance title and the translated button
            // role joined by a single space, so screen readers announce the title as a button.
            profileBigNavCashBackAmountTitleTextView.contentDescription =
                getTranslatedText("home_layout_feed_revolution_profile_header_my_balance_title") + " " +
                        getTranslatedText("axe_role_button")

            // The settings button is made visible only once a profile has been received.
            profileSettingsButton.visibility = View.VISIBLE
        }
    }

    private fun setUpListeners() {
        binding.run {
            profileUserNameTextView.setOnLongClickListener { onHeaderLongClick(it) }
            profileSettingsButton.setOnClickListener { onFirstItemClick(it) }
            profileNavMyBabyItem.setOnClickListener { onSecondItemClick(it) }
            profileNavMyRewardsItem.setOnClickListener { onThirdItemClick(it) }
            balanceContainer.setOnClickListener { onFourthItemClick(it) }
            // The invite-friends menu is wired through bindMenuItem with its root, item and tag
            // views, instead of a click handler here.
            bindMenuItem(
                inviteFriendsMenu.root,
                inviteFriendsMenu.referAFriendItem,
                inviteFriendsMenu.inviteFriendsTag
            )
        }
    }
}
