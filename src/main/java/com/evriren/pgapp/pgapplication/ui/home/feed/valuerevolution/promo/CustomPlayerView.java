/*
 * Turns touches on an ExoPlayer StyledPlayerView into three outcomes: a short tap that shows a
 * hidden controller, a hold reported through PlayerCallbacks after 500 ms, and a release reported
 * after such a hold. Two main-thread handlers share the timing: one fires the hold callback, the
 * other hides the controller three seconds after it is armed. setVideoPlayerCallBacks should be
 * called before touches arrive, because the hold and release paths call the callbacks directly.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class CustomPlayerView extends StyledPlayerView implements StyledPlayerView.ControllerVisibilityListener {

    private final Handler pressHandler;
    private final Handler hideHandler;
    private PlayerCallbacks callbacks;
    private long pressStartTime;
    private float pressDownX;
    private float pressDownY;

    private Runnable longPressRunnable;
    private Runnable hideRunnable;
    /**
     * A one-shot gate for auto-hide. armHideTimer schedules only while this is true and then
     * clears it, so repeated presses do not stack hide timers. A tap that shows the controller, or
     * a call to setHideControllers, can set it again.
     */
    private boolean hideEnabled = true;
    /**
     * Starts true and is changed only by onVisibilityChanged; a tap shows the controller only
     * while this is false.
     */
    private boolean controllerVisible = true;

    public CustomPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pressHandler = new Handler(Looper.getMainLooper());
        hideHandler = new Handler(Looper.getMainLooper());
    }

    // Hides the controller three seconds after it was armed.
    private void scheduleAutoHide() {
        hideRunnable = () -> CustomPlayerView.this.hideControls();
        hideHandler.postDelayed(hideRunnable, 3_000);
    }

    private void hideControls() {
        hideController();
        hideHandler.removeCallbacks(hideRunnable);
    }

    private void notifyLongPress() {
        callbacks.onPressHold();
    }

    void armHideTimer() {
        if (hideEnabled) {
            scheduleAutoHide();
            hideEnabled = false;
        }
    }

    public boolean isControllerVisible() {
        return controllerVisible;
    }

    @Override public void onVisibilityChanged(int visibility) {
        // Any state other than VISIBLE, such as GONE or INVISIBLE, counts as hidden.
        controllerVisible = visibility == View.VISIBLE;
    }

    // A tap shorter than 500 ms shows the controller; holding longer reports a press-and-hold
    // and releasing after it reports the release. Moving more than 10 px cancels the tap.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressStartTime = SystemClock.elapsedRealtime();
                pressDownX = event.getX();
                pressDownY = event.getY();
                longPressRunnable = CustomPlayerView.this::notifyLongPress;
                // If the finger is still down after 500 ms, the hold callback fires; UP or CANCEL
                // removes it before that.
                pressHandler.postDelayed(longPressRunnable, 500);
                armHideTimer();
                break;

            case MotionEvent.ACTION_CANCEL:
                // A gesture a parent took over is no tap, but it ends a hold as a lift does.
                pressStartTime = 0;
                // falls through
            case MotionEvent.ACTION_UP:
                pressHandler.removeCallbacks(longPressRunnable);
                // A zero start means the press moved or was cancelled, so it is no tap. For
                // example, DOWN at 1000 ms and UP at 1300 ms with no move gives 300 < 500, which
                // is a tap.
                if (pressStartTime != 0 && SystemClock.elapsedRealtime() - pressStartTime < 500) {
                    if (!controllerVisible) {
                        hideEnabled = true;
                        // Setting hideEnabled again lets the next DOWN arm a fresh three-second
                        // hide for the controller shown here.
                        setUseController(true);
                        showController();
                    }
                    pressStartTime = 0;
                } else if (event.getEventTime() - event.getDownTime() > 500) {
                    // Timed from the gesture's own down, as a move may have zeroed pressStartTime.
                    callbacks.onPressRelease();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // A drift of more than 10 px on either axis (for example x moving from 100 to 112)
                // cancels the tap. It does not cancel the pending hold callback, which only UP or
                // CANCEL removes.
                if (pressStartTime != 0 && (Math.abs(event.getX() - pressDownX) > 10 || Math.abs(event.getY() - pressDownY) > 10)) {
                    pressStartTime = 0;
                }
                break;
        }
        // The superclass handler is never called, and every event is claimed, so the rest of each
        // gesture also arrives here.
        return true;
    }

    public void setHideControllers(boolean hide) {
        // Removes any pending hide before setting the gate; passing false stops the next DOWN from
        // arming a new one.
        hideHandler.removeCallbacks(hideRunnable);
        this.hideEnabled = hide;
    }

    public void setVideoPlayerCallBacks(PlayerCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
