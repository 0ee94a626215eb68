/*
 * Orders promo cards for the story carousel by whether each has been viewed. filterStories splits
 * the cards into seen and unseen through the viewed store, sorts each group by sortOrder, and
 * wraps the result in a StorySeenState. When that state is AllSeen, it appends the
 * completed-content card from the injected provider. hasStories only reports the prioritisation
 * flag from config.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaPrioritisationConfigProvider

import javax.inject.Inject

class PromoPrioritiserImpl @Inject constructor(
    private val seenUnSeenManager: StoryViewedStore,
    private val inAppMediaPrioritisationConfigProvider: InAppMediaPrioritisationConfigProvider,
    private val completedContentCardProvider: StoryRepositoryProvider
) : StoryFilter {

    override fun hasStories() = inAppMediaPrioritisationConfigProvider.get().inAppMediaPrioritizationEnabled

    override fun filterStories(data: List<FeedPromoCard>): List<FeedPromoCard> =
        when (val storySeenState = partitionByPrioritisation(data)) {
            is StorySeenState.AllSeen -> storySeenState.data.plus(completedContentCardProvider.get())
            else -> storySeenState.data
        }

    private fun partitionByPrioritisation(promoCards: List<FeedPromoCard>): StorySeenState {
        // Viewed status is looked up by brazeCampaignId, so cards that share an id share a status.
        val (seen, unseen) = promoCards.partition { seenUnSeenManager.isViewed(it.brazeCampaignId) }

        val prioritisedSeen = seen.sortedWith(PromoPriorityComparator())
        val prioritisedUnseen =
            unseen.filterNot { it.carouselType == COMPLETED_CONTENT_TYPE }.sortedWith(SecondaryPriorityComparator())

        // Example: seen [A] and unseen [B, C], both hidden, give AllSeen([B, C, A]), so a
        // completed card is still appended. An empty input gives NoneSeen(empty).
        return when {
            prioritisedSeen.isEmpty() -> StorySeenState.NoneSeen(prioritisedUnseen)
            prioritisedUnseen.isEmpty() -> StorySeenState.AllSeen(prioritisedSeen)
            prioritisedUnseen.any { !it.hideFromCarousel } ->
                StorySeenState.PartialSeen(prioritisedUnseen.plus(prioritisedSeen))
            else -> prioritisedSeen.mergeLists(prioritisedUnseen)
        }
    }

    private fun List<FeedPromoCard>.mergeLists(otherList: List<FeedPromoCard>) =
        StorySeenState.AllSeen(otherList.plus(this))

    class PromoPriorityComparator : Comparator<FeedPromoCard> {

        override fun compare(o1: FeedPromoCard, o2: FeedPromoCard): Int = compareValues(o1.sortOrder, o2.sortOrder)
    }

    class SecondaryPriorityComparator : Comparator<FeedPromoCard> {

        override fun compare(o1: FeedPromoCard, o2: FeedPromoCard): Int = compareValues(o1.sortOrder, o2.sortOrder)
    }

    private companion object {

        const val COMPLETED_CONTENT_TYPE = "COMPLETED_CONTENT"
    }
}
