/*
 * Mutable flag set describing one feed load, plus success and error responses. Both factories
 * return an instance with exactly one flag set, while every other flag stays false and both
 * responses stay null.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.api.services.ApiResponse;

public class FeedLoadState {
  boolean error;

  boolean refreshing;

  boolean loading;

  boolean loaded;

  boolean paging;

  boolean empty;

  ApiResponse response;

  ApiResponse errorResponse;

  public static FeedLoadState empty() {
    FeedLoadState state = new FeedLoadState();
    state.empty = true;
    return state;
  }

  public static FeedLoadState error() {
    FeedLoadState state = new FeedLoadState();
    state.error = true;
    return state;
  }
}
