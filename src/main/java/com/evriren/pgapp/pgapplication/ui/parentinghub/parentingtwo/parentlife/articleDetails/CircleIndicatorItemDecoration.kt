/*
 * Draws a row of centred indicator dots over a RecyclerView, one dot per adapter item, and
 * reserves space below each item for it. On each draw, every dot is first painted with
 * activePaint. The dot at the layout manager's current position is then painted again with
 * inactivePaint. Nothing is drawn for zero or one item, or when the position cannot be found.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager

class CircleIndicatorItemDecoration constructor(
    private val dotRadius: Int,
    private val dotSpacing: Int,
    private val itemBottomOffset: Int,
    private val indicatorBottomMargin: Int,
    activeColor: Int,
    inactiveColor: Int
) : RecyclerView.ItemDecoration() {
    private val activePaint: Paint = Paint()
    private val inactivePaint: Paint = Paint()
    init {
        activePaint.isAntiAlias = true
        activePaint.color = activeColor
        inactivePaint.style = Paint.Style.FILL
        inactivePaint.isAntiAlias = true
        inactivePaint.color = inactiveColor
    }
    /**
     * Example: with dotRadius 4, dotSpacing 8 and index 1, hOffSet is 16. With startPos 80, the
     * centre is at 80 + 4 + 16 = 100, which matches the second dot drawn by drawInactiveDots.
     */
    private fun drawActiveDot(canvas: Canvas, startPos: Float, y: Float, index: Int) {
        val hOffSet = (dotRadius * 2 + dotSpacing).toFloat() * index
        canvas.drawCircle(startPos + dotRadius + hOffSet, y, dotRadius.toFloat(), inactivePaint)
    }
    private fun drawInactiveDots(canvas: Canvas, startPos: Float, y: Float, totalCount: Int) {
        var cx = startPos + dotRadius
        for (i in 0 until totalCount) {
            canvas.drawCircle(cx, y, dotRadius.toFloat(), activePaint)
            cx += (dotRadius * 2 + dotSpacing)
        }
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom inset, and the dots are drawn inside that strip.
        outRect.bottom = itemBottomOffset
    }
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        parent.adapter?.let { adapter ->
            val totalCount = adapter.itemCount
            if (totalCount <= 1) return
            // Example: with radius 4, spacing 8 and 3 items, the row width is 24 + 16 = 40. On a
            // 200 px wide parent, startPosX is 80, so the dot centres are at 84, 100 and 116.
            val mDotTotalH = (dotRadius * 2 * totalCount).toFloat() + Math.max(0, totalCount - 1) * dotSpacing
            val startPosX = (parent.width - mDotTotalH) / 2f
            // The y value puts the dot centres halfway up the item bottom offset, measured above
            // indicatorBottomMargin.
            val startPosY = parent.height - indicatorBottomMargin - itemBottomOffset / 2f
            drawInactiveDots(c, startPosX, startPosY, totalCount)
            // GridLayoutManager extends LinearLayoutManager, so it is checked first
            val activePos = when (val layoutManager = parent.layoutManager) {
                is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is CardStackLayoutManager -> layoutManager.topPosition
                else -> -1
            }
            // An unsupported layout manager yields -1, which equals NO_POSITION, so only the base
            // row is drawn.
            if (activePos == RecyclerView.NO_POSITION) {
                return
            }
            drawActiveDot(c, startPosX, startPosY, activePos)
        }
    }
}
