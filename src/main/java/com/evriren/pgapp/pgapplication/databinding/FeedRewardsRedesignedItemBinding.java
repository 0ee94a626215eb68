/*
 * Holds typed references to the views of a reward feed item: a FrameLayout root holding a
 * guideline, reward image, points field, title and tier badge icon. inflate creates the layout
 * without attaching it and passes it to bind. bind checks each required child in a fixed order and
 * builds the binding only when all five exist; otherwise it throws, naming the first missing ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.pg.clubpampers.android.pl.R;

public final class FeedRewardsRedesignedItemBinding implements ViewBinding {
  private final FrameLayout rootFrame;

  public final Guideline feedGuideLine;

  public final ImageView feedRewardImage;

  public final RewardPointField feedRewardPoints;

  public final TextView feedRewardTitle;

  public final ImageView rewardsTierBadgeIcon;

  private FeedRewardsRedesignedItemBinding(FrameLayout rootView, Guideline feedGuideLine, ImageView feedRewardImage,
      RewardPointField feedRewardPoints, TextView feedRewardTitle, ImageView rewardsTierBadgeIcon) {
    this.rootFrame = rootView;
    this.feedGuideLine = feedGuideLine;
    this.feedRewardImage = feedRewardImage;
    this.feedRewardPoints = feedRewardPoints;
    this.feedRewardTitle = feedRewardTitle;
    this.rewardsTierBadgeIcon = rewardsTierBadgeIcon;
  }

  public static FeedRewardsRedesignedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_rewards_redesigned_item, parent, false);
    // Attaching by hand after an unattached inflate gives the same tree as inflating with
    // attachment; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedRewardsRedesignedItemBinding bind(View rootView) {
    int id;
    // Each nested check reassigns id before its lookup, so a null at any depth falls out of this
    // block with id naming that child. For example, if feedRewardPoints is absent, the message
    // names its ID even though the guideline and image were found.
    missingId: {
      id = R.id.feedGuideLine;
      Guideline feedGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (feedGuideLine != null) {
        id = R.id.feedRewardImage;
        ImageView feedRewardImage = ViewBindings.findChildViewById(rootView, id);
        if (feedRewardImage != null) {
          id = R.id.feedRewardPoints;
          RewardPointField feedRewardPoints = ViewBindings.findChildViewById(rootView, id);
          if (feedRewardPoints != null) {
            id = R.id.feedRewardTitle;
            TextView feedRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (feedRewardTitle != null) {
              id = R.id.rewardsTierBadgeIcon;
              ImageView rewardsTierBadgeIcon = ViewBindings.findChildViewById(rootView, id);
              if (rewardsTierBadgeIcon != null) {
                // The cast expects the supplied root to be a FrameLayout; any other root type
                // throws ClassCastException here.
                return new FeedRewardsRedesignedItemBinding((FrameLayout) rootView, feedGuideLine, feedRewardImage,
                    feedRewardPoints, feedRewardTitle, rewardsTierBadgeIcon);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }
}
