/*
 * Adds reward behaviour to feed sections. Subclasses expose an adapter and a root view. This class
 * wires the adapter's listener and cash-variant flag, shows or hides the root depending on the
 * item list, and answers the adapter's display checks from the feed view model. Navigation to a
 * reward, a reward code or the rewards catalog goes through the host HomeActivity and is skipped
 * under any other activity.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;

import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.api.responses.RewardsDataWrapper;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;

import java.util.List;

public abstract class RewardsFeedBaseFragment extends FeedBaseFragment implements FeedAdapter.AdapterListener {

    private boolean isRewardsFeatureEnabled() {
        return sharedViewModel.isRewardSystemActive();
    }

    protected void openRewardsHome() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openRewardsCatalog();
        }
    }

    /**
     * Requires an active reward system, a non-null item with a non-empty id, and a HomeActivity
     * host. If any one is missing, the tap does nothing.
     */
    protected void openReward(Reward item) {
        if (isRewardsFeatureEnabled() &&
                item != null &&
                !StringUtils.isNullOrEmpty(item.getId()) &&
                getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openRewardDetail(item.getId());
        }
    }

    /**
     * Passes the reward's code, not an id, to openRewardDetail, under the same three conditions.
     */
    protected void openRewardCode(RewardsDataWrapper value) {
        if (isRewardsFeatureEnabled() &&
                value != null &&
                !StringUtils.isNullOrEmpty(value.getCode()) &&
                getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openRewardDetail(value.getCode());
        }
    }

    /**
     * Notifies the view model before opening the catalog.
     */
    protected void markRewardsSeen() {
        feedViewModel.onRewardsSeen();
        openRewardsHome();
    }

    /**
     * Call only after the subclass has created its adapter. viewModel here is the inherited one,
     * separate from feedViewModel.
     */
    protected void bindRewardsList() {
        getRewardsAdapter().setDollarPointEnabled(viewModel.isCashVariant());
        getRewardsAdapter().setListener(this);
    }

    /**
     * A null or empty list hides the whole section and leaves the adapter's previous items
     * untouched.
     */
    protected void showRewards(List items) {
        if (items != null && !items.isEmpty()) {
            getRewardsAdapter().setItems(items);
            getRewardsRootView().setVisibility(View.VISIBLE);
        } else {
            getRewardsRootView().setVisibility(View.GONE);
        }
    }

    /**
     * This and the next two callbacks let the adapter ask the feed view model, item by item, about
     * balance, points and redeemability.
     */
    @Override
    public boolean shouldShowDollarPoint(Double amount) {
        return feedViewModel.hasEnoughBalance(amount);
    }

    @Override
    public boolean shouldShowPoints(Integer count) {
        return feedViewModel.hasEnoughPoints(count);
    }

    @Override
    public boolean shouldShowReward(RewardsDataWrapper reward) {
        return feedViewModel.canRedeem(reward);
    }

    protected abstract FeedAdapter getRewardsAdapter();

    protected abstract View getRewardsRootView();
}
