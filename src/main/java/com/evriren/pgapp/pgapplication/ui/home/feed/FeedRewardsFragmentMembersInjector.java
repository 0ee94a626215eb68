/*
 * Places an all-rewards adapter and a categories adapter into a FeedRewardsFragment's fields. The
 * two calls are independent, and each replaces any earlier adapter.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

public abstract class FeedRewardsFragmentMembersInjector {
  public static void injectFeedAllRewardsAdapter(FeedRewardsFragment instance,
      RewardsAdapter feedAllRewardsAdapter) {
    instance.feedAllRewardsAdapter = feedAllRewardsAdapter;
  }

  public static void injectFeedCategoriesAdapter(FeedRewardsFragment instance,
      RewardsCategoryAdapter feedCategoriesAdapter) {
    instance.feedCategoriesAdapter = feedCategoriesAdapter;
  }
}
