/*
 * Gesture listener that claims every down event, declines scrolls and, on any fling, asks the
 * given DailyHighFiveView to refresh. Exceptions thrown by refresh are caught and ignored, and the
 * fling result comes from the base listener.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeGestureListener(private val swipeDirection: DailyHighFiveView) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true here lets GestureDetector go on to report the fling that follows.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        try {
            swipeDirection.refresh()
        } catch (exception: Exception) {
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }
}
