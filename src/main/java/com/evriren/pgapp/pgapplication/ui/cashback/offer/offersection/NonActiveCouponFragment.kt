/*
 * Shows the user's free coupons as cards and opens redemption when a card is tapped or when a
 * pending deep link points at a coupon reward. Loading is chained: each resume observes rewards,
 * then the coupon retailers (skipped when offers are already held in the view model), then the
 * freeCouponCards data. A failing step shows the empty state, calls closeHostScreen and reports
 * the error. Rewards and retailer offers are kept so a tapped card can be built into a
 * FreeRewardCoupon for the activity-scoped RedemptionViewModel. The rewardsLoaded flag limits
 * requestSso to the time before rewards first load.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evriren.pgapp.api.models.Reward
import com.evriren.pgapp.api.responses.CouponRetailersResponse
import com.evriren.pgapp.api.responses.RewardsResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.databinding.OfferNonActiveCouponFragmentBinding
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkScreen
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.ui.offers.adapter.ExpiringCardsAdapter
import com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon.FreeRewardCoupon
import com.evriren.pgapp.pgapplication.utilities.extensions.attachCouponRetailers
import com.evriren.pgapp.pgapplication.utilities.extensions.findCardByRewardId
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.sortRewardsByOrder
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.braze.models.cards.Card
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class NonActiveCouponFragment : OfferSectionBaseFragment() {
    companion object {
        fun newInstance() = NonActiveCouponFragment()
    }

    @Inject lateinit var offerNonActiveCouponAdapter: ExpiringCardsAdapter
    private val binding by viewBinding(OfferNonActiveCouponFragmentBinding::bind)

    @Inject
    lateinit var redemptionViewModelFactory: RedemptionViewModel.RedemptionViewModelFactory
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity share
     * this instance.
     */
    private lateinit var redemptionViewModel: RedemptionViewModel

    override fun onResume() {
        super.onResume()
        // Starting the load here reruns the whole chain each time the fragment returns to the
        // foreground.
        observeRewards()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        redemptionViewModel =
            ViewModelProvider(
                requireActivity(), redemptionViewModelFactory
            )[RedemptionViewModel::class.java]
        return inflater.inflate(R.layout.offer_non_active_coupon_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second click argument is ignored. Each tap logs the card click, tracks the title and
        // opens redemption.
        offerNonActiveCouponAdapter.onCardClicked = { notificationItem, _ ->
            notificationItem.card.logClick()
            offerViewModel.trackCouponName(notificationItem.title)
            openCouponRedemption(notificationItem)
        }
        with(binding) {
            recyclerView.adapter = offerNonActiveCouponAdapter
            // The injected adapter outlives the view, so cards already loaded make a recreated
            // view visible before the observer fires.
            if (hasCoupons()) rootView.show()
        }
    }

    /**
     * Reads the adapter's current cards, not the view model.
     */
    private fun hasCoupons() = offerNonActiveCouponAdapter.cards.isNotEmpty()

    private fun observeCoupons() {
        lifecycleScope.launch {
            requestSso()
            // Earlier observers on this view owner are removed first, so repeated calls from
            // loadRetailers do not stack observers.
            offerViewModel.freeCouponCards.removeObservers(viewLifecycleOwner)
            offerViewModel.freeCouponCards.observe(viewLifecycleOwner) { cards ->
                @Suppress("UNCHECKED_CAST")
                val notificationItemList = cards as List<Card>?
                with(binding) {
                    // Called on every emission, whether or not cards arrived.
                    closeHostScreen()

                    if (notificationItemList.hasElements()) {
                        hideEmptyState()
                        rootView.show()

                        // Cards become NotificationItems and are sorted by prepareCards before
                        // display.
                        offerNonActiveCouponAdapter.cards =
                            prepareCards(NotificationItem.fromCards(notificationItemList) as List<NotificationItem>)
                        // Posting queues the parent's visibility check until after this callback,
                        // when the root is already shown.
                        this.rootView.post {
                            closeParentSection()
                        }
                        // Any pending deep link is resolved against the raw card list once the
                        // adapter holds the new cards.
                        openRewardDetail(notificationItemList!!)
                    } else {
                        offerNonActiveCouponAdapter.cards = listOf()
                        rootView.hide()
                        showEmptyState()
                    }
                }
            }
        }
    }

    private fun closeParentSection() {
        // Only a parent of type OfferContainerSectionBaseFragment is told to recheck. Any other
        // parent is left alone.
        when (parentFragment) {
            is OfferContainerSectionBaseFragment -> {
                (parentFragment as OfferContainerSectionBaseFragment).checkNonActiveCouponVisibility()
            }
        }
    }

    override fun showEmptyState() {
        // While offerViewModel.isOffersShown is true, the base empty state is skipped.
        if (!offerViewModel.isOffersShown) {
            super.showEmptyState()
        }
    }


    private fun loadRetailers() {
        if (offerViewModel.offers.hasElements()) {
            observeCoupons()
        } else {
            requestSso()
            offerViewModel.couponRetailers.observe(viewLifecycleOwner) { response ->
                if (response == null || !response.isSuccessful || (response.data as? CouponRetailersResponse)?.content == null) {
                    closeHostScreen()
                    showEmptyState()
                    handleApiError(getTitle3(), response)
                } else {
                    // Storing the content lets later calls take the cached branch and lets
                    // openCouponRedemption attach retailers.
                    offerViewModel.offers = (response.data as CouponRetailersResponse).content
                    observeCoupons()
                }
            }
        }
    }

    private fun observeRewards() {
        requestSso()
        offerViewModel.rewards.observe(viewLifecycleOwner) { response ->
            @Suppress("UNCHECKED_CAST")
            val data = response as ApiResponse<RewardsResponse>?
            if (data != null &&
                data.isSuccessful &&
                data.data != null &&
                data.data?.rewards != null
            ) {
                // Setting the flag before loadRetailers stops requestSso from firing again in the
                // later steps.
                rewardsLoaded = true
                rewards = data.data?.rewards
                loadRetailers()
            } else {

                showEmptyState()
                closeHostScreen()
                handleApiError(getTitle3(), data)
            }
        }
    }

    private fun openCouponRedemption(notificationItem: NotificationItem?) {
        // Nothing happens unless the item has extras and both rewards and offers are loaded.
        if (notificationItem != null &&
            notificationItem.extras != null &&
            rewards != null &&
            offerViewModel.offers != null
        ) {
            // The "type" key is removed from the item's own extras before they are treated as a
            // string map for the coupon.
            notificationItem.extras!!.remove("type")
            redemptionViewModel.setZeroCouponProvider(
                FreeRewardCoupon(
                    rewards!!.attachCouponRetailers(
                        notificationItem.extras as Map<String, String>,
                        offerViewModel.offers!!,
                    ),
                    notificationItem
                ))
        }
    }

    override fun requestSso() {
        // Runs the base request and logs the screen event only until rewards have loaded once.
        if (!rewardsLoaded) {
            super.requestSso()
            sharedViewModel.logEventWithScreenName(getTitle3())
        }
    }

    fun prepareCards(cardList: List<NotificationItem>): List<NotificationItem> {
        for (card in cardList) {
            // The expiry is read for every card; its value is not used here.
            card.expiry
        }
        // Returns a sorted list rather than reordering the input.
        return cardList.sortRewardsByOrder()
    }

    private fun clearPendingDeeplink() {
        sharedViewModel.deepLink = null
    }

    private fun openRewardDetail(offers: List<Card>) {
        // Runs only with a pending deep link and loaded rewards. A null or empty rewardId leaves
        // the link pending.
        if (sharedViewModel.deepLink != null && rewards != null) {
            val rewardId = sharedViewModel.deepLink!!.rewardId
            if (StringUtils.isNullOrEmpty(rewardId)) {
                return
            }

            val screen = sharedViewModel.deepLink!!.screen
            for (reward in rewards!!) {
                // Only the first reward with a matching id, the DETAIL_VIEW screen and isCoupon
                // true is opened. Without such a match the deep link stays set.
                if (rewardId == reward.id && screen == DeeplinkScreen.DETAIL_VIEW) {
                    if (reward.isCoupon) {
                        clearPendingDeeplink()
                        openRewardCard(offers, reward)
                        return
                    }
                }
            }
        }
    }

    /**
     * Becomes true after the first successful rewards response and is never reset here.
     */
    private var rewardsLoaded = false
    private var rewards: List<Reward>? = null

    /**
     * Clears the deep link again, then does nothing for an empty card list or for a reward with no
     * matching card.
     */
    private fun openRewardCard(offers: List<Card>, reward: Reward) {
        clearPendingDeeplink()
        if (offers.isNotEmpty()) {
            val offer = offers.findCardByRewardId(reward.id)
            if (offer == null) {
                return
            }
            openCouponRedemption(
                NotificationItem.fromCard(
                    offer
                )
            )
        }
    }
}
