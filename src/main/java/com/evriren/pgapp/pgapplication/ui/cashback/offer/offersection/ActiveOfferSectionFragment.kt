/*
 * Shows the active offers in a RecyclerView and hides the whole section when there are none. The
 * injected adapter gets the view model's activeOfferData as its details listener. It is then
 * attached to the list and fed from activeOffersData, which is observed on the view lifecycle.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.OfferSectionActiveFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ActiveOfferSectionFragment : OfferSectionBaseFragment() {
    companion object {
        fun newInstance() = ActiveOfferSectionFragment()
    }

    @Inject lateinit var activeOfferAdapter: ActiveOfferAdapter
    /**
     * Bound to the view inflated in onCreateView, so it is used only from onViewCreated onward.
     */
    private val binding by viewBinding(OfferSectionActiveFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.offer_section_active_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter receives activeOfferData as its offer-details listener before any items
        // reach it.
        activeOfferAdapter.setOfferDetailsListener(offerViewModel.activeOfferData)

        with(binding) {
            recyclerView.adapter = activeOfferAdapter
            observeActiveOffers()
        }
    }

    private fun observeActiveOffers() {
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, and a
        // new view registers a fresh one.
        offerViewModel.activeOffersData.observe(viewLifecycleOwner) {
            with(binding){
                // A non-empty list shows the root and replaces the adapter items. An empty list
                // only hides the root, so the adapter keeps its previous items.
                if(it!!.isNotEmpty()){
                    root.show()
                    activeOfferAdapter.updateItems(it)
                }else{
                    root.hide()
                }
            }
        }
    }
}
