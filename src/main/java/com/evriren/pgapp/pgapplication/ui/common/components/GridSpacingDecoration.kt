/*
 * Splits a fixed gap among the columns of a RecyclerView grid so each cell gets equal width,
 * optionally adding outer margins on the sides, the first row and the bottom.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int, private val spanCount: Int, private val includeEdge: Boolean)
    : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount
        if (includeEdge) {
            // With spacing 12 and spanCount 3, column 0 gets left 12 and right 4, column 1 gets 8
            // and 8, and column 2 gets 4 and 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
