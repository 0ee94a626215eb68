/*
 * Shows the top part of the cashback profile navigation screen. A long press on the user name
 * refreshes the Firebase token, and the settings button opens profile settings. When the base
 * fragment delivers the profile, the name is filled in and the settings button is revealed.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.ProfileNavCbTopFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class CashBackTopFragment : BaseProfileNavFragment() {
    private val binding by viewBinding(ProfileNavCbTopFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.profile_nav_cb_top_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    companion object Factory {
        fun newInstance() = CashBackTopFragment()
    }

    override fun onProfileReceived(profile: Profile) {
        super.onProfileReceived(profile)

        binding.apply {
            bindUserName(this.profileUserNameTextView)

            // The settings button becomes visible only once a profile has been received.
            this.profileSettingsButton.visibility = View.VISIBLE
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            this.profileUserNameTextView.setOnLongClickListener {
                refreshFirebaseToken()
                // Returning true marks the long press as consumed.
                true
            }

            this.profileSettingsButton.setOnClickListener {
                openProfileSettings()
            }
        }
    }
}
