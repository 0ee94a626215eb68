/*
 * Builds a vertical list of BulletPointView children, one per string. XML attributes set the
 * bullet type, drawable and item layout, and may supply a string-array resource. Those entries are
 * translated when the context is a BaseActivity and then assigned to bulletItemsList, whose setter
 * clears the existing children and rebuilds one view per item.
 */
package com.evriren.pgapp.pgapplication.ui.common.components.bulletPoint

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.getResourceId
import com.pg.clubpampers.android.pl.R

class BulletPointsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var bulletType: BulletType = BulletType.BULLET
    private var bulletDrawable = R.drawable.parenting_article_detail_bullet_point_drawable
    private var itemLayoutRes = R.layout.bullet_point_view
    private var items: List<String>? = emptyList()

    var bulletItemsList: List<String>?
        get() = items
        set(itemsList) {
            // Old children are discarded first, so a null list leaves the view empty.
            this.removeAllViews()
            items = itemsList
            itemsList?.forEachIndexed { index, item ->
                val bulletPointView = createBulletView(item, index)
                this.addView(bulletPointView)
            }
        }

    /**
     * Runs after the field initializers above, so attribute values replace the defaults instead of
     * being reset by them.
     */
    init {
        orientation = VERTICAL
        readAttributes(attrs)
    }

    private fun createBulletView(item: String, index: Int): BulletPointView {
        // Numbers start at 1: the item at index 2 is shown as 3.
        val bulletNumber = index + 1
        return BulletPointView.Builder(context).apply {
            type = bulletType
            bulletDrawableRes = bulletDrawable
            text = item
            number = bulletNumber
            listItemLayoutId = itemLayoutRes
        }.build()
    }

    // Attribute indices: 0 bullet drawable, 1 item layout, 2 string-array of items, 3 bullet type
    private fun readAttributes(attrs: AttributeSet?) {
        val a =
            context.theme.obtainStyledAttributes(attrs, StyleableIds.bulletPointsListViewAttrs, 0, 0)
        try {
            // Type, drawable and layout are read before the items, because assigning
            // bulletItemsList builds the children from these fields; an integer other than 0 or 1
            // makes fromId throw.
            bulletType = BulletType.fromId(a.getInt(3, BulletType.BULLET.typeId))

            bulletDrawable =
                a.getResourceId(0)

            if (a.hasValue(1)) {
                itemLayoutRes =
                    a.getResourceId(1)
            }

            if (a.hasValue(2)) {
                val listId =
                    a.getResourceId(2)
                val list = context.resources.getStringArray(listId).toList()
                bulletItemsList = translateItems(list)
            }
        } finally {
            // Runs even when fromId throws, so the TypedArray is always released.
            a.recycle()
        }
    }

    private fun translateItems(list: List<String>): List<String> {
        if (context is BaseActivity) {
            return list.map {
                (context as BaseActivity).translate(it)
            }
        }
        return list
    }

}
