/*
 * Sealed result type that tags one list of promo cards as all seen, none seen or partly seen, with
 * every case carrying that list.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard

sealed class StorySeenState {
    abstract val data : List<FeedPromoCard>
    data class AllSeen(override val data : List<FeedPromoCard>) : StorySeenState()
    data class NoneSeen(override val data : List<FeedPromoCard>) : StorySeenState()
    data class PartialSeen(override val data : List<FeedPromoCard>) : StorySeenState()
}
