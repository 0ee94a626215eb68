/*
 * Lets DiffUtil match rewards by id, then treat a matched pair as unchanged only when the two
 * objects are equal under CatalogueReward's equals.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import androidx.recyclerview.widget.DiffUtil
import com.evriren.pgapp.api.models.reward.CatalogueReward

class RewardDiffCallback : DiffUtil.ItemCallback<CatalogueReward>() {

    override fun areItemsTheSame(oldItem: CatalogueReward, newItem: CatalogueReward): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CatalogueReward, newItem: CatalogueReward): Boolean {
        return oldItem == newItem
    }
}
