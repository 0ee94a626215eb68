/*
 * Sets two view-model factories on a FeedBaseFragment: a HomeFeedViewModelFactory for the feed and
 * a HomeViewModelFactory stored as the rewards factory. Each setter overwrites one field
 * independently.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;

public abstract class FeedBaseFragmentMembersInjector {
  public static void injectFeedViewModelFactory(FeedBaseFragment instance,
      HomeFeedViewModel.HomeFeedViewModelFactory feedViewModelFactory) {
    instance.feedViewModelFactory = feedViewModelFactory;
  }

  public static void injectRewardsViewModelFactory(FeedBaseFragment instance,
      HomeViewModel.HomeViewModelFactory rewardsViewModelFactory) {
    instance.rewardsViewModelFactory = rewardsViewModelFactory;
  }
}
