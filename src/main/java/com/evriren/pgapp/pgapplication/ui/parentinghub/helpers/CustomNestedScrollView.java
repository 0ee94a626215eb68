/*
 * A NestedScrollView that leaves mostly horizontal drags to its children. Each touch down resets
 * the running totals, each move adds the absolute x and y distance since the last event, and the
 * view declines to intercept while the x total is larger; every other case falls back to
 * NestedScrollView's own rule.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    /**
     * Per-gesture state: last touch point and accumulated absolute movement on each axis since the
     * last ACTION_DOWN.
     */
    private float lastX, lastY, totalDeltaX, totalDeltaY;

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = ev.getX();
                lastY = ev.getY();
                totalDeltaX = totalDeltaY = 0;
                // After the reset, the down event still reaches super below so the base view
                // records the gesture start.
                computeScroll();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentX = ev.getX();
                float currentY = ev.getY();
                // Absolute values are summed, so back-and-forth jitter adds up instead of
                // cancelling.
                totalDeltaX += Math.abs(currentX - lastX);
                totalDeltaY += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                // Example: moves of (6, 2) then (3, 1) give totals 9 and 3, so the child keeps the
                // gesture; equal totals fall through to super.
                if (totalDeltaX > totalDeltaY) return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
