package com.evriren.pgapp.pgapplication.ui.story.domain;

import javax.inject.Provider;

/**
 * Raw Provider type, so get() returns Object and callers must cast.
 */
public interface StoryPreferencesProvider extends Provider {
}
