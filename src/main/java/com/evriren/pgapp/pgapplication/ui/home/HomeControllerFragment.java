/*
 * Abstract base for home-tab fragments that fills a shared header (title or logo, profile and
 * notification icons), shows loyalty tier progress, and passes deep links, receipt results and
 * tier changes to the host, mostly only when the host is a HomeActivity. onCreate builds the
 * activity-scoped HomeViewModel that the lifecycle callbacks and handlers read, so it must run
 * first. requestRefresh sets pendingRefresh and fires refreshSignal, whose observer runs
 * handleDeepLinkAction; each handled category clears the flag. Tier ids from the profile are
 * compared with a level saved in preferences to choose between a level-up overlay and a level-down
 * dialog.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.responses.HomeFeedResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkParams;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.LastReceiptResultWrapper;
import com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.CannedSuccessNotificationType;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningPromoDisplayType;
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public abstract class HomeControllerFragment extends RewardPointHeaderFragment {
    /**
     * Sent by requestRefresh and observed in onViewCreated, where each signal runs
     * handleDeepLinkAction.
     */
    private SingleLiveEvent<Void> refreshSignal = new SingleLiveEvent<>();

    @BindView(R.id.headerTitle)
    TranslationTextView headerTitle;

    /**
     * Used in onCreate to build the HomeViewModel, so it must be injected before onCreate runs.
     */
    @Inject
    HomeViewModel.HomeViewModelFactory viewModelFactory2;

    @BindView(R.id.bottomDivider)
    protected View headerBottomDivider;
    @BindView(R.id.userProgressLayout)
    protected LinearLayout userProgressLayout;
    @BindView(R.id.profileIcon)
    protected AppCompatImageButton profileIcon;
    @BindView(R.id.notificationIcon)
    protected AppCompatImageButton notificationIcon;
    @BindView(R.id.imgLogo)
    AppCompatImageView imgLogo;
    @BindView(R.id.userLevelProgressBar)
    CustomRoundCornerProgressBar userLevelProgressBar;
    @BindView(R.id.userLevelStar)
    ImageView userLevelStar;
    @BindView(R.id.avatarIcon)
    AppCompatImageView avatarIcon;
    @BindView(R.id.memberPointsToLevel)
    TranslationTextView memberPointsToLevel;
    /**
     * Null until onCreate; every method that reads it assumes onCreate has already run.
     */
    protected HomeViewModel viewModel2;
    /**
     * Set by requestRefresh and cleared when handleDeepLinkAction matches a known category;
     * openReferralScanSuccess acts only while it is true.
     */
    protected boolean pendingRefresh;
    /**
     * The view lifecycle owner the catalog observer was last registered with; onStart compares
     * against it so that each view gets only one observer.
     */
    private LifecycleOwner catalogObserverOwner;

    /**
     * The flag is set before sending, so handleDeepLinkAction, reached through the observer, sees
     * pendingRefresh as true.
     */
    void requestRefresh() {
        pendingRefresh = true;
        refreshSignal.sendNull();
    }

    /**
     * Checked in updateTierProgress; false skips every tier progress view update.
     */
    protected abstract boolean shouldShowTierProgress();

    private void onRefreshSignal(Void unused) {
        handleDeepLinkAction();
    }

    private void openExternalLink() {
        openLink(viewModel2.getSurveyUrl());
    }

    private void openRetailerConnect() {
        // getDeepLink is not null-checked here because the only caller, handleDeepLinkAction,
        // checks it for null first.
        openLink(viewModel2.getRetailerUrl(sharedViewModel.getDeepLink().getItemId()));
    }

    private void openReferAFriend() {
        if (viewModel.isReferralFeatureEnabled() && (getHostActivity() instanceof HomeActivity)) {
            ((HomeActivity) getHostActivity()).openReferAFriend();
        }
    }

    private void openReferralScanSuccess() {
        // All four conditions must hold, including an outstanding refresh; handleDeepLinkAction
        // clears pendingRefresh only after this call, so the check still sees it as true.
        if (viewModel.isReferralFeatureEnabled() && (getHostActivity() instanceof HomeActivity) && pendingRefresh && viewModel2.isReferralScanned(sharedViewModel.getDeepLink()))
            viewModel2.getHomeFeed().observe(getViewLifecycleOwner(), apiResponse -> handleHomeFeed((ApiResponse<HomeFeedResponse>) apiResponse));
    }

    private void updateProfileIcon() {
        if (null != profileIcon) {
            // INVISIBLE rather than GONE, so the hidden icon still keeps its layout space.
            profileIcon.setVisibility((sharedViewModel.isProfileIconVisible() ? View.VISIBLE : View.INVISIBLE));
            // The dotted icon variant shows while cash onboarding is pending, and the plain one
            // shows otherwise.
            if (viewModel2.shouldShowCashOnboarding()) {
                profileIcon.setImageResource(R.drawable.ic_profile_update_dot);
            } else {
                profileIcon.setImageResource(R.drawable.ic_profile_update);
            }
        }
    }

    private void onTapToDismiss(Object o) {
        // Sends an empty event on the rewards data stream before it opens the rewards destination.
        viewModel2.getRewardsData().sendNull();
        openRewardsDestination();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the host activity as owner, so the ViewModel is shared with other fragments of that
        // activity and outlives this fragment.
        viewModel2 = new ViewModelProvider(getHostActivity(), viewModelFactory2).get(HomeViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flags are read again on every resume, so the profile icon matches their current
        // values.
        scheduleRedeemReset();
        updateProfileIcon();
        observeRewardState();
    }

    protected void showLoadingState() {
        // An overridable hook whose default only calls requestSso; observeReceiptResult calls it
        // before it starts observing.
        requestSso();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The header depends on getHeaderTitleText from the subclass; nothing changes when either
        // header view is absent.
        updateHeaderTitle();

        // These views are bound optionally, so each may be null, depending on the subclass layout.
        if (null != profileIcon) {
            bindTapAction(profileIcon, this::onTapToDismiss);
        }

        if (null != notificationIcon) {
            bindTapAction(notificationIcon, this::onNotificationClicked);
        }

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and a
        // new one is added for each new view.
        refreshSignal.observe(
            getViewLifecycleOwner(),
            this::onRefreshSignal
        );

        if (null != imgLogo) {
            sharedViewModel.applyAccessibilityToViews(imgLogo);
        }
    }

    private void onNotificationClicked(Object o) {
        openRewardsPage();
    }

    /**
     * Returning null or empty shows the logo instead of a title.
     */
    protected abstract String getHeaderTitleText();

    private void updateHeaderTitle() {
        if (null != headerTitle && null != imgLogo) {
            // getHeaderTitleText is called again for setText, so it must return the same text on
            // both calls; null or "" hides the title and shows the logo.
            if (StringUtils.isNullOrEmpty(getHeaderTitleText())) {
                headerTitle.setVisibility(View.GONE);
                imgLogo.setVisibility(View.VISIBLE);
            } else {
                imgLogo.setVisibility(View.GONE);
                headerTitle.setText(getHeaderTitleText());
                headerTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void loadProfile() {
        // The fragment itself is the owner, not its view lifecycle, so the observer lasts until
        // the fragment is destroyed, and each call adds one more.
        getLiveData(false, false, true).observe(this, profile -> {
                handleProfileTier(profile);
        });
    }

    protected void loadProfileIfAllowed() {
        // Tier progress loads only when the logger reports tiering as enabled; otherwise the
        // progress views keep whatever they last showed.
        if (appLogger.isTieringEnabled()) {
            getLiveData(false, false, true).observe(this, profile -> {
                updateTierProgress(profile);
            });
        }
    }

    protected void observeReceiptResult(ScanningPromoDisplayType scanningPromoDisplayType) {
        showLoadingState();
        // Each emission goes to handleReceiptResult, which runs resetReceiptState before it
        // branches on success.
        sharedViewModel.fetchProfileResult().observe(getViewLifecycleOwner(), lastReceiptResultWrapper -> {
            handleReceiptResult(scanningPromoDisplayType, (LastReceiptResultWrapper) lastReceiptResultWrapper);
        });
    }

    private void handleProfileTier(Profile profile) {
        // Only a profile with a valid current tier reaches the comparison with the saved level;
        // others are ignored.
        if (profile.hasValidCurrentTier()) {
            handleTierChange(profile.getTier().getCurrent().getId());
        }
    }

    private void updateTierProgress(Profile profile) {
        // The zero defaults stand when the profile has no valid current tier or no next tier, and
        // applyTierLevel still runs with them.
        int currentTierId = 0;
        boolean downgrading = false;
        int totalTierPoints = 0;
        int requiredPoints = 0;
        if (null != profile.getTier() && shouldShowTierProgress()) {
            int tierPoints = profile.getTier().getPoints();
            if (profile.hasValidCurrentTier()) {
                currentTierId = profile.getTier().getCurrent().getId();
                downgrading = profile.getTier().isUpgrading();
            }
            if (null != profile.getTier().getNext()) {
                // totalTierPoints becomes the bar maximum and requiredPoints the number in the
                // text. For example, next 500, required 120 and current 380 give a maximum of 500,
                // text showing 120, and progress from calculateTierProgress(false, 500, 380).
                totalTierPoints = profile.getTier().getNext().getPoints();
                requiredPoints = profile.getTier().getNext().getRequiredPoints();
            }

            applyTierLevel(LoyaltyLevel.fromCode(currentTierId), totalTierPoints, requiredPoints, downgrading, tierPoints);
        }
    }

    private void handleReceiptResult(ScanningPromoDisplayType receiptType, LastReceiptResultWrapper result) {
        // By default this closes the host screen, and it runs whether the scan succeeded or
        // failed.
        resetReceiptState();
        if (!result.isSuccess()) {
            showErrorList(getTitle3(), result.getErrors(), result.getApiResponse(), result.getApiEndpoint(), result.getApiStatusCode());
        } else {
            openReceiptFlow(result, receiptType);
        }
    }

    protected void resetReceiptState() {
        closeHostScreen();
    }

    private void handleHomeFeed(ApiResponse<HomeFeedResponse> apiResponse) {
        // Needs both a successful response and a body; showHomeFeed then does nothing unless both
        // counts are above zero.
        if (apiResponse.isSuccessful() && null != apiResponse.data) {
            showHomeFeed(viewModel2.getNotificationCount(apiResponse.data), viewModel2.getPointsCount(apiResponse.data), CannedSuccessNotificationType.PUSH);
        }
    }

    private void handlePushNotification(SingletonInstance singletonInstance) {
        // The emitted value is not used; any catalog emission starts the push-notification receipt
        // flow.
        observeReceiptResult(ScanningPromoDisplayType.PUSH_NOTIFICATION);
    }

    protected void showHomeFeed(int campaignIds, int pushIds, CannedSuccessNotificationType notificationType) {
        // For example, counts of 2 and 0 show nothing; only two positive counts with a
        // HomeActivity host reach showFriendScannedSuccess.
        if (getHostActivity() instanceof HomeActivity && campaignIds > 0 && pushIds > 0) {
            ((HomeActivity) getHostActivity()).showFriendScannedSuccess(campaignIds, pushIds, notificationType);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; comparing owners registers the catalog
        // observer once per view rather than once per start.
        if (catalogObserverOwner != getViewLifecycleOwner()) {
            catalogObserverOwner = getViewLifecycleOwner();
            viewModel2.getCatalogLiveData().observe(
                catalogObserverOwner,
                instance -> handlePushNotification((SingletonInstance) instance)
            );
        }
    }

    void handleDeepLinkAction() {
        // Nothing happens when there is no deep link, its category is empty or the category
        // matches no case, and pendingRefresh then stays as it was.
        DeeplinkParams params = sharedViewModel.getDeepLink();
        if (null != params && !TextUtils.isEmpty(params.getCategory())) {
            String type = params.getCategory();

            switch (type) {
                // The flag is cleared after openReferralScanSuccess here because that method
                // requires it to be true; the other cases clear it first.
                case "refer_a_friend_scanned_success":
                    openReferralScanSuccess();
                    pendingRefresh = false;
                    break;
                case "refer_a_friend":
                    pendingRefresh = false;
                    openReferAFriend();
                    break;
                case "external_link":
                    pendingRefresh = false;
                    openExternalLink();
                    break;
                case "home_retailer_connect":
                    pendingRefresh = false;
                    openRetailerConnect();
                    break;
                case "home_get_more_points":
                    pendingRefresh = false;
                    openGetMorePoints();
                    break;
            }
        }
    }

    /**
     * Has no effect when the host is any other activity.
     */
    protected void openRewardsSection() {
        if (getHostActivity() instanceof HomeActivity) {
            ((HomeActivity) getHostActivity()).openRewardsTab();
        }
    }

    void openGetMorePoints() {
        // Records the feature choice even when the host is not a HomeActivity and nothing is
        // shown.
        viewModel2.setSelectedFeature("get_more_points");
        if (getHostActivity() instanceof HomeActivity) {
            ((HomeActivity) getHostActivity()).showGetMorePoints();
        }
    }

    private void updateTierProgressViews(int progressBackgroundId, int levelStarId, int userLevelIconId, int totalPoints, boolean downgrading, int pointsToLevel) {
        // Sets the maximum before the progress value, which calculateTierProgress derives from the
        // same totalPoints.
        userLevelProgressBar.setMax(totalPoints);
        userLevelProgressBar.setRcProgressDrawable(ContextCompat.getDrawable(context, progressBackgroundId));
        userLevelProgressBar.setProgress(viewModel.calculateTierProgress(downgrading, totalPoints, pointsToLevel));
        userLevelStar.setImageDrawable(ContextCompat.getDrawable(context, levelStarId));
        avatarIcon.setImageDrawable(ContextCompat.getDrawable(context, userLevelIconId));
    }

    private void showLevelDownDialog(LoyaltyLevel loyaltyLevel) {
        LevelDownDialog levelDownDialog = dialogProvider.createLevelDownDialog(loyaltyLevel);
        // The subscription goes to addDisposable; a scan click refreshes host data, and errors are
        // passed to onLoadError, which ignores them.
        addDisposable(levelDownDialog.getScanClickObservable().subscribe(d -> onTierDialogRequested(d), e -> onLoadError((Throwable) e)));
        levelDownDialog.show((BaseActivity) getHostActivity());
    }

    private void showLevelUpOverlay(LoyaltyLevel loyaltyLevel) {
        // HomeActivity takes the overlay's "see rewards" result (7860) for this request code.
        Intent intent = new Intent(getHostActivity(), UserLevelUpdateOverlayActivity.class).putExtra("key_level_type", loyaltyLevel);
        // Started on the host activity rather than the fragment, so the result for request code
        // 7862 returns to the activity.
        getHostActivity().startActivityForResult(intent, 7862);
    }

    private void onTierDialogRequested(Object o) {
        refreshHostData();
    }

    private void handleTierChange(int level) {
        // -1 means no tier has been saved yet, so the first level seen is stored silently, with no
        // overlay or dialog.
        if (preferences.getUserLevelCurrentTier() == -1) {
            preferences.setUserLevelCurrentTier(level);
        } else {
            // An upgrade is stored and announced by the level-up overlay; an equal level changes
            // nothing. A lower level is stored only when the level-down dialog is enabled, so
            // otherwise the stored value keeps the highest level seen.
            if (preferences.getUserLevelCurrentTier() < level) {
                preferences.setUserLevelCurrentTier(level);
                showLevelUpOverlay(LoyaltyLevel.fromCode(level));
            } else if (preferences.getUserLevelCurrentTier() > level && viewModel2.isLevelDownDialogEnabled()) {
                showLevelDownDialog(LoyaltyLevel.fromCode(level));
                preferences.setUserLevelCurrentTier(level);
            }
        }
    }

    protected void applyTierLevel(LoyaltyLevel loyaltyLevel, int totalTierPoints, int tierPointsToLevel, boolean downgrading, int pointsToLevel) {
        // The three lower levels name the next level in the text, so LEVEL_BRONZE with 120 points
        // to go uses "tier_level_silver"; any other level changes nothing.
        switch (loyaltyLevel) {
            case LEVEL_MEMBER:
                updateTierProgressViews(R.drawable.tier_progress_member_level, 2131232115,
                    2131232120, totalTierPoints, downgrading, pointsToLevel);
                memberPointsToLevel.setText(buildPointsAwayText(tierPointsToLevel, getTranslatedText2("tier_level_bronze"), downgrading));
                break;
            case LEVEL_BRONZE:
                updateTierProgressViews(R.drawable.tier_progress_bronze_level, 2131232119,
                    2131232113, totalTierPoints, downgrading, pointsToLevel);
                memberPointsToLevel.setText(buildPointsAwayText(tierPointsToLevel, getTranslatedText2("tier_level_silver"), downgrading));
                break;
            case LEVEL_SILVER:
                updateTierProgressViews(R.drawable.tier_progress_silver_level, 2131232116,
                    2131232117, totalTierPoints, downgrading, pointsToLevel);
                memberPointsToLevel.setText(buildPointsAwayText(tierPointsToLevel, getTranslatedText2("tier_level_gold"), downgrading));
                break;
            case LEVEL_GOLD:
                // Gold leaves the bar and the text untouched and hides the whole progress row
                // instead.
                userProgressLayout.setVisibility(View.GONE);
                avatarIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131232111));
                break;
        }
    }

    private void onLoadError(Throwable th) {
        // Don't do anything.
    }

    private String buildPointsAwayText(int points, String nextLevel, boolean downgrading) {
        // Downgrading replaces the text with a fixed message and ignores points and nextLevel.
        if (downgrading) {
            return getTranslatedText2("home_points_bar_membership_upgrade_progress");
        }

        // For example, points 1200 and the next level "Silver" fill [POINTS] with
        // StringUtils.formatInt(1200) and [LEVEL_NAME] with "Silver"; replace swaps every
        // occurrence.
        return getTranslatedText2("home_level_points_away")
            .replace("[POINTS]", StringUtils.formatInt(points))
            .replace("[LEVEL_NAME]", nextLevel);
    }
}
