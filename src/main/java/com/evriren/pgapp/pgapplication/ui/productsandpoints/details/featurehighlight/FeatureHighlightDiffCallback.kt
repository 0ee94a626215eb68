/*
 * Tells DiffUtil how two lists of feature-highlight rows differ. carouselItems are compared with
 * the data class equals, element by element, so an imageUrl that changes only in case still
 * rebinds the row, unlike in CarouselDiffCallback.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight

import androidx.recyclerview.widget.DiffUtil

class FeatureHighlightDiffCallback(
    private val oldItems: List<ProductAndpointsDetailsFeatureHighlightItem>,
    private val newItems: List<ProductAndpointsDetailsFeatureHighlightItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Rows with the same title are treated as one row that may have changed, so the row is updated
     * in place rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].title == newItems[newItemPosition].title)

    /**
     * title, description and carouselItems are compared, so a change in any of them rebinds the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].title == newItems[newItemPosition].title
                && oldItems[oldItemPosition].description == newItems[newItemPosition].description
                && oldItems[oldItemPosition].carouselItems == newItems[newItemPosition].carouselItems)
}
