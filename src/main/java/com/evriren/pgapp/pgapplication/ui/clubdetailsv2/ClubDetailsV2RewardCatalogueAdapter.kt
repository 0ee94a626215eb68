/*
 * Binds reward catalogue items into list rows: image, title, type, a formatted price with a
 * currency symbol or coin icon, and an accessibility description with the item's position. Price
 * text and which marker shows are decided by catalogueConfigurationProvider, and labels come from
 * translationManager. A tap passes a 500 ms throttle on the row and then a 1000 ms check in the
 * adapter before onDetailsCtaClicked gets the item and its position. lastClickTime is shared by
 * every row, so a tap on one item blocks taps on all items for a second.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetailsv2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.pgapplication.databinding.ClubDetailsV2RewardsCatalogueItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The list stays as passed in, and getItemCount and the index labels use its size.
 */
class ClubDetailsV2RewardCatalogueAdapter @Inject constructor(
    private val data: List<ValueAdvertiseItem>,
    private val onDetailsCtaClicked: (item: ValueAdvertiseItem, position: Int) -> Unit,
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    private val translationManager: TranslationStore
) : RecyclerView.Adapter<ClubDetailsV2RewardCatalogueAdapter.ItemViewHolder>() {

    /**
     * Starts at 0, so the first tap always passes the check.
     */
    private var lastClickTime: Long = 0

    private fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // With taps at 5000 and 5800 ms, the second returns true and is dropped. The time is
        // stored even for dropped taps, so taps every 800 ms are all dropped after the first.
        val isDoubleClick = (currentTime - lastClickTime) <= 1000
        lastClickTime = currentTime
        return isDoubleClick
    }

    private fun onItemClicked(item: ValueAdvertiseItem, position: Int) {
        if (isDoubleClick()) {
            return
        }
        onDetailsCtaClicked(item, position)
    }

    private fun bindItemDescription(holder: ClubDetailsV2RewardsCatalogueItemBinding, position: Int, item: ValueAdvertiseItem) {
        // Null fields become empty strings and are filtered out below, so no empty comma parts
        // appear.
        val title = item.rewardDisplayName.orEmpty()
        val category = item.rewardDisplayType.orEmpty()
        val price = item.rewardPrice?.toString().orEmpty()
        val buttonRole = translationManager.translate("axe_button_role")
        val itemInfoTemplate = translationManager.translate("axe_pclub_details_v2_catalogue_section_item_info")
        // At position 2 with 10 items, [INDEX] becomes 3 and [COUNT] becomes 10.
        val itemInfo = itemInfoTemplate
            .replace("[INDEX]", (position + 1).toString())
            .replace("[COUNT]", itemCount.toString())
        val carouselInfo = translationManager.translate("axe_pclub_details_v2_catalogue_section_carousel_info")

        // The prefix is kept even if every part is blank, giving "itemInfo. carouselInfo. title,
        // category, price, role".
        holder.container.contentDescription = listOf(
            title,
            category,
            price,
            buttonRole
        )
            .filter { it.isNotBlank() }
            .joinToString(
                separator = ", ",
                prefix = "$itemInfo. $carouselInfo. "
            )
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ClubDetailsV2RewardsCatalogueItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class ItemViewHolder(private val binding: ClubDetailsV2RewardsCatalogueItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ValueAdvertiseItem) {
            binding.rewardImage.loadImageOrDefault(
                item.rewardImage ?: item.image,
                R.drawable.reward_image_placeholder,
                R.color.white
            )

            binding.rewardTitleText.setTextOrHide(item.rewardDisplayName)
            binding.rewardTypeText.setTextOrHide(item.rewardDisplayType)
            // A missing price counts as 0, and the provider then decides whether the free-item
            // text is shown.
            val rewardPrice = (item.rewardPrice ?: 0).toDouble()
            binding.price.text = catalogueConfigurationProvider.formatAmountOrText(
                translationManager.translate("catalogue_free_item_text"),
                rewardPrice
            )
            binding.currencySymbolTextView.text =
                catalogueConfigurationProvider.getCurrencySymbol()

            // The currency symbol and the coin image are shown or hidden by two separate provider
            // checks.
            val isCashItem = catalogueConfigurationProvider.isCashAmount(rewardPrice)
            binding.currencySymbolTextView.setVisibilityFlags(isCashItem)

            val isPointsItem = catalogueConfigurationProvider.isPointsAmount(rewardPrice)
            binding.coinImage.setVisibilityFlags(isPointsItem)

            // throttleFirst keeps only the first click in each 500 ms window.
            // bindingAdapterPosition is read at click time, not bind time, so the callback gets
            // the row's current position.
            RxView.clicks(itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onItemClicked(item, bindingAdapterPosition)
                }

            // Passes the holder's position, which bindItemDescription turns into the one-based
            // [INDEX] value.
            bindItemDescription(binding, bindingAdapterPosition, item)
        }
    }
}
