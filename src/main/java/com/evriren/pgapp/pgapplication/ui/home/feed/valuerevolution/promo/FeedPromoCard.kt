/*
 * Holds one home-feed promo card: carousel image and CTA, detail screen text and deep link,
 * optional video and in-app media, ad events, and flags for viewing, loading and hiding. Every
 * field has a default, so a card can start empty and be filled in later.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import com.adzerk.android.sdk.rest.Event
import com.evriren.pgapp.api.responses.InAppMediaStory
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import java.io.Serializable

/**
 * Both order fields default to Int.MAX_VALUE, so an unset card sorts after all set ones in
 * ascending order. Java serialization fails at runtime if a non-null brazeCard, inAppMediaStory or
 * eventlist item is not serializable.
 */
data class FeedPromoCard(
    var brazeCampaignId: String = "",
    var imageUrl: String = "",
    var promoTitle: String = "",
    var detailTitle: String = "",
    var detailSubTitle: String = "",
    var detailImageUrl: String = "",
    var detailContent: String = "",
    var detailCtaText: String = "",
    var detailCtaDeepLink: String = "",
    var isInAppMedia: Boolean = false,
    var sortOrder: Int = Int.MAX_VALUE,
    var brazeCard: NotificationItem? = null,
    var videoUrl: String = "",
    var isViewed: Boolean = false,
    var isValidViewed: Boolean = false,
    var mediaDuration: Float = 0f,
    var hideFromCarousel: Boolean = false,
    var divName: String = "",
    var isAdPlacement: Boolean = false,
    var deeplink: String = "",
    var carouselType: String = "",
    var mediaSize: String = "",
    var mediaType: String = "",
    var carouselCTAText: String = "",
    var carouselCTAUrl: String = "",
    var isCarouselCTATealColor: Boolean = false,
    var carouselCTAExtendedCard: Boolean = false,
    var contentfulStoryId: String = "",
    var shouldShowLoading: Boolean = false,
    var shouldNotShowOnHomeFeed: Boolean = false,
    var inAppMediaStory: InAppMediaStory? = null,
    var mediaSessionId: String = "",
    val carouselItemTag: String = "",
    var eventlist: List<Event> = mutableListOf(),
    var cardOrderDisplayed: Int = Int.MAX_VALUE
) : Serializable
