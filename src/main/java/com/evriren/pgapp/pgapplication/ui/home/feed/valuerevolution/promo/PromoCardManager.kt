package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import com.evriren.pgapp.api.responses.InAppMediaStories
import com.evriren.pgapp.api.responses.InAppMediaStory
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor.CarouselType
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.preferences.AppPreferences
import com.google.gson.JsonSyntaxException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * PromoCardManager handles business logic for promo cards and stories
 */
class PromoCardManager @Inject constructor(
  private val pgPreferences: AppPreferences,
  private val displayDateUtils: DateFormatter
) {

  fun updateStoryCards(
    promoCards: List<FeedPromoCard>,
    stories: InAppMediaStories?
  ): List<FeedPromoCard> {
    // Changes STORY cards in place. A card matches when a story's campaignName equals its
    // contentfulStoryId. Cards already flagged shouldNotShowOnHomeFeed stay hidden even when a
    // story matches.
    promoCards.filter { it.mediaType.equals("STORY", ignoreCase = true) }.forEach { promoCard ->
      if (findStoryByCampaign(stories, promoCard.contentfulStoryId) != null && !promoCard.shouldNotShowOnHomeFeed) {
        promoCard.shouldShowLoading = false
        promoCard.inAppMediaStory = findStoryByCampaign(stories, promoCard.contentfulStoryId)
      } else {
        promoCard.shouldNotShowOnHomeFeed = true
      }
    }

    return getActiveCards(promoCards)
  }

  /** The most stories the feed shows, as the in-app media configuration gives it. */
  var maxStories: Int = Int.MAX_VALUE

  /** A card already reported through notifyCardViewed. */
  fun isTracked(promoCards: List<FeedPromoCard>, position: Int): Boolean =
    promoCards.getOrNull(position)?.isViewed == true

  fun getActiveCards(promoCards: List<FeedPromoCard>) =
    promoCards.filter { !it.shouldNotShowOnHomeFeed }

  fun getVisibleCards(promoCards: List<FeedPromoCard>) =
    promoCards.filter { !it.hideFromCarousel }

  /**
   * Refreshes when nothing is cached, there are no current cards, or the card count differs from
   * the cached story count. Otherwise hasStoryChanges decides.
   */
  fun shouldRefreshStories(campaignsArray: List<FeedPromoCard>): Boolean {
    val cachedStories = loadStoredStories()
    return if (cachedStories == null || !campaignsArray.hasElements() ||
      campaignsArray.size != cachedStories.inAppMediaStory.size
    ) {
      true // fetch new stories
    } else {
      hasStoryChanges(campaignsArray, cachedStories)
    }
  }

  // true when the cached campaign names combined with the current campaigns differ in count from the current campaigns

  private fun hasStoryChanges(
    campaignsArray: List<FeedPromoCard>,
    cachedStories: InAppMediaStories
  ): Boolean {
    val cachedStoriesCampaignNames = cachedStories.inAppMediaStory.map { it.campaignName }
    val existingIds = campaignsArray.map { it.contentfulStoryId }.toSet()
    val combined = (cachedStoriesCampaignNames + existingIds).toSet()

    return combined.size != campaignsArray.size
  }

  private fun findStoryByCampaign(
    stories: InAppMediaStories?,
    campaignName: String?
  ): InAppMediaStory? =
    stories?.inAppMediaStory?.find { it.campaignName == campaignName }


  /**
   * With a non-empty id, only that campaign's highlighted story with sequence details is returned,
   * or null. It never falls back to a random pick.
   */
  fun findHighlightedStory(
    updatedPromoCards: List<FeedPromoCard>,
    brazeCampaignId: String
  ): FeedPromoCard? {
    if (brazeCampaignId.isNonEmpty()) {
      return updatedPromoCards.find {
        it.mediaType.equals("STORY", ignoreCase = true) &&
          it.brazeCampaignId.equals(brazeCampaignId, ignoreCase = true) &&
          !it.inAppMediaStory?.sequenceDetails.isNullOrEmpty() &&
          it.inAppMediaStory?.highlightStory == true
      }
    }
    val storiesList = updatedPromoCards.filter {
      it.mediaType.equals("STORY", ignoreCase = true) &&
        !it.inAppMediaStory?.sequenceDetails.isNullOrEmpty() &&
        it.inAppMediaStory?.highlightStory == true
    }

    if (storiesList.hasElements()) {
      if (storiesList.size > 1) {
        // nextInt(size) is in [0, size), so getOrNull always finds a card.
        val randomIndex = Random.nextInt(storiesList.size)
        return storiesList.getOrNull(randomIndex)
      } else {
        return storiesList.getOrNull(0)
      }
    }

    return null
  }

  fun calculateStoryState(
    totalStoryCount: Int,
    watchedStoryCount: Int,
    totalParentingTileCount: Int,
    watchedParentingTileCount: Int,
    widowsClosed: Boolean
  ): PromoState {
    // Rounded percentages, e.g. 3 of 4 watched gives 75. Totals must be non-zero: 0/0 is NaN, and
    // roundToInt throws on NaN.
    val tileStoryViewdPercentage =
      ((watchedStoryCount.toFloat() / totalStoryCount.toFloat()) * 100).roundToInt()
    val initialThumbnailStoryPercentage =
      ((watchedParentingTileCount.toFloat() / totalParentingTileCount.toFloat()) * 100).roundToInt()
    // Order matters. E.g. 80% stories, 45% tiles, closed gives Error through the 75/40 branch. 80%
    // stories with the window open gives Empty. 30% stories, closed gives Idle.
    return when {
      tileStoryViewdPercentage < 50 && !widowsClosed -> {
        PromoState.PromoStateSuccess
      }

      tileStoryViewdPercentage >= 50 && initialThumbnailStoryPercentage >= 50 && widowsClosed -> {
        PromoState.PromoStateError
      }

      // Only reached with tiles at 40–49%, since 50% and above was caught by the branch before.
      tileStoryViewdPercentage >= 75 && initialThumbnailStoryPercentage >= 40 && widowsClosed -> {
        PromoState.PromoStateError
      }

      tileStoryViewdPercentage < 50 -> {
        PromoState.PromoStateIdle
      }

      else -> {
        PromoState.PromoStateEmpty
      }
    }
  }

  /**
   * The hit time only moves on a non-null save, so saving null does not extend the cache's
   * freshness.
   */
  fun saveStories(inAppMediaStories: InAppMediaStories?) {
    if (inAppMediaStories != null) {
      pgPreferences.inAppMediaStoriesApiHitTime = System.currentTimeMillis()
      pgPreferences.inAppMediaStoriesCache = GsonHolder.getGson().toJson(inAppMediaStories)
    } else {
      pgPreferences.inAppMediaStoriesCache = GsonHolder.getGson().toJson("")
    }
  }

  fun loadStoredStories(): InAppMediaStories? {
    if (pgPreferences.inAppMediaStoriesCache.isNonEmpty()) {
      return try {
        GsonHolder.getGson().fromJson(
          pgPreferences.inAppMediaStoriesCache,
          InAppMediaStories::class.java
        )
      } catch (e: JsonSyntaxException) {
        pgPreferences.clearInAppMediaStoriesCache()
        null
      }
    }
    return null
  }

  fun clearStaleStories(expiredHours: Int) {
    // Strictly greater: a cache exactly expiredHours old is kept. Expiry also resets the parenting
    // topic tiles hit time.
    if (displayDateUtils.hoursSince(pgPreferences.inAppMediaStoriesApiHitTime) > expiredHours) {
      pgPreferences.parentingV3TopicTilesApiHitTime = 0L
      pgPreferences.inAppMediaStoriesCache = null
    }
  }

  fun getStoryState(
    carouselCards: Int,
    storiesCountPlayed: Int,
    widowsClosed: Boolean
  ): PromoState {
    // Equal counts count as all played. E.g. 3 cards, 3 played, open gives Success, and closed
    // gives Error. 5 cards, 3 played gives Idle.
    if (carouselCards <= storiesCountPlayed && !widowsClosed)
      return PromoState.PromoStateSuccess
    else if (carouselCards <= storiesCountPlayed && widowsClosed)
      return PromoState.PromoStateError
    else if (carouselCards > storiesCountPlayed)
      return PromoState.PromoStateIdle
    else
      return PromoState.PromoStateEmpty
  }

  /**
   * Only the first story card for each non-empty contentfulStoryId shows loading. Later duplicates
   * and empty ids are hidden. Returned ids are distinct, in card order.
   */
  fun markStoryCards(promoCards: List<FeedPromoCard>): List<String> {
    val markedStoryIds = mutableListOf<String>()
    val storyCards = promoCards.filter { it.mediaType.equals("STORY", ignoreCase = true) }
    storyCards.forEach { storyCard ->
      if (storyCard.contentfulStoryId.isNonEmpty() && !markedStoryIds.contains(storyCard.contentfulStoryId)) {
        storyCard.shouldShowLoading = true
        markedStoryIds.add(storyCard.contentfulStoryId)
      } else {
        storyCard.shouldNotShowOnHomeFeed = true
      }
    }
    return markedStoryIds.toList()
  }

  /* Check if the card at the position is in-app media with completed content */

  fun isCompletedAt(list: List<FeedPromoCard>, position: Int): Boolean {
    val card = list.getOrNull(position) ?: return false
    return card.isInAppMedia && CarouselType.parseCarouselType(card.carouselType) ==
      CarouselType.COMPLETED_CONTENT
  }

  /*
* Check if a  card has already been viewed.
*
* Parameters:
* @param feedPromoCard: The card to look up in the list
* @param promoCards: The list of promotional cards available.
* @param notViewed: Callback lambda to handle the new view.
  */
  fun notifyFeedCardViewed(
    feedPromoCard: FeedPromoCard,
    promoCards: List<FeedPromoCard>,
    notViewed: (card: FeedPromoCard) -> Unit
  ) {
    // Matches by mediaSessionId, not identity. Fires only after notifyCardViewed has set isViewed,
    // and at most once until resetCardFlags runs.
    findMatchingCard(promoCards, feedPromoCard)?.let { card ->
      if ((!card.isValidViewed && card.isViewed)) {
        notViewed.invoke(card)
        card.isValidViewed = true
      }
    }
  }

  /*
* Check if a  card has already been viewed.
*
* Parameters:
* @param position: the position of card to check
* @param promoCards: The list of promotional cards available.
* @param notViewed: Callback lambda to handle the new view.
*/
  fun notifyCardViewed(
    position: Int,
    promoCards: List<FeedPromoCard>,
    notViewed: (card: FeedPromoCard) -> Unit
  ) {
    // A position out of range is ignored. The callback runs once per card until its flags are
    // reset.
    promoCards.getOrNull(position)?.let { card ->
      if (!card.isViewed) {
        notViewed.invoke(card)
        card.isViewed = true
      }
    }
  }

  /**
   * Checks if a card at a specified position is viewed but not validated.
   *
   * Parameters:
   *
   * @param position: The index of the card to check.
   * @param promoCards: The list of promotional cards available.
   * Returns:
   * @return Boolean: True if the card is viewed but not validated, false otherwise.
   *
   * */
  fun isUnviewedAt(position: Int, promoCards: List<FeedPromoCard>): Boolean {
    val currentCard = promoCards.getOrNull(position)
    return currentCard != null && !currentCard.isValidViewed &&
      currentCard.isViewed
  }

  /**
   * Clears both flags so both view callbacks can fire again for this position.
   */
  fun resetCardFlags(position: Int, promoCards: List<FeedPromoCard>) {
    promoCards.getOrNull(position)?.let {
      it.isViewed = false
    }
    promoCards.getOrNull(position)?.let {
      it.isValidViewed = false
    }
  }

  private fun findMatchingCard(
    cards: List<FeedPromoCard>?,
    currentCard: FeedPromoCard,
  ): FeedPromoCard? {
    return cards?.find { it.mediaSessionId == currentCard.mediaSessionId }
  }

  /* A card in the visible range counts as Visible, and as Valid once it is fully on screen. */
  fun getImpressionType(firstVisible: Int, lastVisible: Int, fullyVisible: Boolean): ImpressionType =
    when {
      firstVisible < 0 || lastVisible < firstVisible -> ImpressionType.None
      fullyVisible -> ImpressionType.Valid
      else -> ImpressionType.Visible
    }

  /* A fully visible card whose bounds lie on screen counts its media exposure. */
  fun getExposureType(firstVisible: Int, lastVisible: Int, top: Int, bottom: Int, fullyVisible: Boolean): ImpressionType =
    if (getImpressionType(firstVisible, lastVisible, fullyVisible) == ImpressionType.Valid && top >= 0 && bottom > top) {
      ImpressionType.Exposure
    } else {
      ImpressionType.None
    }
}
