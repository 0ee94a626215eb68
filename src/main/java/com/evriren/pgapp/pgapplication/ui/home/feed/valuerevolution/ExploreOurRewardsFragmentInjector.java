/*
 * Static setter that stores a RewardsAdapter in ExploreOurRewardsFragment's feedAllRewardsAdapter
 * field, replacing any adapter already there. The class holds no state.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution;

import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsAdapter;

public abstract class ExploreOurRewardsFragmentInjector {

    public static void setFeedAllRewardsAdapter(ExploreOurRewardsFragment fragment, RewardsAdapter feedAllRewardsAdapter) {
        fragment.feedAllRewardsAdapter = feedAllRewardsAdapter;
    }

}
