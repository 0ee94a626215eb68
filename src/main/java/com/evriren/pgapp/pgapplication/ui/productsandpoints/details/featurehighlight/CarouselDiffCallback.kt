/*
 * Tells DiffUtil how two carousel lists differ: the title alone marks an entry as the same card,
 * and title, description and imageUrl together decide whether that card must be rebound.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight

import androidx.recyclerview.widget.DiffUtil

class CarouselDiffCallback(
    private val oldItems: List<ProductAndPointsDetailsFeatureCarouselItem>,
    private val newItems: List<ProductAndPointsDetailsFeatureCarouselItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].title == newItems[newItemPosition].title)

    /**
     * imageUrl is compared ignoring case, so a change from "A.png" to "a.png" counts as unchanged
     * and the card is not rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition].title == newItems[newItemPosition].title
                && oldItems[oldItemPosition].description == newItems[newItemPosition].description
                && oldItems[oldItemPosition].imageUrl.equals(newItems[newItemPosition].imageUrl, true))
}
