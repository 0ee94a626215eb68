/*
 * Hosts a tabbed pager of HomeItemFragment pages for whichever home feature the view model reports
 * as selected. onCreate obtains the activity-scoped view model, onCreateView inflates the layout,
 * onViewCreated builds the pages, and onStart returns the pager to its first page. Each recognised
 * feature key selects one list from the view model, a translated screen name and a tracking call.
 * The featured_rewards key builds reward pages; the other keys build content pages.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evriren.pgapp.api.models.HomeItemContent;
import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeItemsContainerFragment extends RewardPointHeaderFragment {
    @BindView(R.id.homeItemContainerTabLayout) TabLayout tabLayout;
    @BindView(R.id.homeItemContainerViewPager) ViewPager viewPager;
    @Inject HomeViewModel.HomeViewModelFactory viewModelFactory;

    private HomeViewModel viewModel;

    /**
     * getSelectedFeature must not return null, since a string switch on null throws. A key with no
     * matching case leaves the page list empty.
     */
    private void setupPages() {
        List pageFragments = new ArrayList<>();
        String selectedFeature = viewModel.getSelectedFeature();

        switch (selectedFeature) {
            case "retailer_connect":
                List<HomeItemContent> homeItems = viewModel.getHomeItems();

                // In this case the screen name and the follow-up call happen only when the list
                // exists; the other cases set the screen name even with no list.
                if (homeItems != null) {
                    for (HomeItemContent item : homeItems) {
                        pageFragments.add(HomeItemFragment.newContentInstance(item));
                    }

                    setScreenName(getTranslatedText("home_menu_retailer_connect"));
                    viewModel.doNothing();
                }
                break;
            case "get_more_points":
                List<HomeItemContent> morePointsItems = viewModel.getMorePointsItems();

                if (morePointsItems != null) {
                    final int count = morePointsItems.size();
                    for (int i = 0; i < count; i++) {
                        pageFragments.add(HomeItemFragment.newContentInstance(morePointsItems.get(i)));
                    }
                }

                setScreenName(getTranslatedText("home_menu_get_more_points"));
                viewModel.trackScreen();
                break;
            case "featured_rewards":
                List<Reward> rewardItems = viewModel.getRewards();

                if (rewardItems != null) {
                    for (Reward reward : rewardItems) {
                        pageFragments.add(HomeItemFragment.newRewardInstance(reward));
                    }
                }

                setScreenName(getTranslatedText("home_menu_featured_rewards"));
                viewModel.trackLogout();
                break;
            case "tips_for_parents":
                List<HomeItemContent> parentingTips = viewModel.getParentingTips();

                if (parentingTips != null) {
                    for (HomeItemContent item : parentingTips) {
                        pageFragments.add(HomeItemFragment.newContentInstance(item));
                    }
                }

                setScreenName(getTranslatedText("home_menu_parents_facts"));
                viewModel.trackWelcome();
                break;
        }

        // The child fragment manager makes the pages belong to this fragment. setupWithViewPager
        // builds the tabs from the adapter's pages.
        HomeTabsPagerAdapter adapter = new HomeTabsPagerAdapter(getChildFragmentManager(), pageFragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Tabs are hidden only for exactly one page. Three pages keep the tab row, and zero pages
        // also leave it visible.
        if (adapter.getCount() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public static HomeItemsContainerFragment newInstance() {
        HomeItemsContainerFragment fragment = new HomeItemsContainerFragment();
        fragment.setHomeInstance(true);
        return fragment;
    }

    @Override public String getTitle3() {
        return viewModel.getHomeTabName();
    }

    /**
     * Scoped to the host activity, so any fragment of that activity asking for HomeViewModel gets
     * this same instance. Without an activity, viewModel stays null.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() == null) return;

        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_item_container_fragment, container, false);
    }

    /**
     * onViewCreated has already set the adapter by this point. Every time the fragment starts
     * again, the pager jumps back to the first page when there is one.
     */
    @Override public void onStart() {
        super.onStart();

        if (viewPager.getAdapter().getCount() > 0)
            viewPager.setCurrentItem(0);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPages();
    }
}
