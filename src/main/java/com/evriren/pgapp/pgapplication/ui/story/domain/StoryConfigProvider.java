package com.evriren.pgapp.pgapplication.ui.story.domain;

import com.evriren.pgapp.pgapplication.ui.story.presentation.PlaybackEvent;

import javax.inject.Provider;

/**
 * Supplies a story setting read from remote config.
 */
public interface StoryConfigProvider extends Provider<PlaybackEvent> {
}
