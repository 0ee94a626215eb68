/*
 * Renders one picked product as a card with title, image, pick reason, highlights, a details box,
 * a tip or review section, price, origin and a buy-now button. The card layout is attached at
 * construction, while two alternative bottom sections are inflated detached. bindItem attaches
 * only one of them, chosen by getBottomLayout from canModifyViewForParentingV2, and every later
 * setter writes into the same chosen binding. Because that flag is read during binding, it must be
 * set before bindItem. Taps on the buy-now button and on the price-origin text are throttled and
 * forwarded to onClickOfBuyNowCTA with the bound item.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.affiliate

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.pgapplication.databinding.ParentPickDetailProductBottomItemBinding
import com.evriren.pgapp.pgapplication.databinding.ParentPickProductBottomItemNewBinding
import com.evriren.pgapp.pgapplication.databinding.ParentingAffiliateProductItemBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.getColorCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.getStringResource
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.htmlParagraphsToBreaks
import com.evriren.pgapp.pgapplication.utilities.extensions.isEven
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.evriren.pgapp.pgapplication.utilities.extensions.setHtmlTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setMirrored
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextColorRes
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextSizeRes
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ParentPickProductItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val itemBinding =
        ParentingAffiliateProductItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both bottom bindings use attachToParent false; addBottomLayout later adds one root inside
     * the card's rootLayout, so the other one never appears on screen.
     */
    private val bottomNewBinding =
        ParentPickProductBottomItemNewBinding.inflate(LayoutInflater.from(context), this, false)
    private val bottomBinding =
        ParentPickDetailProductBottomItemBinding.inflate(LayoutInflater.from(context), this, false)


    /**
     * Defaults to a no-op; the click lambdas read this property when a tap arrives, so a
     * reassignment after binding still takes effect for existing subscriptions.
     */
    var onClickOfBuyNowCTA: (ParentsPick.Item) -> Unit = {}
    /**
     * Selects V2 spacing, styling and the newer bottom layout; bindItem reads it in many steps, so
     * changing it afterwards does not rebuild what was already bound.
     */
    var canModifyViewForParentingV2 = false

    /**
     * Intended once per fresh view, as the container does: each call adds the bottom root to
     * rootLayout again and creates new click subscriptions, and Android rejects adding a view that
     * already has a parent.
     */
    fun bindItem(item: ParentsPick.Item) {
        bindGroupTile(item.parentPickGroupItem)
        addBottomLayout()
        setProductCount(item)
        setProductOrigin(item)
        setProductDetails(item)
        bindItemDetails(item)
        setPrimaryViews(item)
        setReviewsSection(item)
        bindPickReason(item)
        updateDivider()
        if (getBottomLayout() == R.layout.parent_pick_product_bottom_item_new) {
            bottomNewBinding.let {
                it.affiliateProductItemBuyNowButton.setText(item.buttonText)
                // throttleFirst passes the first tap and drops further taps for the next 500 ms,
                // so a quick double tap fires the callback once.
                RxView.clicks(it.affiliateProductItemBuyNowButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onClickOfBuyNowCTA(item) }
            }
        } else {
            bottomBinding.let {
                it.affiliateProductItemBuyNowButton.setText(item.buttonText)
                RxView.clicks(it.affiliateProductItemBuyNowButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { onClickOfBuyNowCTA(item) }
            }
        }
    }

    /**
     * Adjusts top margins by position. A card whose group tile is shown loses the index badge's
     * top margin. The group header gets large_space only when it is the first card and that card
     * shows a tile, and double_medium_large_space otherwise. Example: index 0 with a tile gives
     * large_space, while index 3 gets double_medium_large_space whether or not its header is
     * visible.
     */
    fun applyGroupSpacing(totalItems: List<ParentsPick.Item>, index: Int) {
        if (totalItems[index].parentPickGroupItem.canShowGroupTile)
            getItemBinding().affiliateProductItemIndex.setMargins(top = 0f)
        if (index == 0 && totalItems.first().parentPickGroupItem.canShowGroupTile) {
            getItemBinding().groupSection.root.setMargins(top = getDimensionFloat(R.dimen.large_space))
        } else {
            getItemBinding().groupSection.root.setMargins(top = getDimensionFloat(R.dimen.double_medium_large_space))
        }
    }

    private fun addBottomLayout() {
        if (getBottomLayout() == R.layout.parent_pick_product_bottom_item_new) {
            getItemBinding().rootLayout.addView(bottomNewBinding.root)
        } else {
            getItemBinding().rootLayout.addView(bottomBinding.root)
        }
    }

    private fun setProductCount(item: ParentsPick.Item) {
        getItemBinding().affiliateProductItemIndex.apply {
            // groupArticleOrder wins over order when it is not null; with groupArticleOrder 2, the
            // badge shows "2" whatever order holds.
            text = item.groupArticleOrder?.toString() ?: item.order
            backgroundTintList = ColorStateList.valueOf(getColorCompat(R.color.tealBackground))
        }
    }

    private fun setPrimaryViews(item: ParentsPick.Item) {
        getItemBinding().let { it ->
            it.affiliateTitleTextView.text = item.itemTitle
            it.affiliateProductItemImage.loadImage(item.itemImage)
            it.affiliateProductItemPickDescription.text = item.itemPickReasonDescription
            it.affiliateProductItemHighLightTitle.text = item.itemHighlightsTitle
            it.affiliateProductItemHighLightDescription.text = item.itemHighlightsDescriptions
            if (getBottomLayout() == R.layout.parent_pick_product_bottom_item_new) {
                bottomNewBinding.affiliateProductItemPriceTitle.text = item.itemPriceTitle
                bottomNewBinding.affiliateProductItemPriceContent.text = item.itemPrice
            } else {
                bottomBinding.priceTitle.text = item.itemPriceTitle
                bottomBinding.priceContent.text = item.itemPrice
            }
        }
    }

    private fun setReviewsSection(item: ParentsPick.Item) {
        if (getBottomLayout() == R.layout.parent_pick_product_bottom_item_new) {
            bottomNewBinding.let {
                // Tip, pro/con and review fields are tried in that order, independently for title
                // and description. With all three null, an empty string is passed to the OrHide
                // setters. Descriptions go through htmlParagraphsToBreaks before being set.
                it.affiliateProductItemParentTipTitle.setTextOrHide(
                    item.parentTipTitle ?: item.proConTitle ?: item.reviewTitle ?: ""
                )
                it.affiliateProductItemParentTipDescription.setHtmlTextOrHide(
                    (item.parentTipDescription ?: item.proConDescription
                        ?: item.reviewDescription ?: "").htmlParagraphsToBreaks()
                )
            }
        } else {
            bottomBinding.let {
                it.affiliateProductItemParentTipTitle.setTextOrHide(
                    item.parentTipTitle ?: item.proConTitle ?: item.reviewTitle ?: ""
                )
                it.affiliateProductItemParentTipDescription.setHtmlTextOrHide(
                    (item.parentTipDescription ?: item.proConDescription ?: item.reviewDescription
                        ?: "").htmlParagraphsToBreaks()
                )
            }
        }
    }

    private fun setProductOrigin(item: ParentsPick.Item) {
        if (getBottomLayout() == R.layout.parent_pick_product_bottom_item_new) {
            bottomNewBinding.let {
                it.affiliateProductItemPriceOrigin.setHtmlTextOrHide(item.itemAvailableOn)
                // The origin text is clickable too and reports the same item through
                // onClickOfBuyNowCTA, with the same 500 ms throttle.
                RxView.clicks(it.affiliateProductItemPriceOrigin)
                    .throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onClickOfBuyNowCTA(item) }
            }
        } else {
            bottomBinding.let {
                it.priceOrigin.setHtmlTextOrHide(item.itemAvailableOn)
                RxView.clicks(it.priceOrigin).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { onClickOfBuyNowCTA(item) }
            }
        }
    }

    private fun setProductDetails(item: ParentsPick.Item) {
        // Under V2 the details box gets fixed padding and, when the item has no details, is hidden
        // with an early return that skips the title styling below. bindItemDetails still runs
        // afterwards with the empty list. Without V2 the box is never hidden here.
        if (canModifyViewForParentingV2) {
            getItemBinding().affiliateDetailBox.setPadding(
                0, getDimensionPixelSize(R.dimen.large_space), 0,
                getDimensionPixelSize(R.dimen.parenting_hub_article_affiliate_details_padding_bottom)
            )
            if (item.itemDetails.isEmpty()) {
                getItemBinding().affiliateDetailBox.hide()
                return
            }
        }
        getItemBinding().affiliateProductItemDetailsTitle.apply {
            setTextSizeRes(R.dimen.medium_plus_large_text_size)
            setCustomFont(getStringResource(R.string.bold_font))
            setTextColorRes(R.color.cyan)
            text = item.itemDetailsTitle
        }
    }

    private fun bindItemDetails(item: ParentsPick.Item) {
        getItemBinding().parentPickProductDetailBox.populateDetails(
            canModifyViewForParentingV2, detailItemsList = item.itemDetails
        )
    }

    private fun bindGroupTile(groupItem: ParentsPick.Item.ParentPickGroupItem) {
        // orFalse makes a null canShowGroupTile count as false, so the tile shows only when the
        // flag is true; the arrow is mirrored for even group numbers.
        getItemBinding().groupSection.root.isVisible =
            groupItem.canShowGroupTile.orFalse()
        if (groupItem.canShowGroupTile.orFalse()) {
            getItemBinding().groupSection.apply {
                arrowDirection.setMirrored(groupItem.groupNo.isEven().orFalse())
                groupName.text = groupItem.groupName.coalesceNullable()
            }
        }
    }

    private fun updateDivider() {
        // The card's own divider shows only outside V2, the opposite of the detail-row dividers.
        getItemBinding().divider.setVisibilityFlags(!canModifyViewForParentingV2)
    }

    private fun bindPickReason(item: ParentsPick.Item) {
        getItemBinding().affiliateProductItemPickTitle.apply {
            setMargins(
                top = getDimensionFloat(if (canModifyViewForParentingV2) R.dimen.double_medium_large_space else R.dimen.medium_large_space)
            )
            text = item.itemPickReasonTitle
        }
    }

    /**
     * The layout id serves only as a selector between the two already inflated bottom bindings.
     */
    private fun getBottomLayout() =
        if (canModifyViewForParentingV2) R.layout.parent_pick_product_bottom_item_new
        else R.layout.parent_pick_detail_product_bottom_item

    private fun getItemBinding() = itemBinding

}
