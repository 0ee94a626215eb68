/*
 * Feed section that lists the rewards of one RewardsFeedType; the type and a hide-title flag
 * arrive as newInstance arguments. On view creation it reads those arguments, sets the header,
 * builds the adapter and its click streams, and observes the matching list from the shared feed
 * view model. It then lets the base class apply listener and cash settings. Tapping a reward opens
 * its detail, and an adapter action opens the rewards tab with tracking for the type. The section
 * button logs a click and refreshes host data.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.pgapplication.ui.common.components.SpacingItemDecoration;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.utilities.RewardTierBadgeBinder;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

public class FeedSectionRewardsFragment extends RewardsFeedBaseFragment {

    private FeedRewardsAdapter rewardsAdapter;
    /**
     * Null until onViewCreated reads the arguments. Without arguments, every branch keyed on it is
     * skipped, so no title text is set, no list is observed and the tab navigation does nothing.
     */
    private RewardsFeedType rewardsFeedType;
    private boolean hideTitle;

    @BindView(R.id.feedRewardsRoot)
    ConstraintLayout rewardRootView;
    @BindView(R.id.feedRewardsHeroBackground)
    View heroBackGround;
    @BindView(R.id.feedRewardsHeroBackgroundGradient)
    View heroBackGroundGradient;
    @BindView(R.id.feedRewardsRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.feedRewardsSectionTitle)
    TranslationTextView sectionTitle;
    @BindView(R.id.feedRewardsSectionDescription)
    TranslationTextView sectionDescription;
    @BindView(R.id.feedRewardsSectionButton)
    TranslationButton sectionButton;

    /**
     * Must run before observeRewards and bindRewardsList, which both reach this adapter through
     * getRewardsAdapter. Both subscriptions are handed to addDisposable.
     */
    private void setupRewardsAdapter() {
        rewardsAdapter = new FeedRewardsAdapter(
                new RewardTierBadgeBinder(appLogger));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.general_space),
                getResources().getDimensionPixelSize(R.dimen.large_space)));

        rewardsAdapter.setStatus(rewardsFeedType);
        recyclerView.setAdapter(rewardsAdapter);
        // The click stream emits plain objects, so each one is cast to Reward before opening it.
        addDisposable(rewardsAdapter.getClickSubject()
                .subscribe(reward -> openReward((Reward) reward)));

        addDisposable(rewardsAdapter.getActionSubject()
                .subscribe(this::onRewardsChanged));
    }

    private void bindSectionHeader() {
        // Hiding the title also reveals the hero background and gradient. The type branches below
        // still set the title text on the hidden view.
        if (hideTitle) {
            sectionTitle.setVisibility(View.GONE);
            heroBackGround.setVisibility(View.VISIBLE);
            heroBackGroundGradient.setVisibility(View.VISIBLE);
        }

        if (rewardsFeedType == RewardsFeedType.REDEEMABLE) {
            sectionTitle.setText(getTranslatedText("home_layout_feed_redeem_now_section_title"));
            sectionDescription.setText(getTranslatedText("home_layout_feed_redeem_now_section_secondary_title"));
        } else if (rewardsFeedType == RewardsFeedType.POTENTIAL) {
            sectionTitle.setText(getTranslatedText("home_layout_feed_almost_there_section_title"));
            sectionDescription.setText(getTranslatedText("home_layout_feed_almost_there_section_secondary_title"));
            // Only the potential section shows the button; the redeemable section keeps the
            // layout's default visibility.
            sectionButton.setVisibility(View.VISIBLE);
        }

        setupRewardsAdapter();
    }

    /**
     * Every adapter action, whatever its payload, leads to the rewards tab.
     */
    private void onRewardsChanged(Object it) {
        navigateToRewardsTab();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // These keys must match the ones written in newInstance.
            rewardsFeedType = (RewardsFeedType) getArguments().getSerializable("FEED_REWARD_TYPE");
            hideTitle = getArguments().getBoolean("HIDE_TITLE");
        }
        // Order matters here: the header step creates the adapter that the next two calls use.
        bindSectionHeader();
        observeRewards();
        bindRewardsList();
    }

    @OnClick(R.id.feedRewardsSectionButton)
    void setSectionButtonClick() {
        feedViewModel.trackRewardsClick();
        refreshHostData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_rewards_fragment;
    }

    @Override
    protected FeedAdapter getRewardsAdapter() {
        return rewardsAdapter;
    }

    @Override
    protected View getRewardsRootView() {
        return rewardRootView;
    }

    private void observeRewards() {
        if (rewardsFeedType == RewardsFeedType.REDEEMABLE) {
            // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
            // A null or empty list hides the section.
            feedViewModel.getRedeemableRewards().observe(getViewLifecycleOwner(), items -> showRewards((List) items));
        } else if (rewardsFeedType == RewardsFeedType.POTENTIAL) {
            feedViewModel.getPotentialRewards().observe(getViewLifecycleOwner(), items -> showRewards((List) items));
        }
    }

    /**
     * Defaults hideTitle to false.
     */
    static FeedSectionRewardsFragment newInstance(RewardsFeedType rewardsFeedType) {
        return newInstance(rewardsFeedType, false);
    }

    static FeedSectionRewardsFragment newInstance(RewardsFeedType rewardsFeedType,
                                                  boolean hideTitle) {
        FeedSectionRewardsFragment feedSectionRewardsFragment = new FeedSectionRewardsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEED_REWARD_TYPE", rewardsFeedType);
        bundle.putBoolean("HIDE_TITLE", hideTitle);
        feedSectionRewardsFragment.setArguments(bundle);

        return feedSectionRewardsFragment;
    }

    /**
     * Acts only inside HomeActivity. Each type opens the rewards tab first and then logs its own
     * tracking event.
     */
    private void navigateToRewardsTab() {
        if (getActivity() instanceof HomeActivity) {
            if (rewardsFeedType == RewardsFeedType.REDEEMABLE) {
                ((HomeActivity) getActivity()).openRewardsTab();
                feedViewModel.trackRedeemNowClicked();
            } else if (rewardsFeedType == RewardsFeedType.POTENTIAL) {
                ((HomeActivity) getActivity()).openRewardsTab();
                feedViewModel.trackPotentialCtaClicked();
            }
        }
    }
}
