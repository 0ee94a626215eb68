package com.evriren.pgapp.pgapplication.ui.story.presentation;

/**
 * A Structure for a count down that does not instantiate on creation, additionally can easily be paused and resumed for external control.
 */
public interface ResumableCountDown {

    /**
     * Starts the clock.
     */
    void start();

    /**
     * Pause clock interval, stops any ticks being asked for.
     */
    void pause();

    /**
     * Resumes the clock if it were paused at some point.
     */
    void resume();

    /**
     * @return the current full duration minus the remaining time, in ms.
     */
    long getRemainingTime();

    /**
     * Clears all internal resources and stops all intervals if running.
     */
    void cancel();

    /**
     * @return the current full duration.
     */
    long getDuration();
}
