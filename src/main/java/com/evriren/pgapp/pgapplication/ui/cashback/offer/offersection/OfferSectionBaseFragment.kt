/*
 * Shared base for the offer section fragments. It gets the CashBackOfferViewModel scoped to the
 * host activity, so every section reads the same offer data, and it routes offer item clicks from
 * subclasses' adapters into that view model. Subclasses hand itemClicks to their adapter; once the
 * view exists, the base observes it, tracks the activation and stores the clicked item in
 * bonusOfferData. It can also show or hide the empty-state view of a parent
 * OfferContainerSectionBaseFragment.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferViewModel
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import javax.inject.Inject

open class OfferSectionBaseFragment : BaseFragment() {

    /**
     * Must be injected before onCreate runs, because it is read there to build offerViewModel.
     */
    @Inject
    lateinit var offersViewModelFactory: CashBackOfferViewModel.Factory

    lateinit var offerViewModel: CashBackOfferViewModel

    override fun getTitle3(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the activity as ViewModelStoreOwner, all fragments of that activity get the same
        // instance. offerViewModel is assigned only when an activity is attached, and it must be
        // assigned before onViewCreated reads it.
        activity?.let {
            offerViewModel =
                ViewModelProvider(it, offersViewModelFactory).get(CashBackOfferViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking runs before the value is set, so each delivered click is tracked once and then
        // published through bonusOfferData.
        itemClicks.observe(viewLifecycleOwner, { item ->
            offerViewModel.trackBonusOfferActivateCta()
            offerViewModel.bonusOfferData.value = item
        })
    }

    protected open fun hideEmptyState(){
        // Acts only when the parent is an OfferContainerSectionBaseFragment; with any other
        // parent, or none, nothing happens.
        when(parentFragment) {
            is OfferContainerSectionBaseFragment -> {
                with(parentFragment as OfferContainerSectionBaseFragment) {
                    this.binding.offerEmptyStateView.hide()
                }
            }
        }
    }

    protected open fun showEmptyState() {
        when(parentFragment) {
            is OfferContainerSectionBaseFragment -> {
                with(parentFragment as OfferContainerSectionBaseFragment) {
                    this.binding.offerEmptyStateView.show()
                }
            }
        }
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated uses
     * it, even though it is declared below.
     */
    protected val itemClicks = SingleLiveEvent<ActiveOfferAdapter.ActiveOfferItem>()

}
