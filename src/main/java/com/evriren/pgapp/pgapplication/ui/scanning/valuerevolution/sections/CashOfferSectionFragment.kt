/*
 * Renders the cash offer section of the scan success screen from offer events published by
 * scanViewModel. For each event that carries an offer milestone, it sets the section title by
 * whether the offer is completed. It then wraps the milestone and the optional notification into
 * an ActiveOfferItem and hands that item to the injected binders to fill the embedded offer view.
 * Events without a milestone are ignored, so the section keeps whatever it last showed.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.pgapplication.databinding.ScanSuccessPampersCashOfferSectionBinding
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.OfferCardBinder
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.ScanSuccessPampersCashData
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class CashOfferSectionFragment : ValueRevolutionSectionBase() {

    @Inject
    lateinit var activeOfferItemBinder: OfferCardBinder

    @Inject
    lateinit var cashBackPromoBrazeCardHelper: OfferCardExtractor

    private val binding by viewBinding(ScanSuccessPampersCashOfferSectionBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.scan_success_pampers_cash_offer_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // renderOfferState never touches binding after the view is gone.
        scanViewModel.getOfferEvent().observe(viewLifecycleOwner) { pampersData ->
            pampersData.offerMilestone?.let { milestone ->
                renderOfferState(milestone, pampersData)
            }
        }
    }

    private fun renderOfferState(
        milestone: MilestoneCashBack,
        pampersData: ScanSuccessPampersCashData
    ) {
        with(binding) {
            if (pampersData.isOfferCompleted) {
                scanSuccessOfferTitle.text =
                    getTranslatedText("scan_success_revolution_offer_title_completed_offer")
            } else {
                scanSuccessOfferTitle.text =
                    getTranslatedText("scan_success_revolution_offer_title_incomplete_offer")
            }
            val offerItem = ActiveOfferAdapter.ActiveOfferItem(
                milestone,
                pampersData.notificationWrapper
            )
            // When a notification is present, it is marked as viewed and its card is applied
            // through the extractor before bindActiveOffer runs on the same offerItem; without
            // one, only the milestone-based binding happens.
            pampersData.notificationWrapper?.let {
                it.markHighlightedViewed()
                cashBackPromoBrazeCardHelper.bindActiveOfferItem(offerItem, it.card)
            }
            activeOfferItemBinder.bindActiveOffer(scanSuccessOffer.root, offerItem)
        }
    }

    companion object {
        fun create(): CashOfferSectionFragment {
            return CashOfferSectionFragment()
        }
    }
}
