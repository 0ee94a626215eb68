/*
 * Binds the views of a rewards list screen whose root is a LinearLayoutCompat: a scroll view, a
 * recycler, a banner, a shimmer placeholder, a swipe-to-refresh layout and three included layouts.
 * For each included layout, bind finds the child by id and passes it to that layout's own binding
 * class, and it stores the nested binding instead of the raw view. Lookups run in a fixed order,
 * and the first one that returns null ends in a NullPointerException naming its id. The class has
 * no inflate method, so callers must already hold the inflated root view to use it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardBannerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

public final class RewardsListContentfulFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding for the empty-list layout; its own views are reached through this object's
   * fields.
   */
  @NonNull
  public final NoRewards3Binding noRewardsEmptyList;

  @NonNull
  public final RecyclerView recyclerViewRewards;

  @NonNull
  public final RewardBannerView rewardBanner;

  /**
   * Nested binding for the filter layout, built with UnlockRewardsBinding.bind.
   */
  @NonNull
  public final UnlockRewardsBinding rewardsFilterLayout;

  /**
   * Nested binding for the loader layout shown while rewards are found.
   */
  @NonNull
  public final LoaderBinding rewardsFindingLayout;

  @NonNull
  public final ShimmerFrameLayout rewardsShimmerLayout;

  /**
   * A LinearLayoutCompat found under the root, separate from the root object held in rootView.
   */
  @NonNull
  public final LinearLayoutCompat rewardsView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private RewardsListContentfulFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull NoRewards3Binding noRewardsEmptyList,
      @NonNull RecyclerView recyclerViewRewards, @NonNull RewardBannerView rewardBanner,
      @NonNull UnlockRewardsBinding rewardsFilterLayout,
      @NonNull LoaderBinding rewardsFindingLayout,
      @NonNull ShimmerFrameLayout rewardsShimmerLayout, @NonNull LinearLayoutCompat rewardsView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.noRewardsEmptyList = noRewardsEmptyList;
    this.recyclerViewRewards = recyclerViewRewards;
    this.rewardBanner = rewardBanner;
    this.rewardsFilterLayout = rewardsFilterLayout;
    this.rewardsFindingLayout = rewardsFindingLayout;
    this.rewardsShimmerLayout = rewardsShimmerLayout;
    this.rewardsView = rewardsView;
    this.swiperefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Child lookups cover descendants of rootView only; a root that is not a ViewGroup yields null
   * for the first lookup, which is then reported as missing.
   */
  @NonNull
  public static RewardsListContentfulFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noRewardsEmptyList;
      // Looked up as a plain View, because the typed wrapper comes from the nested bind call
      // below.
      View noRewardsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (noRewardsEmptyList == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, so a view missing inside the included
      // layout throws from NoRewards3Binding.bind, even if an id further down this method is also
      // absent.
      NoRewards3Binding binding_noRewardsEmptyList = NoRewards3Binding.bind(noRewardsEmptyList);

      id = R.id.recyclerViewRewards;
      RecyclerView recyclerViewRewards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRewards == null) {
        break missingId;
      }

      id = R.id.rewardBanner;
      RewardBannerView rewardBanner = ViewBindings.findChildViewById(rootView, id);
      if (rewardBanner == null) {
        break missingId;
      }

      id = R.id.rewardsFilterLayout;
      View rewardsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsFilterLayout == null) {
        break missingId;
      }
      // The same pattern as above: a failure inside the included layout surfaces from
      // UnlockRewardsBinding.bind, with its own message.
      UnlockRewardsBinding binding_rewardsFilterLayout = UnlockRewardsBinding.bind(rewardsFilterLayout);

      id = R.id.rewardsFindingLayout;
      View rewardsFindingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsFindingLayout == null) {
        break missingId;
      }
      // LoaderBinding.bind checks the views of the loader layout before this method goes on to
      // rewardsShimmerLayout.
      LoaderBinding binding_rewardsFindingLayout = LoaderBinding.bind(rewardsFindingLayout);

      id = R.id.rewardsShimmerLayout;
      ShimmerFrameLayout rewardsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rewardsView;
      LinearLayoutCompat rewardsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat happens only after every child and nested binding has
      // succeeded.
      return new RewardsListContentfulFragmentBinding((LinearLayoutCompat) rootView, nestedScrollView,
          binding_noRewardsEmptyList, recyclerViewRewards, rewardBanner,
          binding_rewardsFilterLayout, binding_rewardsFindingLayout, rewardsShimmerLayout,
          rewardsView, swipeRefresh);
    }
    // id names the last lookup tried, for example R.id.swiperefresh when that is the only missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
