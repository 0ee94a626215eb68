/*
 * Shows the feed's active offers in a horizontally snapping pager, sorted by offer type, and opens
 * an offer's detail dialog when the shared feed view model reports a selection. onViewCreated
 * connects the adapter to the view model's detail-request stream and fills it from the combined
 * offer list. It marks each card as highlighted-viewed while the pager is visible, then subscribes
 * to selections, which log a card click before showing the dialog. A second later it tells the
 * view model that content is ready, and onResume reports the adapter's item count back.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import androidx.recyclerview.widget.PagerSnapHelper
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.HomeFeedActiveOffersFragmentBinding
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferDetailsDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ActiveOffersFragment : FeedBaseFragment() {

    companion object {
        fun createInstance() = ActiveOffersFragment()
    }

    private val binding by viewBinding(HomeFeedActiveOffersFragmentBinding::bind)

    @Inject
    lateinit var activeOfferAdapter: ActiveOfferAdapter

    /**
     * Kept so impressions can be tracked after the adapter is filled; stays null until
     * onViewCreated sorts the list.
     */
    private var sortedOffers: List<ActiveOfferAdapter.ActiveOfferItem>? = null

    private fun observeOfferSelections() {
        val offerDetailsClickListener = feedViewModel.requestToViewOfferDetail

        offerDetailsClickListener.observe(viewLifecycleOwner) {
            feedViewModel.trackGenericCta()
            // The !! throws if the stream ever emits null; the click is logged before the dialog
            // opens.
            onCardClicked(it!!)
            onOfferSelected(it)
        }
    }

    private fun trackImpressions() {
        // Skips impression logging when offers are not loaded or the pager is not on screen, so
        // hidden cards are not counted as viewed.
        if (sortedOffers == null || !binding.activeOfferPager.isShown) return
        sortedOffers?.forEach { item ->
            item.brazeCard?.markHighlightedViewed()
        }
    }

    private fun setupRecyclerView() {
        val offerDetailsClickListener = feedViewModel.requestToViewOfferDetail
        activeOfferAdapter.setOfferDetailsListener(offerDetailsClickListener)

        activeOfferAdapter.showOfferDetails = false
        binding.activeOfferPager.adapter = activeOfferAdapter

        // Makes each swipe settle on a single card, giving the RecyclerView pager behaviour.
        PagerSnapHelper().attachToRecyclerView(binding.activeOfferPager)
    }

    private fun trackCardClick(it: ActiveOfferAdapter.ActiveOfferItem) {
        it.brazeCard?.card?.logClick()
    }

    private fun openOfferDetail(selectedOffer: ActiveOfferAdapter.ActiveOfferItem) {
        // The dialog opens only while the fragment is attached to an activity; otherwise the
        // selection is dropped.
        activity?.let {
            OfferDetailsDialogFragment.show(
                it.supportFragmentManager,
                selectedOffer
            )
        }
    }

    private fun onOfferSelected(selectedOffer: ActiveOfferAdapter.ActiveOfferItem) {
        openOfferDetail(selectedOffer)
    }

    private fun onCardClicked(it: ActiveOfferAdapter.ActiveOfferItem) {
        trackCardClick(it)
    }



    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count reflects whatever updateItems last loaded.
        feedViewModel.setActiveOfferCount(activeOfferAdapter.itemCount)
    }

    override fun getLayoutId(): Int = R.layout.home_feed_active_offers_fragment

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // A single-key compareBy sort is stable, so offers sharing a type keep their original
        // relative order.
        sortedOffers = feedViewModel.combinedBrazeAndWelcomeApiResponse.sortedWith(
            compareBy(
                { it.offerType }
            )
        )
        activeOfferAdapter.updateItems(sortedOffers!!)

        trackImpressions()
        observeOfferSelections()

        feedViewModel.setHeaderBackground(R.drawable.promo_header_primary_white_bg)
        feedViewModel.refreshHeader()

        Handler().postDelayed({
            feedViewModel.setContentReady(true)
            feedViewModel.onContentReady()
        }, 1000)
    }
}
