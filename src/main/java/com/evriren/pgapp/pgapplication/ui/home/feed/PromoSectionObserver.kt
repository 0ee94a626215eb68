/*
 * Shows or hides the promo section and the highlighted story section together, driven by one
 * Boolean. When the value is true, it attaches a child fragment to each container only if the
 * child fragment manager holds none for that container id. A false value hides both sections and
 * leaves attached fragments in place. A null value throws at the force-unwrap.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.databinding.UsValueRevolutionFeedFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionContainerFragment
import com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStorySectionFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class PromoSectionObserver(
    private val binding: UsValueRevolutionFeedFragmentBinding,
    private val fragment: ValueRevolutionHomeFeedFragment
) : (Boolean?) -> Unit {

    override fun invoke(show: Boolean?) {
        if (show!!) {
            binding.promoSection.show()

            // The lookup by container id keeps repeated true values from stacking a second promo
            // fragment.
            if (fragment.childFragmentManager.findFragmentById(R.id.promoSection) == null) {
                fragment.addFragment(R.id.promoSection, HomeFeedPromoSectionContainerFragment.create())
            }

            binding.highlightStorySection.show()

            if (fragment.childFragmentManager.findFragmentById(R.id.highlightStorySection) == null) {
                // The highlight flag is set only when a new story fragment is added, not when one
                // is already present.
                fragment.feedViewModel.isHighlightShown = true
                fragment.addFragment(R.id.highlightStorySection, HighlightedStorySectionFragment.createFragment())
            }
        } else {
            binding.promoSection.hide()
            binding.highlightStorySection.hide()
        }
    }
}
