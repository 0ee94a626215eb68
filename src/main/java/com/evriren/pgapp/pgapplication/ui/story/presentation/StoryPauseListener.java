package com.evriren.pgapp.pgapplication.ui.story.presentation;

/**
 * Listener notified when the story sequence is paused or resumed.
 */
public interface StoryPauseListener {

    /**
     * Invoked when the story sequence has been either paused or resumed.
     *
     * @param pause true if the parent sequence is paused, otherwise false
     */
    void onPauseChanged(final boolean pause);
}
