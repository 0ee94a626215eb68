/*
 * Turns raw touch events into tap, long-press and cancelled-tap callbacks for subclasses.
 * ACTION_DOWN records the time and position and schedules a long press 500 ms later on the main
 * looper. ACTION_UP or ACTION_CANCEL removes that pending long press, and only ACTION_UP
 * classifies the gesture. Every event is consumed, and ACTION_MOVE is ignored, so moving the
 * finger does not cancel a pending long press.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class TapGestureListener(private val longPressEnabled: Boolean) : View.OnTouchListener {

    companion object

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var downTime: Long = 0L
    private var downX: Float = 0f
    private var downY: Float = 0f

    abstract fun onPrimaryTapAction()
    abstract fun onSecondaryAction()
    abstract fun onLongPress(start: Boolean)
    abstract fun onTapDetected()
    abstract fun onTapCancelled()

    // Runs when the finger stays down longer than the tap timeout
    private val longPressRunnable: Runnable = Runnable { onLongPress(true) }

    private fun now() = System.currentTimeMillis()

    /**
     * A tap is a release within 500 ms whose summed x and y travel is under 150 px. For example, a
     * press at (100,100) released at (180,150) travels 80 + 50 = 130, which counts as a tap.
     */
    private fun isTapGesture(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        return when {
            now() - downTime < 500L && abs(endX - startX) + abs(endY - startY) < 150 -> true
            else -> false
        }
    }

    /**
     * A release that is not a tap, including one after the long-press delay has passed, reports
     * onTapCancelled. For a tap, longPressEnabled decides whether the primary or the secondary
     * action runs.
     */
    private fun handleRelease(x: Float, y: Float) {

        if (isTapGesture(downX, x, downY, y)) {
            onTapDetected()

            if (longPressEnabled) {
                onPrimaryTapAction()
            } else {
                onSecondaryAction()
            }
        } else {
            onTapCancelled()
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                this.downTime = now()
                this.downX = event.x
                this.downY = event.y
                handler.postDelayed(longPressRunnable, 500L)
            }

            MotionEvent.ACTION_UP -> {

                handler.removeCallbacks(longPressRunnable)
                handleRelease(event.x, event.y)
            }

            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPressRunnable)
            }
        }

        // Returning true consumes all touches, so the view receives no further handling of them.
        return true
    }
}
