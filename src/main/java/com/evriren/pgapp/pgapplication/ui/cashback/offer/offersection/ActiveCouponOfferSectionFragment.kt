/*
 * Shows the active-coupon part of the offers screen from the shared offerViewModel's activeCoupons
 * data. Each onResume requests SSO, unless a successful response was already seen, and then
 * observes the coupons. Every emission first asks a parent container to show its non-active
 * coupons. A successful non-empty list hides the empty state, sets hasActiveCoupons and fills the
 * adapter. A null or failed response closes the host screen, hides the section and passes the
 * error to handleApiError.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.responses.ActiveCouponResponse
import com.evriren.pgapp.pgapplication.databinding.ActiveCouponOfferSectionFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.offers.adapter.CouponBannerAdapter
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ActiveCouponOfferSectionFragment : OfferSectionBaseFragment() {
    @Inject
    lateinit var offersActiveCouponAdapter: CouponBannerAdapter
    private val binding: ActiveCouponOfferSectionFragmentBinding by viewBinding(ActiveCouponOfferSectionFragmentBinding::bind)

    /**
     * Set on the first successful response; from then on, requestSso skips the base request for
     * the rest of this fragment instance.
     */
    private var sectionLoaded = false
    override fun requestSso() {
        if (!sectionLoaded) {
            super.requestSso()
        }
    }

    fun observeActiveCoupons() {
        requestSso()
        offerViewModel.activeCoupons.observe(
            viewLifecycleOwner
        ) { response ->
            notifyParentContainer()
            // A successful response whose list is empty, or whose payload is not an
            // ActiveCouponResponse, leaves the views as they are but still marks the section
            // loaded.
            if (response != null && response.isSuccessful) {
                sectionLoaded = true
                (response.data as? ActiveCouponResponse)?.let {
                    it.activeCoupons.let { list ->
                        if (list.hasElements()) {
                            hideEmptyState()
                            offerViewModel.hasActiveCoupons = true
                            binding.rootView.show()
                            offersActiveCouponAdapter.setCoupons(list)
                        }
                    }
                }
            } else {
                closeHostScreen()
                binding.rootView.hide()
                handleApiError(getTitle3(), response)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        observeActiveCoupons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the clicked coupon's name in the shared view model, then opens My Rewards only
        // when the host activity is a HomeActivity.
        offersActiveCouponAdapter.setOnCouponDetailsClicked {
            offerViewModel.selectedCoupon = it.name
            (activity as? HomeActivity)?.openMyRewards()
        }
        binding.recyclerView.adapter = offersActiveCouponAdapter
        // Uses the flag left by an earlier successful load, so a recreated view shows the section
        // before the new response arrives.
        if (isCouponSectionVisible()) {
            binding.rootView.show()
        }
    }

    /**
     * Whether coupons are already visible, so the section is shown
     * before a successful response arrives.
     * */
    private fun isCouponSectionVisible() = offerViewModel.hasActiveCoupons
    private fun notifyParentContainer() {
        // Does nothing when this fragment is not nested inside an
        // OfferContainerSectionBaseFragment.
        if (parentFragment is OfferContainerSectionBaseFragment) {
            (parentFragment as OfferContainerSectionBaseFragment).showNonActiveCoupon()
        }
    }

    companion object {
        fun newInstance() = ActiveCouponOfferSectionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the fragment framework rather than adding it
        // to the container here.
        return inflater.inflate(
            R.layout.active_coupon_offer_section_fragment,
            container,
            false
        )
    }
}
