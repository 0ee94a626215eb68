/*
 * Records which home feed cards have already been seen in a view. Each card is reported through
 * the callback at most once until the visibility map is reset.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed

import android.view.View
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.utilities.extensions.hasFlag
import javax.inject.Inject

class TileViewTracker @Inject constructor() {

    private var visibilityMap = createDefaultVisibility()

    fun resetVisibility() {
        visibilityMap = createDefaultVisibility()
    }

    /**
     * Returns the live map, not a copy, so callers see later updates.
     */
    fun getVisibility() = visibilityMap

    fun createDefaultVisibility() = hashMapOf<HomeFeedItem, Boolean>(
        GreetingCard.INSTANCE to false,
        ProgressCard.INSTANCE to false,
        MilestoneCard.INSTANCE to false,
        RecommendationCard.INSTANCE to false,
        DiscoverMoreCard.INSTANCE to false
    )

    fun trackVisibleTiles(
        view: View,
        reset: Boolean,
        callback: (homeFeedItem: HomeFeedItem) -> Unit
    ) {

        if (reset) resetVisibility()

        // filterNot returns a new map. This lets the loop below write to visibilityMap without
        // changing the collection it is iterating over.
        val itemsNotCounted = getVisibility().filterNot {
            it.value
        }

        itemsNotCounted.keys.forEach { homeFeedItem ->

            if (view.hasFlag(homeFeedItem.itemId)) {

                // Marking the card true keeps it out of later calls until a reset. For example, a
                // second call with reset false skips a card that was already seen.
                visibilityMap[homeFeedItem] = true

                Logger.debug(TileViewTracker::class.java.simpleName, homeFeedItem.title)

                callback.invoke(homeFeedItem)
            }
        }
    }
}
