/*
 * Binds a mutable list of CatalogueReward items into catalogue cards and publishes the tapped
 * reward through a SingleLiveEvent. Each bind first resets the card. It then fills the price and
 * currency markers from CatalogueConfigurationProvider, sets stock state, image and texts, and
 * finally builds an accessibility description from what was bound. Translated strings come from
 * TranslationStore by key.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.pgapplication.databinding.RewardCatalogueV2NestedListingItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.removeGrayscaleShape
import com.evriren.pgapp.pgapplication.utilities.extensions.setGrayscaleShape
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class RewardCatalogueAdapter @Inject constructor(
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    private val translationManager: TranslationStore,
    private val catalogueRewardItems: MutableList<CatalogueReward>,
    private val itemClickListener: SingleLiveEvent<CatalogueReward>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned from the parent in every onCreateViewHolder. As a lateinit it throws if read before
     * the first holder exists.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        val itemBinding = RewardCatalogueV2NestedListingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RewardViewHolder(itemBinding)
    }

    override fun getItemCount() = catalogueRewardItems.size
    /**
     * Using the position as the view type gives each row its own type, so a recycled holder is
     * only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = catalogueRewardItems[position]

        when (holder) {
            is RewardViewHolder -> holder.bind(item)
        }
    }

    inner class RewardViewHolder(private val binding: RewardCatalogueV2NestedListingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(catalogueReward: CatalogueReward, view: View) {
            itemClickListener.value = catalogueReward
        }


        fun bind(item: CatalogueReward) {
            binding.apply {
                // Clears state left from an earlier bind before anything is set from the new item.
                outOfStockGroup.hide()
                outOfStockButton.text = ""

                coinImage.setImageResource(R.drawable.reward_catalogue_coin_icon)
                rewardImage.clearColorFilter()
                rewardImage.colorFilter = null

                root.setOnClickListener { onItemClick(item, it) }

                // For a non-zero price exactly one of these flags is true: the coin in points
                // mode, or the currency symbol in cash mode. At 0.0 both are false.
                coinImage.setVisibilityFlags(catalogueConfigurationProvider.isPointsAmount(item.price))
                currencySymbolTextView.setVisibilityFlags(catalogueConfigurationProvider.isCashAmount(item.price))
                currencySymbolTextView.text = catalogueConfigurationProvider.getCurrencySymbol()
                // A non-empty deeplinkText replaces the price. Otherwise a price of 0 shows the
                // translated free-item text, and 150.0 shows CommonUtils.formatAmount(150.0).
                if (item.deeplinkText.isNonEmpty())
                    price.text = item.deeplinkText
                else
                    price.text = catalogueConfigurationProvider.formatAmountOrText(
                        translationManager.getTranslatedText(
                            "catalogue_free_item_text"
                        ), item.price
                    )

                rewardImage.loadImageOrDefault(
                    item.image,
                    R.drawable.reward_image_placeholder,
                    R.color.white
                )

                // Runs before the description is built because it returns the out-of-stock label
                // used there, or an empty string when the item is in stock.
                val stateForContentDescription = bindStockState(this, item)

                rewardImageTagText.setTextOrHide(item.tag)

                rewardTitleText.setTextOrHide(item.displayName)

                rewardTypeText.setTextOrHide(item.displayType)

                // Must stay after price.text is set, since the description reads the price back
                // from the view.
                updateContentDescription(this, item, stateForContentDescription)
            }
        }
    }

    /**
     * Out-of-stock items get the visible stock group, the translated label, the out-of-stock coin
     * and a grayscale image. In-stock items get the regular coin and lose the grayscale. The label
     * is also returned so the description can name the state.
     */
    private fun bindStockState(
        binding: RewardCatalogueV2NestedListingItemBinding,
        item: CatalogueReward
    ): String {
        var stateForContentDescription = ""
        if (item.outOfStock) {
            binding.outOfStockGroup.show()
            binding.outOfStockButton.text = translationManager.getTranslatedText(
                "catalogue_out_of_stock_button_text"
            )
            stateForContentDescription = translationManager.getTranslatedText(
                "catalogue_out_of_stock_button_text"
            )
            binding.coinImage.setImageResource(R.drawable.reward_out_of_stock_coin_icon)
            binding.rewardImage.setGrayscaleShape()
        } else {
            binding.outOfStockGroup.hide()
            binding.coinImage.setImageResource(R.drawable.reward_catalogue_coin_icon)
            binding.rewardImage.removeGrayscaleShape()
        }
        return stateForContentDescription
    }

    private fun updateContentDescription(
        binding: RewardCatalogueV2NestedListingItemBinding,
        item: CatalogueReward,
        stateForContentDescription: String
    ) {
        // Appends a unit word to the shown price text. For 5.0 in cash mode it adds the cash
        // translation. In points mode it adds the singular point word for 1.0 and the plural for
        // 250.0. A price of 0 or less leaves the price text alone. A deeplinkText shown in the
        // price view still gets the suffix when the price is positive.
        val priceForContentDescription = if (item.price > 0 && catalogueConfigurationProvider.isCashAmount(
                item.price
            )
        ) "${binding.price.text} ${translationManager.getTranslatedText(
            "axe_pampers_cash"
        )}"
        else if(item.price > 0)
            "${binding.price.text} ${if (item.price > 1) translationManager.getTranslatedText("axe_pampers_points") 
            else translationManager.getTranslatedText("axe_pampers_point")}"
        else binding.price.text

        // A null tag becomes an empty segment, so the comma-separated order stays tag, stock
        // state, name, type, price.
        binding.root.contentDescription =
            "${item.tag ?: ""}, $stateForContentDescription, ${item.displayName}, ${item.displayType}, $priceForContentDescription"
    }

}
