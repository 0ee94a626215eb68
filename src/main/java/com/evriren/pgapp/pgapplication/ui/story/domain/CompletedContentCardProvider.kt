/*
 * Builds the card placed at the end of the promo carousel once every promo has been viewed; it is
 * hidden from the carousel and typed COMPLETED_CONTENT.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard

import javax.inject.Inject

class CompletedContentCardProvider @Inject constructor(
    private val translationManager: TranslationStore
) : StoryRepositoryProvider {

    override fun get(): FeedPromoCard {
        // A missing translation gives null here, and the !! then throws NullPointerException.
        val headline = translationManager.translate("home_promo_completed_card_title")!!

        return FeedPromoCard(
            promoTitle = headline,
            hideFromCarousel = true,
            carouselType = COMPLETED_CONTENT_TYPE
        )
    }

    private companion object {

        /**
         * Matches the prioritiser's constant, which removes cards of this type from the unseen
         * list.
         */
        const val COMPLETED_CONTENT_TYPE = "COMPLETED_CONTENT"
    }
}
