/*
 * Finds the image, title and points views of a featured reward holder by id and assigns them,
 * clearing them again on unbind.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.pg.clubpampers.android.pl.R;

public class FeedFeaturedRewardsAdapter$RewardViewHolder_ViewBinding implements Unbinder {
  private FeedFeaturedRewardsAdapter.RewardViewHolder target;

  public FeedFeaturedRewardsAdapter$RewardViewHolder_ViewBinding(FeedFeaturedRewardsAdapter.RewardViewHolder target,
                                                                 View source) {
    this.target = target;

    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.feedFeaturedRewardImage, "field 'image'", ImageView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.feedFeaturedRewardTitle, "field 'title'", TextView.class);
    // The points view is looked up as the custom RewardPointField type, not as a plain TextView.
    target.points = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.feedFeaturedRewardPoints, "field 'points'", RewardPointField.class);
  }

  @Override
  public void unbind() {
    FeedFeaturedRewardsAdapter.RewardViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.image = null;
    target.title = null;
    target.points = null;
  }
}
