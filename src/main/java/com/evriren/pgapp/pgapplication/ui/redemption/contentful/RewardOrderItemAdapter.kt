/*
 * RecyclerView list adapter for reward order rows. It diffs item lists with
 * RewardItemDiffCallback. Binding copies the prepared DTO fields into the row views: image, status
 * labels, texts, visibilities and expiry colour. A click on a row publishes the row's catalogue
 * order through rewardActionHandler for observers to act on. An accessibility delegate presents
 * each row as a button, and its spoken description is assembled from the same DTO fields.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.CatalogueOrder
import com.evriren.pgapp.pgapplication.databinding.MyRewardsContentfulOrderItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.clearColorFilter
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.setGrayscaleShape
import com.evriren.pgapp.pgapplication.utilities.extensions.setHtmlTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import com.pg.daos.redemption.CurrencyType
import javax.inject.Inject

class RewardOrderItemAdapter @Inject
constructor(private val translationManager: TranslationStore) :
    ListAdapter<ContentfulOrderItemDTO, RewardOrderItemAdapter.RewardOrderItemViewHolder>(RewardItemDiffCallback()) {
    // Receives one value per row click. The value is null when the row's DTO has no
    // catalogueOrder.
    val rewardActionHandler: SingleLiveEvent<CatalogueOrder?> = SingleLiveEvent()

    inner class RewardOrderItemViewHolder(
        private val orderItemBinding: MyRewardsContentfulOrderItemBinding
    ) : RecyclerView.ViewHolder(orderItemBinding.root) {

        fun bind(item: ContentfulOrderItemDTO) {
            with(orderItemBinding) {
                // The listener is replaced on every bind, so a recycled view reports the item it
                // currently shows.
                root.setOnClickListener { rewardActionHandler.setValue(item.catalogueOrder) }
                rewardImage.loadImageOrDefault(
                    item.rewardOrderImageURL,
                    R.drawable.reward_image_placeholder, R.color.white
                )

                // Expired takes priority over used: when both visibilities are VISIBLE, only the
                // expired label shows. Both states gray the image. The else branch clears the
                // filter so that a recycled, previously grayed view shows colour again.
                if (item.orderItemCouponExpiredLabelVisibility == View.VISIBLE) {
                    rewardOrderItemExpiredLabel.show()
                    rewardOrderItemUsedLabel.hide()
                    rewardImage.setGrayscaleShape()
                } else if (item.orderItemCouponUsedLabelVisibility == View.VISIBLE) {
                    rewardOrderItemExpiredLabel.hide()
                    rewardOrderItemUsedLabel.show()
                    rewardImage.setGrayscaleShape()
                } else {
                    rewardOrderItemExpiredLabel.hide()
                    rewardOrderItemUsedLabel.hide()
                    rewardImage.clearColorFilter()
                }
                // The explicit visibility assignments below run after these calls. For the expiry
                // and currency views, the DTO's visibility fields therefore decide the final
                // state.
                rewardNameTextView.setTextOrHide(item.rewardOrderName)
                rewardTypeText.setTextOrHide(item.rewardTypeText)
                priceText.setTextOrHide(item.rewardPriceText)

                expiryLabelText.setTextOrHide(item.expiryLabelText)
                expiryText.setTextOrHide(item.expiryText)
                currencyText.setTextOrHide(item.currencySymbol)

                transactionStatus.setHtmlTextOrHide(item.transactionStatus)

                expiryLabelText.visibility = item.expirySectionVisibility
                expiryText.visibility = item.expirySectionVisibility
                coinImage.visibility = item.coinImageVisibility
                currencyText.visibility = item.currencyVisibility
                // expiryTextColor is a colour resource id, resolved against the view's context.
                expiryText.setTextColor(ContextCompat.getColor(expiryText.context, item.expiryTextColor))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardOrderItemViewHolder =
        RewardOrderItemViewHolder(
            MyRewardsContentfulOrderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    // The delegate is set on every bind so that a recycled view describes its newest item.
    override fun onBindViewHolder(holder: RewardOrderItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The lambda returns the bound item, so the description is rebuilt from it each time
        // accessibility info is requested.
        setAccessibilityAsButton(holder.itemView) { item }
    }

    // Parts are joined with single spaces in reading order: name, type, formatted price, expiry
    // label, expiry date, then status.
    private fun buildContentDescription(item: ContentfulOrderItemDTO): String {
        return listOf(
            item.rewardOrderName,
            item.rewardTypeText,
            formatPrice(item),
            item.expiryLabelText,
            item.expiryText,
            item.transactionStatus
        ).joinToString(" ")
    }

    // A price text of exactly "FREE" is used as is. For cash, the symbol comes first, so "€" and
    // "20" give "€ 20". For points, the price is followed by the reward's currency string. Any
    // other currency gives "".
    private fun formatPrice(
        item: ContentfulOrderItemDTO
    ): String {
        return when {
            item.rewardPriceText == "FREE" -> item.rewardPriceText.orEmpty()
            CurrencyType.CASH.value == item.catalogueOrder?.reward?.currency -> listOf(
                item.currencySymbol,
                item.rewardPriceText
            ).joinToString(" ")
            CurrencyType.POINTS.value == item.catalogueOrder?.reward?.currency -> listOf(
                item.rewardPriceText,
                item.catalogueOrder?.reward?.currency
            ).joinToString(" ")
            else -> ""
        }
    }

    // The row is announced with the Button class name so accessibility services treat it as
    // actionable. The description is built when node info is requested, by calling the lambda.
    private fun setAccessibilityAsButton(view: View, item: () -> ContentfulOrderItemDTO) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = buildContentDescription(item.invoke())
                info.className = Button::class.java.name
            }
        }
    }
}
