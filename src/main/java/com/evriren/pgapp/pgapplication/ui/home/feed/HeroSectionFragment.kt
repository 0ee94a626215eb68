/*
 * Shows one hero card in the home feed, driven by the view model's hero card data: an item that
 * has a card shows the container and renders it, anything else hides the container and marks the
 * hero not visible. Rendering picks a variant from the view model's flags. The text variant shows
 * the image with a collapsed text panel that a CTA expands. The image variant makes the whole
 * image tappable and hides the panel and CTA. Each shown card is recorded, and a refresh is posted
 * for after layout, while profile updates set the image's bottom margin from the welcome receipt
 * state.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FeedHeroSectionLayoutBinding
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.ifEmptyUse
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageViewMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class HeroSectionFragment : FeedBaseFragment() {

    private val binding by viewBinding(FeedHeroSectionLayoutBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.feed_hero_section_layout
    }

    /**
     * The text panel is rebuilt for each card, and the CTA is shown again even if an earlier tap
     * had hidden it.
     */
    private fun showTextHeroCard(card: NotificationItem) {

        loadImage(card.imageUrl, this.binding.heroImage)

        inflateTextCard(card)

        binding.expandableCta.root.show()
    }

    private fun showImageHeroCard(card: NotificationItem) {
        // Prefers the "image_variant_a" extra and falls back to the card's imageUrl through
        // ifEmptyUse.
        with(card.card.extras["image_variant_a"] as String?) {
            loadImage(this.ifEmptyUse(card.imageUrl), binding.heroImage)
                .also {
                    // This variant has no CTA, so the image itself is the tap target.
                    binding.heroImage.setOnClickListener {
                        onCardActionRequested(card)
                    }
                }
        }
        binding.expandableLayout.hide()
        binding.expandableCta.root.hide()
    }

    private fun renderCard(card: NotificationItem) {
        // If both flags are true the text variant wins; if neither is, nothing is rendered into
        // the container showHeroCard has already made visible.
        when {
            feedViewModel.isTextHeroEnabled() -> showTextHeroCard(card)
            feedViewModel.isImageHeroEnabled() -> showImageHeroCard(card)
        }
    }

    private fun collapseHeroCard() {
        // The view model flag is updated before the layout so both agree on the expanded state.
        feedViewModel.setHeroExpanded(false)
        binding.expandableLayout?.collapse(false)
    }

    private fun expandHeroCard() {
        feedViewModel.setHeroExpanded(true)
        binding.expandableLayout?.expand()
    }

    private fun hideHeroCard() {
        Logger.debug("BUSINESS", "getHeroSectionBrazeCard returned with invalid or null data")
        // Hides the whole section and reports it as not visible, so the feed can treat the hero as
        // absent.
        binding.container?.hide()
        feedViewModel.setHeroVisible(false)
    }

    private fun inflateTextCard(card: NotificationItem) {
        // The layout is inflated against expandableLayout for its layout params but not attached;
        // it is added by hand below, after any old copy is removed.
        with(LayoutInflater.from(context).inflate(R.layout.stub_open_hero_card_section, binding.expandableLayout, false)) {
            val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            val cardDescription = findViewById<TextView>(R.id.heroItemDescription)!!
            val cardCta = findViewById<Button>(R.id.heroItemCTA)!!
            cardDescription.text = card.description
            // Without a domain the CTA is gone, though its click listener is still set.
            if (card.domain != null) {
                cardCta.text = card.domain
            } else {
                cardCta.visibility = View.GONE
            }
            cardCta.setOnClickListener { handleCardAction(card) }
            // Finds the previous text card by tag and removes it, so repeated emissions do not
            // stack panels.
            binding.expandableLayout?.findViewWithTag<View>(TEXT_CARD_TAG)?.let {
                binding.expandableLayout?.removeView(it)
            }
            tag = TEXT_CARD_TAG
            binding.expandableLayout?.addView(this, layoutParams)

            // Every freshly added text panel starts collapsed; the CTA tap expands it.
            collapseHeroCard()
        }
    }

    private fun handleCardAction(card: NotificationItem) {
        // A tap can arrive after the fragment is removed; the card is then neither recorded nor
        // followed up.
        if (!isAdded || isDetached) {
            return
        }
        // The card was already recorded in showHeroCard, so a tapped card is recorded once on
        // display and again here.
        feedViewModel.recordCard(card)
        handleNextAction()
    }

    private fun onCardActionRequested(card: NotificationItem) {
        handleCardAction(card)
    }

    private fun observeProfile() {
        // Called from onViewCreated and again from onProfileRetrieved; each observer is tied to
        // the view lifecycle.
        getLiveData(false, false, true).observe(viewLifecycleOwner) { profile ->
            applyHeroMargins(profile)
        }
    }

    private fun applyHeroMargins(profile: Profile) {
        // Any one of the three welcome receipt conditions drops the bottom margin; only when all
        // are false does the image get medium_large_space below it.
        if (profile.canShowWelcomeReceiptActionCard() ||
            feedViewModel.isWelcomeReceiptShown() ||
            feedViewModel.isWelcomeReceiptPending()
        ) {
            binding.heroImage.setImageViewMargins(
                MATCH_PARENT,
                WRAP_CONTENT,
                b = null
            )
        } else {
            binding.heroImage.setImageViewMargins(
                MATCH_PARENT,
                WRAP_CONTENT,
                b = R.dimen.medium_large_space
            )
        }
    }

    private fun setupCardClick() {
        with(binding) {
            expandableCta.root.setOnClickListener {
                // Only a collapsed panel is expanded, and the CTA is then hidden; onCardTapped is
                // reported for every tap.
                if (!expandableLayout.isExpanded) {
                    expandHeroCard()
                    expandableCta.root.hide()
                }
                feedViewModel.onCardTapped()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        feedViewModel.heroCardData().observe(
            viewLifecycleOwner
        ) {
            when {
                // Both the item and its inner card must be non-null to show anything.
                it != null && it.card != null -> showHeroCard(it)
                else -> hideHeroCard()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCardClick()
        observeProfile()
        // Refresh is requested only after the click handler and profile observer are in place.
        feedViewModel.emitRefresh()
    }

    private fun showHeroCard(card: NotificationItem) {
        feedViewModel.recordCard(card)
        binding.container?.show()
        renderCard(card)
        scheduleCardRefresh()
    }

    private fun scheduleCardRefresh() {
        // post runs markHeroShown on a later pass of the view's message queue, after the newly
        // rendered card has gone through layout.
        binding.heroImage.post { markHeroShown() }
    }

    private fun markHeroShown() {
        feedViewModel.cardRefresher().refresh()
    }

    override fun onProfileRetrieved(intent: Intent?) {
        super.onProfileRetrieved(intent)
        observeProfile()
    }

    override fun markSectionShown() {
        super.markSectionShown()
        // The base behaviour runs first, then the view model is told the section was shown.
        feedViewModel.onSectionShown()
    }

    companion object {

        /**
         * Marks the inflated text panel inside expandableLayout so it can be found and replaced.
         */
        private const val TEXT_CARD_TAG = "hero_text_card"

        fun newInstance() = HeroSectionFragment()
    }
}
