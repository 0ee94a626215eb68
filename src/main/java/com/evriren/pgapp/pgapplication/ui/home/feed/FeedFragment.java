/*
 * Hosts the home feed screen. It inflates feed_fragment, binds its views, and fills the slots
 * named by feedViewModel's layout model with child fragments for the hero, news, rewards, survey,
 * product, explore and parenting sections. Loading starts in onStart: startObservingState observes
 * a fresh loadHomeFeed LiveData, and handleFeedState clears isPendingLoad on error or ready.
 * isPaused and isPendingLoad together gate refreshIfNotPaused and the reward-points flag. onResume
 * replaces the sections each time, and onScrolledToTop re-checks which tracked sections are
 * visible in the scroll view to fire impression tracking. The referral and receipt banners are
 * inflated from ViewStubs on first show and then switched between VISIBLE and GONE.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse;
import com.evriren.pgapp.api.responses.HomeFeedResponse;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.home.feed.model.HomeFeedLayoutModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingCardData;
import com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.CannedSuccessNotificationType;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningPromoDisplayType;
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.FeedSurveyContainerFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.pg.clubpampers.android.pl.R;

import kotlin.Unit;

/**
 * Home-instance variant of HomeFeedFragment. It relies on the inherited feedViewModel,
 * sharedViewModel, viewModel, viewModel2 and the pendingRefresh flag.
 */
