package com.evriren.pgapp.pgapplication.ui.story.domain;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard;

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
  List<FeedPromoCard> filterStories(List<FeedPromoCard> stories);
}
