package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution;

import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel.HomeFeedViewModelFactory;

/**
 * Its only effect is a field write, so calling it again replaces the factory the fragment holds.
 */
public abstract class RewardTrackingFragmentInjector {

    /**
     * Injects the home feed view model factory into the fragment.
     */
    public static void setFeedViewModelFactory(RewardTrackingFragment fragment, HomeFeedViewModelFactory listener) {
        fragment.feedViewModelFactory = listener;
    }

}