public class FeedFragment extends HomeFeedFragment {
    /**
     * Nullable because the binding finds this view with the optional lookup, so a layout without
     * it leaves the field null; shouldShowTierProgress checks for null before using it.
     */
    @androidx.annotation.Nullable
    @BindView(R.id.userNameAndAvatarContainer)
    RelativeLayout userNameAndAvatarContainer;
    /**
     * Not bound by annotation. onCreateView assigns it from the layout model's feedFeaturedRewards
     * id, and the survey closed and requested events hide and show it.
     */
    FrameLayout contentContainer;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rafHomeFeedNotificationViewStub)
    ViewStub rafHomeFeedNotificationViewStub;
    @BindView(R.id.receiptHomeFeedNotificationViewStub)
    ViewStub receiptHomeFeedNotificationViewStub;
    @BindView(R.id.welcomeReceiptSection)
    FrameLayout welcomeReceiptSection;
    @BindView(R.id.explorePampersSection)
    FrameLayout explorePampersSection;
    @BindView(R.id.pampersProductSection)
    FrameLayout pampersProductSection;
    @BindView(R.id.spaceView)
    View spaceView;
    /**
     * Inflated from rafHomeFeedNotificationViewStub on first show. The three banner fields are set
     * together in showRafNotification and cleared together in observeHomeFeed.
     */
    private View rafNotificationView;
    private TextView rafPointsTextView;
    private TextView rafBodyTextView;
    /**
     * Inflated from its stub on first show and nulled in onDestroyView, so the next view hierarchy
     * inflates its own copy.
     */
    private View receiptNotificationView;
    /**
     * showLoadingState sets isPaused and resetReceiptState clears it. isPendingLoad is true from
     * startObservingState until handleFeedState sees an error or a ready state. Either flag blocks
     * refreshIfNotPaused and turns reward points off.
     */
    private boolean isPaused = false;
    private boolean isPendingLoad = false;
    private boolean isDataReady = false;
    /**
     * Obtained from getMainHandler on first use. onStop removes its pending callbacks, so the
     * delayed refresh does not fire after the fragment stops.
     */
    private Handler refreshHandler;
    /**
     * Kept so the observer on the previous LiveData can be removed before a new one is observed.
     */
    private LiveData<HomeFeedState> feedLoadState;
    private LiveData<Fragment> nextActionCard;

    /**
     * Limits reward-progress screen tracking to one success per resume. onResume resets it, and it
     * takes trackRewardProgressScreen's return value, so a false result lets a later scroll try
     * again.
     */
    private boolean rewardShown = false;

    public static FeedFragment newInstance() {
        FeedFragment instance = new FeedFragment();
        // The instance is flagged as the home instance before the caller can attach it.
        instance.setHomeInstance(true);
        return instance;
    }

    @Override
    protected boolean isRewardPointEnabled() {
        // Reward points are enabled only while neither isPaused nor isPendingLoad is set.
        return !isRefreshBlocked();
    }

    @Override
    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    /**
     * Re-runs the visibility-dependent work for the hero card, next-action card, survey, one-time
     * product actions, reward section and parenting card. The shown helpers stop tracking once
     * their pending or tracked flags say it was done, so repeated scroll callbacks are harmless.
     */
    @Override
    public void onScrolledToTop() {
        updateBrazeVisibility();
        updateNextActionCard((EntryPoint) feedViewModel.getNextActionEntryPoint().getValue());
        checkExploreVisibility();
        handleOneTimeActions();
        updateRewardSection();
        handleParentingCard();
    }

    @Override
    public String getTitle3() {
        return feedViewModel.getScreenName();
    }

    @Override
    protected boolean shouldShowTierProgress() {
        // While no home feed value has loaded, it returns false and leaves the views untouched.
        // Otherwise it shows the progress and avatar views when both are bound and returns true.
        if (isHomeFeedMissing()) {
            return false;
        }
        if (userProgressLayout != null && userNameAndAvatarContainer != null) {
            userProgressLayout.setVisibility(View.VISIBLE);
            userNameAndAvatarContainer.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    protected void resetReceiptState() {
        // Clearing isPaused lets the refresh go ahead unless a feed load is still pending.
        isPaused = false;
        refreshIfNotPaused();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_fragment, container, false);
        ButterKnife.bind(this, view);
        // The view model must exist before the layout model can supply the container id, so it is
        // created after binding and before findViewById.
        initFeedViewModel();
        contentContainer = view.findViewById(feedViewModel.getLayoutModel().feedFeaturedRewards());
        // The explore/survey container starts hidden; only the survey-requested event shows it.
        hideExploreSection();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Forces showReceiptNotification to inflate from the new view's stub, because the old
        // inflated view belonged to the destroyed hierarchy.
        receiptNotificationView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flags are reset and every section is replaced with fresh child fragments on each resume.
        // rewardShown is cleared so reward tracking can fire again.
        resetHomeState();
        addFeedSections();
        rewardShown = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the feed load. The catalog observer is removed before it is added again, so
        // repeated onStart calls do not stack observers on the view lifecycle owner.
        startObservingState();
        viewModel2.getCatalogLiveData().removeObservers(getViewLifecycleOwner());
        viewModel2.getCatalogLiveData()
                .observe(getViewLifecycleOwner(), event -> onPushNotificationTapped((SingletonInstance) event));
    }

    @Override
    public void onStop() {
        // Drops the queued 10-second refreshFeedDelayed callbacks.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }

    /**
     * The view binding wires this to userProgressLayout clicks. It acts only when the host is a
     * HomeActivity: it opens member benefits with an empty argument and records that they were
     * opened.
     */
    @OnClick
    void onUserProgressClick() {
        if (getHostActivity() instanceof HomeActivity) {
            ((HomeActivity) getHostActivity()).showMemberBenefits("");
            sharedViewModel.trackMemberBenefitsOpened();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each observer uses the view lifecycle owner, so it is removed with the view. The section
        // fragment and the parenting card are added before the observers start.
        super.onViewCreated(view, savedInstanceState);
        addParentingCard();
        observeViewModel();
        observeFeedData();
        observeHomeFeed();
        observeRefreshEvent();
        observeCardRefresh();
    }

    @Override
    protected void showLoadingState() {
        // Marks the screen paused, which blocks refreshIfNotPaused until resetReceiptState clears
        // the flag, then requests SSO and logs the screen event.
        isPaused = true;
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
    }

    @Override
    protected String getHeaderTitleText() {
        // No header title for this screen.
        return null;
    }

    @Override
    protected void onProfileRetrieved(Intent intent) {
        // After the profile arrives, it refreshes the feed and profile data and observes the
        // profile for the welcome card and receipt banner. It then sets both product tracking
        // flags to pending, so the handleOneTimeActions call at the end can fire them at once if
        // the product section is already visible.
        super.onProfileRetrieved(intent);
        loadProfileIfAllowed();
        feedViewModel.refreshFeed();
        observeWelcomeProfile();
        observeProfileForReceipt();
        feedViewModel.refreshProfileData();
        addExploreSection();
        feedViewModel.setViewTrackingPending(true);
        feedViewModel.setProductImpressionPending(true);
        handleOneTimeActions();
    }

    /**
     * Posts refreshFeedDelayed to run after 10 000 ms. handleFeedState calls this on every loading
     * state, so each loading emission queues its own callback, and onStop clears them all.
     */
    private void scheduleDelayedPrompt() {
        if (refreshHandler == null) {
            refreshHandler = getMainHandler();
        }
        refreshHandler.postDelayed(
                this::refreshFeedDelayed,
                10_000L
        );
    }

    private void showHomeNotificationBubble(HomeFeedResponse response) {
        showBubble(response, CannedSuccessNotificationType.HOME_NOTIFICATION_BUBBLE);
    }

    private void showPushBubble(HomeFeedResponse response) {
        showBubble(response, CannedSuccessNotificationType.PUSH);
        // Clearing pendingRefresh makes later feed updates fall through to the regular bubble
        // check instead of showing the push bubble again.
        pendingRefresh = false;
    }

    private void updateFeedBanner(HomeFeedResponse response) {
        // Priority order: a pending refresh that came from a push comes first, then the referral
        // banner, else the banner is hidden. Example: pendingRefresh true and the deep link
        // triggered from a push shows the push bubble and hides the banner, even when
        // shouldShowNotificationBubble would be true.
        if (pendingRefresh && sharedViewModel.getDeepLinkHandler().isTriggeredFromPush()) {
            showPushBubble(response);
        } else if (feedViewModel.shouldShowNotificationBubble(response)) {
            showRafNotification();
            bindRafNotification(response);
        } else {
            hideRafNotification();
        }
    }

    private void bindRafNotification(HomeFeedResponse response) {
        // Returns without binding until showRafNotification has inflated the banner and found both
        // text views.
        if (rafNotificationView == null || rafPointsTextView == null || rafBodyTextView == null) {
            return;
        }
        // The listener captures this response, so a tap shows the bubble for the data the banner
        // displayed.
        rafNotificationView.setOnClickListener(v -> onHomeBubbleClick(response, v));
        rafPointsTextView.setText(feedViewModel.getNotificationPointsText(response));
        rafBodyTextView.setText(feedViewModel.getNotificationCountText(response));
    }

    private void showBubble(HomeFeedResponse response,
                            CannedSuccessNotificationType type) {
        // The banner is hidden first, so it and the bubble never show together.
        hideRafNotification();
        showHomeFeed(
                feedViewModel.getNotificationCount(response),
                feedViewModel.getNotificationPoints(response),
                type
        );
    }

    private void showRafNotification() {
        if (rafNotificationView == null) {
            // A ViewStub can only be inflated once, so later calls reuse the inflated view and
            // just make it visible again.
            rafNotificationView = rafHomeFeedNotificationViewStub.inflate();
            rafPointsTextView = rafNotificationView
                    .findViewById(R.id.rafHomeFeedNotificationPointsTextView);
            rafBodyTextView = rafNotificationView
                    .findViewById(R.id.rafHomeFeedNotificationBodyTextView);
        } else {
            rafNotificationView.setVisibility(View.VISIBLE);
        }
    }

    private void hideRafNotification() {
        if (rafNotificationView == null) {
            return;
        }
        rafNotificationView.setVisibility(View.GONE);
    }

    private void resetHomeState() {
        feedViewModel.resetFlags();
    }

    private void refreshFeedDelayed() {
        // Runs only while the fragment is added, not detached and not paused. Unlike
        // refreshIfNotPaused, it does not check isPendingLoad.
        if (isAdded() && !isDetached() && !isPaused) {
            closeHostScreen();
        }
    }

    private void refreshIfNotPaused() {
        if (isRefreshBlocked()) {
            return;
        }
        closeHostScreen();
    }

    private boolean isRefreshBlocked() {
        return isPaused || isPendingLoad;
    }

    private void onHomeBubbleClick(HomeFeedResponse response, View view) {
        showHomeNotificationBubble(response);
    }

    private void onPushNotificationTapped(SingletonInstance event) {
        observeReceiptResult(ScanningPromoDisplayType.PUSH_NOTIFICATION);
    }

    private void updateRewardSection() {
        // getSurveySection is also the slot addProductSection fills, so reward tracking keys on
        // that container being visible in the scroll view.
        int rewardSection = feedViewModel.getLayoutModel().getSurveySection();
        if (!rewardShown && ViewUtils.isViewIdVisible(nestedScrollView, rewardSection)) {
            rewardShown = viewModel.getRewardProgressViewModel()
                    .trackRewardProgressScreen(RewardProgressViewModel.TrackingScreen.HOME);
        }
    }

    private void onRewardProgress(RewardProgressResponse response) {
        // A null response leaves the reward section untouched.
        if (response != null) {
            updateRewardSection();
        }
    }

    private void handleOneTimeActions() {
        // The product-section observer is registered once, then the pending flag is cleared so
        // later calls skip it. View tracking fires whenever isProductViewTrackingPending reports
        // true and the section is visible.
        if (feedViewModel.isProductImpressionPending() && isProductSectionVisible()) {
            feedViewModel.getProductSectionVisible()
                    .observe(getViewLifecycleOwner(), visible -> handleProductSectionToggle((Boolean) visible));
            feedViewModel.setProductImpressionPending(false);
        }
        if (feedViewModel.isProductViewTrackingPending() && isProductSectionVisible()) {
            feedViewModel.trackProductSectionView();
        }
    }

    private boolean isProductSectionVisible() {
        return ViewUtils.isViewIdVisible(nestedScrollView, R.id.pampersProductSection);
    }

    private void startObservingState() {
        if (feedViewModel == null) {
            return;
        }

        // Set before observing, so refreshes and reward points stay blocked until handleFeedState
        // reports an error or a ready state.
        isPendingLoad = true;
        // Each call gives a new LiveData, so the previous one's observer is removed first.
        if (feedLoadState != null) {
            feedLoadState.removeObservers(getViewLifecycleOwner());
        }
        feedLoadState = feedViewModel.loadHomeFeed();
        feedLoadState
                .observe(getViewLifecycleOwner(), this::handleFeedState);
        loadParentingCard();
    }

    private void handleFeedState(HomeFeedState state) {
        if (state == null) {
            return;
        }

        // Branches are checked in order: error, then ready, then loading. Example: a state with
        // hasError and isLoading both true takes only the error branch, clearing isPendingLoad and
        // reporting the error under the screen name.
        if (state.hasError) {
            isPendingLoad = false;
            refreshIfNotPaused();
            handleApiError(getTitle3(), state.error);
            return;
        }

        if (feedViewModel.isHomeFeedReady(state)) {
            isPendingLoad = false;
            refreshIfNotPaused();
            loadProfileIfAllowed();
            loadProfile();
            return;
        }

        // A loading state requests SSO, logs the screen event and schedules the 10-second delayed
        // refresh.
        if (state.isLoading) {
            requestSso();
            sharedViewModel.logEventWithScreenName(getTitle3());
            scheduleDelayedPrompt();
        }
    }

    private void onHomeFeedLoaded(HomeFeedResponse response) {
        loadProfileIfAllowed();

        // The banner is updated only when referral is enabled; otherwise it keeps its current
        // state.
        if (feedViewModel.isReferralEnabled()) {
            updateFeedBanner(response);
        }
    }

    private void observeHomeFeed() {
        feedViewModel.getHomeFeed()
                .observe(getViewLifecycleOwner(), this::onHomeFeedLoaded);
        // LiveData delivers values only once the view lifecycle is started, so clearing these
        // banner references right after observing still happens before onHomeFeedLoaded runs. The
        // new view's stub is then inflated on first show.
        rafNotificationView = null;
        rafPointsTextView = null;
        rafBodyTextView = null;
    }

    private boolean isHomeFeedMissing() {
        // The feed counts as missing when either the LiveData or its current value is null.
        return feedViewModel.getHomeFeed() == null
                || feedViewModel.getHomeFeed().getValue() == null;
    }

    private void showReceiptNotification() {
        if (receiptNotificationView == null) {
            receiptNotificationView = receiptHomeFeedNotificationViewStub.inflate();
            // The circle button and the root layout both open the receipt flow with the
            // FEED_BANNER display type.
            receiptNotificationView
                    .findViewById(R.id.scanReceiptFeedNotificationCircleButton)
                    .setOnClickListener(this::onReceiptBannerClick);
            receiptNotificationView
                    .findViewById(R.id.scanReceiptFeedNotificationRootLayout)
                    .setOnClickListener(this::onReceiptRootClick);
        } else {
            receiptNotificationView.setVisibility(View.VISIBLE);
        }
    }

    private void onReceiptBannerClick(View view) {
        observeReceiptResult(ScanningPromoDisplayType.FEED_BANNER);
    }

    private void onReceiptRootClick(View view) {
        observeReceiptResult(ScanningPromoDisplayType.FEED_BANNER);
    }

    private void hideReceiptNotification() {
        if (receiptNotificationView != null) {
            receiptNotificationView.setVisibility(View.GONE);
        }
    }

    private void observeProfileForReceipt() {
        // Registers an observer on the LiveData from getLiveData(false, false, true);
        // onProfileRetrieved and addFeedSections both call this. Each value is cast to Profile.
        getLiveData(false, false, true)
                .observe(getViewLifecycleOwner(), obj -> {
                    handleLastScannedReceipt((Profile) obj);
                });
    }

    private void handleLastScannedReceipt(Profile profile) {
        // Shows the banner when the profile allows the last-scanned receipt; otherwise it hides a
        // banner that was already inflated.
        if (profile.canShowLastScannedReceipt()) {
            showReceiptNotification();
        } else {
            hideReceiptNotification();
        }
    }

    private void observeFeedData() {
        // Each emission from the refresh subject re-fetches the next-action card LiveData. Errors
        // go to ignoreError, and under RxJava rules an error ends the subscription without any
        // sign.
        addDisposable(feedViewModel.getRefreshSubject()
                .subscribe(this::observeSectionFragment, FeedFragment::ignoreError));
    }

    private static void ignoreError(Throwable th) {
        return;
    }

    private void observeSectionFragment(Object obj) {
        // Each call gives a new LiveData, so the previous one's observer is removed first.
        if (nextActionCard != null) {
            nextActionCard.removeObservers(getViewLifecycleOwner());
        }
        nextActionCard = feedViewModel.getNextActionCard();
        // Each new card fragment replaces whatever is in the next-action slot; commit runs the
        // transaction asynchronously.
        nextActionCard.observe(getViewLifecycleOwner(), this::onFragmentLoaded);
    }

    private void onFragmentLoaded(Fragment childFragment) {
        HomeFeedLayoutModel layout = feedViewModel.getLayoutModel();
        replaceSectionFragment(childFragment, layout);
    }

    private void replaceSectionFragment(Fragment childFragment,
                                        HomeFeedLayoutModel layout) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(layout.getNextAction(), childFragment)
                .commit();
    }

    private void handleWelcomeReceiptCard(Profile profile) {
        // Puts the welcome receipt fragment into its layout slot and shows the section when the
        // profile allows it; otherwise the section is set to GONE.
        if (profile.canShowWelcomeReceiptActionCard()) {
            getChildFragmentManager().beginTransaction()
                    .replace(feedViewModel.getLayoutModel().getWelcomeReceiptSection(),
                            sessionHelper.createWelcomeReceiptFragment())
                    .commit();
            welcomeReceiptSection.setVisibility(View.VISIBLE);
        } else {
            welcomeReceiptSection.setVisibility(View.GONE);
        }
    }

    private void observeWelcomeProfile() {
        getLiveData(false, false, true)
                .observe(getViewLifecycleOwner(), obj -> {
                    handleWelcomeReceiptCard((Profile) obj);
                });
    }

    private void addExploreSection() {
        // Adds the explore fragment only when the feature is enabled. Nothing here hides the
        // section, so a section shown before stays VISIBLE.
        if (feedViewModel.isExploreClubEnabled()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(feedViewModel.getLayoutModel().getPromoSection(),
                            ExplorePampersFragment.create())
                    .commit();
            explorePampersSection.setVisibility(View.VISIBLE);
        }
    }

    private void updateNextActionCard(EntryPoint entryPoint) {
        // Runs only while the view is at least RESUMED, and only when isNextActionCardShown equals
        // Boolean.FALSE, so null also skips it. RAF_INVITEE and RAF_FRIEND_SIDE check the same
        // container inside the next-action slot but report through different callbacks.
        // GERMAN_T_SHIRT checks its own container, and any other entry point is ignored.
        if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            int ourPartnersCard = feedViewModel.getLayoutModel().getNextAction();
            if (entryPoint != null && Boolean.FALSE.equals(feedViewModel.isNextActionCardShown())) {
                if (EntryPoint.RAF_INVITEE.equals(entryPoint)) {
                    boolean visible = ViewUtils.isNestedViewVisible(nestedScrollView,
                            ourPartnersCard, R.id.raf_next_action_card_container);
                    feedViewModel.onReferralCardShown(visible);
                } else if (EntryPoint.RAF_FRIEND_SIDE.equals(entryPoint)) {
                    boolean visible = ViewUtils.isNestedViewVisible(nestedScrollView,
                            ourPartnersCard, R.id.raf_next_action_card_container);
                    feedViewModel.onFtsBonusCardShown(visible);
                } else if (EntryPoint.GERMAN_T_SHIRT.equals(entryPoint)) {
                    boolean visible = ViewUtils.isNestedViewVisible(nestedScrollView,
                            ourPartnersCard, R.id.german_tshirt_next_action_card_container);
                    feedViewModel.onNextActionCardShown(entryPoint, visible);
                }
            }
        }
    }

    private void observeViewModel() {
        // The promo cards event re-checks hero card visibility, and the parenting card loader
        // event hides the spacer view.
        feedViewModel.getPromoCardsEvent()
                .observe(getViewLifecycleOwner(), cards -> updateBrazeContent(null));
        feedViewModel.getNextActionEntryPoint()
                .observe(getViewLifecycleOwner(), this::updateNextActionCard);
        feedViewModel.getParentingCardLoaderEvent().observe(getViewLifecycleOwner(), event -> hideSpaceView((SingletonInstance) event));
    }

    private void hideExploreSection() {
        if (contentContainer != null) {
            contentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the spacer and tells the view model. It returns Kotlin's Unit, which the observer
     * lambda discards.
     */
    private Unit hideSpaceView(SingletonInstance clickEvent) {
        ViewExtensions.hide(spaceView);
        feedViewModel.onSpaceViewHidden();
        return Unit.INSTANCE;
    }

    /**
     * Survey closed hides the container; survey requested shows it and then checks the impression
     * right away.
     */
    private void onExploreHidden(Void event) {
        hideExploreSection();
    }

    private void onExploreShown(Void event) {
        showExploreSection();
        checkExploreVisibility();
    }

    private void showExploreSection() {
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    private void checkExploreVisibility() {
        HomeFeedViewModel viewModel = feedViewModel;
        // The survey impression is tracked once it is pending and contentContainerLayout inside
        // the featured-rewards slot is visible in the scroll view.
        if (viewModel.isSurveyImpressionPending() &&
                ViewUtils.isNestedViewVisible(nestedScrollView,
                        viewModel.getLayoutModel().feedFeaturedRewards(), R.id.contentContainerLayout)) {
            feedViewModel.trackSurveyImpression();
        }
    }

    private void observeRefreshEvent() {
        feedViewModel.getSurveyClosedEvent()
                .observe(getViewLifecycleOwner(), this::onExploreHidden);
    }

    private void observeCardRefresh() {
        feedViewModel.getSurveyRequestedEvent()
                .observe(getViewLifecycleOwner(), this::onExploreShown);
    }

    private void updateBrazeContent(Void unused) {
        updateBrazeVisibility();
    }

    private void updateBrazeVisibility() {
        // Runs only while RESUMED. Card visibility is reported until the card counts as tracked,
        // and the card view is tracked once it is visible and not yet tracked. Both flags are
        // compared with Boolean.FALSE, so null values skip both steps.
        if (getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            int brazeSection = feedViewModel.getLayoutModel().getHero();
            boolean visible = ViewUtils.isNestedViewVisible(nestedScrollView,
                    brazeSection, R.id.brazeContentContainer);
            if (Boolean.FALSE.equals(feedViewModel.isBrazeCardTracked())) {
                feedViewModel.setBrazeCardVisible(visible);
            }
            if (visible && Boolean.FALSE.equals(feedViewModel.isBrazeViewTracked())) {
                feedViewModel.trackBrazeCardView();
            }
        }
    }

    private void addProductSection() {
        if (feedViewModel.isProductSectionEnabled()) {
            // The reward-progress observer is set up first, so responses re-check reward tracking.
            // The product fragment goes into the survey-section slot.
            observeRewardProgress();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(feedViewModel.getLayoutModel().getSurveySection(),
                            PampersProductSectionFragment.create(RewardProgressBaseFragment.TrackerType.HOME))
                    .commit();
            ViewExtensions.show(pampersProductSection);
        }
    }

    private void handleProductSectionToggle(Boolean result) {
        // Hides the section only on an explicit FALSE; true or null leave it as it is.
        if (Boolean.FALSE.equals(result)) {
            ViewExtensions.hide(pampersProductSection);
        }
    }

    /**
     * This method loads the parenting card data
     */
    private void loadParentingCard() {
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        // Removes earlier observers before adding one, so repeated onStart calls leave a single
        // observer.
        feedViewModel.getParentingCardEvent().removeObservers(getViewLifecycleOwner());
        feedViewModel.getParentingCardEvent()
                .observe(getViewLifecycleOwner(), this::onParentingCardChanged);
    }

    /**
     * This method closes the host screen when the parenting card data has changed
     *
     * @param parentingCardData The parenting card data
     */
    private void onParentingCardChanged(HomeFeedParentingCardData parentingCardData) {
        closeHostScreen();
    }

    private void addParentingCard() {
        // The parenting fragment goes into the fixed feedHomeParentingCard container only when the
        // view model has one.
        if (feedViewModel.getParentingCardFragment() != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.feedHomeParentingCard, feedViewModel.getParentingCardFragment())
                    .commit();
        }
    }

    private void addSurveySection() {
        // The survey fragment fills the feedFeaturedRewards slot, the same view held in
        // contentContainer.
        getChildFragmentManager()
                .beginTransaction()
                .replace(feedViewModel.getLayoutModel().feedFeaturedRewards(),
                        FeedSurveyContainerFragment.newInstance())
                .commit();
    }

    private void observeRewardProgress() {
        viewModel.getRewardProgressViewModel().getRewardProgressLiveData()
                .removeObservers(getViewLifecycleOwner());
        viewModel.getRewardProgressViewModel().getRewardProgressLiveData()
                .observe(getViewLifecycleOwner(), this::onRewardProgress);
    }

    private void addFeedSections() {
        HomeFeedLayoutModel layout = feedViewModel.getLayoutModel();
        // Each section uses its own transaction. The new rewards flag picks either the single
        // recommended-rewards fragment or the three fragments for the redeemable, potential and
        // featured reward slots.
        feedViewModel.prepareFeedSections();

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.feedSectionValueAdvertising,
                        FeedSectionClubHighlightsFragment.newInstance())
                .commit();

        getChildFragmentManager()
                .beginTransaction()
                .replace(layout.getHero(), HeroSectionFragment.Companion.newInstance())
                .commit();

        if (feedViewModel.isNewRewardsSectionEnabled()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(feedViewModel.getLayoutModel().getRecommendedSection(),
                            FeedRewardsFragment.newInstance())
                    .commit();
        } else {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(layout.getRedeemableRewards(),
                            FeedSectionRewardsFragment.newInstance(RewardsFeedType.REDEEMABLE))
                    .commit();

            getChildFragmentManager()
                    .beginTransaction()
                    .replace(layout.getPotentialRewards(),
                            FeedSectionRewardsFragment.newInstance(RewardsFeedType.POTENTIAL))
                    .commit();

            getChildFragmentManager()
                    .beginTransaction()
                    .replace(layout.getFeedFeaturedRewards(),
                            FeedSectionFeaturedRewardsFragment.newInstance())
                    .commit();
        }

        getChildFragmentManager()
                .beginTransaction()
                .replace(layout.getTopNews(), FeedSectionNewsSectionFragment.newInstance())
                .commit();

        // The profile observers, explore and product sections are added again on every resume.
        observeWelcomeProfile();
        addExploreSection();
        observeProfileForReceipt();
        addProductSection();

        // With the survey disabled, the featured-rewards container is hidden instead.
        if (feedViewModel.isSurveyEnabled()) {
            addSurveySection();
        } else {
            hideExploreSection();
        }
    }
}
