/*
 * Hosts a variant of the profile navigation inside a scroll view made of three child fragments
 * (top, middle and bottom), each placed in its own container. The screen also has a header close
 * button and a log-out text. The children are added only when the child fragment manager holds
 * none, and the scroll listener changes the close icon's tint depending on how far the content is
 * scrolled.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.ProfileNavValueRevolutionFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ProfileNavValueRevolutionFragment : ProfileNavFragmentBase() {

    private val binding: ProfileNavValueRevolutionFragmentBinding by viewBinding(ProfileNavValueRevolutionFragmentBinding::bind)

    /**
     * The title is the class's simple name.
     */
    override fun getTitle3(): String? = ProfileNavValueRevolutionFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.profile_nav_value_revolution_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the restored children are already present, so adding them again would
        // stack duplicates in each container.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                .add(R.id.topNavContainer, ProfileNavValueRevolutionTopFragment.newInstance())
                .add(R.id.middleNavContainer, ValueRevolutionMiddleProfileNavFragment.create())
                .add(R.id.bottomNavContainer, ProfileNavBottomFragment.newInstance())
                .commit()
        }

        setUpClickListeners()
        setUpScrollListener()
    }

    /**
     * Left empty, so this host does nothing with the profile itself.
     */
    override fun onProfileReceived(profile: Profile) {}

    private fun setUpClickListeners() {
        binding.apply {
            headerView.closeImageView.setOnClickListener { finishWithExitAnimation() }
            logOutText.setOnClickListener { finishIfProfileNav() }
        }
    }

    // Tints the header icon once the top section has been scrolled past.
    private fun setUpScrollListener() {
        binding.apply {
            // The threshold is the top container's current height. With a height of 600 px,
            // scrollY 599 tints the icon white and 600 tints it colorPrimary. The tint is
            // recomputed on every scroll change.
            scrollViewProfileNavValueRevolution.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY >= topNavContainer.height) {
                    headerView.closeImageView.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN
                    )
                } else {
                    headerView.closeImageView.setColorFilter(
                        ContextCompat.getColor(requireContext(), android.R.color.white), PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProfileNavValueRevolutionFragment()
    }
}
