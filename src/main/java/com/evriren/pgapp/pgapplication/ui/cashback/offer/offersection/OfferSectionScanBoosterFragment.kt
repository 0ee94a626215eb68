/*
 * Shows the coupon list held in couponsData of the shared CashBackOfferViewModel in a
 * RecyclerView, using the same ActiveOfferAdapter wiring as the ad hoc section. The root view is
 * shown only while couponsData is non-empty, and a plus sign appears with it when expired offers
 * are also present.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.databinding.OfferSectionScanBoosterFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class OfferSectionScanBoosterFragment : OfferSectionBaseFragment() {

    companion object {
        fun newInstance() = OfferSectionScanBoosterFragment()
    }

    @Inject
    lateinit var activeOfferAdapter: ActiveOfferAdapter

    private val binding by viewBinding(OfferSectionScanBoosterFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.offer_section_scan_booster_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This wiring matches the ad hoc section, so clicks here reach the base class's itemClicks
        // observer.
        with(activeOfferAdapter) {
            setClickListener(itemClicks)
            setOfferDetailsListener(offerViewModel.activeOfferData)
        }
        binding.recyclerView.adapter = activeOfferAdapter
        observeOffers()
    }

    private fun observeOffers() {
        with(binding){
            // The expiredOffersData value is read only when couponsData emits, so a later change
            // to expired offers leaves the plus sign unchanged until coupons emit again. Example:
            // coupons [a, b] with expired offers null or empty gives root shown and plus sign
            // hidden. An empty coupon list hides root whatever the expired list holds.
            offerViewModel.couponsData.observe(viewLifecycleOwner, Observer {
                if (it.isNotEmpty()) {
                    if (offerViewModel.expiredOffersData.value.isNullOrEmpty()) plusSignText.hide() else plusSignText.show()
                    root.show()
                    activeOfferAdapter.updateItems(it)
                } else root.hide()
            })
        }

    }
}
