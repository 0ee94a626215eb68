/*
 * Shows a main offer card and a grid of sub-offers, both read from the valueAdvertisingViewModel
 * inherited from BaseClubDetailsFragment. onCreateView only inflates the layout. onViewCreated
 * then fills the views, but only when the view model reports club details offers; otherwise the
 * layout stays as inflated. Clicks on the scan button are throttled and then handled on the main
 * thread.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evriren.pgapp.pgapplication.ui.common.components.GridSpacingDecoration
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.loadImage
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ClubDetailsRedesignedFragment : BaseClubDetailsFragment() {

    private val binding by viewBinding(ClubDetailsRedesignedBindingFunction)

    /**
     * Assigned only in setupSubOffers, so it stays uninitialized when there are no offers, and
     * reading it then would throw.
     */
    private lateinit var clubDetailsRedesignedAdapter: SubOffersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_club_details_redesigned, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this is false, neither the card nor the grid is bound, and the scan button gets no
        // click handler.
        if (valueAdvertisingViewModel.hasClubDetailsOffers()) {
            bindOfferCard()
            setupSubOffers()
        }
    }

    private fun bindOfferCard() {
        val offer = valueAdvertisingViewModel.clubDetailsMainOfferData
        if (offer != null) {
            binding.mainOfferTitle.text = offer.title
            binding.mainOfferDescription.text = offer.description
            loadImage(offer.image, binding.mainOfferDoodle, 0, 0)
        } else {
            // A null main offer hides the whole card rather than leaving its text views empty.
            binding.mainOfferCardView.hide()
        }
    }

    private fun setupSubOffers() {
        val subOffers = valueAdvertisingViewModel.clubDetailsSubOffersData
        clubDetailsRedesignedAdapter = SubOffersAdapter(subOffers)
        binding.clubDetailsRecyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        val spacing = getFragmentDimension(R.dimen.general_space).toInt()
        // The decoration takes the same SPAN_COUNT as the layout manager, so the spacing is worked
        // out for the same two columns.
        binding.clubDetailsRecyclerView.addItemDecoration(GridSpacingDecoration(spacing, SPAN_COUNT, false))
        binding.clubDetailsRecyclerView.isNestedScrollingEnabled = false
        binding.clubDetailsRecyclerView.adapter = clubDetailsRedesignedAdapter
        // throttleFirst passes the first click and drops any others in the next 500 ms, so a
        // double tap tracks and closes only once.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.ctaScan).throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CallbackConsumer {
                    // The click is tracked every time; the dialog closes only when the parent is a
                    // ValueAdvertisingRedesignedFragment.
                    valueAdvertisingViewModel.trackDetailsAction("scan_now")
                    if (parentFragment is ValueAdvertisingRedesignedFragment) {
                        (parentFragment as ValueAdvertisingRedesignedFragment).closeFragment()
                        dismiss()
                    }
                }
            )
    }

    companion object {
        /**
         * Shared by the layout manager and the spacing decoration, so changing it changes both
         * together.
         */
        private const val SPAN_COUNT = 2
        fun create() = ClubDetailsRedesignedFragment()
    }
}
