package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback for efficient list updates
 */
class RewardItemDiffCallback : DiffUtil.ItemCallback<ContentfulOrderItemDTO>() {
    /**
     * Items count as the same only when they are fully equal.
     */
    override fun areItemsTheSame(oldItem: ContentfulOrderItemDTO, newItem: ContentfulOrderItemDTO): Boolean {
        return oldItem == newItem
    }

    /**
     * Contents also match when the reward id is null at any level on both sides.
     */
    override fun areContentsTheSame(oldItem: ContentfulOrderItemDTO, newItem: ContentfulOrderItemDTO): Boolean {
        // Contents match when both items point to the same reward id
        return oldItem.catalogueOrder?.reward?.id == newItem.catalogueOrder?.reward?.id
    }
}
