/*
 * Looks up the reward row's image, title, points field and tier star icon in the item view and
 * stores them on the holder. Unbind nulls all four and may be called only once.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.pg.clubpampers.android.pl.R;

public class FeedRewardsAdapter$RewardViewHolder_ViewBinding implements Unbinder {
  private FeedRewardsAdapter.RewardViewHolder target;

  public FeedRewardsAdapter$RewardViewHolder_ViewBinding(FeedRewardsAdapter.RewardViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.feedRewardImage, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feedRewardTitle, "field 'title'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.feedRewardPoints, "field 'points'", RewardPointField.class);
    // The star icon is optional: if the layout lacks this id, the field is left null instead of
    // throwing. So levelTierStarIcon can be null when the holder binds, unlike the three required
    // views above.
    target.levelTierStarIcon = Utils.findOptionalViewAsType(source, R.id.levelTierStarIcon, "field 'levelTierStarIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedRewardsAdapter.RewardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.points = null;
    target.levelTierStarIcon = null;
  }
}
