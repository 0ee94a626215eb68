/*
 * Arranges child views as equal square stamps in rows of at most five, with each row centered and
 * rows alternating direction in a snake pattern. onMeasure forces every child to the stamp size
 * and adds up row heights. onLayout places the children using the same row-break rule, so the
 * measured height matches the placed rows.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pg.clubpampers.android.pl.R
import kotlin.math.min

class MilestoneLayout(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
    private val columns = 5
    private val stampSize: Int
    private val horizontalSpacing: Int
    private val verticalSpacing: Int

    init {
        context.resources.apply {
            stampSize = getDimensionPixelSize(R.dimen.ltv_stamps_container_size)
            horizontalSpacing = getDimensionPixelSize(R.dimen.ltv_stamps_horizontal_spacing)
            verticalSpacing = getDimensionPixelSize(R.dimen.ltv_stamps_vertical_spacing)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        var columnIndex = 0
        var currentRow = 0
        var startX = 0
        var startY = 0
        for (i in 0 until childCount) {
            if (columnIndex == 0) {
                val itemsLeft = childCount - i
                val itemsToFillRow = min(columns, itemsLeft)
                // Example: three stamps left, stampSize 40 and spacing 10 give 3*40+2*10 = 140, so
                // in a width of 300 the row starts at x = 80.
                val requiredLayoutWidth = itemsToFillRow * (stampSize) + (itemsToFillRow - 1) * horizontalSpacing
                startX = (width - requiredLayoutWidth) / 2
                // Odd rows run right to left, so they start at the row's last slot.
                if (currentRow % 2 == 1) {
                    startX += requiredLayoutWidth - stampSize
                }
            }
            getChildAt(i).apply {
                val targetX = if (currentRow % 2 == 1) {
                    // Odd rows step left from the last slot, so the first child of that row sits
                    // at the right edge.
                    startX - ((stampSize + horizontalSpacing) * columnIndex)
                } else {
                    startX + (stampSize + horizontalSpacing) * columnIndex
                }
                layout(targetX, startY, targetX + stampSize, startY + stampSize)
            }
            columnIndex += 1
            // A row ends after five children or at the last child, which moves the next row down
            // by one stamp plus the vertical spacing.
            if (columnIndex == columns || i == (childCount - 1)) {
                startY += stampSize + verticalSpacing
                currentRow += 1
                columnIndex = 0
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is taken from the spec size whatever its mode, and heightMeasureSpec is not
        // consulted.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = stampSize
        var columnIndex = 0
        var heightUsed = 0
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                measureChild(
                    this,
                    MeasureSpec.makeMeasureSpec(stampSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(stampSize, MeasureSpec.EXACTLY),
                )
            }
            columnIndex += 1
            if (columnIndex == columns || i == (childCount - 1)) {
                heightUsed += height + verticalSpacing
                columnIndex = 0
            }
        }
        // The spacing added after the final row is removed; with no children heightUsed is 0 and
        // the height is clamped to 0.
        setMeasuredDimension(width, (heightUsed - verticalSpacing).coerceAtLeast(0))
    }
}
