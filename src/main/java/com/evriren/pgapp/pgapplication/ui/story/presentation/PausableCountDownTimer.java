/*
 * Wraps Android's CountDownTimer so a countdown can pause and resume. Each start builds a new
 * timer from remainingMs, which onTick keeps current, so resuming continues from the last tick.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation;

import android.os.CountDownTimer;

/**
 * Base {@link CountDownController} with pause support.
 */
public abstract class PausableCountDownTimer implements CountDownController {

    private final long durationMs;

    private final long intervalMs;

    private CountDownTimer timer;

    private long remainingMs;

    private boolean paused;

    public PausableCountDownTimer(long durationMs, long intervalMs) {
        this.durationMs = durationMs;
        this.intervalMs = intervalMs;
        this.remainingMs = durationMs;
        // Starting in the paused state lets a first resume call begin the countdown through start.
        this.paused = true;
    }

    private CountDownTimer createTimer() {
        return new CountDownTimer(remainingMs, intervalMs) {
            @Override
            public void onFinish() {
                PausableCountDownTimer.this.onFinish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMs = millisUntilFinished;
                // Elapsed time is measured against the full duration: with 10000 ms in total and
                // 7000 left, elapsed is 3000.
                PausableCountDownTimer.this.onTick(millisUntilFinished, durationMs - millisUntilFinished);
            }
        };
    }

    protected void onTick(final long remaining, final long elapsed) {
    }

    abstract public void onFinish();

    @Override
    public void start() {
        // A new CountDownTimer is built because its length is fixed when it is constructed, and
        // only a new one can use the updated remainingMs.
        this.timer = createTimer();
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

    @SuppressWarnings("WeakerAccess") @Override
    public synchronized void resume() {
        if (paused)
            start();
    }

    @Override
    public void cancel() {
        // remainingMs is left as it is, so a later start continues from the last tick.
        if (timer != null)
            timer.cancel();
        this.timer = null;
    }
}
