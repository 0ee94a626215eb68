/*
 * Stacks product cards vertically and reports which one is on screen. populateProducts replaces
 * all children with new ParentPickProductItemView instances and tags each with its list index. It
 * passes the V2 flag and the buy-now callback to each card before binding, so setParentingV2OrV3
 * and onClickOfItemBuyNowButton must be set first. Visibility lookups walk those index tags in
 * ascending order.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.affiliate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.pgapplication.utilities.isViewOnScreen

class ParentPicksProductContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var parentingV2OrV3: Boolean = false

    var onClickOfItemBuyNowButton: (ParentsPick.Item) -> Unit = {}
    var onScrolledCallBack: (NestedScrollView, ParentPickProductItemView?, Int) -> Unit = { _, _, _ -> }

    init {
        orientation = VERTICAL
    }

    // Returns the first product view (looked up by its index tag) that is visible in the scroll view
    private fun findVisibleItemView(nestedScrollView: NestedScrollView): ParentPickProductItemView? {
        // Relies on populateProducts having tagged the children 0 until childCount; with cards 1
        // and 2 on screen, card 1 is returned.
        for (i in 0 until childCount) {
            if (isViewOnScreen(nestedScrollView, findViewWithTag<View>(i))) {
                return findViewWithTag<ParentPickProductItemView>(i)
            }
        }
        return null
    }

    private fun findVisibleItemIndex(nestedScrollView: NestedScrollView): Int {
        // Yields -1 when no card is on screen or the container is empty.
        return findVisibleItemView(nestedScrollView)?.tag as? Int ?: -1
    }

    fun getVisibleItemIndex(nestedScrollView: NestedScrollView): Int {
        return findVisibleItemIndex(nestedScrollView)
    }

    fun setParentingV2OrV3(canModifyViewForParentingV2: Boolean) {
        this.parentingV2OrV3 = canModifyViewForParentingV2
    }

    fun populateProducts(productsList: List<ParentsPick.Item>) {
        this.removeAllViews()
        productsList.forEachIndexed { index, item ->
            ParentPickProductItemView(context).apply {
                tag = index
                canModifyViewForParentingV2 = this@ParentPicksProductContainer.parentingV2OrV3
                // The callback reference is copied now, so assigning onClickOfItemBuyNowButton
                // after populating does not reach existing cards.
                onClickOfBuyNowCTA = this@ParentPicksProductContainer.onClickOfItemBuyNowButton
                bindItem(item)
                applyGroupSpacing(productsList, index)
                this@ParentPicksProductContainer.addView(this)
            }
        }
    }

    companion object
}
