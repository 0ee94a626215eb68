package com.evriren.pgapp.api.models.parentinghub

/**
 * Sets [Item.ParentPickGroupItem] for the current Item object
 *
 * @param itemPosition item's position
 */
fun ParentsPick.Item.applyParentPickGroupItem(itemPosition: Int, isGroupSortingAllowed: Boolean) {
    parentPickGroupItem = toParentPickGroupItem(itemPosition, isGroupSortingAllowed)
}

fun ParentsPick.Item.toParentPickGroupItem(itemPosition: Int, isGroupSortingAllowed: Boolean): ParentsPick.Item.ParentPickGroupItem {
    // Group sorting is on only when allowed and the item has a groupOrder and a non-empty group. A
    // null group becomes an empty name.
    return ParentsPick.Item.ParentPickGroupItem(
        itemPosition = itemPosition,
        ParentsPickGroupName = group.orEmpty(),
        isGroupSortingAllowed = isGroupSortingAllowed && groupOrder != null && !group.isNullOrEmpty()
    )
}

/**
 * Whitespace-only strings still count as present.
 */
fun ParentsPick.isValid() =
    !image.isNullOrEmpty() && !heading.isNullOrEmpty() && !title.isNullOrEmpty()
