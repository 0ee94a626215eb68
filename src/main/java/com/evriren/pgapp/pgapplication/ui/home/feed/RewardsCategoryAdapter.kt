/*
 * Shows a row of sort chips and category chips and turns taps on them into callbacks carrying the
 * current sort value, a filtered item list and the chosen category. Each item's selectionStatus
 * sets its look: SELECTED items are highlighted, and selected categories also get a close icon.
 * UNSELECTED sort chips get the plain background, UNSELECTED categories are hidden, and DEFAULT
 * items get no background call. A category tap marks all other categories UNSELECTED, so only the
 * chosen one stays visible. A sort tap moves the selection among the sort chips and keeps any
 * chosen category. Taps change statuses in place, and the list is redrawn only when replaceItems
 * or applySorting runs.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.RewardsAllCategoryWrapper
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.pgapplication.databinding.FeedRewardsCategoryRedesignedItemBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class RewardsCategoryAdapter @Inject constructor(
    @ApplicationContext private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_FIRST = 1
    private val VIEW_TYPE_MIDDLE = 2
    private val VIEW_TYPE_LAST = 3

    /**
     * Scratch value that getItemViewType overwrites for each position it classifies.
     */
    private var selectedItemIndex: Int = -1
    /**
     * The current sort value. It is set through updateSortingConfigValue, which a sort tap also
     * calls, and is passed to both callbacks.
     */
    private var sortingConfigValue: String = ""
    /**
     * Kept from the last category tap so a later sort tap can send the same code again while
     * hasCategorySelection is true.
     */
    private var selectedCategoryCode: String = ""

    private var isSelectable = true
    private var hasCategorySelection = false

    /**
     * Both callbacks are lateinit, so the owner must assign them before the first tap reaches
     * onItemClick or onResetClick; otherwise the access throws.
     */
    lateinit var onResetCategoryClick: (sortingBy: String) -> Unit
    lateinit var onCategoryClick: (
        sortingBy: String, items: List<RewardsAllCategoryWrapper>,
        categoryCode: String?, wrapper: RewardsAllCategoryWrapper
    ) -> Unit

    private var items: MutableList<RewardsAllCategoryWrapper> = mutableListOf()

    inner class RewardsCategoryViewHolder(private val binding: FeedRewardsCategoryRedesignedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Reacts only to a SELECTED item, and the close icon is shown only on selected categories.
        // It changes no status here, only the category flag, and then asks the owner to reset with
        // the current sort value.
        private fun onResetClick(reward: RewardsAllCategoryWrapper, view: View) {
            if (isSelectable) {
                if (reward.selectionStatus == RewardsAllCategoryWrapper.ItemStatus.SELECTED) {
                    setCategorySelected(false)
                    onResetCategoryClick(sortingConfigValue)
                }
            }
        }

        fun bind(reward: RewardsAllCategoryWrapper) {
            // All visibilities are reset before styling because recycled holders may still carry
            // GONE or VISIBLE from an earlier item.
            binding.itemRootView.visibility = View.VISIBLE
            binding.imgClose.visibility = View.GONE
            binding.sortingOrderSpacer.visibility = View.GONE
            if (reward.selectionStatus == RewardsAllCategoryWrapper.ItemStatus.SELECTED) {
                applySelectedBackground(binding, reward)
            } else if (reward.selectionStatus == RewardsAllCategoryWrapper.ItemStatus.UNSELECTED) {
                applyUnselectedBackground(binding, reward)
            }
            binding.feedCategoryTitle.text = reward.itemName
            setItemClickListener(binding, reward)
            binding.imgClose.setOnClickListener { v -> onResetClick(reward, v) }
        }
    }

    private fun setItemClickListener(binding: FeedRewardsCategoryRedesignedItemBinding, wrapper: RewardsAllCategoryWrapper) {
        binding.itemRootView.setOnClickListener { view -> onItemClick(wrapper, view) }
    }

    /**
     * There are two paths: an UNSELECTED sort chip switches the sort, and a DEFAULT item becomes
     * the single chosen category. Tapping an already SELECTED item or an UNSELECTED category does
     * nothing.
     */
    private fun onItemClick(reward: RewardsAllCategoryWrapper, view: View) {
        if (isSelectable) {
            if (reward.itemType == RewardsAllCategoryWrapper.ItemType.SORTING_ORDER
                && reward.selectionStatus == RewardsAllCategoryWrapper.ItemStatus.UNSELECTED
            ) {
                selectSortingOrder(reward)
            } else if (reward.selectionStatus == RewardsAllCategoryWrapper.ItemStatus.DEFAULT) {
                setCategorySelected(true)
                selectedCategoryCode = reward.categoryCode
                // This must run before the next line; otherwise clearing all categories would also
                // turn the tapped one back to UNSELECTED.
                clearCategorySelection()
                reward.selectionStatus = RewardsAllCategoryWrapper.ItemStatus.SELECTED
                // Because every other category is now UNSELECTED, getSelectedItems returns all
                // sort chips plus this one category.
                onCategoryClick(sortingConfigValue, getSelectedItems(), reward.categoryCode, reward)
            }
        }
    }

    private fun selectSortingOrder(wrapper: RewardsAllCategoryWrapper) {
        // The !! calls require every SORTING_ORDER item to carry a sortingItemConfigValue; a null
        // value throws here.
        updateSortingConfigValue(wrapper.sortingItemConfigValue!!)
        clearSortingSelection()
        wrapper.selectionStatus = RewardsAllCategoryWrapper.ItemStatus.SELECTED
        // An active category filter is kept by sending the remembered code; otherwise null is sent
        // as the category.
        if (hasCategorySelection) {
            onCategoryClick(wrapper.sortingItemConfigValue!!, getSelectedItems(), selectedCategoryCode, wrapper)
        } else {
            onCategoryClick(wrapper.sortingItemConfigValue!!, getSelectedItems(), null, wrapper)
        }
    }

    private fun applySelectedBackground(binding: FeedRewardsCategoryRedesignedItemBinding, wrapper: RewardsAllCategoryWrapper) {
        if (wrapper.itemType == RewardsAllCategoryWrapper.ItemType.SORTING_ORDER) {
            // itemIndexID 0 gets the first-segment drawable; any other sort chip gets the
            // last-segment drawable and a visible spacer.
            if (wrapper.itemIndexID == 0) {
                binding.itemRootView.background =
                    ContextCompat.getDrawable(context, R.drawable.sorting_order_first_selected_drawable)
            } else {
                binding.sortingOrderSpacer.visibility = View.VISIBLE
                binding.itemRootView.background =
                    ContextCompat.getDrawable(context, R.drawable.sorting_order_last_selected_drawable)
            }
        } else {
            binding.imgClose.visibility = View.VISIBLE
            binding.itemRootView.background =
                ContextCompat.getDrawable(context, R.drawable.category_selected_drawable)
        }
    }

    private fun applyUnselectedBackground(
        binding: FeedRewardsCategoryRedesignedItemBinding,
        wrapper: RewardsAllCategoryWrapper
    ) {
        if (wrapper.itemType == RewardsAllCategoryWrapper.ItemType.SORTING_ORDER) {
            if (wrapper.itemIndexID == 0) {
                binding.itemRootView.background =
                    ContextCompat.getDrawable(context, R.drawable.category_first_item_btn_selector)
            } else {
                binding.sortingOrderSpacer.visibility = View.VISIBLE
                binding.itemRootView.background =
                    ContextCompat.getDrawable(context, R.drawable.category_last_item_drawable)
            }
        } else {
            // An UNSELECTED category is hidden completely, which is how choosing one category
            // hides the rest.
            binding.itemRootView.visibility = View.GONE
        }
    }

    /**
     * Only UNSELECTED categories are dropped. For example, with two sort chips and three
     * categories, after a tap on one category the result is the two chips and that one category.
     */
    private fun getSelectedItems(): List<RewardsAllCategoryWrapper> {
        return items.filter {
            it.itemType == RewardsAllCategoryWrapper.ItemType.SORTING_ORDER
                    || it.selectionStatus == RewardsAllCategoryWrapper.ItemStatus.SELECTED
                    || it.selectionStatus == RewardsAllCategoryWrapper.ItemStatus.DEFAULT
        }
    }

    private fun clearCategorySelection() {
        items.filter {
            it.itemType == RewardsAllCategoryWrapper.ItemType.CATEGORY
        }.forEach { it.selectionStatus = RewardsAllCategoryWrapper.ItemStatus.UNSELECTED }
    }

    private fun clearSortingSelection() {
        items.filter {
            it.itemType == RewardsAllCategoryWrapper.ItemType.SORTING_ORDER
        }.forEach { it.selectionStatus = RewardsAllCategoryWrapper.ItemStatus.UNSELECTED }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RewardsCategoryViewHolder(
            FeedRewardsCategoryRedesignedItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 6 items and a sortingCount of 2, a category at itemIndexID 0 is FIRST, at
        // 3 is LAST (6 - 1 - 2), and at 1 or 2 is MIDDLE. Sort chips are FIRST only at index 0 and
        // LAST otherwise.
        selectedItemIndex = items.get(position).itemIndexID
        val viewType = when {
            items.get(position).itemType == RewardsAllCategoryWrapper.ItemType.SORTING_ORDER -> {
                if (selectedItemIndex == 0) VIEW_TYPE_FIRST else VIEW_TYPE_LAST
            }
            selectedItemIndex == 0 -> VIEW_TYPE_FIRST
            selectedItemIndex == (items.size - 1) - items.get(position).sortingCount -> VIEW_TYPE_LAST
            else -> VIEW_TYPE_MIDDLE
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RewardsCategoryViewHolder) {
            holder.bind(items[position])
        }
    }

    fun setCategorySelected(selected: Boolean) {
        hasCategorySelection = selected
    }

    fun replaceItems(list: List<RewardsAllCategoryWrapper>) {
        items.clear()
        // Refills items with each element's copy() in list order, then redraws the whole list.
        list.filter { it.copy().let { items.add(it) } }
        refresh()
    }

    private fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Example: with sort chips valued "a" and "b" and sortBy "b", the "b" chip becomes SELECTED
     * and "a" becomes UNSELECTED. Categories keep their status unless their own
     * sortingItemConfigValue equals sortBy. sortingConfigValue is not changed here.
     */
    fun applySorting(list: List<RewardsAllCategoryWrapper>, sortBy: String) {
        items.clear()
        list.forEach {
            if (it.sortingItemConfigValue == sortBy) {
                items.add(it.copy(selectionStatus = RewardsAllCategoryWrapper.ItemStatus.SELECTED))
            } else {
                if (it.itemType == RewardsAllCategoryWrapper.ItemType.SORTING_ORDER) {
                    items.add(it.copy(selectionStatus = RewardsAllCategoryWrapper.ItemStatus.UNSELECTED))
                } else {
                    items.add(it.copy())
                }
            }
        }
        refresh()
    }

    fun updateSortingConfigValue(value: String) {
        sortingConfigValue = value
    }
}
