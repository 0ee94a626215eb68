/*
 * Holds one entry, tagged by ItemType as a sorting order or a category, with its index, category
 * code, sorting data and a selection status.
 */
package com.evriren.pgapp.api

data class RewardsAllCategoryWrapper(
    var itemName: String?,
    var itemIndexID: Int,
    var itemType: ItemType,
    var sortingItemConfigValue: String?,
    var categoryCode: String,
    val sortingCount : Int,
    var selectionStatus: ItemStatus
) {
    enum class ItemType {
        SORTING_ORDER,
        CATEGORY,
    }

    /**
     * Gives three states, so an entry can be neither SELECTED nor UNSELECTED but DEFAULT.
     */
    enum class ItemStatus{
        DEFAULT,
        SELECTED,
        UNSELECTED
    }
}
