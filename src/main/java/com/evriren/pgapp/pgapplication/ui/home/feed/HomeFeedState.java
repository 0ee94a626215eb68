package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.api.services.ApiResponse;

/**
 * Load state of the home feed: loadHomeFeed() posts it as the home feed, the two notification
 * cards and the survey arrive. FeedFragment reads it through getFeedLoadState().
 */
public class HomeFeedState {
    public boolean isLoading;
    public boolean hasError;
    public boolean homeFeedLoaded;
    public boolean primaryNotificationLoaded;
    public boolean secondaryNotificationLoaded;
    public boolean surveyLoaded;
    public ApiResponse error;
    public ApiResponse surveyError;

    /** The state posted before any source has answered. */
    public static HomeFeedState initial() {
        HomeFeedState state = new HomeFeedState();
        state.isLoading = true;
        return state;
    }

    /** The state posted when the home feed call fails; the caller sets error. */
    public static HomeFeedState failed() {
        HomeFeedState state = new HomeFeedState();
        state.hasError = true;
        return state;
    }
}
