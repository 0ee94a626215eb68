package com.evriren.pgapp.pgapplication.ui.story.domain;

/**
 * Store to persist and check if a content card has already been seen by the user.
 */
public interface StoryViewedStore {

  /**
   * Keeps track of what stories the user has viewed.
   *
   * @param contentId content card id.
   */
  void markViewed(String contentId);

  /**
   * Determine if a content card has been seen by the user.
   *
   * @param contentId content card id.
   * @return true if the content card has been viewed, otherwise false.
   */
  boolean isViewed(String contentId);
}
