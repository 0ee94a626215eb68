package com.evriren.pgapp.pgapplication.ui.story.presentation;

import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppCloseVariation;

/**
 * Content card display details such as an image, title, optional call to action and a custom duration.
 */
public interface StoryItem {

  /**
   * @return url link to a content card image.
   */
  String getImageUrl();

  /**
   * @return title text for content card.
   */
  String getTitle();

  /**
   * @return analytics details of the content card.
   */
  InAppCloseVariation getAnalytics();

  /**
   * Analytics and the call to action are settable, while image, title and duration are read-only
   * in this interface.
   */
  void setAnalytics(InAppCloseVariation data);

  /**
   *
   * @return the duration in ms of the content card.
   */
  long getDuration();

  String getCallToAction();

  void setCallToAction(String callToAction);
}
