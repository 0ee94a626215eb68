/*
 * Shows the rewards widget section and attaches a RewardsWidgetFragment each time an integer
 * arrives.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.databinding.UsValueRevolutionFeedFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.myrewardswidget.RewardsWidgetFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class RewardsWidgetObserver(
    private val binding: UsValueRevolutionFeedFragmentBinding,
    private val fragment: ValueRevolutionHomeFeedFragment
) : (Int?) -> Unit {

    /**
     * The integer is ignored, so any value, null included, takes the same show-and-add steps.
     */
    override fun invoke(integer: Int?) {
        binding.myRewardsWidgetSection.show()
        fragment.addFragment(R.id.myRewardsWidgetSection, RewardsWidgetFragment.newInstance())
    }
}
