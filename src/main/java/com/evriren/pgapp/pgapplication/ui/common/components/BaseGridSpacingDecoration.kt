/*
 * Computes item insets for a RecyclerView grid; subclasses supply two flags, one choosing between
 * the edge-inclusive and the between-items formula, the other whether vertical spacing is added.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseGridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        private var spanCount: Int = 1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // The column index drives the split; with spanCount 1 and spacing 16 it is always 0,
            // giving left 16 and right 16 in the reverse branch but 0 and 0 in the other.
            val column = position % spanCount

            if (isReverseLayout()) {
                outRect.left = spacing - (column * spacing / spanCount)
                outRect.right = (column + 1) * spacing / spanCount
                if (isIncludeTopEdge()) {
                    outRect.top = spacing
                    outRect.bottom = spacing
                }
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - ((column + 1) * spacing / spanCount)
                if (isIncludeTopEdge()) {
                    outRect.top = spacing
                }
            }
        }

        abstract fun isIncludeTopEdge(): Boolean
        abstract fun isReverseLayout(): Boolean
}
