/*
 * A RecyclerView adapter lists RewardsItem rows in two layouts. Unlock-section rows use view type
 * 1 and show a clickable card. All other rows use view type 0 and show a retailer title over a
 * nested RewardCatalogueAdapter of that retailer's rewards. User actions come out through two
 * SingleLiveEvent fields: rewardClickHandler for unlock rows, and retailerSelectionStateValue,
 * which every nested adapter shares. setItems replaces the whole list and redraws it.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.reward.RewardsItem
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.pgapplication.databinding.RewardCatalogueV2ListingItemBinding
import com.evriren.pgapp.pgapplication.databinding.RewardCatalogueV2ListingUnlockItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent

import javax.inject.Inject

class RewardsListAdapter @Inject constructor(
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    private val translationManager: TranslationStore
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<RewardsItem> = mutableListOf()
    /**
     * This one instance is handed to every nested adapter, so a single observer sees reward
     * selections from any retailer row.
     */
    val retailerSelectionStateValue = SingleLiveEvent<CatalogueReward>()
    /**
     * Typed Any; unlock rows post their whole RewardsItem here.
     */
    val rewardClickHandler = SingleLiveEvent<Any>()
    /**
     * Set only in onCreateViewHolder, from the parent's context.
     */
    lateinit var context : Context

    companion object {}

    /**
     * Returns 1 for unlock-section items and 0 otherwise. onCreateViewHolder treats every value
     * other than 1 as the retailer layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].let {
            if (it.isUnlockedRewardSection) 1 else 0
        }
    }
    inner class RewardViewHolder(private val itemRewardBinding: RewardCatalogueV2ListingUnlockItemBinding) :
        RecyclerView.ViewHolder(itemRewardBinding.root) {

        fun bind(item: RewardsItem) {
            itemRewardBinding.apply {
                root.setOnClickListener {
                    rewardClickHandler.value = item
                }
            }
        }
    }

    inner class RetailerRewardsViewHolder(private val rewardCatalogueV2ListingItemBinding: RewardCatalogueV2ListingItemBinding) :
        RecyclerView.ViewHolder(rewardCatalogueV2ListingItemBinding.root) {

        fun bind(item: RewardsItem) {
            rewardCatalogueV2ListingItemBinding.apply {
                retailerTitle.text = item.title
                // A fresh nested adapter is created on every bind, over a copy of retailerRewards.
                // Recycled rows therefore never keep the previous item's rewards.
                nestedRecyclerView.adapter = RewardCatalogueAdapter(
                    catalogueConfigurationProvider,
                    translationManager,
                    item.retailerRewards.toMutableList(),
                    retailerSelectionStateValue
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * have no effect until setItems is called again. A full dataset notification redraws every
     * row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<RewardsItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The holder's class, fixed by its view type, decides which bind runs. Any other holder type
     * is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is RetailerRewardsViewHolder -> {
                holder.bind(item)
            }

            is RewardViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            1 -> RewardViewHolder(
                RewardCatalogueV2ListingUnlockItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> RetailerRewardsViewHolder(
                RewardCatalogueV2ListingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }


}
