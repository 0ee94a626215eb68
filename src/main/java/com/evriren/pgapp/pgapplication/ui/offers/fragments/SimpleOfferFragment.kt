/*
 * Shows the active offers from offerViewModel in a list and hides the whole view when that list is
 * empty. onViewCreated attaches the injected adapter, then sets up, in order, a click channel for
 * offers, the offers observer, the one-time hiding rules and the throttled terms button. A tapped
 * offer stores its promo code in offerViewModel.selectedCoupon, then passes its deep link to
 * showMessage.
 */
package com.evriren.pgapp.pgapplication.ui.offers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.databinding.SimpleOfferFragmentBinding
import com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferSectionBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SimpleOfferFragment : OfferSectionBaseFragment() {

    companion object {

        fun newInstance() = SimpleOfferFragment()
    }

    /**
     * onViewCreated reads this, so injection must be done by then or lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var activeOfferAdapter: ActiveOfferAdapter

    private val binding by viewBinding(SimpleOfferFragmentBinding::bind)

    /**
     * Runs once and only ever hides views, so later changes to the note or link flags are not
     * reflected here.
     */
    private fun updateViewVisibility() {
        with(binding) {
            if (offerViewModel.isSimpleActiveOfferNoteEmpty) {
                descriptionTextView.hide()
            }

            if (offerViewModel.isSimpleActiveOfferLinkEmpty) {
                termsConditionCTA.hide()
            }
        }
    }

    private fun observeActiveOffers() {
        with(binding) {
            // Tied to viewLifecycleOwner so it stops with the view; a null list makes the !! throw
            // NullPointerException, while an empty list hides the root.
            offerViewModel.activeOffersData
                .observe(viewLifecycleOwner, Observer { offers ->
                    if (offers!!.isNotEmpty()) {
                        root.show()
                        activeOfferAdapter.updateItems(offers)
                    } else {
                        root.hide()
                    }
                })
        }
    }

    private fun observeSelections() {
        // A new event object per view replaces the adapter's listener each time the view is
        // recreated.
        val selections = SingleLiveEvent<ActiveOfferItem>()

        selections.observe(viewLifecycleOwner, Observer {
            // Set before showMessage, so the coupon already holds the tapped offer's code during
            // that call.
            offerViewModel.selectedCoupon = it.promoCode
            showMessage(it.actionButtonDeepLink)
        })

        activeOfferAdapter.setClickListener(selections)
    }

    private fun setupTermsClick() {
        // throttleFirst keeps the first tap and drops others in the next 500 ms; taps at 0, 200
        // and 600 ms act at 0 and 600 only.
        RxView.clicks(binding.termsConditionCTA)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only opens the terms page when a terms link is available
                if (viewModel.cashTermsLink != null) {
                    (activity as? HomeActivity)?.openStaticPage(ContentLink.PAMPERS_CASH_TERMS_CONDITIONS)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.simple_offer_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activeOfferAdapter.setOfferDetailsListener(offerViewModel.activeOfferData)

        with(binding) {
            recyclerView.adapter = activeOfferAdapter
        }

        // Wired before the offers observer so the click listener is set before items reach the
        // adapter.
        observeSelections()
        observeActiveOffers()
        updateViewVisibility()
        setupTermsClick()
    }
}
