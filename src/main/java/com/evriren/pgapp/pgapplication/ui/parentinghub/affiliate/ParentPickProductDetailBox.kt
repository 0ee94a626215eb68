/*
 * Builds a vertical list of detail rows for one picked product. populateDetails clears the box,
 * then creates one ParentPickDetailItemView per detail, flags every row except the last for a
 * divider, binds its title and value, and adds the rows in list order. When the V2 flag is set,
 * bindDetail also restyles each row through applyDetailStyles. Without the flag, dividers stay
 * hidden and the layout's own styling is kept.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.affiliate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.getStringResource
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextSizeRes
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.pg.clubpampers.android.pl.R

class ParentPickProductDetailBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
       orientation = VERTICAL
    }

    fun populateDetails(
        canModifyViewForParentingV2: Boolean, detailItemsList: List<ParentsPick.Item.ItemDetail>
    ) {
        // Clearing first means a repeat call replaces the rows instead of appending a second set;
        // an empty list leaves the box with no children.
        this.removeAllViews()
        detailItemsList.forEachIndexed { index, itemDetail ->
            ParentPickDetailItemView(context).apply {
                // This writes into the detail model object itself; for three items, indices 0 and
                // 1 get true and index 2 gets false.
                itemDetail.showDivider = index != detailItemsList.lastIndex
                bindDetail(view = this, item = itemDetail, canModifyViewForParentingV2)
                this@ParentPickProductDetailBox.addView(this)
            }
        }
    }

    private fun bindDetail(
        view: ParentPickDetailItemView, item: ParentsPick.Item.ItemDetail, canModifyViewForParentingV2: Boolean
    ) {
        with(view.binding) {
            detailTitle.text = item.title
            detailContent.text = item.value
            // A divider shows only when both the V2 flag and the row's showDivider are true, so
            // without V2 no row shows one.
            divider.setVisibilityFlags(canModifyViewForParentingV2 && item.showDivider)
            if (canModifyViewForParentingV2) applyDetailStyles(view)
        }
    }

    private fun applyDetailStyles(view: ParentPickDetailItemView) {
        with(view.binding) {
            detailTitle.apply {
                setPadding(0, getDimensionPixelSize(R.dimen.smallest_space), 0, getDimensionPixelSize(R.dimen.general_space))
                setMargins(getDimensionFloat(R.dimen.large_space))
                setTextSizeRes(R.dimen.normal_medium_text_size)
            }
            detailContent.apply {
                setPadding(0, getDimensionPixelSize(R.dimen.smallest_space), 0, getDimensionPixelSize(R.dimen.general_space))
                setMargins(left = getDimensionFloat(R.dimen.extra_small_space), right = getDimensionFloat(R.dimen.large_space))
                setTextSizeRes(R.dimen.normal_medium_text_size)
                setCustomFont(getStringResource(R.string.default_font))
            }
        }
    }
}
