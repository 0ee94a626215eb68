package com.evriren.pgapp.pgapplication.ui.common.components

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * TapOnlyGestureListener:
 * A gesture listener that accepts down events and does not consume scroll gestures.
 */
class TapOnlyGestureListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * Handles the down event to indicate that the gesture has started.
     * Returns true to ensure that subsequent gesture events are handled.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    /**
     * Returns false so scroll events are not consumed by this listener.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // GestureDetector.onTouchEvent then returns false for scroll moves, so the caller can hand
        // them on to a scrolling parent.
        return false
    }
}
