/*
 * Writes the given factory straight into the fragment's feedViewModelFactory field, without going
 * through injection.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

public abstract class FeedHelper {
    public static void injectFeedViewModelFactory(HomeFeedFragment fragment,
                                                  HomeFeedViewModel.HomeFeedViewModelFactory factory) {
        fragment.feedViewModelFactory = factory;
    }
}
