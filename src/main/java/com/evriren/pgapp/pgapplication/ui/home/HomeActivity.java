/*
 * Hosts the main signed-in screen: a bottom navigation bar over a tab controller
 * (fragNavController) whose root fragments are chosen by position in getRootFragment. Incoming
 * intents go through onIntentHandled into handleDeepLinkIntent. That method normalizes the parsed
 * DeeplinkParams, stores them on userViewModel and switches on the category to open a tab,
 * activity, dialog or web page. In-app requests are set on the navigationEvents LiveData, which is
 * observed in onCreate and dispatched by onMenuItemClicked; results from child activities feed the
 * same LiveData in onActivityResult. Three main-thread handlers time the scan popup, the
 * achievements alert start and the achievements fade, and onPause clears them.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType;
import com.evriren.pgapp.api.responses.CatalogueOrderHistoryResponse;
import com.evriren.pgapp.api.responses.InAppMediaStory;
import com.evriren.pgapp.api.responses.MindTreeAuthenticationResponse;
import com.evriren.pgapp.api.responses.badges.Alert;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHandlerFunction;
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost;
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry;
import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge;
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.CelebrationBottomSheet;
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsFlutterHost;
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsViewModel;
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MyBabySectionFragment;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkParams;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkScreen;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigResult;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity;
import com.evriren.pgapp.pgapplication.ui.badges.BadgeViewModel;
import com.evriren.pgapp.pgapplication.ui.badges.BadgesAchievementsActivity;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity;
import com.evriren.pgapp.pgapplication.ui.clubdetails.ValueAdvertisingRedesignedFragment;
import com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2Fragment;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.StackContainerFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomBottomNavigationView;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardCouponTimerView;
import com.evriren.pgapp.pgapplication.ui.common.components.TimerData;
import com.evriren.pgapp.pgapplication.ui.common.delegates.ClassNameAccessibilityDelegate;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericFailureDialogFragment;
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivity;
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig;
import com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.OnBoardingPopupFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionViewModel;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoAction;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoDetailsDialogFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.navigation.ParentingDeepLinkParams;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingDestination;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsFragment;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragment;
import com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryFragment;
import com.evriren.pgapp.pgapplication.ui.profile.UserInformationFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyFragment;
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRewardFragment;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.HomeBasedNavigation;
import com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.FriendsCannedSuccessCallback;
import com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.CannedSuccessNotificationType;
import com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragment;
import com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity;
import com.evriren.pgapp.pgapplication.ui.scanning.navigation.ScanningNavigation;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.LottieAnimationHandler;
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity;
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragment;
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticURLFragment;
import com.evriren.pgapp.pgapplication.ui.story.analytics.StoryAnalyticsEvent;
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoryPlayerFragment;
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiQuestionSurveyActivity;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragment;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.evriren.pgapp.pgapplication.utilities.extensions.AccessibilityExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.UiExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.NumericExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;
import com.google.android.material.navigation.NavigationBarView;
import com.pg.clubpampers.android.pl.R;
import com.pg.daos.ApiResultStateWithData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Implements FriendsCannedSuccessCallback; its onComplete sends the user to the referral landing
 * tab.
 */
public class HomeActivity extends BaseActivity implements FriendsCannedSuccessCallback {
    /**
     * Used in two ways: as the fragment tag of the onboarding carousel dialog, and as the key of a
     * popup entry in sessionViewModel. The entry is pushed in onCreate and removed whenever no
     * carousel ends up shown, either because the item list is empty or because value advertise is
     * inactive.
     */
    private static final String TAG_ON_BOARDING_POPUP_CAROUSEL = "on_boarding_popup_carousel";
    /**
     * Intent extra that gates deep-link handling: onCreate and onNewIntent pass the intent to
     * handleIntent, and mark the session as opened from a deep link, only when this extra is true.
     */
    private static final String EXTRA_PARAM_IS_DEEP_LINK_FLAG = "is_deep_link_flag";
    /**
     * Duration handed to badgesViewModel.animatePopupIn for both the achievements popup entrance
     * (hideAlertPopup) and its fade-out (fadePopupOut).
     */
    private static final long DELAY_TIME = 2000;
    /**
     * Wait in milliseconds between binding the achievements popup content and starting its
     * animation; the delay runs on alertHandler, which onPause clears.
     */
    private static final long POPUP_HIDE_DELAY_SHORT_IN_MILLIS = 5000;
    /**
     * Request code for ProfileNavActivity launches; onActivityResult turns a matching result code
     * into a DeepLinkDestination and replays it through navigationEvents.
     */
    private static final int DEEP_LINKS_REQUEST_CODE = 7863;
    /**
     * This constant and the ones after it are category strings matched in the handleDeepLinkIntent
     * switch, so changing one changes which incoming link reaches that branch.
     */
    private static final String KEY_PRODUCT_AND_POINTS_DEEPLINK = "products_and_points";
    /**
     * Boolean extra read by showCelebrationIfNeeded, which removes it after showing the sheet so a
     * later onResume with the same intent does not show it again.
     */
    private static final String EXTRA_PARAM_SHOW_CELEBRATION = "showCelebration";
    private static final String REFRESH_FIREBASE_REMOTE_CONFIG = "firebaseremoteconfigrefresh";
    private static final String WELCOME_RECEIPT_INTRO = "welcome_receipt_intro";
    private static final String AUTH_ADD_PHONE_FLOW = "auth_add_phone_flow";
    private static final String CASH_BACK_PAY_PAL_CONNECT = "cashback_paypal_connect";
    private static final String NOTIFICATIONS_CASH_BACK = "notifications_cashback";
    private static final String IN_APP_SURVEY = "in_app_survey";
    private static final String T_SHIRT_LISTING = "gifting_t_shirt";
    private static final String CASH_BACK_PAY_PAL_TRANSFER = "cashback_paypal_transfer";

    private static final String KEY_ALWAYS_ON_SUCCESS = "always_on_scan_success";
    private static final String KEY_EXPLORE_PAMPERS = "explore_pampers_club";
    private static final String KEY_WEB_VIEW_FULL_SCREEN_OVERLAY = "webview_fullscreen_overlay";
    /**
     * Public category for the my-baby section link; on a match the intent's data string is kept in
     * pendingSectionLink for analytics before the section opens.
     */
    public static final String MPF_MY_BABY_SECTION = "mpf_my_baby_section";

    /**
     * Both view models are built in onCreate from the injected factories and are null before that,
     * so no method here may run before onCreate.
     */
    private HomeViewModel homeViewModel;
    private AccountViewModel mainViewModel;
    /**
     * Main-thread handler for the two-stage scan popup timing chain; onPause drops every callback
     * still queued on it.
     */
    private Handler uiHandler;

    @Inject
    HomeViewModel.HomeViewModelFactory homeViewModelFactory;
    @Inject
    AccountViewModel.Factory mainViewModelFactory;
    @Inject
    BadgeViewModel.BadgeViewModelFactory badgesViewModelFactory;

    @BindView(R.id.content_main)
    public View contentMain;

    /**
     * Single channel for in-app navigation requests. The request methods, the onboarding helpers
     * and onActivityResult set a DeepLinkDestination here, and the observer added in onCreate
     * routes it through onMenuItemClicked once the activity is at least started.
     */
    private final MutableLiveData<DeepLinkDestination> navigationEvents = new MutableLiveData<>();

    @BindView(R.id.bottomNavMenu)
    CustomBottomNavigationView bottomNavigationView;

    @BindView(R.id.couponTimer)
    public RewardCouponTimerView rewardCouponTimerView;

    @BindView(R.id.scanFabText)
    TextView scanFabText;

    @BindView(R.id.scanFab)
    View scanFab;

    @BindView(R.id.lottieAnimationViewConfettiForBadges)
    LottieAnimationHandler lottieAnimation;

    @BindView(R.id.homeScanPopup)
    LinearLayout scanPopup;

    @BindView(R.id.myAchievementsPopup)
    public View myAchievementsPopup;

    @BindView(R.id.myAchievementsCardView)
    public View myAchievementsPopupCardView;

    @BindView(R.id.myAchievementsTopEmptyView)
    public View myAchievementsPopupTopEmptyView;

    /**
     * True from showAchievementsAlert until the first tap on the empty area above the card;
     * dismissAchievementsPopup checks it so a second tap schedules nothing.
     */
    private boolean showingAchievementsPopup = false;
    /**
     * Holds the delayed start of the achievements alert from showAlertPopupWithDelay; cleared in
     * onPause so a backgrounded activity does not start the animation.
     */
    Handler alertHandler = new Handler(Looper.getMainLooper());
    /**
     * Bottom-bar reward item view, looked up after the bar is inflated in setupBottomNavigation;
     * openRewardsCatalog and the REWARDS_CATALOG destination click it, so it must be set first.
     */
    View rewardsTabView;

    /**
     * Passed to fetchProfile in onResume. It starts true and is flipped by setBottomNavEnabled,
     * which stores the inverse of the reload trigger value, so a true trigger gives false.
     */
    private boolean skipRefresh = true;
    /**
     * Runs the achievements hide and fade callbacks; hideAchievementsPopup wipes everything queued
     * on it, so a pending fade cannot run after a tab change.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily by getHomeFragment and reused, so the home tab and getHomeControllerFragment
     * see the same instance.
     */
    HomeFragment homeFragment;
    /**
     * Section link from a my-baby deep link waiting to be tracked; onResume reopens notifications
     * while it is non-null, and applyDependentSelection clears it once the visit is tracked.
     */
    String pendingSectionLink = null;

    @BindView(R.id.scanFabLarge)
    View scanFabLarge;

    @BindView(R.id.scanFabContainer)
    View scanFabContainer;

    @BindView(R.id.bottom_container)
    RelativeLayout bottomContainer;

    @Inject
    CatalogueConfigurationProvider contentfulRepository;

    @Inject
    CrossPlatformBridge.CrossPlatformViewModelFactory bridgeDependency;

    @Inject
    MyBabyFeedConfig myBabyFeature;

    @Inject
    MbsViewModel.Factory mbsEngineFactory;

    /**
     * Exists only when the my-baby section feature is on at onCreate; onDestroy releases it under
     * the same check.
     */
    private MbsFlutterHost mbsEngine;

    /**
     * Set to FALSE in onCreate; when a caller sets it TRUE, the next handleBackNavigation goes to
     * the notification item once and resets it.
     */
    private Boolean pendingMyBabySection;

    @Inject
    ViewModelProvider.Factory valueRevolutionViewModelFactory;

    private ValueRevolutionViewModel valueRevolutionViewModel;
    private BadgeViewModel badgesViewModel;
    /**
     * Cached feed fragment; its concrete type is chosen on the first call to getHomeFeedFragment
     * and kept afterwards.
     */
    private HomeFeedFragment feedFragment;

    private static void acknowledgeResultData(ApiResultStateWithData result) {
    }

    private static void acknowledgeResult(ApiResultStateWithData result) {
    }

    /**
     * Starts this activity for a link. When the uri is non-empty and the builder returns an
     * intent, that intent is retargeted at HomeActivity and flagged; otherwise a bare intent with
     * no extras or flags is started.
     */
    public static void startFromDeepLink(Activity activity, String uri, boolean isNewTask, boolean sameTask, DeeplinkIntentBuilder builder) {
        Intent intent = new Intent(activity, HomeActivity.class);

        if (!TextUtils.isEmpty(uri)) {
            Intent deeplinkIntent = builder.buildIntent(uri);

            if (deeplinkIntent != null) {
                intent = deeplinkIntent;
                // setClass keeps the builder's extras and data but forces this activity as the
                // target.
                intent.setClass(activity, HomeActivity.class);

                // setFlags replaces any flags the builder set, so with sameTask only CLEAR_TOP and
                // SINGLE_TOP remain, and an existing instance on top receives the intent through
                // onNewIntent.
                if (sameTask) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }

                // NEW_TASK is added on top, so with isNewTask and sameTask both true the intent
                // carries all three flags.
                if (isNewTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        }

        activity.startActivity(intent);
    }

    /**
     * Same-task launch: startFromDeepLink with isNewTask false and sameTask true.
     */
    public static void launch(Activity activity, String uri, DeeplinkIntentBuilder builder) {
        HomeActivity.startFromDeepLink(activity, uri, false, true, builder);
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, HomeActivity.class);
        activity.startActivity(starter);
    }

