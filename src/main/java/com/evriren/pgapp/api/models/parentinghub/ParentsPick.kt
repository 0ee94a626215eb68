/*
 * Models one parents' pick entry with its comparison rows and recommended items, all Serializable
 * down to the nested types. The extension functions check an entry for the fields it needs and
 * derive each item's group tile data. An item keeps the default group data (number 0, empty name,
 * no tile) until applyParentPickGroupItem runs on it.
 */
package com.evriren.pgapp.api.models.parentinghub

import java.io.Serializable

/**
 * Sets [Item.ParentPickGroupItem] for the current Item object
 *
 * @param itemPosition item's position
 */
fun ParentsPick.Item.applyParentPickGroupItem(itemPosition: Int, isGroupSortingAllowed: Boolean) {
    // Stores a freshly built group item in place of whatever was there, so a later call with
    // another position overwrites the earlier result.
    parentPickGroupItem = toParentPickGroupItem(itemPosition, isGroupSortingAllowed)
}

/**
 * groupNo is the passed position, not groupOrder. The tile shows only when sorting is allowed,
 * groupOrder is set and group is non-empty. For example, group "Cots" with groupOrder 1 and
 * sorting allowed gives a tile named "Cots", while a null group gives groupName "" and no tile.
 */
fun ParentsPick.Item.toParentPickGroupItem(itemPosition: Int, isGroupSortingAllowed: Boolean): ParentsPick.Item.ParentPickGroupItem {
    return ParentsPick.Item.ParentPickGroupItem(
        groupNo = itemPosition,
        groupName = group.orEmpty(),
        canShowGroupTile = isGroupSortingAllowed && groupOrder != null && !group.isNullOrEmpty()
    )
}

/**
 * Needs image, heading and title each non-null and non-empty; a string of spaces still passes,
 * since isNullOrEmpty does not trim.
 */
fun ParentsPick.isValid() =
    !image.isNullOrEmpty() && !heading.isNullOrEmpty() && !title.isNullOrEmpty()

/**
 * Every field is nullable or defaulted, so an entry can be built with no arguments. The lists
 * start as empty mutable lists but are exposed as read-only List.
 */
data class ParentsPick(

    var id: String? = null,

    var buttonText: String? = null,

    var compare: List<Compare> = mutableListOf(),

    var compareSubTitle: String? = null,

    var compareTitle: String? = null,

    var description: String? = null,

    var heading: String? = null,

    var headingShortDescription: String? = null,

    var icon: String? = null,

    var image: String? = null,

    var items: List<Item> = mutableListOf(),

    var quote: String? = null,

    var quotedBy: String? = null,

    var shortDescription: String? = null,

    var subTitle: String? = null,

    var title: String? = null,

    var topListDescription: String? = null,

    var topListSubTitle: String? = null,

    var topListTitle: String? = null,

    var new: Boolean? = null,

    var minAge: String? = null,

    var maxAge: String? = null,

    var ageProfileHighlight: Boolean? = null,

    var isViewed: Boolean = false,

    var positionInList: Int = 0,

    var topicTags: String? = null
) : Serializable {
    // Unlike most models here, itemDetails and order have no defaults and must be supplied on
    // construction.
    data class Compare(
        var buttonAction: String? = null,

        var buttonText: String? = null,

        var itemDetails: List<ItemDetail>,

        var itemImage: String? = null,

        var itemTitle: String? = null,

        var order: String
    ) : Serializable {
        data class ItemDetail(
            var title: String? = null,

            var value: String
        ) : Serializable
    }

    // itemDetails is the only field without a default.
    data class Item(
        var buttonAction: String? = null,

        var buttonText: String? = null,

        var itemAvailableOn: String? = null,

        var itemAvailableOnUrl: String? = null,

        var itemDetails: List<ItemDetail>,

        var itemDetailsTitle: String? = null,

        var itemHighlightsDescriptions: String? = null,

        var itemHighlightsTitle: String? = null,

        var itemImage: String? = null,

        var itemPickReasonDescription: String? = null,

        var itemPickReasonTitle: String? = null,

        var itemPrice: String? = null,

        var itemPriceTitle: String? = null,

        var itemTitle: String? = null,

        var order: String? = null,

        var parentTipDescription: String? = null,

        var parentTipTitle: String? = null,

        var group: String? = null,

        var groupOrder: Int? = null,

        var groupArticleOrder: Int? = null,

        var proConDescription: String? = null,

        var proConTitle: String? = null,

        var reviewDescription: String? = null,

        var reviewTitle: String? = null,

        var parentPickGroupItem: ParentPickGroupItem = ParentPickGroupItem()
    ) : Serializable {
        /**
         * Differs from Compare.ItemDetail: value is optional here and showDivider defaults to
         * true.
         */
        data class ItemDetail(
            var title: String? = null,

            var value: String? = null,
            var showDivider: Boolean = true
        ) : Serializable

        data class ParentPickGroupItem(
            var groupNo: Int = 0,
            var groupName: String = "",
            var canShowGroupTile: Boolean = false,
        ) : Serializable
    }
}
