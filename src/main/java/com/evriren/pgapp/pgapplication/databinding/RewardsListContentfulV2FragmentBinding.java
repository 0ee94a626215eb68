/*
 * Binds the contentful v2 rewards list screen. Its LinearLayoutCompat root holds a
 * swipe-to-refresh container, a nested scroll view, a recycler view, a banner, a shimmer
 * placeholder and three included sub-layouts. For each included layout, bind finds the container
 * view and calls that binding's own bind on it, so those fields hold NoRewards3Binding,
 * UnlockRewardsBinding and LoaderBinding objects rather than raw views. inflate creates the layout
 * and hands it to bind. Any missing required view stops the bind with an exception.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardBannerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

public final class RewardsListContentfulV2FragmentBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final NestedScrollView nestedScrollView;

  /**
   * Views of the included empty-list layout are reached through this nested binding, not through
   * findViewById on this root.
   */
  public final NoRewards3Binding noRewardsEmptyList;

  /**
   * Filled from the view with id recyclerViewRewardsV2.
   */
  public final RecyclerView recyclerViewRewardsV2;

  public final RewardBannerView rewardBanner;

  public final UnlockRewardsBinding rewardsFilterLayout;

  /**
   * Nested binding over the included loader layout found under rewardsFindingLayout.
   */
  public final LoaderBinding rewardsFindingLayout;

  public final ShimmerFrameLayout rewardsShimmerLayout;

  public final LinearLayoutCompat rewardsView;

  /**
   * Filled from the view with id swiperefresh.
   */
  public final SwipeRefreshLayout swiperefresh;

  private RewardsListContentfulV2FragmentBinding(LinearLayoutCompat rootView, NestedScrollView nestedScrollView,
      NoRewards3Binding noRewardsEmptyList, RecyclerView recyclerViewRewards,
      RewardBannerView rewardBanner, UnlockRewardsBinding rewardsFilterLayout,
      LoaderBinding rewardsFindingLayout, ShimmerFrameLayout rewardsShimmerLayout,
      LinearLayoutCompat rewardsView, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.noRewardsEmptyList = noRewardsEmptyList;
    this.recyclerViewRewardsV2 = recyclerViewRewards;
    this.rewardBanner = rewardBanner;
    this.rewardsFilterLayout = rewardsFilterLayout;
    this.rewardsFindingLayout = rewardsFindingLayout;
    this.rewardsShimmerLayout = rewardsShimmerLayout;
    this.rewardsView = rewardsView;
    this.swiperefresh = swipeRefresh;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static RewardsListContentfulV2FragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noRewardsEmptyList;
      // Looked up as a plain View, because only the nested binding built next needs its concrete
      // type.
      View noRewardsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (noRewardsEmptyList == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and is not caught here. Any exception it
      // throws surfaces before recyclerViewRewardsV2 and the later ids are checked.
      NoRewards3Binding binding_noRewardsEmptyList = NoRewards3Binding.bind(noRewardsEmptyList);

      id = R.id.recyclerViewRewardsV2;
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
      // As with the empty-list include, any failure inside UnlockRewardsBinding.bind propagates
      // out of this method unchanged.
      UnlockRewardsBinding binding_rewardsFilterLayout = UnlockRewardsBinding.bind(rewardsFilterLayout);

      id = R.id.rewardsFindingLayout;
      View rewardsFindingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsFindingLayout == null) {
        break missingId;
      }
      // The loader include is bound the same way, so its fields can be reached as
      // rewardsFindingLayout's own members.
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

      // The root is cast to LinearLayoutCompat here. rewardsView is a separate LinearLayoutCompat
      // found by id below the root.
      return new RewardsListContentfulV2FragmentBinding((LinearLayoutCompat) rootView, nestedScrollView,
          binding_noRewardsEmptyList, recyclerViewRewards, rewardBanner,
          binding_rewardsFilterLayout, binding_rewardsFindingLayout, rewardsShimmerLayout,
          rewardsView, swipeRefresh);
    }
    // Only direct lookups set id. If a nested bind fails, it throws its own exception, and this
    // line is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RewardsListContentfulV2FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false builds layout params for parent but defers attaching. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rewards_list_contentful_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
