/*
 * Shows the active offers section and attaches an ActiveOffersFragment to it each time a value
 * arrives.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.databinding.UsValueRevolutionFeedFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ActiveOffersFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class ActiveOffersObserver(
    private val binding: UsValueRevolutionFeedFragmentBinding,
    private val fragment: ValueRevolutionHomeFeedFragment
) : (Boolean?) -> Unit {

    /**
     * The Boolean is ignored, so true, false and null all lead to the same show-and-add steps.
     */
    override fun invoke(t: Boolean?) {
        binding.activeOffersSection.show()

        fragment.addFragment(R.id.activeOffersSection, ActiveOffersFragment.createInstance())
    }
}
