/*
 * Shows or hides the LTV milestone section from a Boolean flag. When the flag is true and the
 * fragment allows it, it also attaches the tracker fragment.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.databinding.UsValueRevolutionFeedFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class LtvMilestoneObserver(
    private val binding: UsValueRevolutionFeedFragmentBinding,
    private val fragment: ValueRevolutionHomeFeedFragment
) : (Boolean?) -> Unit {

    override fun invoke(show: Boolean?) {
        // The value is force-unwrapped, so a null value throws NullPointerException.
        if (show!!) {
            binding.ltvMileStoneSection.show()

            // The section can be visible with no tracker fragment attached when
            // shouldShowLtvMilestone returns false.
            if (fragment.shouldShowLtvMilestone()) {
                fragment.addFragment(R.id.ltvMileStoneSection, LtvMilestoneTrackerFragment.create())
            }
        } else {
            binding.ltvMileStoneSection.hide()
        }
    }
}
