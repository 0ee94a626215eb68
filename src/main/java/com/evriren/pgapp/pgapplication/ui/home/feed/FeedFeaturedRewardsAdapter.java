/*
 * Renders featured rewards as cards plus a footer, sending a tapped Reward into clickSubject and a
 * footer tap into actionSubject. onCreateViewHolder picks the layout by view type.
 * onBindViewHolder fills only reward holders, since the footer shows no item data.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

/**
 * The items, the listener's points check, the click subjects and bindDollarPoint are inherited
 * from FeedAdapter.
 */
public class FeedFeaturedRewardsAdapter extends FeedAdapter {

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Footer holders are skipped here because their click handling is set up once in their
    // constructor.
    if (holder instanceof RewardViewHolder) {
      ((RewardViewHolder) holder).bind((Reward) items.get(position));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // View type 1 is the footer
    if (viewType == 1) {
      return new FooterViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.feed_featured_rewards_footer_item, parent, false));
    }
    // Every view type other than 1 gets a reward card.
    return new RewardViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.feed_featured_rewards_item, parent, false));
  }

  class RewardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.feedFeaturedRewardImage)
    ImageView image;

    @BindView(R.id.feedFeaturedRewardTitle)
    TextView title;

    @BindView(R.id.feedFeaturedRewardPoints)
    RewardPointField points;

    RewardViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    void bind(Reward reward) {

      ViewUtils.loadImageDefault(reward.getImageurl(), image);

      title.setText(reward.getTitle());

      points.setPoint(reward.getPoint());
      points.setIsMedium(true);
      points.setIconLeftMargin(R.dimen.coin_icon_featured_rewards_left_margin);

      // Both branches set the enabled state and the colour, so a recycled holder does not keep the
      // previous reward's look. When shouldShowPoints returns false, the field is disabled and
      // grey.
      if (listener.shouldShowPoints(reward.getPoint())) {
        points.setEnabled(true);
        points.setTextColor(R.color.topRewardsTextColor);
      } else {
        points.setEnabled(false);
        points.setTextColor(R.color.gray);
      }

      // The reward's cash value goes to the inherited bindDollarPoint together with this points
      // field.
      bindDollarPoint(points, reward.getCash());

      // A tap anywhere on the card emits the bound Reward object itself.
      com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
          .subscribe(o -> this.onRewardClicked(reward, o));
    }

    private void onRewardClicked(Reward reward, Object o) {
      clickSubject.onNext(reward);
    }

  }

  class FooterViewHolder extends RecyclerView.ViewHolder {

    FooterViewHolder(View view) {
      super(view);
      // The footer subscribes to clicks once, at creation, so binding never adds another
      // subscription.
      com.jakewharton.rxbinding2.view.RxView.clicks(view)
          .subscribe(this::onFooterClicked);
    }

    private void onFooterClicked(Object o) {
      // SingletonInstance.INSTANCE carries no data; it only signals that the footer was tapped.
      actionSubject.onNext(SingletonInstance.INSTANCE);
    }

  }


}
