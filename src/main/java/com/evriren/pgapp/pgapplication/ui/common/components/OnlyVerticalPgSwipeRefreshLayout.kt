/*
 * Extends SwipeRefreshLayout so that it stops intercepting a gesture once the finger has moved
 * sideways past the system touch slop, which leaves horizontal scrolling to the children. Each
 * ACTION_DOWN records the start x and clears the block flag. Later moves compare against that
 * start point, and all other handling falls through to the parent class. The refresh spinner
 * colors are set once, at construction.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pg.clubpampers.android.pl.R
import kotlin.math.abs

class OnlyVerticalPgSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs:AttributeSet?
):SwipeRefreshLayout(context, attrs) {

    /**
     * Distance in pixels from ViewConfiguration. A horizontal move must exceed it before the
     * gesture counts as sideways.
     */
    private var touchSlop = 0
    private var touchStartX = 0f
    /**
     * Stays true for the rest of the gesture, until the next ACTION_DOWN. A drag judged horizontal
     * is never taken back for refreshing, even if it later turns vertical.
     */
    private var isSwipeBlocked = false

    init {
        applyColorScheme()
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun applyColorScheme() {
        setColorSchemeResources(
            R.color.cyan,
            R.color.orange,
            R.color.gray
        )
    }


    // Once a horizontal drag passes the touch slop, the gesture is left to the children.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action){
            MotionEvent.ACTION_DOWN-> {
                touchStartX = event.x
                isSwipeBlocked = false
            }
            MotionEvent.ACTION_MOVE->{
                val deltaX = abs(event.x- touchStartX)
                // For example, with touchSlop 24 and a down at x 100, a move to x 130 gives deltaX
                // 30, which exceeds 24. The gesture is blocked and false is returned.
                if(isSwipeBlocked || deltaX > touchSlop){
                    isSwipeBlocked  = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
