/*
 * Hosts a profile navigation screen made of three child fragments stacked in a scroll view, with a
 * close icon in the header and a logOutButton. When the view is first created, one transaction
 * adds the top, middle and bottom children; after that, click and scroll listeners are bound
 * through the view binding. The handlers are private extension functions in the companion object,
 * so they run against the fragment instance that each listener captures. Scrolling switches the
 * close icon's tint between white and colorPrimary, depending on whether scrollY has reached the
 * top container's height.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.ProfileNavCbFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ProfileNavCbFragment : ProfileNavFragmentBase() {

    companion object {

        @JvmStatic
        fun newInstance() = ProfileNavCbFragment()

        /**
         * A header close click ends the screen with its exit animation; the clicked view is
         * ignored.
         */
        private fun ProfileNavCbFragment.onTopButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
            finishWithExitAnimation()
        }

        /**
         * A logOutButton click goes through finishIfProfileNav, so whether the screen closes is
         * decided there, not here.
         */
        private fun ProfileNavCbFragment.onBottomButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
            finishIfProfileNav()
        }

        private fun ProfileNavCbFragment.onScrollChanged(
            binding: ProfileNavCbFragmentBinding,
            @Suppress("UNUSED_PARAMETER") v: View,
            @Suppress("UNUSED_PARAMETER") scrollX: Int,
            scrollY: Int,
            @Suppress("UNUSED_PARAMETER") oldScrollX: Int,
            @Suppress("UNUSED_PARAMETER") oldScrollY: Int
        ) {
            // Tint the header icon once the top container has been scrolled out of view
            if (scrollY < binding.topNavContainer.height) {
                // Example: with a 300 px top container, scrollY 120 keeps the icon white, while
                // scrollY 300 or more takes the else branch.
                binding.header.closeImageView.setColorFilter(
                    ContextCompat.getColor(requireContext(), android.R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.header.closeImageView.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Resolved through the viewBinding delegate with the generated bind function, so it needs the
     * view returned by onCreateView to exist first.
     */
    private val binding: ProfileNavCbFragmentBinding by viewBinding(ProfileNavCbFragmentBinding::bind)

    override fun getTitle3(): String =
            ProfileNavCbFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_nav_cb_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After a configuration change, the child fragment manager restores the earlier children.
        // Adding them again would stack duplicates in the containers, so the empty check adds them
        // only on the first creation.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                .add(R.id.topNavContainer, CashBackTopFragment.newInstance())
                .add(R.id.middleNavContainer, ProfileNavCbMiddleContainerFragment.newInstance())
                .add(R.id.bottomNavContainer, ProfileNavBottomFragment.newInstance())
                .commit()
        }

        setUpClickListeners()
        setUpScrollListener()
    }

    override fun onProfileReceived(profile: Profile) {
    }

    private fun setUpClickListeners() {
        binding.header.closeImageView.setOnClickListener { onTopButtonClick(it) }
        binding.logOutButton.setOnClickListener { onBottomButtonClick(it) }
    }

    private fun setUpScrollListener() {
        binding.apply {
            // Receives both the new and the old scroll offsets, but the handler reads only
            // scrollY.
            scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }
}
