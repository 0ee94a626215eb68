package com.evriren.pgapp.pgapplication.ui.story.domain;

import java.util.List;

/**
 * Filter for the stories available to play.
 */
public interface StoryFilter {

  /**
   * @return true if there are stories available to play, otherwise false.
   */
  boolean hasStories();

  /**
   * Filters a list of stories.
   *
   * @return a filtered list of stories.
   */
  List filterStories(List stories);
}
