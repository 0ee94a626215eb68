/*
 * Hosts the booster offer section of the home feed. On view creation it builds the adapter from
 * feedViewModel.promotionCodes, registers two child-fragment result listeners, reports booster
 * state to the view model and starts focus on the heading and list. Tile taps open
 * LtvMilestoneGiftDialogFragment; CTA taps and that dialog's "booster_dialog_request" result both
 * go through onOfferClick, which logs the click and promo code and then chooses how to open the
 * offer URL. The dialog's link result opens a web view instead.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster

import com.evriren.pgapp.pgapplication.utilities.AppSettings
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentOfferTileBoosterSectionBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneGiftDialogFragment
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getExtraString
import com.evriren.pgapp.pgapplication.utilities.extensions.toSnakeCase
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class OfferTileBoosterFragment : FeedBaseFragment() {

    private val binding by viewBinding(FragmentOfferTileBoosterSectionBinding::bind)

    @Inject
    lateinit var spanTextHelper: SpannableTextFormatter
    @Inject
    lateinit var translationManager: TranslationStore
    /**
     * Assigned in setupAdapter during onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offerTileBoosterAdapter: OfferTileBoosterAdapter

    companion object Factory {
        fun newInstance() = OfferTileBoosterFragment()
    }


    private fun startPulseAnimation() {
        val focusViews = ArrayList<View>()
        focusViews.add(binding.heading)
        focusViews.add(binding.offerTileBoosterRV)
        focusViews.focusViews(5000, 5000)
    }

    /**
     * Stops early if promo code selection is disabled, if promotionCodes is null or if the list is
     * not on screen. Otherwise it collects the expiry dates and promo codes from each non-null
     * card, skips cards that lack the extra, and joins them with commas. For example, codes "A1"
     * and "B2" become "A1,B2".
     */
    private fun updateBoosterState() {
        if (feedViewModel.isPromotionCodeSelectionDisabled()) return

        val offerItems = feedViewModel.promotionCodes ?: return
        if (!binding.offerTileBoosterRV.isShown) return

        val expiryDates = offerItems.mapNotNull { it?.card?.getExtraString("expiry_date") }
        val promoCodes = offerItems.mapNotNull { it?.card?.getExtraString("promo_code") }

        // Items are marked as viewed only once the list is actually shown, before the view model
        // is updated.
        offerItems.forEach { it?.markHighlightedViewed() }

        feedViewModel.setBoosterCodes(
            expiryDates.joinToString(","),
            promoCodes.joinToString(",")
        )
        feedViewModel.setBoosterTileVisible(true)
    }

    private fun setupAdapter() {
        offerTileBoosterAdapter = OfferTileBoosterAdapter(
            feedViewModel.promotionCodes,
            onItemClick = { offerDetails -> showOfferDetails(offerDetails) },
            onCTAClick = { offerDetails -> onOfferClick(offerDetails) },
            spanTextHelper,
            translationManager
        )
        binding.offerTileBoosterRV.adapter = offerTileBoosterAdapter
    }

    private fun logOfferClick(offer: NotificationItem) {
        offer.card?.logClick()
    }

    /**
     * Logs nothing when the offer has no card.
     */
    private fun trackPromoCode(offer: NotificationItem, location: String) {
        offer.card?.let {
            feedViewModel.logPromoCodeClick(
                location,
                it.getExtraString("promo_code")
            )
        }
    }

    private fun trackOfferClick(offer: NotificationItem, location: String) {
        logOfferClick(offer)
        trackPromoCode(offer, location)
    }

    private fun registerDialogResultListener() {
        // Bound to viewLifecycleOwner, so results are delivered only while the view is started,
        // and the listener is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "booster_dialog_request",
            viewLifecycleOwner
        ) { _, bundle ->
            val offer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "arg_item",
                    NotificationItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("arg_item")
            }
            offer?.let {
                onOfferClick(it)
            }
        }
    }

    private fun registerLinkClickListener() {
        childFragmentManager.setFragmentResultListener(
            "booster_dialog_link_click_request",
            viewLifecycleOwner
        ) { _, bundle ->
            val url = bundle.getString("arg_link_url")
            url?.let { openWebView(it) }
        }
    }

    private fun onOfferClick(offer: NotificationItem) {
        // CTA and dialog clicks are tracked with a location derived from the offer's domain, while
        // tile taps use "offer_details".
        trackOfferClick(offer, offer.domain.toSnakeCase().toString())

        // Branch order matters: a native link is handled first even when a card exists; otherwise
        // the card's openUriInWebView flag chooses handleCardClick or openLink, and without a card
        // openLink is used.
        when {
            AppSettings.isNativeLink(offer.url) -> showMessage(offer.url)

            offer.card != null -> {
                if (offer.card.openUriInWebView) {
                    handleCardClick(offer, offer.url)   // web view
                } else {
                    openLink(offer.url)
                }
            }

            else -> openLink(offer.url)
        }
    }

    private fun showOfferDetails(offer: NotificationItem) {
        // Shown in childFragmentManager, so the dialog's results reach the listeners registered on
        // that same manager.
        LtvMilestoneGiftDialogFragment.create(offer)
            .show(childFragmentManager, LtvMilestoneGiftDialogFragment::class.java.simpleName)
        trackOfferClick(offer, "offer_details")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_offer_tile_booster_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        registerDialogResultListener()
        registerLinkClickListener()
        updateBoosterState()
        startPulseAnimation()
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_offer_tile_booster_section
    }
}
