/*
 * Shows retailers in a RecyclerView as a mix of header rows and retailer rows, all read by
 * position from one list that updateItems replaces. getItemViewType returns each item's
 * retailerItemType ordinal. onCreateViewHolder builds a header holder only for the HEADER ordinal
 * and a retailer holder for any other value. Retailer rows show the name, the logo and the
 * out-of-stock state, take their label and spoken-description text from TranslationStore, and send
 * taps on in-stock rows to onItemClick.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ContentfulRetailerListRegularItemLayoutBinding
import com.evriren.pgapp.pgapplication.databinding.ContentfulRetailerListHeaderItemLayoutBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithSpinner
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * Gets the translation source through injection and uses it for the out-of-stock label and for the
 * accessibility descriptions.
 */
class RetailerAdapter @Inject constructor(
    private val translationManager: TranslationStore,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only data both holder types read, by adapter position, and only updateItems
     * changes it.
     */
    private val items: ArrayList<RetailerListItem> = arrayListOf()

    fun updateItems(newData: List<RetailerListItem>) {
        items.clear()
        items.addAll(newData)
        // The list is cleared and refilled with no diff, so every visible row binds again.
        notifyDataSetChanged()
    }

    // Does nothing until a click handler is assigned
    var onItemClick: (retailerDetail: RetailerListItem, position: Int) -> Unit = { _, _ -> }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The ordinal must match the HEADER comparison in onCreateViewHolder, or header items are
        // drawn as retailer rows.
        return items[position].retailerItemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(position)
            is RetailerViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than the HEADER ordinal falls through to a retailer row.
        return if (viewType == ItemType.HEADER.ordinal)
            HeaderViewHolder(
                ContentfulRetailerListHeaderItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        else RetailerViewHolder(
            ContentfulRetailerListRegularItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class RetailerViewHolder(private val binding: ContentfulRetailerListRegularItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun handleItemClick(
            retailerAdapter: RetailerAdapter,
            retailerItem: RetailerListItem,
            position: Int,
            view: View
        ) {
            // The callback is read when the tap happens, not when the row is bound, so a handler
            // assigned after binding still gets the tap.
            retailerAdapter.onItemClick(retailerItem, position)
        }

        /**
         * Exactly one view gets a description and focus: the out-of-stock label when the item is
         * out of stock, otherwise the logo image.
         */
        private fun updateStockLabel(item: RetailerListItem) {
            val focusList = mutableListOf<View>()
            if (item.outOfStock) {
                binding.contentfulRetailerOutOfStockLabel.apply {
                    // The literal "[Retailer]" token in the translated text is swapped for the
                    // item's name.
                    contentDescription = translationManager.getTranslatedText("axe_out_of_stock_retailer")
                        .replace("[Retailer]", item.name.coalesceNullable())
                    focusList.add(this)
                }
            } else {
                binding.contentfulRetailerSelectorImage.apply {
                    contentDescription = "${item.name.coalesceNullable()}, ${translationManager.getTranslatedText("axe_button")}"
                    focusList.add(this)
                }
            }
            focusList.focusViews()
        }

        fun bind(position: Int) {

            val item = items[position]

            binding.contentfulRetailerText.text = item.name
            binding.contentfulRetailerSelectorImage.loadImageWithSpinner(item.logo,
                if(item.name.isNonEmpty()) binding.contentfulRetailerText else null)
            binding.contentfulRetailerOutOfStockBg.setVisibilityFlags(item.outOfStock)
            binding.contentfulRetailerOutOfStockLabel.apply {
                text = translationManager.getTranslatedText("catalogue_retailer_unavailable")
                setVisibilityFlags(item.outOfStock)
            }
            if(!item.outOfStock){
                // The listener captures this item and the position as bound.
                itemView.setOnClickListener { handleItemClick(this@RetailerAdapter,item, position, it) }
            } else {
                // A recycled view may still carry the listener of an earlier in-stock item
                itemView.setOnClickListener(null)
            }

            updateStockLabel(item)

        }
    }

    inner class HeaderViewHolder(private val binding: ContentfulRetailerListHeaderItemLayoutBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int){
            val item = items[position]
            // A header row shows only the item's displayType.
            binding.text.text = item.displayType
        }
    }


}
