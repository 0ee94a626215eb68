/*
 * Shows featured rewards in a RecyclerView built in setupRecycler. Its adapter and root view are
 * handed to the base class through getRewardsAdapter and getRewardsRootView. Reward clicks open
 * the reward. Action events from the adapter refresh rewards and, when the fragment is hosted in
 * HomeActivity, switch to its rewards tab.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriren.pgapp.pgapplication.ui.common.components.EdgeItemDecoration;
import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.pg.clubpampers.android.pl.R;

public class FeedSectionFeaturedRewardsFragment extends RewardsFeedBaseFragment {
    @BindView(R.id.feedFeaturedRewardsRoot)
    ConstraintLayout feedFeatureRootView;
    @BindView(R.id.feedFeaturedRewardsRecyclerView)
    RecyclerView recyclerView;

    /**
     * Null until onViewCreated runs setupRecycler, so getRewardsAdapter returns null before then.
     */
    private FeedFeaturedRewardsAdapter adapter;

    private void setupRecycler() {
        adapter = new FeedFeaturedRewardsAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new EdgeItemDecoration(getContext(), getPixelSize(R.dimen.large_space), getPixelSize(R.dimen.large_space)));
        recyclerView.setAdapter(adapter);
        // Both subscriptions are added to the fragment's disposables.
        addDisposable(adapter.getClickSubject().subscribe(reward -> openReward((Reward) reward)));
        addDisposable(adapter.getActionSubject().subscribe(this::onRewardsRefreshed));
    }

    static FeedSectionFeaturedRewardsFragment newInstance() {
        return new FeedSectionFeaturedRewardsFragment();
    }

    private void onRewardsRefreshed(Object event) {
        refreshHome();
    }

    private void refreshHome() {
        feedViewModel.refreshRewards();
        // In any other host activity, only the rewards refresh happens.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openRewardsTab();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the featured rewards are observed and before
        // bindRewardsList runs, so it exists when both use it.
        setupRecycler();
        feedViewModel.getFeaturedRewards().observe(getViewLifecycleOwner(), items -> showRewards((java.util.List) items));
        bindRewardsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_featured_rewards_fragment;
    }

    @Override
    protected FeedAdapter getRewardsAdapter() {
        return adapter;
    }

    @Override
    protected View getRewardsRootView() {
        return feedFeatureRootView;
    }
}
