/*
 * Binds catalogue rewards to two row layouts. Rewards flagged as the unlocked-reward section get
 * the unlock layout, and all others get the regular listing layout. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to
 * that holder's bind. Both holders report the tapped reward through selectionHandler. A regular
 * row first resets the state a recycled view may still hold. It then applies price, image, stock
 * and text, and builds an accessibility description last, because that description reads the price
 * text and the out-of-stock string set earlier.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.pgapplication.databinding.RewardCatalogueListingItemBinding
import com.evriren.pgapp.pgapplication.databinding.RewardCatalogueListingUnlockItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.setGrayscaleShape
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class CatalogueRewardAdapter @Inject constructor(
	private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
	private val translationManager: TranslationStore
) : ListAdapter<CatalogueReward, RecyclerView.ViewHolder>(RewardDiffCallback()) {
	/**
	 * Both row types assign the tapped reward here, so an observer gets the same CatalogueReward
	 * whichever layout was tapped.
	 */
	val selectionHandler = SingleLiveEvent<CatalogueReward>()
	/**
	 * Assigned from the parent on every onCreateViewHolder call, so reading it before the first
	 * holder is created throws.
	 */
	lateinit var context: Context

	override fun getItemViewType(position: Int): Int {
		// The values 1 and 0 must match the check in onCreateViewHolder: 1 inflates the unlock
		// layout and anything else inflates the regular listing.
		return if (getItem(position).isUnlockedRewardSection) 1 else 0
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItem(position)

		// The holder class follows the view type chosen for this position, so each branch receives
		// an item of the kind its layout was built for.
		if (holder is RewardViewHolder) {
			holder.bind(item)
		} else if (holder is GiftViewHolder) {
			holder.bind(item)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		context = parent.context
		return if (viewType == 1) {
			val binding = RewardCatalogueListingUnlockItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			GiftViewHolder(binding)
		} else {
			val binding = RewardCatalogueListingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			RewardViewHolder(binding)
		}
	}

	inner class RewardViewHolder(private val binding: RewardCatalogueListingItemBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: CatalogueReward) {
			// Resets what a previously bound reward may have left on this recycled row.
			// updateOutOfStockViews only changes these views for out-of-stock rewards, so without
			// this reset an in-stock reward could keep the grayscale coin, the tinted image or the
			// out-of-stock button.
			binding.outOfStockGroup.hide()
			binding.outOfStockButton.text = ""
			binding.coinImage.setImageResource(R.drawable.ic_reward_coin_purchase)
			binding.rewardImage.clearColorFilter()
			binding.rewardImage.colorFilter = null

			binding.root.setOnClickListener {
				selectionHandler.value = item
			}

			// The coin and the currency symbol each follow their own provider check on the price.
			binding.coinImage.setVisibilityFlags(catalogueConfigurationProvider.isPointsAmount(item.price))
			binding.currencySymbolTextView.setVisibilityFlags(catalogueConfigurationProvider.isCashAmount(item.price))
			binding.currencySymbolTextView.text = catalogueConfigurationProvider.getCurrencySymbol();
			// A non-empty deeplinkText replaces the price. Otherwise the provider formats the
			// price and is given the translated free-item text to use.
			if (item.deeplinkText.isNonEmpty()) {
				binding.price.text = item.deeplinkText;
			} else {
				binding.price.text = catalogueConfigurationProvider.formatAmountOrText(translationManager.translate("catalogue_free_item_text"), item.price)
			}

			binding.rewardImage.loadImageOrDefault(item.image, R.drawable.reward_image_placeholder, R.color.white)
			// Must run after the reset above. It returns the translated out-of-stock text, or an
			// empty string when the reward is in stock.
			val outOfStockContentDescription = updateOutOfStockViews(binding, item);
			binding.rewardImageTagText.setTextOrHide(item.tag)
			binding.rewardTitleText.setTextOrHide(item.displayName)
			binding.rewardTypeText.setTextOrHide(item.displayType)
			setItemContentDescription(binding,item, outOfStockContentDescription)
		}

		private fun setItemContentDescription(binding: RewardCatalogueListingItemBinding, reward: CatalogueReward, outOfStockContentDescription:String) {
			// Reward tag, stock information if any, display name, display type, price with its unit
			val priceContentDescription: CharSequence =
				if (reward.price > 0 && catalogueConfigurationProvider.isCashAmount(reward.price)) {
					val cash = translationManager.translate("axe_pampers_cash")
					"${binding.price.text} $cash"
				} else if (reward.price > 0) {
					// A price of exactly 1 takes the singular points label, and anything above 1
					// takes the plural. For example, a non-cash price of 250 reads as the price
					// text followed by the plural label.
					val points = if (reward.price > 1)
						translationManager.translate("axe_pampers_points")
					else
						translationManager.translate("axe_pampers_point")
					"${binding.price.text} $points"
				} else {
					// A price of 0 or below reads as the shown price text alone, with no unit.
					binding.price.text
				}
			// Empty parts keep their commas: a null tag or an in-stock reward leaves an empty slot
			// between separators.
			binding.root.contentDescription = "${reward.tag.orEmpty()}, " +
					"$outOfStockContentDescription, " +
					"${reward.displayName}, " +
					"${reward.displayType}, " +
					priceContentDescription
		}
	}

	inner class GiftViewHolder(private val binding: RewardCatalogueListingUnlockItemBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: CatalogueReward) {
			// Only translated texts are shown here; the row ignores the reward's own fields. The
			// reward is still passed on tap, so observers can tell this row apart through
			// isUnlockedRewardSection.
			binding.root.contentDescription =
				translationManager.translate("catalogue_redemption_free_gift_cell_title") + " " +
						translationManager.translate("axe_button") + " "

			binding.root.setOnClickListener {
				selectionHandler.value = item
			}
		}
	}

	/**
	 * Shows the out-of-stock group, sets its button text, swaps the coin to grayscale and grays
	 * the reward image. Nothing here reverts these changes for in-stock rewards; bind does that
	 * before calling this method.
	 */
	private fun updateOutOfStockViews(binding: RewardCatalogueListingItemBinding, reward: CatalogueReward): String {
		var contentDescription = "";
		if (reward.outOfStock) {
			binding.outOfStockGroup.show()
			binding.outOfStockButton.text = translationManager.translate("catalogue_out_of_stock_button_text")
			contentDescription = translationManager.translate("catalogue_out_of_stock_button_text")
			binding.coinImage.setImageResource(R.drawable.ic_reward_coin_grayscale)
			binding.rewardImage.setGrayscaleShape()
		}
		return contentDescription
	}

	companion object
}
