package com.evriren.pgapp.pgapplication.ui.story.domain;

import javax.inject.Provider;

/**
 * Supplies a story setting read from remote config.
 */
public interface StoryPreferencesProvider extends Provider<String> {
}
