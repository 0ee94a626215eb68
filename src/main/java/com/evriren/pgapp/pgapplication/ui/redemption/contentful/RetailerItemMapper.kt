package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import javax.inject.Inject

/**
 * Helper class for building retailer items from reward data
 */
class RetailerItemMapper @Inject constructor() {

    /**
     * Build retailer list items from a catalogue reward
     */
    fun buildRetailerItems(reward: CatalogueReward): ArrayList<RetailerListItem> {
        val items = ArrayList<RetailerListItem>()
        // A null retailers list gives an empty result rather than an error.
        reward.retailers?.forEach { retailer ->
            // Add the parent retailer if it has retailers list
            if (retailer.retailersList.isNotEmpty()) {
                items.add(RetailerListItem.delimiter(retailer))
            }

            // Add all child retailers
            retailer.retailersList.forEach { item ->
                items.add(
                    RetailerListItem.fromRetailers(
                        retailer.type.coalesceNullable(),
                        retailer.displayType.coalesceNullable(),
                        item
                    )
                )
            }
        }
        return items
    }

    /**
     * Find the first retailer that represents a regular item, or a default regular item
     */
    fun findRegularItem(reward: CatalogueReward): RetailerListItem {
        // Falls back to a new regular item when none is found, so callers never get null.
        return buildRetailerItems(reward)
            .find { it.retailerItemType == ItemType.REGULAR }
            ?: RetailerListItem(retailerItemType = ItemType.REGULAR)
    }

    /**
     * Check if the reward contains multiple regular items
     */
    fun hasMultipleRegularItems(reward: CatalogueReward): Boolean {
        // The whole list is rebuilt on each call, and at least two regular items are needed.
        return buildRetailerItems(reward)
            .count { it.retailerItemType == ItemType.REGULAR } > 1
    }

    /**
     * Check if reward has any regular items
     */
    fun hasRegularItem(reward: CatalogueReward): Boolean {
        return buildRetailerItems(reward)
            .any { it.retailerItemType == ItemType.REGULAR }
    }
}
