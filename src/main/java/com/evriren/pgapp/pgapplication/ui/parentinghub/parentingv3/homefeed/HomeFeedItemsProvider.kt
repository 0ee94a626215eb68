/*
 * Builds the home feed item set for the A/B group reported by the config provider. It picks the
 * matching layout map from HomeFeedContainers, then rewrites the view ids and titles of the card
 * items found in that map in place.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.pgapplication.abtesting.AbTestGroup
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider
import javax.inject.Inject

class HomeFeedItemsProvider @Inject constructor(
    private val parentingV3ConfigProvider: ParentingHubConfigProvider,
    private val homeFeedParentingOrderListProvider: HomeFeedContainers
)  {

    /**
     * Keys must be Int positions and values HomeFeedItem, or the casts throw. Milestone,
     * recommendation and discover-more cards get both a title and a container id. Progress and
     * greeting cards get only an id. Any other item is left unchanged.
     */
    private fun populateItems(map: HashMap<*, *>) {

        map.forEach { (index, item) ->
            index as Int
            item as HomeFeedItem

            when (item) {

                MilestoneCard.INSTANCE, RecommendationCard.INSTANCE, DiscoverMoreCard.INSTANCE ->
                    applyItemOverrides(item, homeFeedParentingOrderListProvider.cardNames[item] as String?, homeFeedParentingOrderListProvider.containerIds[index])

                ProgressCard.INSTANCE, GreetingCard.INSTANCE -> applyItemOverrides(item, null, homeFeedParentingOrderListProvider.containerIds[index])

                else -> {}
            }
        }
    }

    /**
     * A null argument keeps the item's current value. So a position missing from containerIds, or
     * a card missing from cardNames, keeps its existing id or title.
     */
    private fun applyItemOverrides(item: HomeFeedItem, title: String?, itemId: Int?) {

        title?.let {
            item.title = it
        }

        itemId?.let {
            item.itemId = it
        }
    }

    /**
     * VARIANT_A uses cardLayouts. Every group other than A, B or C, including an unknown one,
     * falls through to layoutsVariantD.
     */
    fun loadHomeFeedItems(): LiveData<FetchState<Any>> {

        return MutableLiveData<FetchState<Any>>().also { liveData ->

            when (parentingV3ConfigProvider.getHomeFeedOrdering()) {

                AbTestGroup.VARIANT_A -> populateItems(homeFeedParentingOrderListProvider.cardLayouts)
                AbTestGroup.VARIANT_B -> populateItems(homeFeedParentingOrderListProvider.layoutsVariantB)
                AbTestGroup.VARIANT_C -> populateItems(homeFeedParentingOrderListProvider.layoutsVariantC)
                else -> populateItems(homeFeedParentingOrderListProvider.layoutsVariantD)

            }
        }
    }
}
