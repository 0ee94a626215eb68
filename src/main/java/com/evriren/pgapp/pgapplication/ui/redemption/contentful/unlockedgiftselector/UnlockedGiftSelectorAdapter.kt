/*
 * Shows a list of catalogue rewards as single-choice rows and tracks the chosen one by its
 * position. setItems replaces the list and rebinds every row, and onBindViewHolder hands each
 * reward and its position to the inner holder. The holder sets margins, image, texts, checked
 * state and an accessibility description, all from the adapter's selectedPosition at bind time. A
 * click moves selectedPosition, rebinds the old and new rows, and then publishes the reward
 * through rewardSelection. selectedReward reads the list at selectedPosition, so the position can
 * be set before or after the items arrive.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful.unlockedgiftselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.pgapplication.databinding.UnlockedGiftSelectorRewardItemBinding
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.pg.clubpampers.android.pl.R

class UnlockedGiftSelectorAdapter : RecyclerView.Adapter<UnlockedGiftSelectorAdapter.RewardViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setItems receives a non-null list.
     */
    private var items: List<CatalogueReward> = emptyList()

    /**
     * Emits the clicked reward, not its position, once per click.
     */
    val rewardSelection = SingleLiveEvent<CatalogueReward>()

    /**
     * -1 means nothing is selected; it is public so the host can restore a saved index, and
     * nothing here checks it against the list.
     */
    var selectedPosition = -1

    /**
     * Gives null when the list is empty or the position is out of range, e.g. selectedPosition 3
     * with 3 items gives null because the indices are 0..2.
     */
    val selectedReward: CatalogueReward?
        get() = if (items.hasElements() && selectedPosition in items.indices) {
            items[selectedPosition]
        } else {
            null
        }

    /**
     * A null list is ignored and the current items stay; a non-null list replaces them and every
     * row is redrawn.
     */
    fun setItems(unlockedRewardList: List<CatalogueReward>?) {
        if (unlockedRewardList != null) {
            this.items = unlockedRewardList
            notifyDataSetChanged()
        }
    }

    // The selected item gets a smaller horizontal margin than the others
    private fun getItemSpacing(position: Int): Int {
        return if (selectedPosition == position) {
            R.dimen.general_space
        } else {
            R.dimen.large_space
        }
    }

    private fun isSelectedPosition(position: Int): Boolean {
        return selectedPosition == position
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bindReward(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = UnlockedGiftSelectorRewardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RewardViewHolder(binding)
    }

    inner class RewardViewHolder(
        private val binding: UnlockedGiftSelectorRewardItemBinding
    ) : TranslatedViewHolder(binding.root) {

        /**
         * Runs on every rebind, so the click listener is replaced each time and always captures
         * the row's current position.
         */
        fun bindReward(catalogueReward: CatalogueReward, position: Int) {

            with(binding.root) {
                setMargins(
                    right = getDimensionFloat(getItemSpacing(position)),
                    left = getDimensionFloat(getItemSpacing(position))
                )
            }

            binding.rewardImage.loadImageOrDefault(
                url = catalogueReward.image,
                defaultImageRes = R.color.white,
                loadingImageRes = R.drawable.reward_image_placeholder
            )

            with(binding) {
                rewardNameText.text = catalogueReward.displayName
                rewardTypeText.text = catalogueReward.displayType
                selectCheckImage.isSelected = isSelectedPosition(position)
            }

            with(binding.root) {
                isSelected = isSelectedPosition(position)

                // Accessibility text: name, type, selection state and "n of total"
                val radioAction = if (isSelectedPosition(position)) {
                    translate("axe_unlock_multiple_gifts_radio_button_selected")
                } else {
                    translate("axe_unlock_multiple_gifts_radio_button_not_selected")
                }
                // For position 0 of 4 items this gives "1 <translated middle text> 4".
                val ofString =
                    "${position + 1} ${translate("axe_unlock_multiple_gifts_middle_of_string")} ${items.size}"

                contentDescription =
                    "${catalogueReward.displayName} ${catalogueReward.displayType} $radioAction $ofString"
            }

            binding.root.setOnClickListener { onItemClicked(position, catalogueReward, it) }
        }

        private fun onItemClicked(
            position: Int,
            catalogueReward: CatalogueReward,
            view: View
        ) {
            // The old position is kept so that row can be rebound without its check mark before
            // the new row is rebound with it; clicking the already selected row rebinds it twice
            // and emits again.
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            this@UnlockedGiftSelectorAdapter.notifyItemChanged(oldSelectedPosition)
            this@UnlockedGiftSelectorAdapter.notifyItemChanged(selectedPosition)
            // Set after the position changes, so an observer reading selectedReward sees the new
            // choice.
            rewardSelection.value = catalogueReward
        }
    }
}
