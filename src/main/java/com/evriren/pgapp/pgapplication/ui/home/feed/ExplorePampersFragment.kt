/*
 * Shows a tappable card that tracks the tap as a CTA click and opens the explore section of the
 * home activity. onViewCreated has to create the HomeViewModel first, because the click handler
 * and getTitle3 both read that lateinit field and work only after it is set. The card's left
 * margin depends on the current profile. It is recomputed when the view is created and again each
 * time onProfileRetrieved delivers a profile broadcast. While no profile is available the margins
 * stay as they are.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentExplorePampersBinding
import com.evriren.pgapp.pgapplication.ui.common.ProfileBroadcastFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.setFrameLayoutMargins
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ExplorePampersFragment : ProfileBroadcastFragment() {

    private val binding: FragmentExplorePampersBinding by viewBinding(FragmentExplorePampersBinding::bind)

    @Inject
    lateinit var homeViewModelFactory: HomeViewModel.HomeViewModelFactory
    private lateinit var homeViewModel: HomeViewModel

    /**
     * If the host activity is not a HomeActivity, the tap is ignored entirely, including the
     * tracking call.
     */
    private fun onExploreClick(view: View) {
        ((activity as? HomeActivity)?.let {
            homeViewModel.trackCtaClick("home_explore_pampers_club", "home")
            it.openExplorePampers()
        })
    }

    private fun initHomeViewModel() {
        homeViewModel = getViewModel(HomeViewModel::class.java, homeViewModelFactory)
    }

    private fun updateLayoutMargins() {
        sharedViewModel.getCurrentProfile()?.let {
            // When the welcome receipt card can show, both sides get large_space; otherwise the
            // left argument is null and only the right side gets large_space.
            if (it.canShowWelcomeReceiptActionCard()) {
                binding.rootLayout.setFrameLayoutMargins(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    l = R.dimen.large_space,
                    r = R.dimen.large_space
                )
            } else {
                binding.rootLayout.setFrameLayoutMargins(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    l = null,
                    r = R.dimen.large_space
                )
            }
        }
    }

    private fun setupClickListeners() {
        binding.rootLayout.setOnClickListener(::onExploreClick)
    }

    override fun getTitle3(): String = homeViewModel.getHomeTabName()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_explore_pampers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHomeViewModel()
        updateLayoutMargins()
        setupClickListeners()
    }

    override fun onProfileRetrieved(intent: Intent?) {
        super.onProfileRetrieved(intent)
        // Runs again after each profile broadcast so the margins follow profile changes without
        // recreating the view.
        updateLayoutMargins()
    }

    companion object {
        @JvmStatic
        fun create(): ExplorePampersFragment {
            return ExplorePampersFragment()
        }
    }
}
