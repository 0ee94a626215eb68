/*
 * Stores the given FeedClubHighlightsAdapter in the fragment's adapter field, replacing any
 * previous one.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

public abstract class FeedSectionClubHighlightsInjector {
  public static void injectAdapter(FeedSectionClubHighlightsFragment instance,
      FeedClubHighlightsAdapter adapter) {
    instance.adapter = adapter;
  }
}
