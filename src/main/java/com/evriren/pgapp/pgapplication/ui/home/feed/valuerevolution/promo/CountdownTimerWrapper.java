/*
 * Wraps Android's CountDownTimer so a countdown can be cancelled and resumed later. Each start
 * builds a fresh timer from the remaining time, and every tick updates that time. Subclasses must
 * supply onFinish2 and may override onTick2, which receives the time left and the time elapsed
 * since the full total.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

import android.os.CountDownTimer;

public abstract class CountdownTimerWrapper extends Object implements Countdown {
    private final long totalMillis;
    private final long intervalMillis;
    /**
     * Begins at totalMillis and changes only on ticks, so after cancel it holds the last tick's
     * value, not the exact moment of cancelling.
     */
    private long remainingMillis;
    private CountDownTimer timer;

    public CountdownTimerWrapper(long totalMillis, long intervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
        this.remainingMillis = totalMillis;
    }

    public static final long getTotalMillis(CountdownTimerWrapper wrapper) {
        return wrapper.totalMillis;
    }

    // Starts from the remaining time so a cancelled countdown resumes where it stopped.
    private final CountDownTimer createTimer() {
        return new CountDownTimer(this.remainingMillis, this.intervalMillis) {

            @Override
            public void onFinish() {
                CountdownTimerWrapper.this.onFinish2();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                CountdownTimerWrapper.this.remainingMillis = millisUntilFinished;
                // Elapsed time is counted from the full total, not from the last start. For
                // example, with totalMillis 10000 and 4000 left, progress is 6000, even after a
                // resume.
                long progress = getTotalMillis(CountdownTimerWrapper.this) - millisUntilFinished;
                CountdownTimerWrapper.this.onTick2(millisUntilFinished, progress);
            }
        };
    }

    @Override
    public void start() {
        CountDownTimer newTimer = this.timer = this.createTimer();
        if (newTimer != null) {
            newTimer.start();
        }

    }

    @Override
    public void cancel() {
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        // Clearing the reference makes a second cancel a no-op.
        this.timer = null;
    }

    public abstract void onFinish2();

    protected void onTick2(long remainingMillis, long progressMillis) {
    }

}
