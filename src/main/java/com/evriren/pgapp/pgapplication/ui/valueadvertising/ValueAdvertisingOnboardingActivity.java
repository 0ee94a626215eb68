/*
 * Shows onboarding cards in a swipeable pager with tab indicators and two exits to authentication.
 * onCreate binds the views, then observes the view model's navigation events. Each non-empty item
 * list becomes one fragment per item, plus an adapter and a page listener. Every page shown is
 * tracked by index, and both buttons report the 1-based current page before finishing.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

public class ValueAdvertisingOnboardingActivity extends ValueAdvertisingBaseActivity {

    @BindView(R.id.valueAdvertisingOnboardingViewPager)
    ViewPager viewPager;

    @BindView(R.id.valueAdvertisingOnboardingTabLayout)
    TabLayout tabLayout;

    private void populateFragments(List<ValueAdvertiseItem> items) {
        // An empty list leaves the pager without an adapter, so nothing is shown and nothing is
        // tracked.
        if(!items.isEmpty()) {
            List<Fragment> items2 = new ArrayList<>();
            for (ValueAdvertiseItem item : items) {
                items2.add(ValueAdvertisingOnboardingFragment.newInstance(
                        item.getImage(),
                        item.getTitle(),
                        item.getDescription()
                ));
            }
            setupViewPager(items2, items);
        }
    }

    /**
     * items2 and items share order and length, so one pager position indexes both lists.
     */
    private void setupViewPager(List<Fragment> items2, List<ValueAdvertiseItem> items) {
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getSupportFragmentManager(), items2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackSelectedItem(items, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected does not fire for the page shown at first layout, so page 0 is tracked
        // explicitly here.
        trackSelectedItem(items, 0);
        // The tabs are linked after the adapter is set, so they are built from its page count.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The position comes either from the pager, whose count equals items.size(), or is 0 on a
     * non-empty list, so the lookup stays in range.
     */
    private void trackSelectedItem(List<ValueAdvertiseItem> items, int position) {
        ValueAdvertiseItem item = items.get(position);
        getValueAdvertisingViewModel().trackOnboardingCardViewed(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.value_advertising_onboarding_activity);

        ButterKnife.bind(this);

        // Observed once, after the views are bound: items from the view model go to
        // populateFragments, with this activity passed as the owner.
        getValueAdvertisingViewModel().getNavigationEvents().observe(this, items -> populateFragments((List<ValueAdvertiseItem>) items));
    }

    @OnClick(R.id.valueAdvertisingOnboardingJoinNowButton)
    void onJoinNowBtnClicked() {
        AuthenticationActivity.launchJoinUs(this);
        // The reported page is 1-based: on the third card getCurrentItem() is 2, so 3 is sent.
        getValueAdvertisingViewModel().trackJoinNowClicked(viewPager.getCurrentItem() + 1);
        // Finishing after the launch removes this screen from the back stack.
        finish();
    }

    @OnClick(R.id.valueAdvertisingOnboardingAlreadyHaveAccountButton)
    void onAlreadyHaveAccountClicked() {
        AuthenticationActivity.launchSignIn(this);
        getValueAdvertisingViewModel().trackLoginButton(viewPager.getCurrentItem() + 1);
        finish();
    }
}