    /**
     * Root fragment count given to the tab controller; positions 16 and 17 are not matched in
     * getRootFragment and get a plain empty Fragment.
     */
    @Override
    public int getNumberOfRootFragments() {
        return 18;
    }

    /**
     * Every intent that BaseActivity reports as handled is routed to the deep-link switch below.
     */
    @Override
    protected void onIntentHandled(Intent intent) {
        handleDeepLinkIntent(intent);
    }

    /**
     * Parses the intent extras into DeeplinkParams, stores the normalized params on userViewModel,
     * then opens the screen for their category; intents without a category end on the home tab.
     */
    public void handleDeepLinkIntent(Intent intent) {
        Bundle arguments = intent.getExtras();
        DeeplinkParams deepLink = new DeeplinkParams();

        if (arguments != null) {
            // Without extras the fresh DeeplinkParams is kept; parseDeepLink may give null, which
            // the check below treats like a missing category.
            deepLink = homeViewModel.parseDeepLink(arguments);
        }

        if (deepLink != null && !TextUtils.isEmpty(deepLink.getCategory())) {
            // normalizeDeepLink changes the object it receives, so the switch below reads the
            // normalized category. Example: my_redeemed_reward:42 is stored with brand 42 and
            // screen DETAIL_VIEW, and matches the my_redeemed_reward branch.
            userViewModel.setDeepLink(normalizeDeepLink(deepLink));

            switch (deepLink.getCategory()) {
                // Only signals catalog observers: the value set is the SingletonInstance marker,
                // not data.
                case "last_scan_receipt_result":
                    homeViewModel.getCatalogLiveData().setValue(SingletonInstance.INSTANCE);
                    break;
                case KEY_ALWAYS_ON_SUCCESS:
                    openAlwaysOnScan(homeViewModel.resolveScanningNav(deepLink));
                    break;
                case "history":
                    historyViewModel.refreshTransactions();
                    openPointsHistory();
                    break;
                case "notifications":
                    openNotificationsTab(0);
                    break;
                case "rewards":
                    // The reward id is read now and the open is posted to the main thread, so
                    // openRewardsLink runs after the current intent handling has finished, with
                    // the id captured at parse time.
                    String rewardId = deepLink.getRewardId();
                    createMainHandler().post(() -> openRewardsLink(rewardId));
                    break;
                case "my_redeemed_reward":
                    openMyRedeemedReward();
                    break;
                case "scan":
                    openScanning();
                    break;
                // Five link categories share one action: show the home tab and ask the home
                // controller fragment to refresh.
                case "home_get_more_points":
                case "home_retailer_connect":
                case "external_link":
                case "refer_a_friend":
                case "refer_a_friend_scanned_success":
                    openHomeAndRefresh();
                    break;
                case "profile_my_baby":
                    // Position 7 is the MyBabyFragment root.
                    fragNavController.switchTab(7);
                    break;
                case "profile_settings":
                    openProfileSettings();
                    break;
                case "scan_guide_diapers":
                    startScanningGuide("ARG_START_DIAPERS_GUIDE");
                    break;
                case "scan_guide_wipes":
                    startScanningGuide("ARG_START_WIPES_GUIDE");
                    break;
                case WELCOME_RECEIPT_INTRO:
                    startScanningGuide("ARG_WELCOME_RECEIPT_FLOW_GUIDE_DEEP_LINK");
                    break;
                case "native_push_dialog":
                    checkNotificationPermission();
                    break;
                case REFRESH_FIREBASE_REMOTE_CONFIG:
                    refreshRemoteConfig();
                    break;
                case NOTIFICATIONS_CASH_BACK:
                    openNotificationsTab(1);
                    break;
                case CASH_BACK_PAY_PAL_TRANSFER:
                case CASH_BACK_PAY_PAL_CONNECT:
                    observeCashBackFlow();
                    break;
                case "my_profile":
                    openMyProfile();
                    break;
                case "two_fa_add_phone_flow":
                    // Only a non-blank phone number opens the two-factor flow, with fromDeepLink
                    // passed as FALSE; two_fa_flow instead passes the link's own flag and an empty
                    // number.
                    if (homeViewModel.isNotBlankText(deepLink.getPhoneNumber())) {
                        openTwoFactorAuthFlow(deepLink.getPhoneNumber(), Boolean.FALSE);
                    }
                    break;
                case AUTH_ADD_PHONE_FLOW:
                    // Needs both a non-blank number and the add-phone feature on; otherwise the
                    // link does nothing.
                    if (homeViewModel.isNotBlankText(deepLink.getPhoneNumber()) && mainViewModel.isAddPhoneEnabled()) {
                        openAddPhoneFlow(deepLink.getPhoneNumber());
                    }
                    break;
                case "two_fa_flow":
                    if (mainViewModel.isTwoFactorEnabled()) {
                        openTwoFactorAuthFlow("", deepLink.getFlag());
                    }
                    break;
                case KEY_PRODUCT_AND_POINTS_DEEPLINK:
                    if (homeViewModel.isProductFeatureEnabled()) {
                        openProductsAndPoints();
                    }
                    break;
                case T_SHIRT_LISTING:
                    if (homeViewModel.getTShirtConfiguration().isFeatureEnabled()) {
                        // Loads the profile first; openTShirtFlow runs on each emission and picks
                        // the dialog or tab from the T-shirt state held by homeViewModel.
                        fetchProfile(false, false, true, null).observe(this, this::openTShirtFlow);
                    }
                    break;
                case IN_APP_SURVEY:
                    openInAppSurvey(deepLink.getSurveyId(), deepLink.getSurveyCount());
                    break;
                case KEY_WEB_VIEW_FULL_SCREEN_OVERLAY:
                    showWebviewOverlay(deepLink);
                    break;
                // parentingV3 links are resolved into ParentingDeepLinkParams and routed by
                // handleParentingRoute.
                case "parentingV3":
                    handleParentingRoute(homeViewModel.resolveNavigation(deepLink));
                    break;
                case "inbox":
                    // Position 14 is the offers container, the same one openInbox shows.
                    fragNavController.switchTab(14);
                    break;
                case KEY_EXPLORE_PAMPERS:
                    openExplorePampers();
                    break;
                case "offers":
                    // Selecting the item runs onNavItemSelected through the listener installed in
                    // setup, which does the actual tab switch.
                    bottomNavigationView.setSelectedItemId(R.id.action_notification);
                    break;
                case "member_benefits":
                    // Posted like the rewards branch; opens member benefits with an empty reward
                    // id.
                    createMainHandler().post(this::openMemberBenefitsDefault);
                    break;
                case "inapp_media_carousel":
                    openInAppMediaCarousel(deepLink);
                    break;
                case "diaper_size_tracker_survey":
                    openDiaperSizeTracker();
                    break;
                case MPF_MY_BABY_SECTION:
                    // Keeps the full link string for analytics; openNotifications later reports it
                    // with the selected dependent's age and clears it.
                    pendingSectionLink = intent.getDataString();
                    openMyBabySection();
                    break;
                case "notifications_badges":
                    valueRevolutionViewModel.openNotificationBadges();
                    break;
                case "update_email_opt_status":
                    openDeepLinkFlow(deepLink);
                    break;
                // Known home links and any unknown category both land on the home tab.
                case "home":
                default:
                    openHomeTab();
                    break;
            }
            // Returning here keeps the fallback below for links with no category at all.
            return;
        }
        openHomeTab();
    }

    /**
     * Maps a tab position to its root fragment, with several positions depending on flags read
     * when the root is requested. Example: position 2 with the catalog outage shown and the
     * catalogue unavailable gives CatalogOutageFragment before the reward-system check is reached.
     */
    @Override
    public final Fragment getRootFragment(int position) {
        switch (position) {
            case 0:
                return getHomeFragmentForContainer();
            case 1:
                // Position 1 is the home container unless the my-baby section feature is on.
                if (!myBabyFeature.isMyBabySectionEnabled()) {
                    return HomeContainerFragment.newInstance();
                }
                return MyBabySectionFragment.Companion.newInstance();
            case 2:
                if (homeViewModel.shouldShowCatalogOutage() && !userViewModel.isCatalogueAvailable()) {
                    return CatalogOutageFragment.newInstance();
                }
                if (userViewModel.isRewardSystemActive()) {
                    return CatalogueContainerFragment.newInstance();
                }
                break;
            case 3:
                break;
            case 4:
                return ProfileViewFragment.newInstance();
            case 5:
                return StaticPageFragment.newInstance(ContentLink.HELP);
            case 6:
                return HomeItemsContainerFragment.newInstance();
            case 7:
                return MyBabyFragment.newInstance();
            case 8:
                return ValueAdvertisingInMenuFragment.newInstance();
            case 9:
                // Position 9 is the landing fragment userViewModel supplies; openParentingTab
                // switches here.
                return userViewModel.getLandingFragment();
            case 10:
                return UserInformationFragment.newInstance();
            case 11:
                return ReferralLandingWelcomeFragment.newInstance();
            case 12:
                return BabyListingFragment.newInstance();
            case 13:
                return ProductsAndPointsFragment.newInstance();
            case 14:
                return HomeContainerFragment.newInstanceWithOffer(true);
            case 15:
                return getFragmentForMyRedeemedRewardScreen();
            // Positions without a case, including 16 and 17 from getNumberOfRootFragments, get an
            // empty Fragment.
            default:
                return new Fragment();
        }
        // Positions 2 (without reward system) and 3 show the points history
        return TransactionHistoryFragment.newInstance();
    }

    /**
     * The feed variant wins whenever value revolution is enabled; otherwise the cached
     * HomeFragment is used.
     */
    private Fragment getHomeFragmentForContainer() {
        if (homeViewModel.isValueRevolutionEnabled()) {
            return getHomeFeedFragment();
        }
        return getHomeFragment();
    }

    private Fragment getHomeFeedFragment() {
        // The feed type is fixed at first creation: if value revolution is active then, the
        // ValueRevolution feed is kept even if the flag later changes, and the same holds for
        // FeedFragment.
        if (feedFragment == null && homeViewModel.isValueRevolutionActive()) {
            feedFragment = ValueRevolutionHomeFeedFragment.newInstance();
        } else if (feedFragment == null) {
            feedFragment = FeedFragment.newInstance();
        }
        return feedFragment;
    }

    /**
     * Runs the badge popup animation on myAchievementsPopup for DELAY_TIME and, when it completes,
     * calls showAchievementsAlert; fadePopupOut makes the same call with the last two float
     * arguments swapped.
     */
    private void hideAlertPopup(Alert alert) {
        badgesViewModel.animatePopupIn(myAchievementsPopup, 0.0f, 0.0f, 1.0f, 0.0f, DELAY_TIME, () -> showAchievementsAlert(alert));
    }

    /**
     * Tracks the view, plays lottieAnimation, marks the popup as showing and moves accessibility
     * focus to it, then schedules the fade after the alert's dismiss timer converted by
     * secondsToMillisLong. It returns null because it is used as a Kotlin Unit-returning callback.
     */
    private Unit showAchievementsAlert(Alert alert) {
        badgesViewModel.trackBadgeNotificationViewed(alert);
        lottieAnimation.playAnimation();
        showingAchievementsPopup = true;
        focusAchievementsImage(alert.getImageActive(), myAchievementsPopup);
        // The hide is only scheduled when the popup is visible at this moment; see
        // scheduleAchievementsHide.
        scheduleAchievementsHide(NumericExtensionsKt.secondsToMillisLong(alert.getDismissTimer()));
        return null;
    }

