package com.evriren.pgapp.pgapplication.ui.story.presentation;

import com.pg.daos.inappmedia.HomeFeedHighlightSectionConfig;

import javax.inject.Provider;

/**
 * Supplies the highlighted story section configuration.
 */
public interface StoryContentProvider extends Provider<HomeFeedHighlightSectionConfig> {

}
