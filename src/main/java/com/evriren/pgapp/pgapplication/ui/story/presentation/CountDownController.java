package com.evriren.pgapp.pgapplication.ui.story.presentation;

/**
 * Interface for controlling a count down.
 */
public interface CountDownController {

    /**
     * Starts the clock from the remaining time.
     */
    void start();

    /**
     * Pauses the clock, if it was already paused it will have no effect.
     */
    void pause();

    /**
     * Continues the clock if previously paused, if already running has no effect.
     */
    void resume();

    /**
     * Ends the clock and clears any current timers attached.
     */
    void cancel();
}
