/*
 * Shows a replacement cashback offer in a dialog and lets the user either keep the current offer
 * or activate the new one. The view model comes from the activity, so the replacementOffer it
 * observes and the scanBoosterData it signals are shared with other screens. Each emission of
 * replacementOffer picks a card layout by offer type, inflates it into the view stub, binds it
 * through OfferCardBinder and records a popup-shown event. Both buttons record their choice before
 * dismissing.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.databinding.OfferActivationPopupBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.OfferCardBinder
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class OfferActivationDialogFragment : DaggerDialogFragment() {
    private val binding by viewBinding(OfferActivationPopupBinding::bind)

    override fun getTheme(): Int {
        // The dialog uses this style in place of the default dialog theme.
        return R.style.AbbyyCodeScanDialogTheme
    }

    companion object {
        fun newInstance(): OfferActivationDialogFragment{
            return OfferActivationDialogFragment()
        }
    }

    @Inject
    lateinit var translationManager: TranslationStore

    @Inject
    lateinit var offerViewModelFactory: CashBackOfferViewModel.Factory

    private lateinit var offerViewModel: CashBackOfferViewModel

    @Inject
    lateinit var activeOfferItemHelper: OfferCardBinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.offer_activation_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelling turned off, back presses and outside touches do not close the dialog, so
        // it closes only through the two buttons below.
        isCancelable = false
        // Scoping to requireActivity() returns the same instance the activity and its other
        // fragments get from this factory, which is how the offer to show reaches this dialog.
        offerViewModel = ViewModelProvider(requireActivity(), offerViewModelFactory).get(CashBackOfferViewModel::class.java)
        setClickListeners()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; each
        // emitted offer must be non-null or the !! throws.
        offerViewModel.replacementOffer.observe(viewLifecycleOwner) {
            bindOfferView(it!!)
            // The tracking event is keyed by the type key the view model derives from the same
            // offer that was just bound.
            offerViewModel.trackNewOfferPopup(offerViewModel.getOfferTypeKey(it))
        }
    }

    private fun setClickListeners() {
        with(binding){
            offerPopupKeepCurrentOfferButton.setOnClickListener {
                offerViewModel.trackKeepCurrentOffer()
                dismiss()
            }

            offerPopupActiveNewOfferButton.setOnClickListener {
                offerViewModel.trackActivateOffer()
                // This signals scanBoosterData through sendNull() before dismissing, so observers
                // of that shared stream are notified of the activation choice.
                offerViewModel.scanBoosterData.sendNull()
                dismiss()
            }
        }
    }

    private fun bindOfferView(activeItem: ActiveOfferItem){
        // The match is exact and case-sensitive: only "Adhoc" and "Timebased" inflate a card, and
        // any other type leaves the stub empty, so the popup shows buttons without an offer.
        when(activeItem.offerType){
            "Adhoc" ->{
                showAdhocOffer(activeItem)
            }
            "Timebased" ->{
                showTimebasedOffer(activeItem)
            }
        }
    }

    private fun showAdhocOffer(activeItem: ActiveOfferItem) {
        // The layout must be assigned before inflate(), which swaps the stub out for the inflated
        // view that is then bound.
        binding.offerPopupOfferViewStub.layoutResource = R.layout.home_feed_active_offer_ad_hoc_item
        val activeOffer = binding.offerPopupOfferViewStub.inflate()
        activeOfferItemHelper.bindActiveOffer(activeOffer, activeItem)
    }

    /*
        Show TimeBased Offers, inflated into the Viewstub.
    */
    private fun showTimebasedOffer(activeItem: ActiveOfferItem) {
        binding.offerPopupOfferViewStub.layoutResource = R.layout.home_feed_active_offer_time_base_item
        val timeBasedOffer = binding.offerPopupOfferViewStub.inflate()
        activeOfferItemHelper.bindTimeBasedOffer(timeBasedOffer, activeItem)
    }
}