    /**
     * Reports the promo as unavailable to userViewModel; used whenever a carousel or story link
     * cannot be shown.
     */
    private void resetPopupState() {
        userViewModel.handlePromoAction(PromoAction.Unavailable.INSTANCE);
    }

    /**
     * Pushes the story player when the response holds a story, otherwise resets the promo state;
     * the loading overlay shown in openInAppMediaCarousel is hidden in both cases.
     */
    private void showStoryFromResponse(String campaignName, String storyId, ApiResponse response) {
        InAppMediaStory story = homeViewModel.extractInAppStory(response);
        if (story != null) {
            getFragNavController().pushFragment(StoryPlayerFragment.newInstance(homeViewModel.createStoryData(story, campaignName,
                    StoryAnalyticsEvent.HOMEFEED_CAROUSEL_ECC.getAnalyticsValue(), storyId)));
        } else {
            resetPopupState();
        }
        hideLoadingOverlay();
    }

    /**
     * Observes the media feed for the story id; each emission goes to showStoryFromResponse with
     * the campaign name carried along.
     */
    private void loadStoryCarousel(String storyId, String campaignName) {
        homeViewModel.getInAppMediaFeed(storyId).observe(this,
                response -> showStoryFromResponse(campaignName, storyId, (ApiResponse) response));
    }

    /**
     * Request methods like this one only post a destination; onMenuItemClicked does the work when
     * the observer runs.
     */
    public void requestCashBackRedeem() {
        navigationEvents.setValue(DeepLinkDestination.CASH_BACK_REDEEM);
    }

    public void requestExplorePampers() {
        navigationEvents.setValue(DeepLinkDestination.EXPLORE_PAMPERS);
    }

    public void onShowRewards() {
        selectRewardsTab();
    }

    public void showFriendScannedSuccess(int maleFriends, int femaleFriends, CannedSuccessNotificationType type) {
        RafFriendScannedSuccessFragment.newInstance(maleFriends, femaleFriends, type)
                .show(getSupportFragmentManager(), RafFriendScannedSuccessFragment.class.getSimpleName());
    }

    /**
     * Opens the system app-details settings page for this app, addressed by a package: URI built
     * from the package name.
     */
    public void openAppSettings() {
        Intent i = new Intent();
        i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        i.setData(Uri.fromParts("package", getBaseContext().getPackageName(), null));
        startActivity(i);
    }

    public void openHelp() {
        openHelpLink();
    }

    /**
     * Navigation goes through the bottom bar selection, so onNavItemSelected switches to tab 0 and
     * clears a stack container if one is on top.
     */
    public void openHomeTab() {
        bottomNavigationView.setSelectedItemId(R.id.action_home);
    }

    private Fragment getHomeFragment() {
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        return homeFragment;
    }

    /**
     * getHomeControllerFragment creates its fragment when missing, so the refresh request goes out
     * whenever the cast succeeds.
     */
    void openHomeAndRefresh() {
        openHomeTab();
        if (getHomeControllerFragment() != null) {
            getHomeControllerFragment().requestRefresh();
        }
    }

    /**
     * With the rewards tab enabled, selecting the item triggers openRewardsFragment through the
     * listener and the explicit switch to 2 follows; otherwise the home items tab at position 6
     * opens.
     */
    public void openRewardsTab() {
        if (homeViewModel.isRewardsTabEnabled()) {
            bottomNavigationView.setSelectedItemId(R.id.action_reward);
            fragNavController.switchTab(2);
            return;
        }
        fragNavController.switchTab(6);
    }

    /**
     * Rewards badge visibility follows the pending-badge flag; onStart calls this each time.
     */
    public void refreshBottomNavBadge() {
        bottomNavigationView.setRewardsBadgeVisible(userViewModel.isPendingBadgeEnabled());
    }

    public void openReferAFriend() {
        fragNavController.switchTab(11);
    }

    /**
     * Forwards the notifications page index to homeViewModel.setOutageCount; openNotificationsTab
     * passes 0 for the default page and 1 for cash back.
     */
    public void selectNotificationsPage(int bottomNavItem) {
        homeViewModel.setOutageCount(bottomNavItem);
    }

