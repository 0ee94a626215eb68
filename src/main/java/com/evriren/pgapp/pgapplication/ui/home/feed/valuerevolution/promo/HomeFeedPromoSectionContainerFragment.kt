/*
 * Shows the promo header image and footer of a feed section, driven by feedViewModel from
 * FeedBaseFragment. onViewCreated wires this in a fixed order: it observes the image resource,
 * asks the view model to refresh, applies the feature flag once, and only then observes
 * promoVisibility, whose updates can hide or show the header again. The footer is only ever hidden
 * here, so once the flag turns it off it stays gone for the life of the view.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.HomeFeedPromoSectionContainerFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * Fragment rendering promo sections banners
 */
class HomeFeedPromoSectionContainerFragment : FeedBaseFragment() {

    companion object Factory {
        /**
         * Create a new instance of [HomeFeedPromoSectionContainerFragment]
         */
        fun create(): HomeFeedPromoSectionContainerFragment {

            return HomeFeedPromoSectionContainerFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.home_feed_promo_section_container_fragment

    private val binding by viewBinding(HomeFeedPromoSectionContainerFragmentBinding::bind)

    /**
     * Update Section Visibility
     *
     */
    private fun updateSectionVisibility() {
        if (!FeatureFlags.shouldShowPromoHeader()) {
            hideHeader()
            binding.promoSectionFooter.hide()
        }
    }

    /**
     * Hide Header
     *
     */
    private fun hideHeader() {
        binding.promoSectionHeader.hide()
    }

    /**
     * [Show Header]
     *
     */
    private fun showHeaderIfFlagOn() {
        // Checking the flag again stops a false promoVisibility from showing a header that the
        // flag turned off.
        if (FeatureFlags.shouldShowPromoHeader()) {
            binding.promoSectionHeader.show()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedViewModel.promoImageResource.observe(viewLifecycleOwner) {
            binding.promoSectionHeader.setImageResource(it)
        }
        feedViewModel.refreshPromo()
        updateSectionVisibility()
        // True hides the header, and false shows it only while the flag is on, so with the flag
        // off the header stays hidden whatever value arrives.
        feedViewModel.promoVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) hideHeader() else showHeaderIfFlagOn()
        }
    }
}
