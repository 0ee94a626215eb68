/*
 * Hosts the parenting home screen. On creation it puts five child fragments into the numbered
 * home-feed containers: greetings, daily high five, hugs, related articles and topic tiles. It
 * then starts the home flow on the view model. The view is inflated from
 * fragment_parenting_v3_home, and once it exists, the inherited observeViewModel links it to the
 * view model.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ParentingHubBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingResult
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateView
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ParentingHomeFragment : ParentingExploreFragment() {
    companion object {
        fun newInstance() = ParentingHomeFragment()
    }

    /**
     * Overridden to null. This screen binds its layout through bindingParentingV3Home, which uses
     * HomeBindingFunction.
     */
    override val viewBinding: ParentingHubBinding? = null

    private val bindingParentingV3Home by viewBinding(HomeBindingFunction)

    /**
     * Each container ID must exist in fragment_parenting_v3_home. The order of the feed is set by
     * which container each fragment goes into.
     */
    private fun registerHomeFeeds() {
        replaceChildFragment(
            R.id.homeFeedFirstContainer,
            ParentingV3GreetingsFragment.create()
        )
        replaceChildFragment(
            R.id.homeFeedSecondContainer,
            ParentingDailyHighFiveControlGroupFragment.newInstance()
        )
        replaceChildFragment(
            R.id.homeFeedThirdContainer,
            ParentingHugsFragment.newInstance()
        )
        replaceChildFragment(
            R.id.homeFeedFourthContainer,
            RelatedArticlesFragment.newInstance(
                ParentingResult.Dismissed
            )
        )
        replaceChildFragment(
            R.id.homeFeedFifthContainer,
            ParentingTopicTilesFragment.newInstance()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feed fragments are registered before startHome is called on the view model.
        registerHomeFeeds()
        viewModel.startHome()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(R.layout.fragment_parenting_v3_home, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
