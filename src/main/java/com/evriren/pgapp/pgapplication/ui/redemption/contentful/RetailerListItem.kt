/*
 * Row model for a retailer list that mixes group header rows with retailer rows, told apart by
 * retailerItemType. Header rows fill only type and displayType. All other fields keep their
 * defaults of "" or false.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.api.models.reward.Retailer
import com.evriren.pgapp.api.models.reward.Retailers

data class RetailerListItem(
    val retailerItemType: ItemType,
    val type: String? = "",
    val displayType: String? = "",
    val id: String? = "",
    val name: String? = "",
    val logo: String? = "",
    val distributionId: String? = "",
    val retailerId: String? = "",
    val outOfStock: Boolean = false
) {

    companion object {

        // Header row shown above a group of retailers
        fun delimiter(retailer: Retailer) = RetailerListItem(ItemType.HEADER, retailer.type, retailer.displayType)

        /**
         * The type and displayType come from the caller's group, not from the Retailers object.
         * Every row in a group therefore shares its header's values.
         */
        fun fromRetailers(type: String, displayType: String, retailers: Retailers) = RetailerListItem(
            ItemType.REGULAR, type, displayType,
            retailers.id, retailers.name,
            retailers.logo, retailers.distributionId,
            retailers.retailerId, retailers.outOfStock
        )
    }
}