    /**
     * Installs onNavItemSelected as the bottom bar listener; it runs at the end of
     * setupBottomNavigation, after the menu is inflated.
     */
    private void setup() {
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onNavItemSelected);
    }

    /**
     * Sets screen-reader order as reward item, then scan button, then notification item, and makes
     * the scan container announce itself as a Button with a translated label.
     */
    private void setupScanFabAccessibility() {
        findViewById(R.id.action_reward).setAccessibilityTraversalBefore(scanFabContainer.getId());
        scanFabContainer.setAccessibilityTraversalBefore(R.id.action_notification);
        scanFabContainer.setAccessibilityTraversalAfter(R.id.action_reward);

        ViewCompat.setAccessibilityDelegate(scanFabContainer, new ClassNameAccessibilityDelegate(Button.class.getName()));
        scanFabContainer.setContentDescription(translate("bottom_bar_scanning_label"));
    }

    /**
     * Binds the translated title and active image to the popup now, and starts the animation
     * POPUP_HIDE_DELAY_SHORT_IN_MILLIS later on alertHandler.
     */
    private void showAlertPopupWithDelay(Alert alert) {
        badgesViewModel.bindPopupContent(myAchievementsPopup, translate("my_achievements_popup_title"), alert.getImageActive());

        alertHandler.postDelayed(() ->
                hideAlertPopup(alert), POPUP_HIDE_DELAY_SHORT_IN_MILLIS);
    }

    /**
     * Only when device verification is pending: benefits are prepared and refreshed, and the
     * refresh result is observed through acknowledgeResultData.
     */
    private void observeAccountStatus() {
        if (Boolean.TRUE.equals(userViewModel.isDeviceVerificationPending())) {
            userViewModel.prepareBenefitsRefresh();
            userViewModel.refreshBenefits()
                    .observe(this, result -> acknowledgeResultData((ApiResultStateWithData) result));
        }
    }

    /**
     * Wires userViewModel streams: profile navigation events, pending deep links, pending reward
     * ids and the reload trigger, then the catalogue navigation mode via observeRewardsFlow.
     */
    private void observeViewModels() {
        userViewModel.getProfileNavigationEvent().observe(this, result -> handleProfileResult((Integer) result));
        userViewModel.pendingNavigation.observe(this, link -> openDeepLink((String) link));
        userViewModel.pendingSectionLink.observe(this, rewardId -> openPendingReward((String) rewardId));
        userViewModel.reloadTrigger.observe(this, refresh -> setBottomNavEnabled((Boolean) refresh));
        observeRewardsFlow();
    }

    /**
     * Bottom bar listener. Any item other than home hides the achievements popup first. Returning
     * true for every item, unknown ones included, keeps the bar showing that item as selected.
     */
    private boolean onNavItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_home) {
            hideAchievementsPopup();
        }

        switch (item.getItemId()) {
            case R.id.action_add_code:
                openScanner();
                break;
            case R.id.action_hamburger:
                openMyProfile();
                break;
            case R.id.action_home:
                // Switching back to home also clears a stack container on top, then records the
                // HOME tab.
                fragNavController.switchTab(0);
                clearFragmentsIfNeeded();
                homeViewModel.setCurrentTab(HomeTab.HOME);
                break;
            case R.id.action_notification:
                openNotifications();
                break;
            case R.id.action_parenting:
                bottomNavigationView.clearParentingBadge();
                openParentingTab(null, false);
                homeViewModel.setCurrentTab(HomeTab.PARENTING);
                break;
            case R.id.action_reward:
                if (userViewModel.shouldTrackRewardsTab()) {
                    homeViewModel.trackRewardsTab();
                }
                openRewardsFragment();
                homeViewModel.setCurrentTab(HomeTab.REWARDS);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Clears the current tab's stack only when its top fragment is a StackContainerFragment.
     */
    private void clearFragmentsIfNeeded() {
        if (fragNavController.getCurrentFrag() instanceof StackContainerFragment) {
            fragNavController.clearStack(getDefaultTransition());
        }
    }

    /**
     * Casts the same fragment the home tab shows to HomeControllerFragment; the cast assumes every
     * home fragment variant implements it.
     */
    private HomeControllerFragment getHomeControllerFragment() {
        if (homeViewModel.isValueRevolutionEnabled()) {
            return (HomeControllerFragment) getHomeFeedFragment();
        }
        return (HomeControllerFragment) getHomeFragment();
    }

    /**
     * The count always goes to the notifications LiveData; the bar badge is updated only when the
     * badge feature is on.
     */
    public void updateNotificationBadge(int count) {
        homeViewModel.getNotificationsData().setValue(count);

        if (homeViewModel.isNotificationBadgeEnabled()) {
            bottomNavigationView.setBadgeNumber(count);
        }
    }

    private boolean isRedemptionShown() {
        return fragNavController.getCurrentFrag() instanceof ContentfulRewardFragment;
    }

    /**
     * Inflates the bottom bar in one of five layouts chosen from the notifications flag, the
     * my-baby flag and then the parenting hub flag. Example: all three on gives the parenting
     * layout plus the scan button container; notifications off with my-baby on gives
     * inflateWithoutRewards. Afterwards it caches the reward item view, tracks the social provider
     * and installs the listener.
     */
    void setupBottomNavigation() {
        boolean isPromoStatementEnabled = featureFlags.isPromoStatementEnabled();
        boolean isNotificationsEnabled = homeViewModel.isNotificationsEnabled();
        boolean isMyBabySectionEnabled = homeViewModel.isMyBabyEnabled();
        boolean isCdpCustomer = userViewModel.isParentingHubEnabled();
        String rewardCentralBackgroundImage = homeViewModel.getBottomBarTitle();
        int rewardNotificationCount = homeViewModel.getNotificationIconRes();

        int points = mainViewModel.getPoints();
        if (!isNotificationsEnabled && !isMyBabySectionEnabled) {
            bottomNavigationView.showNavigationWithoutRewards(rewardCentralBackgroundImage, rewardNotificationCount);
        } else if (!isNotificationsEnabled) {
            bottomNavigationView.inflateWithoutRewards(isPromoStatementEnabled, false, rewardCentralBackgroundImage, rewardNotificationCount);
        } else if (!isMyBabySectionEnabled) {
            bottomNavigationView.showNavigation(rewardCentralBackgroundImage, rewardNotificationCount);
        } else if (isCdpCustomer) {
            bottomNavigationView.showParentingNavigation(homeViewModel.isOnboardingNotDone(), rewardCentralBackgroundImage, rewardNotificationCount, points);
            showScanFabContainer();
        } else {
            bottomNavigationView.inflateMainMenu(isPromoStatementEnabled, false, rewardCentralBackgroundImage, rewardNotificationCount);
        }
        rewardsTabView = bottomNavigationView.findViewById(R.id.action_reward);
        // The touch listener marks the rewards tab as touched before the normal click handling
        // runs.
        rewardsTabView.setOnTouchListener(this::onRewardTouch);

        homeViewModel.trackSocialProvider();
        setup();
    }

    /**
     * Returns false so the touch is not consumed and the bar still performs the selection.
     */
    private boolean onRewardTouch(View view, MotionEvent motionEvent) {
        userViewModel.setRewardsTabTouched(true);
        return false;
    }

    /**
     * Shows the scan button container raised above nearby views and re-anchors the scan popup
     * above it; removeRule drops the old ABOVE rule before the new anchor is added.
     */
    private void showScanFabContainer() {
        scanFabContainer.setVisibility(View.VISIBLE);
        ViewCompat.setElevation(scanFabContainer, 90f);

        updateScanFabVisibility();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scanPopup.getLayoutParams();

        params.removeRule(RelativeLayout.ABOVE);
        params.addRule(RelativeLayout.ABOVE, scanFabContainer.getId());

        scanPopup.setLayoutParams(params);
    }

    /**
     * With the tip on, the labelled button shows and the large one hides; otherwise the large
     * button shows and both the label and the small scan button hide. The tip branch leaves
     * scanFab as it was.
     */
    private void updateScanFabVisibility() {
        if (homeViewModel.shouldShowTip()) {
            scanFabText.setVisibility(View.VISIBLE);
            scanFabLarge.setVisibility(View.GONE);
        } else {
            scanFabText.setVisibility(View.GONE);
            scanFabLarge.setVisibility(View.VISIBLE);
            scanFab.setVisibility(View.GONE);
        }
    }

    /**
     * With the reward system active, the redeemed-rewards view is reached through the rewards tab
     * with a my_redeemed_reward link; otherwise position 15 opens directly.
     */
    public void openMyRewards() {
        if (userViewModel.isRewardSystemActive()) {
            openMyRedeemedRewardTab();
        } else {
            openMyRewardsTab();
        }
    }

    /**
     * Builds a rewards link with the id in the brand field and DETAIL_VIEW as screen, stores it on
     * userViewModel, then selects the rewards tab.
     */
    public void openRewardDetail(String rewardsId) {
        DeeplinkParams deepLinkParams = new DeeplinkParams();
        deepLinkParams.setBrand(rewardsId);
        deepLinkParams.setCategory("rewards");
        deepLinkParams.setScreen(DeeplinkScreen.DETAIL_VIEW);

        userViewModel.setDeepLink(deepLinkParams);
        selectRewardsTab();
    }

    /**
     * Clicks the cached reward item, which goes through the bar's normal selection; needs
     * setupBottomNavigation to have run.
     */
    public void openRewardsCatalog() {
        rewardsTabView.performClick();
    }

    @Override
    protected void goHome() {
        openHomeTab();
    }

    /**
     * Only the value 33 reacts; the event is reset to null before opening so the result is handled
     * once.
     */
    private void handleProfileResult(Integer result) {
        if (result != null && result.intValue() == 33) {
            userViewModel.getProfileNavigationEvent().setValue(null);
            openProfileForResult();
        }
    }

    private void showInbox() {
        fragNavController.switchTab(14);
    }

    public void openStaticPageFromUrl(String url) {
        userViewModel.setPreviousScreen("webview");
        StaticPageActivity.startUrlPage(this, true, url);
    }

    /**
     * Shows loading, then observes the consent result; onWinConsentResult hides loading and, on
     * success, tracks the opt-in, shows a snackbar and records that consent was given.
     */
    private void openProfileDeepLink(DeeplinkParams params) {
        showLoading();
        userViewModel.setPreviousScreen("home");
        mainViewModel.getWinConsentResult().observe(this,
                profileResult -> onWinConsentResult(params, (ProfileResult) profileResult));
    }

    /**
     * Unit-returning wrapper so the consent dialog's confirm action can run openProfileDeepLink.
     */
    private Unit openProfileDeepLinkAfterConsent(DeeplinkParams params) {
        openProfileDeepLink(params);
        return null;
    }

    private void onWinConsentResult(DeeplinkParams params, ProfileResult result) {
        hideLoadingOverlay();
        if (result.isSuccess()) {
            mainViewModel.trackOptIn(params);
            ViewExtensions.showSnackbar(findViewById(android.R.id.content), translate("win_consent_success_message"));
            homeViewModel.setWinConsentGiven(true);
        }
    }

    /**
     * Links that require authentication load the profile and then an authentication response
     * before the web page opens; other links open their URL directly.
     */
    private void showWebviewOverlay(DeeplinkParams deepLink) {
        if (Boolean.TRUE.equals(deepLink.requiresAuthentication())) {
            fetchProfile(false, false, true, null).observe(this, profile -> authenticateMindTree((Profile) profile));
        } else {
            openStaticPageFromUrl(deepLink.getUrl());
        }
    }

    /**
     * Each profile emission requests authentication again; the response decides between the web
     * view and the error dialog.
     */
    private void authenticateMindTree(Profile profile) {
        userViewModel.loadMindTreeAuth().observe(this,
                response -> handleAuthResponse(profile, (ApiResponse) response));
    }

    /**
     * Needs both a profile and a URL; the URL comes from the given deep link and the post data
     * from the authentication response.
     */
    public void openMindTreeWebView(Profile profile, DeeplinkParams deepLink, MindTreeAuthenticationResponse response) {
        if (profile != null && deepLink.getUrl() != null) {
            String deeplinkUrl = deepLink.getUrl();
            userViewModel.setPreviousScreen("webview");
            StaticPageActivity.startPageWithFlags(this, false, true, deeplinkUrl, response.getPostData());
        }
    }

    public void showMemberBenefits(String rewardsId) {
        openMemberBenefits(rewardsId);
    }

    /**
     * Empty-id variant used where no reward is in context, as with the member_benefits link.
     */
    private void openMemberBenefitsDefault() {
        openMemberBenefits("");
    }

    /**
     * The member benefits (tier) sheet, which shows the tiering info it reads from the cache: fetched
     * first, as BaseActivity's welcome flow does. It shows every tier, so the reward id picks nothing.
     */
    private void openMemberBenefits(String rewardsId) {
        userViewModel.fetchTieringInfo().observe(this, result -> handleApiResult(getCurrentScreenName(), (ApiResultStateWithData) result));
    }

    /**
     * With direct scan enabled the scanner starts without its intro; otherwise the regular scanner
     * start is used.
     */
    private void openScanning() {
        if (homeViewModel.isDirectScanEnabled()) {
            ScanningActivity.startWithoutIntro(this);
        } else {
            openScanner();
        }
    }

    private void openScanner() {
        ScanningActivity.start(this);
    }

    /**
     * Opens the scanner on receipt history with the fallback target URL resolved from the link.
     */
    private void openAlwaysOnScan(ScanningNavigation args) {
        ScanningActivity.startWithReceiptHistory(this, args.getTargetUrlFallback());
    }

    /**
     * Runs in onCreate: a pending scan restarts the scanner through startWithDonation.
     */
    private void resumePendingScan() {
        if (mainViewModel.hasPendingScan()) {
            ScanningActivity.startWithDonation(this);
        }
    }

    /**
     * The T-shirt state from homeViewModel picks a dialog or the baby listing tab at position 12;
     * other states do nothing.
     */
    public void openTShirtFlow(Profile profile) {
        switch (homeViewModel.getTShirtState()) {
            case NOT_SCANNED_POPUP:
                showTshirtNotScannedDialog();
                break;
            case ALREADY_REDEEMED:
                showTshirtRedeemedDialog();
                break;
            case GIFTING_T_SHIRT_BABY_LISTING:
                fragNavController.switchTab(12);
                break;
            default:
                break;
        }
    }

    /**
     * Position 13 holds ProductsAndPointsFragment; the screen is tracked after the switch.
     */
    private void openProductsAndPoints() {
        fragNavController.switchTab(13);
        homeViewModel.trackScreen();
    }

    private void selectRewardsTab() {
        bottomNavigationView.setSelectedItemId(R.id.action_reward);
        openRewardsFragment();
    }

    public void requestRewardsCatalog() {
        navigationEvents.setValue(DeepLinkDestination.REWARDS_CATALOG);
    }

    /**
     * Tracks with the screen being left, then shows position 3, which getRootFragment maps to the
     * points history.
     */
    public void openPointsHistory() {
        homeViewModel.trackHistoryTab(getCurrentScreenName());
        fragNavController.switchTab(3);
    }

    public void openHistoryTab() {
        fragNavController.switchTab(3);
    }

    /**
     * Two chained delays on uiHandler: after the short duration a second post is queued, and the
     * popup hides after the long one. Example: short 1000 and long 3000 hide the popup about 4000
     * ms after the config arrives. onPause clears both stages.
     */
    private void scheduleScanBonfireShow(DurationConfig duration) {
        uiHandler.postDelayed(() -> scheduleScanPopupHide(duration), duration.getShortDuration());
    }

    private void scheduleScanPopupHide(DurationConfig duration) {
        uiHandler.postDelayed(this::hideOverlay, duration.getLongDuration());
    }

    public void showOverlay() {
        scanPopup.setVisibility(View.VISIBLE);
    }

    public void hideOverlay() {
        scanPopup.setVisibility(View.GONE);
    }

    public void showGetMorePoints() {
        fragNavController.switchTab(6);
    }

    public void selectTab(int tab) {
        fragNavController.switchTab(tab);
    }

    /**
     * Pushes a web page fragment for the URL from getOpenUrl onto the current tab.
     */
    public void openPendingPage() {
        pushFragment(StaticURLFragment.newInstance(getOpenUrl()));
    }

    /**
     * These three openers refresh profile data and hand the result to handleFlowAction with their
     * own ContentLink.
     */
    private void openPersonalInfo() {
        homeViewModel.refreshProfileData(this::personalInfoAction);
    }

    private void openChangeEmail() {
        homeViewModel.refreshProfile(this::changeEmailAction);
    }

    private void openPrivacyChoice() {
        homeViewModel.refreshProfileTag(this::privacyChoiceAction);
    }

    private Unit changeEmailAction(String email, Boolean isExternalLink) {
        return handleFlowAction(email, isExternalLink, ContentLink.CHANGE_EMAIL);
    }

    private Unit personalInfoAction(String email, Boolean isExternalLink) {
        return handleFlowAction(email, isExternalLink, ContentLink.PERSONAL_INFO);
    }

    private Unit privacyChoiceAction(String email, Boolean isExternalLink) {
        return handleFlowAction(email, isExternalLink, ContentLink.PRIVACY_CHOICE);
    }

    /**
     * An isExternalLink of TRUE opens the string as a URL; FALSE or null opens the static page for
     * the flow with the string as its argument.
     */
    private Unit handleFlowAction(String email, Boolean isExternalLink, ContentLink flow) {
        if (Boolean.TRUE.equals(isExternalLink)) {
            openUrl(email);
        } else {
            openStaticPageWithArg(flow, email);
        }
        return Unit.INSTANCE;
    }

    /**
     * The in-app route is used only when the link was not handled before, is a v3 link and
     * resolveParentingNav returns FALSE; every other case opens the parenting tab with force set,
     * clearing its history.
     */
    private void handleParentingRoute(ParentingDeepLinkParams params) {
        if (!userViewModel.isParentingDeepLinkHandled() && params.isV3DeepLink() && Boolean.FALSE.equals(homeViewModel.resolveParentingNav(params))) {
            handleParentingNavigation(params);
        } else {
            openParentingTab(params, true);
        }
    }

    /**
     * A Home destination opens the tab normally; any other destination first clears the parenting
     * overlay flag when onboarding is pending, then opens that route.
     */
    private void handleParentingNavigation(ParentingDeepLinkParams params) {
        if (homeViewModel.resolveParentingRoute(params) == ParentingDestination.Home.INSTANCE) {
            openParentingTab(null, false);
        } else {
            if (userViewModel.isParentingOnboardingPending()) {
                userViewModel.setParentingOverlayFlag(Boolean.FALSE);
            }
            UiExtensionsKt.openParentingRoute(this, homeViewModel.resolveParentingRoute(params));
        }
    }

    /**
     * Needs the parenting hub on and the parenting item present in the bar, otherwise home opens.
     * On success it checks the item, records the previous screen, hands the params to
     * mainViewModel and switches to position 9, clearing history when force is true.
     */
    public void openParentingTab(ParentingDeepLinkParams params, boolean force) {
        if (userViewModel.isParentingHubEnabled() && bottomNavigationView.getMenu().findItem(R.id.action_parenting) != null) {
            bottomNavigationView.getMenu().findItem(R.id.action_parenting).setChecked(true);
            userViewModel.setPreviousScreen(getCurrentScreenName());
            mainViewModel.navigateParenting(params);
            navigateToTab(9, force, true);
            userViewModel.setParentingOverlayFlag(Boolean.FALSE);
        } else {
            openHomeTab();
        }
    }

    private void clearPendingState() {
        homeViewModel.clearPendingState();
    }

    /**
     * Picks the bridge host, preferring getMpfActivity over getMbsHost, and runs its
     * PERFORM_PENDING_DEEP_LINK action once. The string the action returns is built into an intent
     * and handled, then the action is removed so it cannot run again. Returns true only when an
     * action was found.
     */
    public boolean handlePendingDeepLink() {
        BridgeRegistry registry = BridgeRegistry.Companion.getInstance();
        BridgeHost bridgeHost = registry.getMpfActivity() != null ? registry.getMpfActivity() : registry.getMbsHost();
        if (bridgeHost != null) {
            BridgeHandlerFunction bridgeHandler = bridgeHost.findPendingAction("PERFORM_PENDING_DEEP_LINK");
            if (bridgeHandler != null) {
                // The action is invoked with null and its result cast to String.
                String deepLinkUrl = (String) bridgeHandler.invoke(null);
                handleIntent(deepLinkHandler.buildIntent(deepLinkUrl));
                bridgeHost.removePendingAction("PERFORM_PENDING_DEEP_LINK");
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty links are ignored. Clearing pendingNavigation before handling emits null to
     * the observer from observeViewModels, which lands back here and is ignored, so the same link
     * is not reopened.
     */
    public void openDeepLink(String link) {
        if (!StringUtils.isNullOrEmpty(link)) {
            userViewModel.pendingNavigation.setValue(null);
            handleIntent(deepLinkHandler.buildIntent(link));
        }
    }

    /**
     * Opens the reward detail for a non-empty id, then clears the LiveData; the resulting null
     * emission returns here and is ignored.
     */
    private void openPendingReward(String rewardId) {
        if (!StringUtils.isNullOrEmpty(rewardId)) {
            openRewardDetail(rewardId);
            userViewModel.pendingSectionLink.setValue(null);
        }
    }

    /**
     * The message id is stored first; if the tab controller's state is already saved, the switch
     * is posted to the main looper instead of run now.
     */
    public void openInbox(String messageId) {
        homeViewModel.setInboxMessageId(messageId);
        if (!fragNavController.isStateSaved()) {
            fragNavController.switchTab(14);
        } else {
            new Handler(Looper.getMainLooper()).post(this::showInbox);
        }
    }

    /**
     * Selects the notification item, which runs openNotifications via the listener, then passes
     * the page index: 0 for notifications, 1 for cash back.
     */
    public void openNotificationsTab(int notificationsTabPosition) {
        bottomNavigationView.setSelectedItemId(R.id.action_notification);
        selectNotificationsPage(notificationsTabPosition);
    }

    @Override
    public void onComplete() {
        openReferAFriend();
    }

    /**
     * Priority: the V2 club details sheet, then the redesigned sheet, then tab 8; both sheets are
     * shown under the redesigned fragment's class name as tag. Tracking runs in every case.
     */
    public void openExplorePampers() {
        if (mainViewModel.isClubDetailsV2Enabled()) {
            ClubDetailsV2Fragment.newInstance()
                    .show(getSupportFragmentManager(), ValueAdvertisingRedesignedFragment.class.getSimpleName());
        } else if (mainViewModel.isClubDetailsEnabled()) {
            ValueAdvertisingRedesignedFragment.Companion.newInstance()
                    .show(getSupportFragmentManager(), ValueAdvertisingRedesignedFragment.class.getSimpleName());
        } else {
            fragNavController.switchTab(8);
        }
        homeViewModel.trackExplorePampers();
    }

    /**
     * Each emission of the cash-back offers flag opens the cash-back screen only when it is TRUE.
     */
    private void observeCashBackFlow() {
        homeViewModel.getCashbackOffers().observe(this, enabled -> openCashBackIfTrue((Boolean) enabled));
    }

    private void openCashBackIfTrue(Boolean isInAppCashBackEnabled) {
        if (Boolean.TRUE.equals(isInAppCashBackEnabled)) {
            CashBackActivity.startCashBack(this);
        }
    }

    /**
     * Hides the popup and drops every callback on handler, so a queued fade does not run later.
     */
    private void hideAchievementsPopup() {
        myAchievementsPopup.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stores the inverse of the trigger in skipRefresh, then calls onResume directly so the
     * profile fetch reruns with the new value.
     */
    private void setBottomNavEnabled(Boolean refresh) {
        skipRefresh = !refresh;
        onResume();
    }

    private void refreshRemoteConfig() {
        userViewModel.refreshRemoteConfig().observe(this, result -> logRemoteConfigResult((RemoteConfigResult) result));
    }

    private static void logRemoteConfigResult(RemoteConfigResult result) {
        Logger.debug("BUSINESS", "refreshRemoteConfig result", result);
    }

    /**
     * A TRUE pendingMyBabySection is consumed and sends back to the notification item; otherwise
     * the home item is clicked.
     */
    public void handleBackNavigation() {
        if (Boolean.TRUE.equals(getPendingMyBabySection())) {
            setPendingMyBabySection(Boolean.FALSE);
            findViewById(R.id.action_notification).performClick();
        } else {
            findViewById(R.id.action_home).performClick();
        }
    }

    /**
     * Asks the system whether this app may post notifications; the native_push_dialog link opens
     * app settings when it may not.
     */
    private boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * Clears notifications only when the notification item is the selected one; a null bar is
     * skipped.
     */
    private void clearNotificationsIfSelected() {
        NavigationBarView navigationView = this.bottomNavigationView;
        if (navigationView != null && navigationView.getSelectedItemId() == R.id.action_notification) {
            homeViewModel.clearNotifications();
        }
    }

    /**
     * Switches tab, then, if asked, pops the tab back to its root when its stack holds more than
     * one fragment. Example: a stack of three with clearHistory true leaves only the root; a stack
     * of one is left as is.
     */
    private void navigateToTab(int tab, boolean clearHistory, boolean useDefaultTransition) {
        fragNavController.switchTab(tab);
        if (clearHistory && fragNavController.getStack(tab) != null && fragNavController.getStack(tab).size() > 1) {
            fragNavController.clearStack(useDefaultTransition ? getDefaultTransition() : null);
        }
    }

    /**
     * Dispatcher for navigationEvents: each DeepLinkDestination maps to one action, and
     * destinations without a case are only logged.
     */
    private void onMenuItemClicked(DeepLinkDestination destination) {
        switch (destination) {
            case HOME:
                openHomeTab();
                break;
            case POINTS_HISTORY:
                openPointsHistory();
                break;
            case PROFILE_SETTINGS:
                openProfileSettings();
                break;
            case MY_REWARDS:
                openMyRewards();
                break;
            case MY_BABY:
                openMyBabyTab();
                break;
            case MEMBER_BENEFIT:
                showMemberBenefits(getCurrentScreenName());
                userViewModel.trackMemberBenefitsOpened();
                break;
            case EXPLORE_PAMPERS:
                openExplorePampers();
                break;
            case HELP:
                openHelp();
                break;
            case SET_ADDITIONAL_SECURITY:
                openTwoFactorAuth();
                break;
            case PG_TERMS:
                homeViewModel.trackCatalogOpen();
                openStaticPage(ContentLink.PG_TERMS_CONDITIONS);
                break;
            case PAMPERS_TERMS:
                homeViewModel.trackHomeScreen();
                openStaticPage(ContentLink.PAMPERS_LOYALTY_TERMS);
                break;
            case CASH_BACK_MORE_INFO_LINK:
                openStaticPage(ContentLink.CASH_BACK_MORE_INFO_LINK);
                break;
            case PAMPERS_PRODUCTS_GROUP_LINK:
                openStaticPage(ContentLink.PAMPERS_PRODUCTS_GROUP_LINK);
                break;
            case PRIVACY:
                homeViewModel.trackRedeemScreen();
                openStaticPage(ContentLink.PRIVACY_POLICY);
                break;
            // Clears notifications if that tab is already selected, then switches to the cash-back
            // page.
            case NOTIFICATIONS_CASH_BACK:
                clearNotificationsIfSelected();
                openNotificationsTab(1);
                break;
            case CASH_BACK_REDEEM:
                CashBackActivity.startCashBack(this);
                break;
            case REFER_A_FRIEND:
                openReferAFriend();
                break;
            case T_SHIRT_BABY_LISTING:
                openTShirtBabyListing();
                break;
            case PRODUCTS_AND_POINTS:
                openProductsAndPoints();
                break;
            case PERSONAL_INFO_LINK:
                openPersonalInfo();
                break;
            case CHANGE_EMAIL_LINK:
                openChangeEmail();
                break;
            case PRIVACY_CHOICE:
                openPrivacyChoice();
                break;
            case REWARD_ON_CASH_BACK:
                openRewardsCatalog();
                break;
            // Same action as openRewardsCatalog: clicks the cached reward item.
            case REWARDS_CATALOG:
                rewardsTabView.performClick();
                break;
            case SCAN:
                openScanner();
                break;
            // Both carousel entries open the profile-and-balance value-advertise popup.
            case ON_BOARDING_POPUP_CAROUSEL_MY_BALANCE:
            case ON_BOARDING_POPUP_CAROUSEL_PROFILE:
                openValueAdvertisingPopup(ValueAdvertiseType.PROFILE_AND_MY_BALANCE);
                break;
            case ON_BOARDING_POPUP_CAROUSEL_HOME_FEED:
                openValueAdvertisingPopup(ValueAdvertiseType.HOME_FEED);
                break;
            case PAMPERS_CASH_TERMS_CONDITIONS:
                openStaticPage(ContentLink.PAMPERS_CASH_TERMS_CONDITIONS);
                break;
            case PARENTING:
                openParentingTab(null, false);
                break;
            // MY_BABY_SECTION opens notifications, position 1, where the my-baby section lives
            // when enabled.
            case MY_BABY_SECTION:
                openNotifications();
                break;
            default:
                Logger.debug("UI", "Unhandled onMenuItemClicked");
                break;
        }
    }

    public void setPendingMyBabySection(Boolean flag) {
        pendingMyBabySection = flag;
    }

    public Boolean getPendingMyBabySection() {
        return pendingMyBabySection;
    }

    /**
     * Ignored when the my-baby section feature is off, so no link is kept waiting for a section
     * that cannot open.
     */
    public void setPendingSectionLink(String link) {
        if (myBabyFeature.isMyBabySectionEnabled()) {
            pendingSectionLink = link;
        }
    }

    public void showMyBalanceOnboarding() {
        navigationEvents.setValue(DeepLinkDestination.ON_BOARDING_POPUP_CAROUSEL_MY_BALANCE);
    }

    public void openProfileSettings() {
        fragNavController.switchTab(4);
    }

    /**
     * Started for a result with DEEP_LINKS_REQUEST_CODE so the profile screens can send a
     * destination back.
     */
    public void openMyProfile() {
        ProfileNavActivity.start(this, DEEP_LINKS_REQUEST_CODE);
    }

    /**
     * Same request code; the cash variant decides which start method is used.
     */
    public void openProfileForResult() {
        if (mainViewModel.isCashVariant()) {
            ProfileNavActivity.startWithCash(this, DEEP_LINKS_REQUEST_CODE);
        } else {
            ProfileNavActivity.startWithPoints(this, DEEP_LINKS_REQUEST_CODE);
        }
    }

    public void openReceiptScanningWebView() {
        navigationEvents.setValue(DeepLinkDestination.RECEIPT_SCANNING_WEB_VIEW);
    }

    public void openMyBabyTab() {
        fragNavController.switchTab(7);
    }

    private void openInAppSurvey(String surveyId, String surveyTitle) {
        MultiQuestionSurveyActivity.start(this, surveyId, surveyTitle);
    }

    /**
     * Shows the sheet once per intent: the extra is removed after showing, so later onResume calls
     * skip it.
     */
    private void showCelebrationIfNeeded() {
        if (getIntent().getBooleanExtra(EXTRA_PARAM_SHOW_CELEBRATION, false)) {
            new CelebrationBottomSheet().show(getSupportFragmentManager(), "celebration_bottom_sheet");
            getIntent().removeExtra(EXTRA_PARAM_SHOW_CELEBRATION);
        }
    }

    /**
     * Wires taps on the card and on the empty area above it, then starts the delayed popup.
     */
    private void onAlertReceived(Alert alert) {
        addClickSubscription(myAchievementsPopupCardView, click -> onAchievementsCardClicked(alert, click));
        addClickSubscription(myAchievementsPopupTopEmptyView, this::dismissAchievementsPopup);
        showAlertPopupWithDelay(alert);
    }

    /**
     * Card taps open the extended celebration only when badge flow data is present; otherwise the
     * tap does nothing.
     */
    private void onAchievementsCardClicked(Alert alert, Object click) {
        if (badgesViewModel.isBadgesFlowDataPresent()) {
            badgesViewModel.trackBadgeEarned(alert);
            BadgesAchievementsActivity.Companion.launch(this, "OPEN_EXTENDED_CELEBRATION");
        }
    }

    /**
     * First tap only: clears the flag, asks for the fade 10 ms later and removes the click
     * listener from the empty area.
     */
    private void dismissAchievementsPopup(Object click) {
        if (showingAchievementsPopup) {
            showingAchievementsPopup = false;
            scheduleAchievementsHide(10L);
            myAchievementsPopupTopEmptyView.setOnClickListener(null);
        }
    }

    private void fadePopupOut() {
        badgesViewModel.animatePopupIn(myAchievementsPopup, 0.0f, 0.0f, 0.0f, 1.0f, DELAY_TIME, this::hidePopupAction);
    }

    private Unit hidePopupAction() {
        hideAchievementsPopup();
        return null;
    }

    /**
     * Does nothing when the popup is not visible, so no fade is queued for a hidden popup.
     */
    private void scheduleAchievementsHide(long durationInMillis) {
        if (myAchievementsPopup.getVisibility() == View.VISIBLE) {
            handler.postDelayed(this::fadePopupOut, durationInMillis);
        }
    }

    private void focusAchievementsImage(String imageUrl, View view) {
        AccessibilityExtensionsKt.focusViews(badgesViewModel.setupPopup(imageUrl, view), 3000L, 4000L);
    }

    /**
     * Only the referral_landing screen key gets special handling: loading hides, the error shows,
     * and a cancelable failure dialog opens whose dismissal returns to home. Other keys use the
     * base behaviour.
     */
    @Override
    public void showErrorDialog(String screenKey, String newPrimaryButtonText, String newPrimaryButtonAction, String newSecondaryButtonText, int newSecondaryButtonAction) {
        if ("referral_landing".equals(screenKey)) {
            hideLoadingOverlay();
            showError(screenKey, newPrimaryButtonText, newPrimaryButtonAction, newSecondaryButtonText, newSecondaryButtonAction);

            // The observable may be null; only a non-null one is subscribed, with the subscription
            // kept through addDisposable and errors logged.
            io.reactivex.Observable disposable = GenericFailureDialogFragment.showFailureDialogCancelable(this, translate(newPrimaryButtonText), false);
            if (disposable != null) {
                addDisposable(disposable.subscribe(this::onErrorDialogDismissed, throwable -> logDialogError((Throwable) throwable)));
            } else {
                Logger.error("PnG", "GenericFailureDialogFragment.show() returned null");
            }
        } else {
            super.showErrorDialog(screenKey, newPrimaryButtonText, newPrimaryButtonAction, newSecondaryButtonText, newSecondaryButtonAction);
        }
    }

    private void onErrorDialogDismissed(Object result) {
        openHomeTab();
    }

    private static void logDialogError(Throwable throwable) {
        Logger.error("PnG", "Dialog subscription error", throwable);
    }

    private void showHomeFeedOnboarding() {
        navigationEvents.setValue(DeepLinkDestination.ON_BOARDING_POPUP_CAROUSEL_HOME_FEED);
    }

    /**
     * Shows loading and fetches the carousel items for the type; showValueAdvertisingPopup hides
     * loading and decides what to show.
     */
    private void openValueAdvertisingPopup(ValueAdvertiseType javaValueAdvertise) {
        showLoading();
        userViewModel.setPreviousScreen("home");
        homeViewModel.getValueAdvertise(javaValueAdvertise).observe(this, given -> showValueAdvertisingPopup(javaValueAdvertise, (List) given));
    }

    /**
     * Both static page openers record webview as the previous screen before starting.
     */
    public void openStaticPage(ContentLink link) {
        userViewModel.setPreviousScreen("webview");
        StaticPageActivity.startPage(this, link);
    }

    public void openStaticPageWithArg(ContentLink link, String arg) {
        userViewModel.setPreviousScreen("webview");
        StaticPageActivity.startPageWithTitle(this, link, arg);
    }

    /**
     * Non-empty items show the carousel under TAG_ON_BOARDING_POPUP_CAROUSEL; an empty list
     * removes the popup entry pushed in onCreate.
     */
    private void showValueAdvertisingPopup(ValueAdvertiseType javaValueAdvertise, List carouselItems) {
        hideLoadingOverlay();
        if (Boolean.FALSE.equals(carouselItems.isEmpty())) {
            OnBoardingPopupFragment.newInstance(carouselItems, javaValueAdvertise)
                    .show(getSupportFragmentManager(), TAG_ON_BOARDING_POPUP_CAROUSEL);
        } else {
            sessionViewModel.removePopup(TAG_ON_BOARDING_POPUP_CAROUSEL);
        }
    }

    private void openDiaperSizeTracker() {
        DiaperSizeTrackerActivity.Companion.start(this);
    }

    /**
     * Both T-shirt dialogs are non-cancelable, share one tag and differ only in their translation
     * keys.
     */
    private void showTshirtRedeemedDialog() {
        new GenericDialogFragment.Builder()
                .setCancelable(false)
                .setIconResource(R.drawable.ic_exclamation)
                .setTitle(translate("tshirt_promo_deep_link_pop_up_redeemed_title"))
                .setDescription(translate("tshirt_promo_deep_link_pop_up_redeemed_description"))
                .setPrimaryButtonTitle(translate("tshirt_promo_deep_link_pop_up_redeemed_primary_cta_title"))
                .build()
                .show(getSupportFragmentManager(), "t_shirt_error_popup");
    }

    private void showTshirtNotScannedDialog() {
        new GenericDialogFragment.Builder()
                .setCancelable(false)
                .setIconResource(R.drawable.ic_exclamation)
                .setTitle(translate("tshirt_promo_deep_link_pop_up_not_scanned_title"))
                .setDescription(translate("tshirt_promo_deep_link_pop_up_not_scanned_description"))
                .setPrimaryButtonTitle(translate("tshirt_promo_deep_link_pop_up_not_scanned_primary_cta_title"))
                .build()
                .show(getSupportFragmentManager(), "t_shirt_error_popup");
    }

    /**
     * Pops a products-and-points details screen first, then opens position 12 with its stack
     * cleared.
     */
    public void openTShirtBabyListing() {
        if (fragNavController.getCurrentFrag() instanceof ProductsAndPointsDetailsFragment) {
            fragNavController.popFragment();
        }
        navigateToTab(12, true, true);
    }

    private void openOffers() {
        bottomNavigationView.setSelectedItemId(R.id.action_notification);
    }

    /**
     * Makes sure the feed is showing, then loads the promo for the campaign id; an empty id resets
     * the promo state instead.
     */
    private void openInAppMediaCarousel(DeeplinkParams deepLink) {
        ensureFeedShown();
        if (!deepLink.getCampaignId().isEmpty()) {
            showLoading();
            userViewModel.setPreviousScreen("home");
            homeViewModel.getFilteredFeed(deepLink.getCampaignId()).observe(this, promo -> handleValueRevolutionPromo((FeedPromoCard) promo));
        } else {
            resetPopupState();
        }
    }

    /**
     * Story promos leave the loading overlay to loadStoryCarousel, which hides it when the story
     * arrives; link promos hide it and open the link; anything else resets the promo and hides it.
     */
    private void handleValueRevolutionPromo(FeedPromoCard promo) {
        PromoAction action = homeViewModel.getPromoAction(promo);
        if (action == PromoAction.Story.INSTANCE) {
            loadStoryCarousel(promo.getContentfulStoryId(), promo.getBrazeCampaignId());
        } else if (action == PromoAction.OpenLink.INSTANCE) {
            hideLoadingOverlay();
            openDeepLink(homeViewModel.getPromoLink(promo));
        } else {
            resetPopupState();
            hideLoadingOverlay();
        }
    }

    /**
     * Each timer update refreshes the coupon view; taps on the view go to onCouponTimerClicked.
     */
    public void observeCouponTimer() {
        countdownViewModel.getCouponTimerLiveData().observe(this, timer -> updateRewardCouponTimer((TimerData) timer));
        rewardCouponTimerView.setOnClickListener(this::onRewardTimerClicked);
    }

    /**
     * Either a stored last-login provider or, failing that, a stored refresh token leads to the
     * same refreshCredentials(false) call; with neither, nothing happens. Any exception is logged
     * and reported instead of leaving onCreate.
     */
    private void refreshOktaToken() {
        try {
            String lastLoginMethod = mainViewModel.getLastLoginProvider();
            String refreshToken = mainViewModel.getOktaRefreshToken();
            if (!lastLoginMethod.isEmpty()) {
                oktaManager.refreshCredentials(false);
            } else if (!refreshToken.isEmpty()) {
                oktaManager.refreshCredentials(false);
            }
        } catch (Exception e) {
            Logger.logAndReport("OKTA", "Get the exception for okta sdk refresh token work: \n" + e.getMessage());
        }
    }

    private void onRewardTimerClicked(View v) {
        onCouponTimerClicked();
    }

    /**
     * Acts by current tab: home tabs track and open my rewards, the catalogue tab tracks and
     * refreshes the catalogue, and the my-rewards list tracks and sets its refresh flag. With no
     * current fragment it acts like the home case.
     */
    private void onCouponTimerClicked() {
        Fragment fragment = fragNavController.getCurrentFrag();
        if (fragment != null) {
            switch (countdownViewModel.getCurrentTab(fragment)) {
                case HOME_TABS:
                    trackCouponTimerAndOpenMyRewards();
                    break;
                // The cast below assumes the catalogue tab's current fragment is a
                // CatalogueContainerFragment.
                case REWARDS_CATALOGUE:
                    trackCouponTimerClick();
                    ((CatalogueContainerFragment) fragment).refreshCatalogue();
                    break;
                case MY_REWARDS_LIST:
                    trackCouponTimerClick();
                    countdownViewModel.getMyRewardsRefresh().setValue(Boolean.TRUE);
                    break;
                default:
                    break;
            }
        } else {
            trackCouponTimerAndOpenMyRewards();
        }
    }

    /**
     * Tracks the coupon timer with the route of the current stack index.
     */
    private void trackCurrentTab() {
        int index = fragNavController.getCurrentStackIndex();
        homeViewModel.trackCouponTimer(countdownViewModel.getTabRoute(index));
    }

    private void trackCouponTimerClick() {
        trackCurrentTab();
        saveSelectedTab();
    }

    private void trackCouponTimerAndOpenMyRewards() {
        trackCurrentTab();
        saveSelectedTab();
        openMyRewards();
    }

    /**
     * Progress and text always update; when the timer should no longer show, the view hides, the
     * bottom margin returns to the nav height and the timer is marked inactive. No branch here
     * makes the view visible again.
     */
    private void updateRewardCouponTimer(TimerData couponTimer) {
        rewardCouponTimerView.setProgress(couponTimer.getProgress());
        rewardCouponTimerView.setTimer(couponTimer.getTimer());

        if (!couponTimer.getShouldShow()) {
            rewardCouponTimerView.setVisibility(View.GONE);
            setBottomMargin(R.dimen.bottom_nav_height);
            countdownViewModel.setCouponTimerActive(false);
        }
    }

    /**
     * Only categories starting with my_redeemed_reward: are rewritten. Example:
     * my_redeemed_reward:42 gets brand 42, screen DETAIL_VIEW and category my_redeemed_reward;
     * my_redeemed_reward: alone also becomes my_redeemed_reward but keeps its brand and screen.
     */
    public DeeplinkParams normalizeDeepLink(DeeplinkParams deepLink) {
        if (deepLink.getCategory().startsWith("my_redeemed_reward:")) {
            deepLink = applyDetailViewLink(deepLink);
            deepLink.setCategory("my_redeemed_reward");
        }
        return deepLink;
    }

    /**
     * Takes the second colon-separated piece as the reward id; split drops trailing empty pieces,
     * so a bare trailing colon yields one piece and nothing is set.
     */
    private DeeplinkParams applyDetailViewLink(DeeplinkParams deepLink) {
        String[] normalizedPathSegments = deepLink.getCategory().split(":");
        if (normalizedPathSegments.length > 1) {
            String rewardId = normalizedPathSegments[1];
            if (rewardId != null && !rewardId.isEmpty()) {
                deepLink.setBrand(rewardId);
                deepLink.setScreen(DeeplinkScreen.DETAIL_VIEW);
            }
        }
        return deepLink;
    }

    /**
     * Reward links act only when notifications are enabled: an id opens its detail and no id opens
     * the catalog; otherwise home opens.
     */
    private void openRewardsLink(String deepLinkValue) {
        if (homeViewModel.isNotificationsEnabled()) {
            if (!StringUtils.isNullOrEmpty(deepLinkValue)) {
                openRewardDetail(deepLinkValue);
            } else {
                openRewardsCatalog();
            }
        } else {
            openHomeTab();
        }
    }

    public void observeRewardsFlow() {
        userViewModel.getNavigationMode().observe(this, mode -> onCatalogueNavigation((HomeBasedNavigation) mode));
    }

    /**
     * NAVIGATE_MY_REWARDS and CLEAR_STACK both pop all fragments first; the former then opens my
     * rewards.
     */
    private void onCatalogueNavigation(HomeBasedNavigation navigationMode) {
        switch (navigationMode) {
            case NAVIGATE_HOME:
                openHomeTab();
                break;
            case NAVIGATE_REWARDS_CATALOGUE:
                openRewardsCatalog();
                break;
            case NAVIGATE_MY_REWARDS:
                popAllFragments();
                openMyRewards();
                break;
            case CLEAR_STACK:
                popAllFragments();
                break;
            default:
                break;
        }
    }

    /**
     * Same split as openMyRewards, but the reward-system path also clears the stored order id
     * first.
     */
    private void openMyRedeemedReward() {
        if (userViewModel.isRewardSystemActive()) {
            openRedeemedRewardFromDeepLink();
        } else {
            openMyRewardsTab();
        }
    }

    private void openRedeemedRewardFromDeepLink() {
        userViewModel.clearOrderId();
        openMyRedeemedRewardTab();
    }

    /**
     * Only sends the user to settings when notifications are off; with them on, the link does
     * nothing.
     */
    private void checkNotificationPermission() {
        if (!areNotificationsEnabled()) {
            openAppSettings();
        }
    }

    private void openTwoFactorAuth() {
        TwoFactorAuthActivity.start(this, OnboardingTrigger.VERIFY_EMAIL);
    }

    private void openTwoFactorAuthFlow(String phoneNumber, Boolean fromDeepLink) {
        TwoFactorAuthActivity.launch(this, OnboardingTrigger.TWO_FA_ENFORCED, phoneNumber, "", fromDeepLink);
    }

    private void openAddPhoneFlow(String phoneNumber) {
        TwoFactorAuthActivity.startForAddPhone(this, phoneNumber);
    }

    /**
     * Reuses the stored link if there is one, overwriting only its category, so a brand and
     * DETAIL_VIEW set by normalizeDeepLink survive; then marks the feed refreshed and selects the
     * rewards tab, whose listener runs openRewardsFragment.
     */
    private void openMyRedeemedRewardTab() {
        if (userViewModel.getDeepLink() == null) {
            DeeplinkParams deepLinkParams = new DeeplinkParams();
            deepLinkParams.setCategory("my_redeemed_reward");
            userViewModel.setDeepLink(deepLinkParams);
        } else {
            userViewModel.getDeepLink().setCategory("my_redeemed_reward");
        }
        userViewModel.setFeedRefreshed(true);
        bottomNavigationView.setSelectedItemId(R.id.action_reward);
    }

    /**
     * Confirming the dialog runs the same profile flow that a link without the enabled flag gets.
     */
    private void showWinConsentDialog(DeeplinkParams deepLink) {
        WinConsentDialog dialog = WinConsentDialog.newInstance();
        dialog.setConfirmAction(() -> openProfileDeepLinkAfterConsent(deepLink));
        dialog.show(getSupportFragmentManager(), "win_consent_dialog");
    }

    /**
     * Enabled links ask for consent in a dialog first; others go straight to the consent result
     * flow.
     */
    private void openDeepLinkFlow(DeeplinkParams deepLink) {
        if (deepLink.isEnabled()) {
            showWinConsentDialog(deepLink);
        } else {
            openProfileDeepLink(deepLink);
        }
    }

    /**
     * With the reward system on, position 2 opens with its stack cleared and no transition;
     * otherwise it is a plain switch. The previous screen name is read after the switch.
     */
    private void openRewardsFragment() {
        if (userViewModel.isRewardSystemActive()) {
            navigateToTab(2, true, false);
        } else {
            fragNavController.switchTab(2);
        }
        userViewModel.setPreviousScreen(getCurrentScreenName());
    }

    public void onOpenRewards() {
        selectRewardsTab();
    }

    public void onRedeemRewards() {
        selectRewardsTab();
    }

    /**
     * Returns to the home tab root, then posts CASH_BACK_REDEEM, which onMenuItemClicked turns
     * into the cash-back screen.
     */
    public void openCashBackRedeem() {
        navigateToTab(0, true, true);
        requestCashBackRedeem();
    }

    /**
     * Depth-first search through the fragment tree, parents before their children, returning the
     * first fragment whose tag equals the given one, or null. The tag must be non-null since
     * equals is called on it.
     */
    public Fragment findFragmentRecursively(FragmentManager fragmentManager, String tag) {
        for (Fragment fragment : (List<Fragment>) fragmentManager.getFragments()) {
            if (fragment != null) {
                if (tag.equals(fragment.getTag())) {
                    return fragment;
                }
                Fragment childFragment = findFragmentRecursively(fragment.getChildFragmentManager(), tag);
                if (childFragment != null) {
                    return childFragment;
                }
            }
        }
        return null;
    }

    /**
     * Looks only at the last fragment in the support manager; unless it is the value revolution
     * feed, the home tab is selected. With no fragments nothing happens.
     */
    public void ensureFeedShown() {
        int size = getSupportFragmentManager().getFragments().size();
        if (size > 0) {
            List list = getSupportFragmentManager().getFragments();
            size--;
            if (!(list.get(size) instanceof ValueRevolutionHomeFeedFragment)) {
                openHomeTab();
            }
        }
    }

    /**
     * With the section on, navigation goes through the notification item; otherwise home opens.
     */
    public void openMyBabySection() {
        if (myBabyFeature.isMyBabySectionEnabled()) {
            bottomNavigationView.setSelectedItemId(R.id.action_notification);
        } else {
            openHomeTab();
        }
    }

    public void openMyRewardsTab() {
        fragNavController.switchTab(15);
    }

    /**
     * Records the previous screen, then with the my-baby section on tracks the feed and observes
     * the selected dependent: a pending section link is reported and cleared, otherwise the stored
     * section link is reported. Position 1 then opens, and a feature flag decides between clearing
     * its whole stack and clearing only a stack container on top.
     */
    public void openNotifications() {
        userViewModel.setPreviousScreen(getCurrentScreenName());

        if (myBabyFeature.isMyBabySectionEnabled()) {
            homeViewModel.trackMyBabyHomeFeed();
            if (pendingSectionLink != null) {
                homeViewModel.getParentingBase().getParentingHubDependent().getSelectedDependent()
                        .observe(this, dependent -> applyDependentSelection((Dependent) dependent));
            } else {
                homeViewModel.getParentingBase().getParentingHubDependent().getSelectedDependent()
                        .observe(this, dependent -> updateDependentSelection((Dependent) dependent));
            }
        }

        fragNavController.switchTab(1);

        if (featureFlags.shouldClearNotificationsStack()) {
            fragNavController.clearStack(null);
        } else {
            clearFragmentsIfNeeded();
        }

        homeViewModel.setCurrentTab(HomeTab.NOTIFICATIONS);
        bottomNavigationView.getMenu().findItem(R.id.action_notification).setChecked(true);
    }

    /**
     * Reports the pending link with the dependent's age in months, then clears it so onResume
     * stops reopening notifications, and resets the opened-from-deep-link flag.
     */
    private void applyDependentSelection(Dependent dependent) {
        homeViewModel.trackBabySectionVisit(pendingSectionLink, homeViewModel.getParentingBase().formatAgeInMonths(dependent, true));
        pendingSectionLink = null;
        userViewModel.setOpenedFromDeepLink(false);
    }

    private void updateDependentSelection(Dependent dependent) {
        homeViewModel.trackBabySectionVisit(userViewModel.getMyBabySectionLink().getValue(),
                homeViewModel.getParentingBase().formatAgeInMonths(dependent, true));
    }

    /**
     * Position 15: MyRewardsContentfulFragment with the reward system on,
     * RedemptionHistoryFragment otherwise.
     */
    private Fragment getFragmentForMyRedeemedRewardScreen() {
        return userViewModel.isRewardSystemActive() ? MyRewardsContentfulFragment.newInstance()
                : RedemptionHistoryFragment.newInstance();
    }

    /**
     * Each feed event shows the home feed carousel when value advertise is active, otherwise drops
     * the popup entry pushed in onCreate.
     */
    private void handleOnBoardingVisibility(Void v) {
        if (homeViewModel.isValueAdvertiseActive()) {
            showHomeFeedOnboarding();
        } else {
            sessionViewModel.removePopup(TAG_ON_BOARDING_POPUP_CAROUSEL);
        }
    }

    private void observeValueRevolution() {
        if (homeViewModel.isValueRevolutionEnabled()) {
            homeViewModel.getNowipesResults().observe(this, result -> acknowledgeResult((ApiResultStateWithData) result));
        }
    }

    public void observeNewContentIndicator() {
        homeViewModel.getNewContentIndicator().observe(this, visible -> onNewContentIndicatorChanged((Boolean) visible));
    }

    /**
     * Ignores null values and users without the parenting hub; otherwise mirrors the value into
     * the view model and the parenting badge.
     */
    private void onNewContentIndicatorChanged(Boolean visible) {
        if (visible != null && userViewModel.isParentingHubEnabled()) {
            homeViewModel.setNewContentIndicator(visible);
            bottomNavigationView.setParentingBadgeVisible(visible);
        }
    }

    /**
     * Coupon timer work starts only when the catalogue is available: active orders are fetched and
     * the timer LiveData observed.
     */
    private void observeCatalogueOrder() {
        if (countdownViewModel.isCatalogueAvailable()) {
            countdownViewModel.getActiveOrders().observe(this, response -> handleCatalogueResponse((ApiResponse) response));
            observeCouponTimer();
        }
    }

    /**
     * A successful response with data drives the coupon timer; any other response goes to
     * handleApiErrorDetails with the current screen name.
     */
    private void handleCatalogueResponse(ApiResponse response) {
        if (response.isSuccessful()) {
            Object data = response.data;
            if (data != null) {
                handleCouponTimer((CatalogueOrderHistoryResponse) data);
                return;
            }
        }
        if (userViewModel.getCatalogueConfig().isEnabled(userViewModel.getCatalogueConfig().getBeConfig().getCatalogue())) {
            handleApiErrorDetails(getCurrentScreenName(), response);
        } else {
            handleApiErrorDetails(getCurrentScreenName(), response);
        }
    }

    /**
     * All four date and status strings must be non-empty and the order id above zero, otherwise
     * the timer nav is reset.
     */
    private void handleCouponTimer(CatalogueOrderHistoryResponse response) {
        if (StringExtensionsKt.isNonEmpty(response.getCouponActivationDate()) && StringExtensionsKt.isNonEmpty(response.getCouponActivationDateLocalized()) &&
                StringExtensionsKt.isNonEmpty(response.getCurrentTime()) &&
                StringExtensionsKt.isNonEmpty(response.getCouponTimerStatus()) &&
                response.getOrderID() > 0L) {
            long serverElapsed = countdownViewModel.getElapsedMillis(
                    response.getCurrentTime(),
                    response.getCouponActivationDate()
            );
            // Remaining time is the configured minutes in milliseconds minus the elapsed time from
            // the server clock. Example: 30 minutes is 1800000 ms; with 600000 ms elapsed, 1200000
            // ms remain and the countdown resumes; with 1900000 ms elapsed the result is negative
            // and the timer is cleared.
            long remaining = TimeUnit.MINUTES.toMillis(countdownViewModel.getCatalogueConfigCode()) - serverElapsed;

            if (remaining <= 0L) {
                preferences.setActiveCouponTimerOrderId(response.getOrderID());
                countdownViewModel.clearCouponTimer();
                resetCouponTimerNav();
            } else {
                countdownViewModel.saveCouponActivation(
                        response.getCouponActivationDate(),
                        response.getCouponActivationDateLocalized(),
                        response.getOrderID()
                );
                preferences.setRemainingTime(remaining);
                resumeCountdown();
            }
        } else {
            resetCouponTimerNav();
        }
    }

    /**
     * Stores mainViewModel's points, as a string, on userViewModel as the points balance.
     */
    private void saveSelectedTab() {
        userViewModel.setPointsBalance(String.valueOf(mainViewModel.getPoints()));
    }

    /**
     * Needs a successful response with data; the web view then uses the deep link stored on
     * userViewModel.
     */
    private void handleAuthResponse(Profile profile, ApiResponse authResponse) {
        if (authResponse.isSuccessful() && authResponse.data != null) {
            openMindTreeWebView(profile, userViewModel.getDeepLink(), (MindTreeAuthenticationResponse) authResponse.data);
        } else {
            showAuthenticationError(authResponse);
        }
    }

    /**
     * Shows a non-cancelable error dialog, then logs the response's error string, endpoint and
     * HTTP code, using 0 when the code is null.
     */
    private void showAuthenticationError(ApiResponse authResponse) {
        new GenericDialogFragment.Builder()
                .setCancelable(false)
                .setIconResource(R.drawable.ic_exclamation)
                .setTitle(translate("receipt_web_view_edge_case_popup_title"))
                .setDescription(translate("receipt_web_view_edge_case_popup_description"))
                .setPrimaryClickListener(this::onAuthErrorConfirmed)
                .setPrimaryButtonTitle(translate("receipt_web_view_edge_case_popup_cta_title"))
                .build()
                .show(getSupportFragmentManager(), "mindtree_authentication_error_popup");

        String desc = authResponse.errorResponseString;
        String endpoint = authResponse.endpoint;
        Integer httpCode = authResponse.httpCode;

        userViewModel.logWebViewError("please_try_again_later", desc, endpoint, httpCode != null ? httpCode.intValue() : 0);
    }

    /**
     * The dialog's confirm button only tells userViewModel the error was dismissed.
     */
    private void onAuthErrorConfirmed(View view) {
        userViewModel.onErrorDialogDismissed();
    }

    /**
     * With the market feature off, the authentication dialog replaces the base profile handling.
     */
    @Override
    public void onProfileLoaded(Profile profile) {
        if (!userViewModel.isMarketFeatureOn()) {
            showAuthenticationDialog();
        } else {
            super.onProfileLoaded(profile);
        }
    }

    /**
     * Back order: inside a tab stack, a redemption screen switches tab or finishes and anything
     * else pops one fragment; at a stack root other than a home fragment, handleBackNavigation
     * picks a tab; at the home root the default back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (!fragNavController.isRootFragment()) {
            if (isRedemptionShown()) {
                switchTabOrFinish(getDefaultTransition());
                return;
            }
            fragNavController.popFragment();
        } else if (!isRootFragment()) {
            handleBackNavigation();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Home roots are the three fragment types position 0 can hold.
     */
    private boolean isRootFragment() {
        return fragNavController.getCurrentFrag() instanceof HomeFragment
                || fragNavController.getCurrentFrag() instanceof FeedFragment
                || fragNavController.getCurrentFrag() instanceof ValueRevolutionHomeFeedFragment;
    }

    /**
     * 7862 with 7860 opens the catalog after the current work; profile results with a known
     * destination replay it through navigationEvents; 962 with RESULT_OK (-1) opens sign-in when
     * mainViewModel asks for it. The base class sees every result too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 7862 && resultCode == 7860) {
            createMainHandler().post(this::openRewardsCatalog);
            return;
        }
        if (DEEP_LINKS_REQUEST_CODE == requestCode && DeepLinkDestination.fromCode(resultCode) != DeepLinkDestination.UNDEFINED) {
            navigationEvents.setValue(DeepLinkDestination.fromCode(resultCode));
        } else if (requestCode == 962 && resultCode == -1 && mainViewModel.shouldOpenAuthentication()) {
            AuthenticationActivity.launchSignIn(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        PromoDetailsDialogFragment.Factory companion = PromoDetailsDialogFragment.Factory;
        Fragment fragment = findFragmentRecursively(supportFragmentManager, companion.getFragmentTag());
        // Recreate the promo popup so it picks up the new configuration
        if (fragment instanceof PromoDetailsDialogFragment) {
            ((PromoDetailsDialogFragment) fragment).dismiss();
            companion.create()
                    .show(getSupportFragmentManager(), companion.getFragmentTag());
        }
    }

    /**
     * Views bind first, view models exist before anything reads them, the tab controller is set up
     * before the bottom bar, and the popup entry is pushed before the observers that may remove
     * it. A deep-link intent is handled only after the bar exists, since several branches select
     * bar items.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.home_activity);
        ButterKnife.bind(this, this);
        uiHandler = createMainHandler();
        homeViewModel = new ViewModelProvider(this, homeViewModelFactory).get(HomeViewModel.class);
        mainViewModel = new ViewModelProvider(this, mainViewModelFactory).get(AccountViewModel.class);
        // Reads mainViewModel, so it must follow its creation.
        resumePendingScan();
        // The bridge engine is created only with the my-baby section on, with this activity set as
        // its host.
        if (myBabyFeature.isMyBabySectionEnabled()) {
            MbsViewModel mbsViewModel = (MbsViewModel) BridgeRegistry.Companion.getInstance()
                    .createViewModel(this, mbsEngineFactory, bridgeDependency, MbsViewModel.class);
            mbsEngine = MbsFlutterHost.Companion.getOrCreate(this, this, mbsViewModel, userViewModel.getProfileStore());
            mbsEngine.setHostActivity(this);
        }
        badgesViewModel = new ViewModelProvider(this, badgesViewModelFactory).get(BadgeViewModel.class);
        valueRevolutionViewModel = new ViewModelProvider(this, valueRevolutionViewModelFactory).get(ValueRevolutionViewModel.class);
        initFragNav(bundle);
        // Pushed here; showValueAdvertisingPopup and handleOnBoardingVisibility remove it when no
        // carousel is shown.
        sessionViewModel.pushPopup(TAG_ON_BOARDING_POPUP_CAROUSEL);
        navigationEvents.observe(this, this::onMenuItemClicked);
        observeCatalogueOrder();
        setupBottomNavigation();
        // pendingMyBabySection starts FALSE on each creation.
        setPendingMyBabySection(Boolean.FALSE);
        if (getIntent().getBooleanExtra(EXTRA_PARAM_IS_DEEP_LINK_FLAG, false)) {
            userViewModel.setOpenedFromDeepLink(true);
            handleIntent(getIntent());
        }
        MenuItem item = bottomNavigationView.findMenuItem(R.id.action_add_code);
        if (item != null) {
            userViewModel.applyAccessibilityToMenu(item);
        }
        setupScanFabAccessibility();
        mainViewModel.onHomeCreated();
        observeNewContentIndicator();
        observeViewModels();
        observeValueRevolution();
        observeAccountStatus();
        homeViewModel.getFeedLiveData().observe(this, event -> handleOnBoardingVisibility((Void) event));
        badgesViewModel.getAlertLiveData().observe(this, alert -> onAlertReceived((Alert) alert));
        valueRevolutionViewModel.getBadgesFlow().observe(this, flow -> BadgesAchievementsActivity.Companion.launch(this, (String) flow));
        // Runs any deep link a bridge host left pending, after all observers are in place.
        handlePendingDeepLink();
        // Token refresh is attempted only on supported devices.
        if (oktaManager.isDeviceSupported()) {
            refreshOktaToken();
        }
    }

    /**
     * Releases the engine under the same flag check that guarded its creation.
     */
    @Override
    protected void onDestroy() {
        if (myBabyFeature.isMyBabySectionEnabled()) {
            mbsEngine.releaseEngine();
        }
        super.onDestroy();
    }

    /**
     * setIntent makes later getIntent calls, such as the one in showCelebrationIfNeeded, read the
     * new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra(EXTRA_PARAM_IS_DEEP_LINK_FLAG, false)) {
            userViewModel.setOpenedFromDeepLink(true);
            handleIntent(intent);
        }
    }

    /**
     * Drops queued scan popup and alert callbacks and hides the achievements popup, which also
     * clears its own handler, so no timed UI fires while paused.
     */
    @Override
    protected void onPause() {
        uiHandler.removeCallbacksAndMessages(null);
        alertHandler.removeCallbacksAndMessages(null);
        hideAchievementsPopup();
        super.onPause();
    }

    /**
     * On each resume: celebration check, scan button refresh for parenting users, pending state
     * cleared, profile fetched with skipRefresh, and notifications reopened while a section link
     * is waiting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showCelebrationIfNeeded();
        if (userViewModel.isParentingHubEnabled()) {
            updateScanFabVisibility();
        }
        clearPendingState();
        fetchProfile(false, false, skipRefresh, null).observe(this, profile -> onProfileLoaded((Profile) profile));
        if (pendingSectionLink != null) {
            openNotifications();
        }
    }

    /**
     * The scan button click uses the regular scanner start.
     */
    @OnClick
    void onScanFabClicked() {
        openScanner();
    }

    /**
     * Users with redeemable rewards land on my rewards, and the flag is reset right after. Old
     * observers are removed before observing again, so repeated starts keep a single scan popup
     * observer.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (homeViewModel.isRewardsRedeemable()) {
            openMyRewards();
            homeViewModel.resetNewUserFlag();
        }
        homeViewModel.getHomeLiveData().removeObservers(this);
        homeViewModel.getHomeLiveData().observe(this, config -> scheduleScanBonfireShow((DurationConfig) config));
        refreshBottomNavBadge();
    }

    /**
     * A refresh runs only when no scan is pending and value revolution is active; the pending-scan
     * flag is then cleared for the next start.
     */
    @Override
    protected void onStop() {
        if (Boolean.FALSE.equals(mainViewModel.hasPendingScan()) && homeViewModel.isValueRevolutionActive()) {
            homeViewModel.refreshValueRevolution();
        }
        mainViewModel.setScanPending(false);
        super.onStop();
    }
}
