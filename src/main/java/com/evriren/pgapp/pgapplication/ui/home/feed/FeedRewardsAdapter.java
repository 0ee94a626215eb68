/*
 * Fills a RecyclerView of rewards: view type 1 inflates a footer row, every other type a reward
 * row, and binding dispatches on the holder's class. Both row kinds read the shared status field.
 * It decides whether points are shown enabled and which footer label is translated, so setStatus
 * needs to run before rows are bound. Reward row clicks push the Reward into clickSubject, and
 * footer clicks push SingletonInstance.INSTANCE into actionSubject; both subjects come from
 * FeedAdapter.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.utilities.RewardTierBadgeBinder;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.pg.clubpampers.android.pl.R;

public class FeedRewardsAdapter extends FeedAdapter {
    private final RewardTierBadgeBinder tierIconBinder;
    /**
     * Null until setStatus is called; reward rows then treat the status as not redeemable.
     */
    private RewardsFeedType status;

    public FeedRewardsAdapter(RewardTierBadgeBinder tierIconBinder) {
        this.tierIconBinder = tierIconBinder;
    }

    void setStatus(RewardsFeedType status) {
        this.status = status;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items comes from FeedAdapter and is cast to Reward, so every position bound to a reward
        // row must hold a Reward.
        if (holder instanceof RewardViewHolder) {
            ((RewardViewHolder) holder).bind((Reward) items.get(position));
        } else if (holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).bind(status);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==1)
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_rewards_footer_item, parent, false));
        else
            return new RewardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_rewards_item, parent, false));
    }

    class RewardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feedRewardImage)
        ImageView image;
        @BindView(R.id.levelTierStarIcon)
        ImageView levelTierStarIcon;
        @BindView(R.id.feedRewardTitle)
        TextView title;
        @BindView(R.id.feedRewardPoints)
        RewardPointField points;

        RewardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Sets image, title, points and tier badge from the reward, styles the points field from
         * the current status, then subscribes to row clicks.
         */
        void bind(Reward reward) {
            ViewUtils.loadImageDefault(reward.getImageurl(), image);
            title.setText(reward.getTitle());

            points.setPoint(reward.getPoint());
            tierIconBinder.bindTierBadge(levelTierStarIcon, reward);
            // Calling equals on the constant keeps a null status from throwing; null simply counts
            // as not redeemable.
            boolean enabled = RewardsFeedType.REDEEMABLE.equals(status);
            points.setEnabled(enabled);
            points.setIconLeftMargin(R.dimen.coin_icon_left_margin);
            // Only redeemable rewards get colorPrimary text.
            if (enabled) {
                points.setTextColor(R.color.colorPrimary);
            }
            bindDollarPoint(points, reward.getCash());

            RxView.clicks(itemView)
                    .subscribe((obj) -> {
                        onRewardClicked(reward, obj);
                    });
        }

        private void onRewardClicked(Reward reward, Object obj) {
            // Passes the bound reward on to clickSubject. The click value obj is not used.
            clickSubject.onNext(reward);
        }

    }

    //footer

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feedRewardFooterText)
        TranslationTextView feedRewardFooterText;

        FooterViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The footer's click subscription is made once per holder, in the constructor, rather
            // than on each bind.
            RxView.clicks(itemView).subscribe(this::onFooterClicked);
        }

        private void onFooterClicked(Object o){
            actionSubject.onNext(SingletonInstance.INSTANCE);
        }

        public void bind(RewardsFeedType rewardType){
            String translationKey="";
            // Any status other than REDEEMABLE falls through to the almost-there key; a null
            // rewardType throws NullPointerException at the switch.
            switch(rewardType){
                case REDEEMABLE:
                    translationKey = "home_layout_feed_redeem_now_view_all_button";
                    break;
                default:
                    translationKey= "home_layout_feed_almost_there_view_all_button";
            }


            feedRewardFooterText.translate(translationKey);
        }
    }
}
