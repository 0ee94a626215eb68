/*
 * Runs a pausable countdown on Android's CountDownTimer and also tracks a current duration that
 * can be changed through setDuration. start replaces any existing timer with one built from
 * remainingMs, so pause followed by resume continues from the last tick. Finishing or cancelling
 * sets the current duration to zero.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation;

import android.os.CountDownTimer;

/**
 * Base {@link ResumableCountDown} with pause support.
 */
public abstract class ResumableCountDownTimer implements ResumableCountDown {

    private final long durationMs;

    private final long intervalMs;

    private CountDownTimer timer;

    private long remainingMs;

    private boolean paused;

    private long currentDurationMs;

    public ResumableCountDownTimer(final long durationMs, final long intervalMs) {
        this.durationMs = durationMs;
        this.intervalMs = intervalMs;
        this.currentDurationMs = durationMs;
        this.remainingMs = durationMs;
        this.paused = true;
    }

    private CountDownTimer createTimer() {
        return new CountDownTimer(remainingMs, intervalMs) {
            @Override
            public void onFinish() {
                ResumableCountDownTimer.this.onFinish();
                // These run after the subclass hook, so a later start counts from zero instead of
                // the full duration.
                remainingMs = 0;
                setDuration(0);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMs = millisUntilFinished;
                ResumableCountDownTimer.this.onTick(millisUntilFinished, durationMs - millisUntilFinished);
            }
        };
    }

    protected void onTick(final long remaining, final long elapsed) {
    }

    abstract public void onFinish();

    @Override
    synchronized public void start() {
        // The old timer is kept until the new one exists and is cancelled before the new one
        // starts, so at most one timer is running when start returns.
        final CountDownTimer countDownTimer = this.timer;
        this.timer = createTimer();
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (this.timer != null)
            this.timer.start();
        this.paused = false;
    }

    @Override
    public void pause() {
        if (!paused && timer != null)
            timer.cancel();
        this.paused = true;
    }

    @Override
    synchronized public void resume() {
        if (paused)
            start();
    }

    @Override
    public long getRemainingTime() {
        // The result is the current duration minus what is left: with a duration of 10000 ms and
        // 4000 left, it returns 6000.
        return  getDuration() - remainingMs;
    }

    @Override
    public void cancel() {
        // After cancel, getDuration returns 0 until setDuration is called again.
        setDuration(0);
        if (timer != null)
            timer.cancel();
        this.timer = null;
    }

    public void setDuration(long duration) {
        this.currentDurationMs = duration;
    }

    @Override
    public long getDuration() {
        return currentDurationMs;
    }
}
