/*
 * Shows the list held in expiredOffersData of the activity-shared CashBackOfferViewModel in a
 * RecyclerView, and opens the cash terms page from a throttled CTA. onViewCreated first wires the
 * injected ActiveOfferAdapter to the base class's itemClicks event and to the view model's
 * activeOfferData. It then attaches the adapter and starts observing, so the adapter is ready
 * before any data arrives. The whole root view is hidden while the observed list is empty, so the
 * section takes no space on screen.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.databinding.OfferSectionAdhocFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AdhocOfferSectionFragment : OfferSectionBaseFragment() {

    companion object {
        fun newInstance() =
            AdhocOfferSectionFragment()
    }

    @Inject
    lateinit var activeOfferAdapter: ActiveOfferAdapter

    private val binding by viewBinding(OfferSectionAdhocFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.offer_section_adhoc_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is handed itemClicks, which the base class observes to track the activation
        // and store the clicked item in bonusOfferData, and it is handed
        // offerViewModel.activeOfferData for its details listener.
        with(activeOfferAdapter) {
            setClickListener(itemClicks)
            setOfferDetailsListener(offerViewModel.activeOfferData)
        }
        binding.recyclerView.adapter = activeOfferAdapter
        observeOffers()
        setupTermsClick()
    }

    private fun observeOffers() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and binding is not touched afterwards. An empty list only hides rootView and does not
        // call updateItems, so the adapter keeps its old items until the next non-empty update.
        offerViewModel.expiredOffersData.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                binding.rootView.show()
                activeOfferAdapter.updateItems(it)
            } else binding.rootView.hide()
        })
    }

    private fun setupTermsClick() {
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap opens
        // the page once. Nothing opens when cashTermsLink is null or the host is not HomeActivity,
        // and only the fixed ContentLink constant is passed, not the link value.
        RxView.clicks(binding.termsConditionCTA).throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.cashTermsLink?.let {
                    if (activity is HomeActivity) (activity as HomeActivity).openStaticPage(
                        ContentLink.PAMPERS_CASH_TERMS_CONDITIONS
                    )
                }
            }
    }
}
