package com.evriren.pgapp.pgapplication.ui.story.presentation;

import javax.inject.Provider;

/**
 * Raw Provider type, so get() returns Object and callers must cast.
 */
public interface StoryContentProvider extends Provider {

}
