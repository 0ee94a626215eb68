/*
 * Notification screen that turns the presenter's Braze cards into sorted NotificationItem rows,
 * marks rows read as they scroll into view, and routes row taps to in-app handling. onCreateView
 * creates the presenter and observes the header. onViewCreated wires the adapter, click stream and
 * scroll listener. onActivityCreated subscribes to presenter state, so each emission flows through
 * handleNotifications into the adapter and back to the presenter through onItemsReceived. Header
 * views and visible rows are collected for delayed focusing, with a retry loop while the list is
 * empty. The fromHome flag set in newInstance changes loading, cashback and closing behaviour.
 */
package com.evriren.pgapp.pgapplication.ui.notification;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingScreen;
import com.evriren.pgapp.pgapplication.utilities.extensions.AccessibilityExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.braze.models.cards.Card;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment responsible for handling notifications.
 */
public class NotificationFragment extends HomeControllerFragment {
    @Inject
    NotificationAdapter adapter;
    @Inject
    NotificationsViewModel.Factory presenterFactory;
    @Inject
    CashBackViewModel.CashBackViewModelFactory cashbackViewModelFactory;
    @BindView(R.id.showMeGoodiesBtn)
    TranslationButton showMeGoodiesBtn;
    @BindView(R.id.headerView)
    ConstraintLayout headerView;
    @BindView(R.id.parentingHeaderView)
    View parentingHeaderView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rewardsContainer)
    LinearLayout rewardsContainer;
    /**
     * Shared delay for both the delayed focus pass and the empty-list retry in setupAnimation.
     */
    long delayMillis = 5000;
    /**
     * Only retries from setupAnimation are posted through this handler, which is what
     * onDestroyView clears.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    private NotificationsViewModel presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Highest adapter position already marked read; -1 means nothing has been marked since
     * notifications were last bound.
     */
    private int lastPosition = -1;

    /**
     * Set only through newInstance; true when the fragment is embedded in home.
     */
    private boolean fromHome = Boolean.FALSE;
    /**
     * Views passed to focusViews: the three header children first, then each row view that is laid
     * out when the pre-draw pass runs.
     */
    private ArrayList<View> headerViews = new ArrayList<>();
    protected CashBackViewModel cashbackViewModel;
    private Long animationStartDelay = Long.valueOf(3000);
    private Long animationDuration = Long.valueOf(4000);

    /**
     * Sorting uses NotificationItem's natural order, so the adapter and the presenter receive the
     * same order. Resetting lastPosition makes scroll tracking start again from the top of the new
     * list.
     */
    private void bindNotifications(List<Card> notifications) {
        List<NotificationItem> items = new ArrayList<>();
        for (Card notification : notifications) {
            items.add(NotificationItem.fromCard(notification));
        }
        Collections.sort(items);
        adapter.setItems(items);
        lastPosition = -1;
        presenter.resetHandled();
        submitItems(items);
    }

    /**
     * An instance embedded in home only makes cashback visible. A standalone instance shows
     * loading and an error built from getTitle3().
     */
    private void refreshNotifications() {
        if (fromHome) {
            presenter.setCashbackVisible(true);
        } else {
            requestSso();
            sharedViewModel.logEventWithScreenName(getTitle3());
        }
    }

    private void addHeaderViewsToTracked() {
        // Cleared first so a recreated view does not keep header views from an earlier one.
        headerViews.clear();
        View screenNameText = headerView.findViewById(R.id.screenNameText);
        View imgBack = headerView.findViewById(R.id.imgBack);
        View headerPointField = headerView.findViewById(R.id.headerPointField);

        headerViews.add(screenNameText);
        headerViews.add(imgBack);
        headerViews.add(headerPointField);
    }

    private void scheduleDelayedCheck() {
        // A separate main-looper Handler, not retryHandler, so this post is not removed in
        // onDestroyView. The delayMillis wait gives the pre-draw pass time to add row views to
        // headerViews.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> runDelayedAnimation(), delayMillis);
    }

    private void updateRewardsVisibility(List<Card> notifications) {
        // Null and empty lists both count as no notifications. In that case the rewards block is
        // shown and the adapter keeps whatever items it had.
        boolean hasNotifications = notifications != null && !notifications.isEmpty();

        if (hasNotifications) {
            rewardsContainer.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            bindNotifications(notifications);
        } else {
            rewardsContainer.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollVertically(1) is false once the list cannot move further down, so a state
            // change at the end of the list also triggers a check.
            if (!recyclerView.canScrollVertically(1)) {
                checkVisibility();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView,int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            checkVisibility();
        }

        private void checkVisibility() {
            // findLastVisibleItemPosition returns -1 when nothing is laid out. That never exceeds
            // lastPosition, so nothing is marked.
            int newViewPosition =  layoutManager.findLastVisibleItemPosition();
            if (newViewPosition > lastPosition) {
                processNewVisiblePositions(newViewPosition);
            }
        }

        private void processNewVisiblePositions(int newVisibleViewPosition) {
            // The first pass starts from position 0. Example: with lastPosition -1 and last
            // visible 3, positions 0 to 3 are marked. A later last visible of 5 marks 3 to 5, so
            // position 3 is marked again, and lastPosition becomes 5.
            if (lastPosition == -1) {
                lastPosition = 0;
            }

            for (int i = lastPosition; i <= newVisibleViewPosition; i++) {
                adapter.markAsRead(i);
            }

            lastPosition = newVisibleViewPosition;
            refreshCards();
        }
    };

    /**
     * Hands the sorted items to the presenter after the adapter already holds them.
     */
    void submitItems(List<NotificationItem> items) {
        presenter.onItemsReceived(items);
    }

    private void setupAnimation(RecyclerView recyclerView) {
        // With no adapter set, nothing is scheduled; setupRecycler sets the adapter just before
        // calling this.
        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
        if (currentAdapter != null) {
            if (currentAdapter.getItemCount() > 0) {
                addHeaderViewsToTracked();
                // The listener removes itself on its first call, so rows are collected once, and
                // returns true so that frame is still drawn. Only positions with a laid-out holder
                // are added, because findViewHolderForAdapterPosition returns null for rows that
                // are not laid out.
                mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(i);

                            if (viewHolder != null) {
                                headerViews.add(viewHolder.itemView);
                            }

                        }
                        return true;
                    }
                });
                scheduleDelayedCheck();

            } else {
                // An empty list retries the whole setup every delayMillis until rows exist or
                // onDestroyView removes the pending call.
                retryHandler
                        .postDelayed(() -> retryTrackVisibility(), delayMillis);
            }
        }
    }

    private LiveData selectLiveData() {
        // Whichever LiveData is chosen must emit HeaderVisibilityState, because observeHeader
        // casts each value to it.
        if (viewModel2.isValueRevolutionEnabled()) {
            return presenter.getNotificationsLiveData();
        } else {
            return presenter.getDealsLiveData();
        }
    }

    private void observeHeader() {
        selectLiveData().observe(getViewLifecycleOwner(), headerState -> {
            HeaderVisibilityState state = (HeaderVisibilityState) headerState;
            applyHeaderState(state);
        });
    }

    private void setupRecycler() {
        // The explicit error consumer drops stream errors instead of leaving them to RxJava's
        // default error handling. The subscription is registered through addDisposable.
        addDisposable(adapter.observeClicks().subscribe(this::onNotificationClicked,NotificationFragment::ignoreError));
        layoutManager = new LinearLayoutManager(context);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip relayout of itself on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(scrollListener);
        setupAnimation(mRecyclerView);
    }

    @Override
    protected String getHeaderScreenName() {
        // Unlike this method, getHeaderTitleText always uses notification_screen_title.
        if (!viewModel2.isValueRevolutionEnabled()) {
            return getTranslatedText("notification_screen_title");
        } else {
            return  getTranslatedText("notification_inbox_screen_title");
        }
    }

    /**
     * Every instance is marked as a home instance; the argument only sets the embedded flag.
     */
    public static NotificationFragment newInstance(boolean fromHome) {
        NotificationFragment fragment = new NotificationFragment();
        fragment.setHomeInstance(true);
        fragment.setEmbedded(fromHome);
        return fragment;
    }

    private void setEmbedded(boolean fromHome) {
        this.fromHome = fromHome;
    }

    private void runDelayedAnimation() {
        // Passes the collected views with the 3000 ms start delay and 4000 ms duration.
        AccessibilityExtensionsKt.focusViews(headerViews, animationStartDelay, animationDuration);
    }

    private void retryTrackVisibility() {
        setupAnimation(mRecyclerView);
    }

    /**
     * The cash and rewards taps both open the rewards section and ignore their argument.
     */
    private void onFirstCashClicked(@Nullable Object item1) {
        openRewardsSection();
    }
    private void onFirstRewardsClicked(Object item) {
        openRewardsSection();
    }
    private void bindRewardField(RewardPointField view, Profile profile) {
        // In cash mode the field shows the balance with the currency symbol and hides the point
        // icon, the point text and the divider. Otherwise only the point count is set, and the
        // whole field opens rewards on tap.
        if (viewModel.isPampersCashTopBar(profile)) {
            View cashContainer = view.findViewById(R.id.cashContainer);
            cashContainer.setVisibility(View.VISIBLE);
            bindTapAction(cashContainer, this::onFirstCashClicked);
            view.findViewById(R.id.pointEarnedIcon).setVisibility(View.GONE);
            view.findViewById(R.id.pointEarnedTextView).setVisibility(View.GONE);

            View pointsAndCashDividerView = cashContainer.findViewById(R.id.pointAndCashDividerView);
            pointsAndCashDividerView.setVisibility(View.GONE);

            TextView cashTextView = cashContainer.findViewById(R.id.earnedCashTextView);
            TextView cashCurrencyTextView = cashContainer.findViewById(R.id.currencySymbolTextView);
            cashCurrencyTextView.setText(viewModel.getCurrencySymbol());
            cashTextView.setText(viewModel.formatBalance(profile.getUserBalance()));
            cashCurrencyTextView.setTextColor(getColor(R.color.dusk_blue));
            cashTextView.setTextColor(getColor(R.color.dusk_blue));
        } else {
            view.setPoint(profile.getRewardPoint());
            bindTapAction(view,this::onFirstRewardsClicked);
        }
        // Runs in both branches above when the revolution flag is on. It resizes the header to the
        // revolution top-bar height, hides its bottom divider and resizes the title.
        if(viewModel2.isValueRevolutionEnabled()) {
            headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixelSize(R.dimen.revolution_header_top_bar_height)));
            View bottomDivider = headerView.findViewById(R.id.bottomDivider);
            bottomDivider.setVisibility(View.GONE);
            TranslationTextView screenNameTextView = headerView.findViewById(R.id.screenNameText);
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps setTextSize from
            // scaling the value a second time.
            screenNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.small_extra_large_text_size));
        }
    }

    private void applyHeaderState(HeaderVisibilityState state) {
        headerView.setVisibility(state.getHeaderVisibility());
        parentingHeaderView.setVisibility(state.getParentingHeaderVisibility());

        // The point field is bound from the profile LiveData only when the state asks for it, and
        // each emitted profile rebinds it.
        if (state.isPointFieldVisible()) {
            RewardPointField view = headerView.findViewById(R.id.headerPointField);
            LiveData liveData = getLiveData(false,false,true);
            liveData.observe(getViewLifecycleOwner(), data -> bindRewardField(view,(Profile) data));
        }

    }

    /**
     * Errors from the click stream end here with no effect.
     */
    private static void ignoreError(Throwable error) {
    }


    private void handleNotifications(List<Card> notifications) {
        // cashbackViewModel is assigned only in onCreate, and only when an activity was present
        // then.
        cashbackViewModel.setNewsOffers(notifications != null && !notifications.isEmpty());
        updateRewardsVisibility(notifications);
        // fromHome is autoboxed, so homeInstance is true exactly when fromHome is false. A
        // standalone fragment therefore calls closeHostScreen, and an embedded one hides cashback.
        boolean homeInstance = Boolean.FALSE.equals(fromHome);
        if (homeInstance) {
            closeHostScreen();
        } else {
            presenter.setCashbackVisible(false);
        }
    }

    private void loadNotifications() {
        refreshNotifications();
    }

    private void onNotificationClicked(NotificationItem item) {
        // Clicks come through the adapter stream and can arrive after the fragment has left its
        // activity; those clicks are ignored.
        if (isAdded() && !isDetached()) {
            String link = item.getUrl();
            // A link the presenter rejects stops the handling here, so neither handleItemClick nor
            // the card's click logging runs.
            if (!presenter.canOpenLink(link)) return;

            // resolveDeepLink can be called twice for the same link. A match with either parenting
            // detail screen sets the overlay flag before the link is handled.
            if (StringExtensionsKt.isParentingV3Link(link) && (presenter.resolveDeepLink(link).equals(ParentingScreen.AboutMyBabyDetails) ||
                    presenter.resolveDeepLink(link).equals(ParentingScreen.ParentLifeDetails))) {
                sharedViewModel.setParentingOverlayFlag(true);
            }

            // Links with this scheme are shown as a message instead of being handled as card
            // clicks; link holds the same string as item.getUrl().
            if (item.getUrl().startsWith("pampersclubplnotif://")) {
                showMessage(link);
            } else {
                handleCardClick(item, link);
            }

            presenter.handleItemClick(item);
            // logClick records the tap on the underlying Braze card.
            item.getCard().logClick();
        }
    }

    @Override
    protected boolean shouldShowTierProgress() {
        return false;
    }

    @Override
    protected String getHeaderTitleText() {
        return getTranslatedText("notification_screen_title");
    }

    @Override
    protected void onRefreshComplete() {
        // After a refresh, notifications are reloaded, then the deals feed is opened and pending
        // is enabled, in that order.
        loadNotifications();
        presenter.openDealsFeed();
        presenter.setPendingEnabled(true);
    }

    @Override
    public String getTitle3() {
        // refreshNotifications logs its screen name from here, so that name also depends on
        // fromHome.
        return presenter.sourceFor(fromHome);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is tied to the view lifecycle and is removed with the view. Each emission
        // is cast to a list of Braze cards.
        presenter.getState().observe(getViewLifecycleOwner(), items -> handleNotifications((List<Card>) items));
        loadNotifications();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Scoped to the activity, so this CashBackViewModel is shared with other fragments of
            // the same activity. It stays null if no activity is attached yet.
            cashbackViewModel = new ViewModelProvider(getActivity(), cashbackViewModelFactory).get(CashBackViewModel.class);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_fragment, container, false);
        ButterKnife.bind(this, view);
        // Scoped to the fragment and created before observeHeader, onViewCreated and
        // onActivityCreated use it.
        presenter = new ViewModelProvider(this, presenterFactory)
                .get(NotificationsViewModel.class);
        if (!presenter.isFeatureEnabled()) {
            showMeGoodiesBtn.setVisibility(View.GONE);
        }
        observeHeader();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume syncs the presenter for the current mode and clears its handled state, as
        // bindNotifications also does.
        presenter.onSyncResult(fromHome);
        presenter.resetHandled();

    }

    @OnClick
    void onShowMeGoodiesBtnClick() {
        // Does nothing when the host activity is not a HomeActivity.
        if (getActivity() instanceof HomeActivity) ((HomeActivity) getActivity()).openRewardsCatalog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending retries before the view goes away, so retryTrackVisibility does not run
        // against a destroyed RecyclerView.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
