/*
 * Shows the details of one offer, with its image, description and, for offers not yet active, an
 * activate button. The companion show() sets the item directly on the new instance, not through
 * arguments, so it exists only in memory. The activity-scoped view model records screen and tap
 * events, and on activation it receives the offer through bonusOfferData, so other observers can
 * act on it after this dialog closes.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.databinding.OfferDetailsFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.jakewharton.rxbinding2.view.RxView
import com.pg.analytics.Titled
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OfferDetailsDialogFragment : CommonBaseFragment(), Titled {
    private  val binding by viewBinding(OfferDetailsFragmentBinding::bind)

    override fun getTheme(): Int {
        return R.style.OfferDetailsDialogTheme
    }

    companion object{
        fun newInstance(): OfferDetailsDialogFragment{
            return OfferDetailsDialogFragment()
        }

        fun show(fragmentManager: FragmentManager, activeOfferItem: ActiveOfferItem){
            val fragment = newInstance()
            // The item has to be set before show() so that it is present when onViewCreated runs
            // setupViews().
            fragment.activeOfferItem = activeOfferItem
            fragment.show(fragmentManager, OfferDetailsDialogFragment::class.java.simpleName)
        }
    }

    @Inject
    lateinit var offersViewModelFactory: CashBackOfferViewModel.Factory

    lateinit var offerViewModel: CashBackOfferViewModel

    /**
     * Null when the dialog was not opened through show(); then only the close icon is wired.
     */
    private var activeOfferItem: ActiveOfferItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is assigned only when the fragment is attached to an activity; later uses
        // assume that happened.
        activity?.let {
            offerViewModel = ViewModelProvider(it, offersViewModelFactory).get(CashBackOfferViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.offer_details_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // These events fire on every resume, so returning to the dialog records the views again.
        activeOfferItem?.let { offerViewModel.trackBonusOfferViewed(it.name) }
        offerViewModel.trackOfferDetailsScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

    }

    private fun setupViews(): Unit = with(binding){
        activeOfferItem?.let { activeOfferItem ->
            //activate Button CLick Listener
            with(activeOfferItem) {
                ViewUtils.loadImageDefault(detailImageUrl, offerImageView)

                offerDetailDescription.text = detailDescription

                // Already active offers skip this block, so their activate button keeps whatever
                // state the layout gives it.
                if (!isActive){
                    // throttleFirst lets the first tap through and drops further taps for 500 ms,
                    // e.g. taps at 0 ms and 200 ms produce one activation.
                    RxView.clicks(activateOfferButton)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            offerViewModel.trackBonusOfferDetailsCta()
                            dismiss()
                            // The value is set after dismiss(), on the main thread because of
                            // observeOn, handing the offer to observers of the shared view model.
                            offerViewModel.bonusOfferData.value = activeOfferItem
                        }

                    // When the offer allows it, the button appears with its layout label;
                    // otherwise it appears only if there is an action text or deep link, with the
                    // text run through the translator.
                    if (this.canShowActivateButton){
                        activateOfferButton.show()
                    }else {
                        if (this.actionButtonText.isNotEmpty() || this.actionButtonDeepLink.isNotEmpty()){
                            activateOfferButton.text = translator.translate(this.actionButtonText)
                            activateOfferButton.show()
                        }
                    }
                }
            }
        }

        // The close icon is wired whether or not an offer item was supplied, using the same 500 ms
        // throttle.
        RxView.clicks(closeIcon)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            dismiss()
        }
    }
}
