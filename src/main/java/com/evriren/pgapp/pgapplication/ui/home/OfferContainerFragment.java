/*
 * Shows a two-page pager, with a notifications page first and a cash back offers page second,
 * under a tab bar with custom tab views. The selected page index lives in viewModel2 through
 * getOutageCount and setOutageCount: it restores the page when the tabs are set up and records
 * each later selection. onCreate prepares the shared cash back model, onCreateView builds the
 * pager and tabs, and onActivityCreated starts observing cash back events. On resume and on each
 * page change, the current page is refreshed when the token check and the view model allow it.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.OfferTabItem;
import com.evriren.pgapp.pgapplication.ui.notification.NotificationFragment;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfferContainerFragment extends HomeControllerFragment {

    @BindView(R.id.offerItemContainerViewPager)
    ViewPager viewPager;
    @BindView(R.id.offerItemContainerTabLayout)
    TabLayout tabLayout;

    @Inject
    CashBackViewModel.CashBackViewModelFactory viewModelFactory;

    protected CashBackViewModel cashBackViewModel;
    /**
     * Kept across view recreation, so a rebuilt view reuses the same page fragments. Index 0 is
     * the notifications page and index 1 the cash back page; handleCashBackPageSelected and
     * refreshCurrentPage test these positions by number.
     */
    private List pages;

    public static OfferContainerFragment newInstance() {
        return new OfferContainerFragment();
    }

    /**
     * A TRUE result calls requestSso and logs the screen under its title. FALSE or null closes the
     * host screen, because Boolean.TRUE.equals treats null as not true.
     */
    private void onRefreshResult(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            requestSso();
            sharedViewModel.logEventWithScreenName(getTitle3());
        } else {
            closeHostScreen();
        }
    }

    private void observeViewModel() {
        // Observed with the view lifecycle owner, so delivery stops once the fragment's view is
        // destroyed.
        viewModel.getCashbackEvents().observe(getViewLifecycleOwner(), result -> onRefreshResult((Boolean) result));
    }

    private List createPageList() {
        pages = new ArrayList<>();
        pages.add(NotificationFragment.newInstance(true));
        pages.add(OfferCashBackFragment.newInstance());
        return pages;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeViewModel();
    }

    @Override
    public String getTitle3() {
        return getTranslatedText("notification_screen_title_offers");
    }

    @Override
    protected boolean shouldShowTierProgress() {
        return true;
    }

    public void selectCurrentItem() {
        viewPager.setCurrentItem(viewModel2.getOutageCount(), true);
    }

    @Override
    protected String getHeaderTitleText() {
       return getTranslatedText("notification_screen_title_offers");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_item_offers_fragment, container, false);
        ButterKnife.bind(this, rootView);
        hideHeaderDivider();
        setupViewPager();
        setupTabs();
        return rootView;
    }

    private void hideHeaderDivider() {
        if (headerBottomDivider != null) {
            headerBottomDivider.setVisibility(View.GONE);
        }
    }

    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager created one tab per adapter page, so tabs 0 and 1 exist here. The
        // new-badge flag from preferences is passed to the second tab.
        tabLayout.getTabAt(0).setCustomView(OfferTabItem.createSelected(context, false, getNewsTabTitle()));
        tabLayout.getTabAt(1).setCustomView(OfferTabItem.createUnselected(context, preferences.isHideCashBackNewBadgeInOfferTab(), getCashBackTabTitle()));

        // The stored index restyles the tabs and selects the page before the change listener is
        // added. Restoring the page therefore neither clears the badge flag nor triggers a
        // refresh.
        updateTabSelection(viewModel2.getOutageCount());
        selectCurrentItem();
        addPageChangeListener();
    }

    private String getCashBackTabTitle() {
        return viewModel.isPampersCashOffersScreen() ? "notification_tabs_cash_back_offers" : "notification_tabs_cash_back";
    }

    private String getNewsTabTitle() {
        return viewModel.isPampersCashOffersScreen() ? "notification_tabs_news_and_updates" : "notification_tabs_extra_points";
    }

    private void setupViewPager() {
        if (pages == null) {
            createPageList();
        }
        OfferPagerAdapter adapter = new OfferPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(adapter);
    }

    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                updateTabSelection(position);
                handleCashBackPageSelected(position);
                viewModel2.setOutageCount(position);
                refreshCurrentPage();
            }

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    private void handleCashBackPageSelected(int position) {
        // Clears the flag on the first visit to the cash back page, so the next tab setup passes
        // false for that tab.
        if (position == 1 && preferences.isHideCashBackNewBadgeInOfferTab()) {
            preferences.setHideCashBackNewBadgeInOfferTab(false);
        }
    }

    private boolean hasTabView(int tabIndex) {
        return tabLayout.getTabAt(tabIndex) != null && tabLayout.getTabAt(tabIndex).getCustomView() != null;
    }

    private void refreshCurrentPage() {
        // Runs only when hasAccessToken gives FALSE and the view model reports that a refresh is
        // due. Page 1 then refreshes the cash back offers, and any other page refreshes the main
        // view model.
        if (Boolean.FALSE.equals(hasAccessToken())) {
            int position = viewModel2.getOutageCount();
            if (viewModel.isFeedRefreshNeeded()) {
                if (position == 1) {
                    cashBackViewModel.refreshOffers();
                } else {
                    viewModel.refresh();
                }
            }
        }
    }

    /**
     * The page at position gets the selected style and every other page the unselected one. With
     * two pages and position 1, tab 1 is selected, tab 0 is unselected, and the loop skips tab 1.
     * Tabs without a custom view are left alone.
     */
    private void updateTabSelection(int position) {
        if (hasTabView(position)) {
            ((OfferTabItem) tabLayout.getTabAt(position).getCustomView()).applySelectedStyle();
        }
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            if (i != position && hasTabView(i)) {
                ((OfferTabItem) tabLayout.getTabAt(i).getCustomView()).applyUnselectedStyle();
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onScreenCreated runs even without a host context, but the cash back model is created only
        // when a host context exists. It is the activity's, which the cash back pages share.
        viewModel.onScreenCreated();
        if (getContext() != null) {
            cashBackViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CashBackViewModel.class);
            cashBackViewModel.setTaggedUser(viewModel.isCashVariant());
        }
    }

    @Override public void onResume() {
        super.onResume();
        refreshCurrentPage();
    }
}
