/*
 * A view model that many screens share. It takes every collaborator from one AppDependencies
 * object through its Factory, and most of its methods forward to those collaborators: profile and
 * session stores, the email-change flow, remote config flags, preferences, analytics and caches. A
 * few flows chain LiveData calls with their own logic. loadRegistrationState loads a missing
 * profile before the pending-receipt check, fetchProfileResult loads the profile and then the last
 * receipt, and logOutWithContext runs the local logout once the server logout answers. It also
 * holds in-memory UI state that screens exchange, such as one-shot events, story-player flags,
 * pending links and read-and-clear flags for the rewards icon and the rewards tab.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider;
import com.evriren.pgapp.api.firebase.AzureApiTokenProvider;
import com.evriren.pgapp.api.models.BabyAgeRangeConfiguration;
import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.LastReceiptResponse;
import com.evriren.pgapp.api.models.LastReceiptTransactionHistory;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.responses.ProfileResponse;
import com.evriren.pgapp.api.responses.ReceiptPendingCheckResponse;
import com.evriren.pgapp.api.responses.tierbenefits.HowTieringWorksResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.abtesting.JoinUsLayoutVariant;
import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager;
import com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkParams;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkScreen;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.MaintenanceScreensConfigProvider;
import com.evriren.pgapp.pgapplication.ui.SplashResult;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOptionFragment;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOtpFragment;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.DependentHostFragment;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.OtpNavigationTarget;
import com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoAction;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardState;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoVideoCacheProvider;
import com.evriren.pgapp.pgapplication.ui.memberbenefits.TierBenefitsViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider;
import com.evriren.pgapp.pgapplication.ui.profile.OneTrustManager;
import com.evriren.pgapp.pgapplication.ui.profile.ProfilePrivacyFlags;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanActionCardPrefs;
import com.evriren.pgapp.pgapplication.ui.splashpreselector.OnBoardingRouter;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ProfilePendingState;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ReceiptPendingState;
import com.evriren.pgapp.pgapplication.utilities.NotificationPermissionChecker;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayType;
import com.evriren.pgapp.pgapplication.ui.common.providers.WebViewConfigProvider;
import com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper.RedemptionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.HomeBasedNavigation;
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.EventPropertyMap;
import com.pg.analytics.ScreenNameMissing;
import com.pg.analytics.Titled;
import com.pg.analytics.consent.ConsentManager;
import com.pg.api.service.ProfileService;
import com.pg.clubpampers.android.pl.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class AccountViewModel extends ViewModel {

    /**
     * isMaintenanceError compares this case-insensitively against the type of the first error in
     * an API error response.
     */
    private static final String SERVER_MAINTENANCE_ERROR = "server_maintenance";
    private static final String FRAUD_VALUE = "fraud";
    /**
     * logSuspendedUser reports this variation as FRAUD_VALUE, so both suspension kinds share one
     * analytics value; any other variation is sent as given.
     */
    private static final String OURCART_FRAUD_VALUE = "ourcart_fraud";

    private final CommonService sessionStore;
    private final PgAccountManager accountManager;
    private final PgRepository repository;
    private final ProfileService profileService;
    private final WebViewConfigProvider urlProvider;
    private final AbTestingConfig abTesting;
    private final AnalyticsTracker analyticsTracker;
    private final RegistrationConfigProvider authRepository;
    private final AppPreferences preferences;
    private final NotificationPermissionChecker connectivity;
    private final PgAppHolder appState;
    private final JalvibexManager jalvibexManager;
    private final CommonManager userRepository;
    private final SplashState profileStore;
    private final CommonUseCase userHelper;
    private final OneTrustManager profileCache;
    private final DependentHostFragment emailRepository;
    private final ParentingHubDependent parentingHub;
    private final RewardsHomeStore feedHelper;
    private final EnvironmentConfig appConfig;
    private final MaintenanceScreensConfigProvider maintenanceConfig;
    private final CatalogueBeConfigProvider catalogueConfig;
    private final ParentingHubConfigProvider parentingConfig;
    private final PromoVideoCacheProvider mediaProvider;
    private final ProfilePrivacyFlags profileHelper;
    private final ParentingBaseViewModel parentingBase;
    private final TierBenefitsViewModel tierBenefits;
    private final ReferralConfigurationProvider referralConfig;
    private final RewardSystemFeatures rewardSystem;
    private final BabyAgeRangeProvider babyAgeConfig;
    private final MyBabySectionCacheHelper babySectionCache;
    private final CatalogueConfigurationProvider contentfulHelper;
    private final PgFirebaseRemoteConfigs remoteConfigs;
    private final ValueRevolutionCacheHelper revolutionCache;
    private final TranslationStore translator;
    private final DiaperSurveyEligibilityManager homeFeed;
    private final DeepLinkFlowData deepLinkHandler;
    protected final AccessibilityAnnouncer accessibilityHelper;
    private final RedemptionCacheHelper redemptionCache;
    private final AzureApiTokenProvider tokenProvider;
    private final MarketFeatureFlags marketProvider;
    private final OnBoardingRouter splashSelector;
    /**
     * Starts in the loaded (resting) state. setRevolutionPromo and handlePromoAction change it,
     * and it lasts only as long as this view model.
     */
    private PromoCardState revolutionPromo = PromoCardState.LoadedState.INSTANCE;
    /**
     * Deep link parameters held for the current screen. reloadDeepLink and isDetailViewDeepLink
     * read them, and null means no link is held.
     */
    private DeeplinkParams deepLink;
    private final ReceiptScanActionCardPrefs receiptFlow;
    private final ValueTestGroupResolver valueTestGroup;
    private final PgFirebaseRemoteConfigs configValues;

    /**
     * A code that a scan flow leaves for a later screen; resetUserSession sets it back to null on
     * logout.
     */
    private String scanCode = null;
    private final SingleLiveEvent pendingState = new SingleLiveEvent();

    /**
     * An in-memory refresh flag read by isSyncingFlag and written by setRefreshing. It is not
     * persisted, so a new view model starts at false.
     */
    private boolean isSyncing = false;
    /**
     * Set by setRewardsTabTouched and consumed by shouldTrackRewardsTab, which clears it on every
     * read.
     */
    private boolean rewardsTabTouched = false;
    private boolean pendingSpecialItem = false;
    private String pendingMessage = "";
    /**
     * Kept only in memory and passed between screens through setPendingUrl and getPendingUrl; it
     * starts as an empty string, not null.
     */
    private String pendingUrl = "";
    /**
     * openPrivacyScreen hands this to the OneTrust preference center so that the center can report
     * through it; getBenefitsState exposes the same object.
     */
    private SingleLiveEvent benefitsState = new SingleLiveEvent();
    private final SingleLiveEvent rewardsState = new SingleLiveEvent();
    /**
     * Where a screen asks the home screen to go next; the app's one (AppDependencies), which the home activity observes.
     */
    private final SingleLiveEvent<HomeBasedNavigation> navigationEvents;

    /**
     * Public LiveData that screens read and write directly. Within this class only profileResult
     * is posted, by postAuthSuccess.
     */
    public final MutableLiveData signInResult = new MutableLiveData();
    public final MutableLiveData logoutResult = new MutableLiveData();
    public final MutableLiveData receiptStatus = new MutableLiveData();
    public final MutableLiveData profileResult = new MutableLiveData();
    public final MutableLiveData sessionResult = new MutableLiveData();
    public final MutableLiveData feedResult = new MutableLiveData();
    public final MutableLiveData resultLive = new MutableLiveData();
    public final MutableLiveData reloadTrigger = new MutableLiveData();

    /**
     * Protected, so instances come from Factory. Each collaborator is read once from
     * AppDependencies and kept in a final field, and none is built here, so changing a dependency
     * means changing what the component returns.
     */
    protected AccountViewModel(AppDependencies component) {
        this.appConfig = component.getEnvironmentConfig();
        this.analyticsTracker = component.getAnalyticsTracker();
        this.repository = component.getRepository();
        this.remoteConfigs = component.getRemoteConfigs();
        this.marketProvider = component.getMarketFeatureFlags();
        this.rewardSystem = component.getRewardSystemFeatures();
        this.profileStore = component.getSplashState();
        this.profileService = component.getProfileService();
        this.abTesting = component.getAbTestingConfig();
        this.jalvibexManager = component.getJalvibexManager();
        this.appState = component.getPgAppHolder();
        this.preferences = component.getAppPreferences();
        this.parentingHub = component.getParentingHubDependent();
        this.accessibilityHelper = component.getAccessibilityAnnouncer();
        this.referralConfig = component.getReferralConfigurationProvider();
        this.profileHelper = component.getProfilePrivacyFlags();
        this.connectivity = component.getNotificationPermissionChecker();
        this.accountManager = component.getAccountManager();
        this.receiptFlow = component.getReceiptScanActionCardPrefs();
        this.feedHelper = component.getRewardsHomeStore();
        this.deepLinkHandler = component.getDeepLinkFlowData();
        this.parentingBase = component.getParentingBaseViewModel();
        this.authRepository = component.getRegistrationConfigProvider();
        this.urlProvider = component.getWebViewConfigProvider();
        this.userRepository = component.getCommonManager();
        this.sessionStore = component.getCommonService();
        this.translator = component.getTranslationStore();
        this.tokenProvider = component.getAzureApiTokenProvider();
        this.parentingConfig = component.getParentingHubConfigProvider();
        this.babyAgeConfig = component.getBabyAgeRangeProvider();
        this.userHelper = component.getCommonUseCase();
        this.revolutionCache = component.getValueRevolutionCacheHelper();
        this.redemptionCache = component.getRedemptionCacheHelper();
        this.babySectionCache = component.getMyBabySectionCacheHelper();
        this.valueTestGroup = component.getValueTestGroupResolver();
        this.configValues = component.getFirebaseRemoteConfigs();
        this.catalogueConfig = component.getCatalogueBeConfigProvider();
        this.maintenanceConfig = component.getMaintenanceScreensConfigProvider();
        this.tierBenefits = component.getTierBenefitsViewModel();
        this.profileCache = component.getOneTrustManager();
        this.emailRepository = component.getDependentHostFragment();
        this.homeFeed = component.getDiaperSurveyEligibilityManager();
        this.contentfulHelper = component.getCatalogueConfigurationProvider();
        this.mediaProvider = component.getPromoVideoCacheProvider();
        this.splashSelector = component.getOnBoardingRouter();
        this.navigationEvents = component.getNavigationEvents();
    }

    public int getEmailChangeStatus(String email) {
        return emailRepository.getSocialIconRes(email);
    }

    public String getEmailChangeLabel(String key) {
        return emailRepository.getSocialDialogTitle(key);
    }

    /**
     * The key comes from getEmailChangeKey, so on a screen that method does not recognise the CTA
     * is tracked with a null key after a warning has been logged.
     */
    public void applyEmailChange(String value, Titled pageName) {
        emailRepository.trackCta(value, getEmailChangeKey(pageName));
    }

    public String getEmailChangeKey(Titled pageName) {
        // Maps the email-change screen to its analytics key by type. The checks use instanceof, so
        // a subclass of one of these screens gets that screen's key, and the first matching branch
        // wins.
        if (pageName instanceof ChangeEmailOtpFragment) {
            return "email_change_verification_code";
        } else if (pageName instanceof ChangeEmailOptionFragment) {
            return "email_change_verification_method";
        } else if (pageName instanceof OtpNavigationTarget) {
            return "email_change_new_email";
        } else {
            // An unrecognised screen logs a ScreenNameMissing warning carrying the class's simple
            // name and yields null instead of throwing.
            Logger.warnException("UI",
                    new ScreenNameMissing(pageName.getClass().getSimpleName(), null));
            return null;
        }
    }

    public void setEmailChangeKey(String emailKey) {
        emailRepository.trackScreen(emailKey);
    }

    public void setEmailChangeToken(String fcmToken) {
        emailRepository.setOtpCode(fcmToken);
    }

    public boolean isEmailChangeAllowed() {
        return emailRepository.isChangeAllowed();
    }

    public boolean isEmailChangePending() {
        return emailRepository.isEmailNotification();
    }

    /**
     * isDebugBuild, isAppDebug and isJalvibexVisible all return the negated production flag, so
     * every non-production environment counts as debug.
     */
    public boolean isDebugBuild() {
        return !appConfig.isProduction();
    }

    public boolean isAppDebug() {
        return !appConfig.isProduction();
    }

    public boolean isEnvironmentFeatureEnabled() {
        return appConfig.isNewEnvironment();
    }

    public String getEmailChangeHint(String key) {
        return emailRepository.getSocialDialogMessage(key);
    }

    public ChangeEmailActivity.ChangeEmailFlowType getEmailChangeActivity() {
        return emailRepository.getFlowType();
    }

    public boolean isAnalyticsAllowed() {
        return appConfig.isAnalyticsAllowed();
    }

    public EnvironmentConfig getAppConfig() { return appConfig; }

    public boolean isMarketFeatureOn() {
        return !marketProvider.isMarketAppDisabled();
    }

    /**
     * The returned MediatorLiveData emits a ProfilePendingState. If a profile is already stored,
     * it goes straight to the pending-receipt check. Otherwise it first loads profiles from the
     * network (local false), and handleProfileUpdate either continues to the check or emits
     * FAILURE_PROFILE_RESPONSE. Sources are added and never removed, so each further value from a
     * source is handled again.
     */
    MediatorLiveData loadRegistrationState() {
        MediatorLiveData result = new MediatorLiveData();

        if (isProfileMissing()) {
            result.addSource(fetchRegistrationState(),
                    registrationResult -> handleProfileUpdate(result, (ProfileResult) registrationResult));
        } else {
            proceedCheckingReceiptState(result);
        }

        return result;
    }

    /**
     * Every profile read in this class goes through this store. applyProfile fills it, and
     * clearSessionCache empties it on logout.
     */
    public SplashState getProfileStore() { return profileStore; }

    public boolean isProfileMissing() {
        Profile profile = getProfileStore().getProfile();
        // A stored profile with a null id counts as missing, but an empty id does not.
        // fetchGuestProfile, by contrast, also treats an empty id as missing.
        return (profile == null) || (profile.getId() == null);
    }

    /**
     * If the pending receipt check is enabled perform receipt check api else emit PendingState (NO_PENDING_RECEIPT).
     */
    private void proceedCheckingReceiptState(MediatorLiveData pendingStateLiveData) {
        // The check is gated by the remote config key receiptScanningPendingReceiptCheck. When
        // that key is off, NO_PENDING_RECEIPT is emitted at once and no network call is made.
        if (isPendingReceiptFeatureOn()) {
            // fetchPendingReceipt yields the value of hasNoPendingReceipt, and
            // postPendingReceiptFlag turns TRUE into HAS_PENDING_RECEIPT, so a failed check is
            // also reported as a pending receipt.
            pendingStateLiveData.addSource(fetchPendingReceipt(),
                    pending -> postPendingReceiptFlag(pendingStateLiveData, (Boolean) pending));
        } else {
            pendingStateLiveData.setValue(ProfilePendingState.NO_PENDING_RECEIPT);
        }
    }

    public LiveData fetchRegistrationState() {
        // Always loads from the network (local false). fetchProfileWithFlag and fetchConsentState
        // call the same loader with the caller's choice of source.
        return profileService.loadProfiles(false);
    }

    LiveData fetchPendingReceipt() {
        return LiveDataTransformations.map(fetchReceiptPendingCheck(),
                response -> {
                    // Before the mapped value is decided, each response's action card flags are
                    // written to the receipt prefs; fetchReceiptState makes the same request
                    // without this side effect.
                    applyReceiptFlags((ApiResponse<ReceiptPendingCheckResponse>) response);

                    return hasNoPendingReceipt((ApiResponse<ReceiptPendingCheckResponse>) response);
                });
    }

    private void applyReceiptFlags(ApiResponse<ReceiptPendingCheckResponse> response) {
        // Both prefs are written only when a body arrived, so a failed call leaves the earlier
        // values in place. canRescanWelcomeReceipt and isPersonalizationEnabled read them back.
        if (response.data != null) {
            receiptFlow.setWelcomeReceiptActionCardShown(response.data.isShowWelcomeReceiptActionCard());
            setWelcomeBonusFlag(response.data.isShowBonusActionCard());
        }
    }

    public boolean isPendingReceiptFeatureOn() {
        return remoteConfigs.getBoolean("receiptScanningPendingReceiptCheck");
    }

    // True unless the response is successful and reports no pending receipt.
    private boolean hasNoPendingReceipt(ApiResponse<ReceiptPendingCheckResponse> response) {
        // Traced cases: a failure gives true, a success with no body gives true, a success
        // reporting a pending receipt gives true, and only a success reporting none gives false.
        return (!response.isSuccessful()) || (!(response.data != null && !response.data.isHasPendingReceipt()));
    }

    public void setWelcomeBonusFlag(boolean bonusFlag) {
        // Writes the bonus action card pref that isPersonalizationEnabled reads. applyReceiptFlags
        // also sets it from every pending-receipt response that has a body.
        receiptFlow.setBonusActionCardShown(bonusFlag);
    }

    /**
     * Whether the referral welcome screen has been shown in this session.
     */
    private boolean welcomeScreenShowed;

    public boolean getWelcomeScreenShowed() {
        return welcomeScreenShowed;
    }

    public void setWelcomeScreenShowed(boolean welcomeScreenShowed) {
        this.welcomeScreenShowed = welcomeScreenShowed;
    }

    public void storeSessionToken(String sessionToken) {
        // Null and empty tokens are ignored, so an earlier token stored in the deep link data
        // stays in place instead of being cleared.
        if (sessionToken != null && Boolean.FALSE.equals(sessionToken.isEmpty())) {
            deepLinkHandler.setSessionToken(sessionToken);
        }
    }

    public boolean isOnboardingComplete() {
        // Needs both the parenting hub A/B variant and the preference that hasSeenOnboarding
        // reads. setNotificationsEnabled writes that same preference.
        return isParentingHubEnabled() && hasSeenOnboarding();
    }

    public void trackRewardsScreen() {
        analyticsTracker.trackRewardsScreen();
    }

    public boolean isParentingHubEnabled() {
        return abTesting.getParentingHubVariant().isEnabled();
    }

    public boolean hasSeenOnboarding() {
        return preferences.isNewRewardAvailable();
    }

    public SingleLiveEvent getPendingState() {
        return pendingState;
    }

    public SingleLiveEvent getRewardsState() {
        return rewardsState;
    }

    /**
     * navigationEvents, getNavigationEvent and getNavigationMode all return the same event object.
     */
    public SingleLiveEvent<HomeBasedNavigation> navigationEvents() {
        return navigationEvents;
    }

    public SingleLiveEvent<HomeBasedNavigation> getNavigationEvent() {
        return navigationEvents;
    }

    public SingleLiveEvent<HomeBasedNavigation> getNavigationMode() {
        return navigationEvents;
    }

    public boolean isSplashReady() {
        return splashSelector.isOnBoardingFeatureEnabled();
    }

    public boolean isNewUser() {
        Profile profile = getCurrentProfile();
        // False when no profile is stored.
        return profile != null && profile.isNewUser();
    }

    public boolean isReferred() {
        // Short-circuit order matters: the profile is looked up only after the referral feature
        // and the after-scan 2FA preference are both on. getCurrentProfile is then called twice,
        // once for the null check and once to read the referral.
        return isRedeemFeatureOn() &&
                isTwoFactorEnabled() &&
                    getCurrentProfile() != null &&
                        getCurrentProfile().getReferral().getReferred();
    }

    public boolean isRewardEligible() {
        return rewardSystem.isTestCatalogue();
    }

    public boolean isRewardSystemActive() {
        return rewardSystem.getContentful();
    }

    public boolean isRewardsLoaded() {
        // Returns the my-reward-history outage flag; isPendingBadgeEnabled hides the badge while
        // that outage is on.
        return rewardSystem.getShowMyRewardHistoryAPIOutage();
    }

    public boolean isRewardsMigrated() {
        // Returns the reward service outage flag as it is, while isCatalogueAvailable returns its
        // negation.
        return rewardSystem.getShowRewardServiceAPIOutage();
    }

    public boolean isRedeemFeatureOn() {
        return referralConfig.getReferralConfiguration().isFeatureEnabled();
    }

    public boolean isHomeBannerEnabled() {
        return appConfig.isTieringEnabled();
    }

    public boolean consumeRewardsFlag() {
        // Read-and-clear: the icon flag is reset to false whatever the result, so a second call
        // returns false until setVerificationRequired sets the flag again. Example: with the
        // reward system off and the icon clicked, it returns false and still clears the flag.
        boolean retVal = isRewardSystemActive() && feedHelper.isUserRewardsIconClicked();
        feedHelper.setUserRewardsIconClicked(false);
        return retVal;
    }

    public boolean isPendingBadgeEnabled() {
        // Example: a counter of 2 with no history outage gives true; a counter of 0, or an active
        // history outage, gives false.
        return feedHelper.getMyRewardsWidgetCounter() > 0 && !isRewardsLoaded();
    }

    public SingleLiveEvent getFeedData() {
        return feedHelper.getStore();
    }

    public void setFeedRefreshed(boolean show) {
        feedHelper.setShouldReloadMyRewards(show);
    }

    public void resetFeedFlag() {
        feedHelper.setScanFromOnboarding(false);
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public boolean isAnalyticsReady() {
        // Reads the parenting opened-from flag. isParentingDeepLinkHandled reads the same flag,
        // and setAnalyticsFlag and resetPromoFlags write it.
        return parentingBase.isParentingOpenedFrom();
    }

    public void setNotificationsEnabled(boolean show) {
        // Writes the preference that hasSeenOnboarding, and through it isOnboardingComplete,
        // reads.
        preferences.setNewRewardAvailable(show);
    }

    public void trackScreenRecord() {
        analyticsTracker.trackScreenRecord();
    }

    public void trackRewardsHelper(String value) {
        analyticsTracker.trackCtaFromHelper(value);
    }

    public void setVerificationRequired(boolean flag) {
        // Sets the rewards icon flag that consumeRewardsFlag reads and clears.
        feedHelper.setUserRewardsIconClicked(flag);
    }

    public void prepareBenefitsRefresh() {
        // Clears the tier benefits cache. refreshBenefits and fetchTieringInfo both make the same
        // fetchHowTieringWorks call.
        tierBenefits.clearCache();
    }

    public LiveData refreshBenefits() {
        return tierBenefits.fetchHowTieringWorks();
    }

    public List getTierBenefitsList() {
        // Reads the cached response directly; a cached response without benefits gives an empty
        // list rather than null.
        HowTieringWorksResponse response = tierBenefits.loadCachedResponse();
        return response.getBenefits() != null ? response.getBenefits() : new ArrayList<>();
    }

    public boolean isTierBenefitsEnabled() {
        return tierBenefits.hasCachedData();
    }

    /**
     * The profile's tier row stays hidden until the tiering information (how tiering works) has
     * been loaded.
     */
    public boolean shouldHideTier() {
        return !isTierBenefitsEnabled();
    }

    public void disableTracking() {
        analyticsTracker.setTrackingEnabled(false);
    }

    public boolean shouldShowTnCConsent() {
        Profile profile = getCurrentProfile();
        // Needs a stored profile that allows the T&C consent, together with the join-us layout
        // variant B from A/B testing.
        return profile != null && profile.canShowTnCConsent() &&
                JoinUsLayoutVariant.VARIANT_B == abTesting.getDefaultVariant();
    }

    public void setPendingUrl(String pendingUrl) {
        this.pendingUrl = pendingUrl;
    }

    public String getPendingUrl() {
        return pendingUrl;
    }

    public void setPendingMessage(String pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    public boolean isOfflineAllowed() {
        return valueTestGroup.isCurrentUserInTestGroup();
    }

    public LiveData fetchTieringInfo() {
        return tierBenefits.fetchHowTieringWorks();
    }

    public LiveData fetchProfileSetting(String key, String field) {
        // Forwards both arguments to the email change submission and returns its LiveData
        // unchanged.
        return emailRepository.submitEmailChange(key, field);
    }

    public void updateFeedSection(String brand) {
        feedHelper.updateSection(brand);
    }

    void setEmailPending(boolean emailPending) {
        profileHelper.setEmailPending(emailPending);
    }

    public void resetPromoFlags() {
        // Resets two separate flags: the session flag in the deep link data becomes false and the
        // parenting opened-from flag becomes true, which isParentingDeepLinkHandled then reads.
        setSessionFlag(false);
        setAnalyticsFlag(true);
    }

    public void setSessionFlag(boolean inSession) {
        deepLinkHandler.setSessionFlag(inSession);
    }

    /**
     * Whether the screen was opened from a deep link; the parenting analytics read and clear it.
     */
    public void setOpenedFromDeepLink(boolean openedFromDeepLink) {
        deepLinkHandler.setTriggeredFromApp(openedFromDeepLink);
    }

    public void setAnalyticsFlag(boolean analyticsPending) {
        parentingBase.setParentingOpenedFrom(analyticsPending);
    }

    public void setParentingOverlayFlag(Boolean flag) {
        parentingBase.setParentingOpenedFromInbox(flag);
    }

    public void setParentingRefreshFlag(boolean flag) {
        parentingBase.setParentingHomeFeedCardViewed(flag);
    }

    public void clearOrderId() {
        // An empty string, not null, marks that no order is pending; setLastOrderId writes the
        // same value.
        feedHelper.setMyRewardsOrderId("");
    }

    public Class getLandingClass() {
        return splashSelector.getOnBoardingClass();
    }

    public boolean isValueRevolutionOn() {
        // Reads the same parenting hub variant as isParentingHubEnabled, so the two always agree.
        return abTesting.getParentingHubVariant().isEnabled();
    }

    public boolean isMaintenanceError(ApiResponse<?> response) {
        // Only the first error's type is checked, and case is ignored. Example: errors of type
        // server_maintenance followed by another type give true; a null, missing or empty error
        // list gives false.
        ApiResponse.ErrorResponse errorResponse = response.errorResponse;
        return errorResponse != null && errorResponse.getErrors() != null && !errorResponse.getErrors().isEmpty() &&
                SERVER_MAINTENANCE_ERROR.equalsIgnoreCase(
                        ((ApiResponse.ErrorResponse.Error) errorResponse.getErrors().get(0)).getType());
    }

    public boolean isMaintenanceOverlayAllowed(ErrorOverlayType overlayType) {
        // Example: with the maintenance flag on, SCAN_ABROAD and ROOTED overlays are refused and
        // every other type is allowed; with the flag off, no overlay is allowed.
        return maintenanceConfig.getMaintenanceScreensConfiguration().isMaintenanceVisIdEnabled()
                && overlayType != ErrorOverlayType.SCAN_ABROAD
                && overlayType != ErrorOverlayType.ROOTED;
    }

    public boolean isDeviceVerificationPending() {
        Profile profile = getCurrentProfile();
        // False without a stored profile, so the profile that reaches requiresDeviceVerification
        // from here is never null.
        return profile != null && (requiresDeviceVerification(profile));
    }

    protected boolean requiresDeviceVerification(Profile profile) {
        // Needs the remote 2FA switch on, isNotVerified false (the profile lacks an SMS number or
        // a verified value), and the profile asking for device verification.
        return isTwoFactorFeatureOn() && !isNotVerified(profile) && profile.isDeviceVerificationRequired();
    }

    public boolean isAbVariantEnabled() {
        return abTesting.getGotPointsVariant().isEnabled();
    }

    /**
     * The preference is written before Jalvibex starts, and activateRewards restarts it instead.
     */
    public void activateBenefits() {
        preferences.setBugReportingEnabled(true);
        jalvibexManager.startJalvibex(appState.getApp());
    }

    public void activateRewards() {
        preferences.setBugReportingEnabled(true);
        jalvibexManager.restartJalvibex(appState.getApp());
    }

    /**
     * The preference is cleared before Jalvibex is stopped.
     */
    public void disableJalvibex() {
        preferences.setBugReportingEnabled(false);
        jalvibexManager.stopJalvibex();
    }

    public void logPrivacyOpen() {
        analyticsTracker.trackPrivacyOpen();
    }

    public void logSslPinningIssue() {
        // Shares the screen name ssl_pining_issue with logSslPinningRetry, so the retry CTA is
        // attributed to this screen view.
        analyticsTracker.trackScreenView("ssl_pining_issue", new EventPropertyMap());
    }

    public void logSslPinningRetry() {
        analyticsTracker.trackCtaS("try_again", "ssl_pining_issue", "Authentication");
    }

    public void logPasswordChange() {
        // Shares vps_screen with logVpsScreen, which ties this CTA to that screen view.
        analyticsTracker.trackCtaS("change_password", "vps_screen", "Authentication");
    }

    public void logVpsScreen() {
        analyticsTracker.trackScreenView("vps_screen", new EventPropertyMap());
    }

    public void logRateAppDeeplink() {
        analyticsTracker.trackEventWithProperties("Rate App Deeplink", new EventPropertyMap());
    }

    public void logProfileEvent(String url) {
        analyticsTracker.trackProfileEvent(url);
    }

    public void logPermissionsDenied() {
        analyticsTracker.trackPermissionsDenied();
    }

    public void logWebViewEvent(String eventType, String timeStamp, String workflow, String url) {
        analyticsTracker.trackFeedbackViewed(eventType, timeStamp, workflow, url);
    }

    public void logHtmlEvent(String url, String openType, String windowType) {
        analyticsTracker.trackHtmlEvent(url, openType, windowType);
    }

    public void logUiCancel() { analyticsTracker.trackUiCancel(); }

    public void logUiDismiss() { analyticsTracker.trackUiDismiss(); }

    public void logUiFailure() { analyticsTracker.trackUiFailure(); }

    public void logUiFinish() { analyticsTracker.trackUiFinish(); }

    public void logUiRestart() { analyticsTracker.trackUiRestart(); }

    public void logUiStart() { analyticsTracker.trackUiStart(); }

    public void logSuspendedFlow(String event) {
        analyticsTracker.trackSuspendedFlow(event);
    }

    public void logAccountClosed() {
        analyticsTracker.trackAccountClosed();
    }

    public void logSuspendedUser(String log) {
        EventPropertyMap popUpProperties = new EventPropertyMap();
        // Example: ourcart_fraud is sent as fraud, while fraud or any other variation is sent
        // unchanged.
        popUpProperties.put("variation", log.equals(OURCART_FRAUD_VALUE) ? FRAUD_VALUE : log);
        analyticsTracker.trackEventWithProperties("User Suspended", popUpProperties);
    }

    void logLaunchFlow(Context context) {
        analyticsTracker.trackLaunchFlow();
    }

    public void logTryAgainLater() {
        analyticsTracker.trackCtaClick("web_view_overlay", "ok_try_again_later");
    }

    public void logEventDetailed(String category, String status, String errorValue, String errorCode, String type, String mode, String screen) {
        analyticsTracker.trackEventDetailed(category, status, errorValue, errorCode, type, mode, screen);
    }

    public void logWebViewLoadFailure(String errorUrl) {
        // The description is the translated web_view_unable_to_load text with the failing URL
        // appended directly, with no separator. Error type and value are empty, and -1 is passed
        // as the status code.
        analyticsTracker.trackErrorDialogDetailed("web_view_overlay", "web_view_unable_to_load",
                translator.translate("web_view_unable_to_load") + errorUrl, "", "", -1);
    }

    public void logWebViewError(String errorMessage, String errorType, String errorValue, int statusCode) {
        // Unlike logWebViewLoadFailure, the message is a translation key that is translated here,
        // and the caller's error type, value and status code are passed through.
        analyticsTracker.trackErrorDialogDetailed("web_view_overlay", "web_view_unable_to_load",
                translator.translate(errorMessage), errorType, errorValue, statusCode);
    }

    public void logSplashStuck(String eventLabel) {
        analyticsTracker.trackIssueEvent("stuck_on_splash", eventLabel);
    }

    public void logScreenError(String errorMessage, int statusCode) {
        analyticsTracker.trackScreenError(errorMessage, statusCode);
    }

    public void logDeepLinkFailure(String eventName) {
        analyticsTracker.trackDeepLinkFailure(eventName);
    }

    public void trackTermsDialog() {
        analyticsTracker.trackTermsDialog();
    }

    public void logFetchError(String url) {
        analyticsTracker.trackFetchError(url);
    }

    public void logEventWithScreenName(String screenName) {
        analyticsTracker.trackScreenName(screenName);
    }

    public void trackHistoryPopupPrimaryClick() {
        analyticsTracker.trackReceiptValidationInAppPopupPrimary();
    }

    public void trackHistoryPopupSecondaryClick() {
        analyticsTracker.trackReceiptValidationInAppPopupSecondary();
    }

    public void trackOnboardingEnd() {
        analyticsTracker.trackOnboardingEnd();
    }

    public void trackScrollDownToClose(String cta, String sectionName) {
        analyticsTracker.trackScrollDownToClose(cta, sectionName);
    }

    public void trackAppStart() {
        analyticsTracker.trackAppStart();
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getUserId() {
        Profile profile = getCurrentProfile();
        // Returns an empty string rather than null when there is no profile or no id, so callers
        // can put it straight into strings.
        return (profile != null && profile.getId() != null) ? profile.getId() : "";
    }

    public String getSessionToken() {
        return deepLinkHandler.getSessionToken();
    }

    public Profile getCurrentProfile() {
        return getProfileStore().getProfile();
    }

    public DeepLinkFlowData getDeepLinkHandler() {
        return deepLinkHandler;
    }

    public boolean isDeepLinkActive() {
        return deepLinkHandler.isActive();
    }

    public String getUserTag() {
        Profile profile = getCurrentProfile();
        // Empty when no profile is stored; otherwise whatever tag the profile holds.
        // getUserTagValue behaves the same way.
        return profile != null ? profile.getUserTag() : "";
    }

    public String getMaskedEmail() {
        Profile profile = getCurrentProfile();
        return profile != null ? profile.getMaskedEmail() : "";
    }

    public String getTermsUrl() {
        String termsLink = configValues.getString("configTermsLink");
        // A null or empty remote value becomes an empty string.
        if (!StringUtils.isNullOrEmpty(termsLink)) {
            return termsLink;
        }
        return "";
    }

    public List getDependents() {
        // Uses the stored profile; getDependentsWithBirthday decides which dependents are kept.
        return getDependentsWithBirthday(getCurrentProfile());
    }

    public void setUserSuspended(Boolean value) {
        emailRepository.setSocialUser(value);
    }

    public Long parseDate(String text, String formatter) {
        try {
            // A new SimpleDateFormat is built on each call because that class is not thread-safe
            // and must not be shared. Parsing uses the device's default locale, so month or day
            // names in the text must be in that locale's language.
            Date parsedDate = new SimpleDateFormat(formatter, Locale.getDefault())
                    .parse(text);

            // Returns epoch milliseconds. A failed parse logs the text and the pattern and returns
            // null, so callers must handle null.
            return (parsedDate != null) ? parsedDate.getTime() : null;
        } catch (ParseException e) {
            Logger.error("DateParseError",
                    "Failed to parse date string: " + text + " with format: " + formatter, e);
            return null; // Handle the parsing error gracefully
        }
    }

    public List getDependentsWithBirthday(Profile profile) {
        // Keeps the dependents whose birthday is non-null and non-empty, in their original order.
        // Example: dependents with a set birthday, an empty one and a null one give a list holding
        // only the first. The profile must not be null.
        List<Dependent> ret = new ArrayList<>();
        if (!profile.getDependents().isEmpty()) {
            for (int i = 0; i < profile.getDependents().size(); i++) {
                if (((Dependent) profile.getDependents().get(i)).getBirthday() != null
                        && Boolean.FALSE.equals(((Dependent) profile.getDependents().get(i)).getBirthday().isEmpty())) {
                    ret.add((Dependent) profile.getDependents().get(i));
                }
            }
        }

        return ret;
    }

    public Long getAuthTokenExpiry() {
        return authRepository.getOtpTimerDuration();
    }

    public void removeAccount() {
        accountManager.removeAccount();
    }

    LiveData logOutWithContext(Context context) {

        // The local logout in clearSessionAfterLogout runs on each server response, whether it
        // succeeded or failed, and the response is passed through so the caller can still inspect
        // it.
        return LiveDataTransformations.map(repository.logOut(),
                vawResponseApiResponse -> clearSessionAfterLogout(context, (ApiResponse) vawResponseApiResponse));
    }

    public String getUserTagValue() {
        Profile userProfile = getCurrentProfile();
        if (userProfile == null) {
            return "";
        }
        return userProfile.getUserTag();
    }

    private String getDisplayEmail() {
        // Prefers the full email over the masked one, and gives an empty string when no profile is
        // stored or neither value is non-empty.
        String emailId = "";
        Profile profile = getCurrentProfile();

        if (profile != null) {
            if (StringExtensionsKt.isNonEmpty(profile.getEmail())) {
                emailId = profile.getEmail();
            } else if (StringExtensionsKt.isNonEmpty(profile.getMaskedEmail())) {
                emailId = profile.getMaskedEmail();
            }
        }
        return emailId;
    }

    public void logoutUser(Context context) {
        // Steps run in this order: the stored profile is cleared, Jalvibex loses the user profile,
        // the launch flow is tracked, user-level preferences and caches are reset, the account is
        // removed, data consent is switched off and the onboarding scan flag is cleared.
        clearSessionCache();
        jalvibexManager.setUserProfile(null);
        logLaunchFlow(context);
        resetUserSession();
        removeAccount();
        updateDataConsent(false);
        resetFeedFlag();
    }

    public void clearSessionCache() {
        getProfileStore().clearProfile();
    }

    public void applyProfile(Profile profile) {
        // Consent is synced from the profile before the profile is stored.
        updateDataConsent(profile.getDataConsent());
        getProfileStore().setProfile(profile);
    }

    public void updateDataConsent(boolean dataConsent) {
        if (appConfig.isConsentRequired()) {
            // A stored null counts as false, so the preference and ConsentManager change only when
            // the value flips. Example: with null stored, asking for false does nothing, while
            // asking for true stores true and applies it. Nothing happens at all when the
            // environment does not require consent.
            if (dataConsent != Boolean.TRUE.equals(preferences.getForUserDataConsent())) {
                preferences.setForUserDataConsent(dataConsent);
                ConsentManager.INSTANCE.applyConsent(dataConsent);
            }
        }
    }

    private void resetUserSession() {
        // Per-user preferences, the parenting dependents config, feed flags and value files are
        // reset, then the three caches through resetCaches, the survey response and the scan code.
        preferences.resetUserLevelCurrentTier();
        preferences.clearFirstHomeScreenViewed();
        parentingHub.resetUserDependentsConfig();
        feedHelper.setShowedFirstTime(false);
        preferences.setWipesOptionCallOutGuide(false);
        revolutionCache.deleteUsValueFiles();
        resetCaches();
        feedHelper.setBalanceSectionEnabled(false);
        homeFeed.clearSurveyResponse();
        setScanCode(null);
    }

    public boolean isNotVerified(Profile contactDetails) {
        // True when the profile has both a non-empty SMS phone number and a non-empty verified
        // value; false when either one is null or empty.
        return !StringUtils.isNullOrEmpty(contactDetails.getSmsPhoneNumber()) &&
                (!StringUtils.isNullOrEmpty(contactDetails.getVerified()));
    }

    public boolean isSkip2FA(Profile profile) {
        return profile.isSkip2FA();
    }

    public boolean isDeviceVerified(Profile contactDetails) {
        return contactDetails.isDeviceVerified();
    }

    public boolean shouldSkipVerification(Profile contactDetails, boolean twoFaResponse) {
        // Skips when the 2FA response allows it and the profile is marked to skip 2FA, or when
        // isNotVerified holds and the device is verified. A null profile never skips.
        return (contactDetails != null) && ((twoFaResponse && isSkip2FA(contactDetails)) || (isNotVerified(contactDetails) && isDeviceVerified(contactDetails)));
    }

    public void openPrivacyScreen(androidx.fragment.app.FragmentActivity activity) {
        profileCache.showPreferenceCenter(activity, benefitsState);
    }

    public void resetCaches() {
        // Clears the value revolution cache, then the redemption reward cache, then the my-baby
        // section eligibility map; resetUserSession calls this on logout.
        clearRevolutionCache();
        clearRedemptionCache();
        clearBabySection();
    }

    public void clearRevolutionCache() {
        revolutionCache.clearAllCache();
    }

    public void clearBabySection() {
        babySectionCache.clearEligibilityForMap();
    }

    public void clearRedemptionCache() {
        redemptionCache.clearRewardCache();
    }

    public String getCachedUserId() {
        return deepLinkHandler.getSessionUserId();
    }

    public String getContactUrl() {
        // The contact URL template comes from translations first. When the translation is null or
        // empty, it falls back to the same key in remote config.
        String configText = translator.getTranslation("profile_contact_us_url_config");

        Profile profile = getProfileStore().getProfile();

        if (configText == null || configText.isEmpty()) {
            configText = remoteConfigs.getString("profile_contact_us_url_config");
        }

        // Every {loyaltyId} placeholder is replaced with the profile id, or removed when there is
        // no profile or no id. Example: a template ending id={loyaltyId} with id 42 ends id=42,
        // and ends id= without a profile.
        if (profile != null && !StringUtils.isNullOrEmpty(profile.getId())) {
            return configText.replace("{loyaltyId}", profile.getId());
        }

        return configText.replace("{loyaltyId}", "");
    }

    public boolean isAccountLinked() {
        return authRepository.isAccountLimitChangeEmailEnabled();
    }

    public String resolveUrl(String url) {
        // Only a URL whose host is non-empty and among the web view config's allowed domains gets
        // the extra query parameters. Any other URL, including one with no host, is returned as
        // given.
        return isUrlEligible(StringUtils.extractHost(url)) ? appendQueryParams(url) : url;
    }

    boolean isUrlEligible(String url) {
        return !StringUtils.isNullOrEmpty(url) && urlProvider.isDomainAllowed(url);
    }

    String appendQueryParams(String url) {
        // The separator depends on whether a query already exists: a URL containing ? gets & plus
        // the parameters, any other URL gets ? plus them. The parameters are appended as they are,
        // without encoding or removing duplicates.
        if (url.contains("?")) {
            return url + "&" + urlProvider.loadWebViewConfiguration().getQueryParamsToAdd();
        }

        return url + "?" + urlProvider.loadWebViewConfiguration().getQueryParamsToAdd();
    }

    public boolean isParentingComingSoon() {
        return remoteConfigs.getBoolean("showParentingComingSoonScreen");
    }

    public CommonUseCase getUserHelper() {
        return userHelper;
    }

    public PromoCardState getRevolutionPromo() {
        return revolutionPromo;
    }

    public void setRevolutionPromo(PromoCardState promoState) {
        this.revolutionPromo = promoState;
    }

    public SingleLiveEvent getBenefitsState() {
        return benefitsState;
    }

    public SingleLiveEvent getEmailChangeResult() {
        return emailRepository.getDialogEvents();
    }

    public LiveData fetchEmailChange(String oneSchemaId) {
        return emailRepository.validateOtp(oneSchemaId);
    }

    private static void postPendingReceiptFlag(MediatorLiveData pendingStateLiveData, Boolean pending) {
        // Only Boolean.TRUE maps to HAS_PENDING_RECEIPT; false or null gives NO_PENDING_RECEIPT.
        if (Boolean.TRUE.equals(pending)) {
            pendingStateLiveData.setValue(ProfilePendingState.HAS_PENDING_RECEIPT);
        } else {
            pendingStateLiveData.setValue(ProfilePendingState.NO_PENDING_RECEIPT);
        }
    }

    public void setEmailChangeListener(ChangeEmailActivity.ChangeEmailNotificationType type) {
        emailRepository.setEmailChangeNotificationType(type);
    }

    public CommonService getSessionStore() {
        return sessionStore;
    }

    public void postAuthSuccess() {
        // postValue lets this be called off the main thread. Observers receive TRUE later on the
        // main thread, and several quick posts may collapse into one delivery.
        profileResult.postValue(Boolean.TRUE);
    }

    public boolean isOneTrustSplashCompleted() {
        return profileCache.isOneTrustEnabled();
    }

    boolean isPrivacyPolicyShown() {
        return profileHelper.isPrivacyPolicyShown();
    }

    boolean isPrivacyAccepted() {
        return profileHelper.isPrivacyAccepted();
    }

    void setPrivacyFlag(boolean flag) {
        profileHelper.setPrivacyFlag(flag);
    }

    public LiveData fetchProfileResult() {
        // Emits one LastReceiptResultWrapper. A failed profile call ends in an error wrapper, and
        // a successful one starts the last transaction history request, whose result produces the
        // final wrapper.
        MediatorLiveData profileResultLive = new MediatorLiveData();
        profileResultLive.addSource(
                repository.profile(),
                response -> fetchLastTransaction(profileResultLive, (ApiResponse<ProfileResponse>) response));
        return profileResultLive;
    }

    private void fetchLastTransaction(MediatorLiveData profileResultLive, ApiResponse<ProfileResponse> profileResponse) {
        // A successful response without a body or a user is treated as a failure. Its error
        // fields, possibly null, go to buildErrorState, which falls back to a technical error.
        if (!profileResponse.isSuccessful() || profileResponse.data == null || profileResponse.data.getUser() == null) {
            profileResultLive.setValue(buildErrorState(profileResponse.errorResponse, profileResponse.errorResponseString, profileResponse.endpoint, profileResponse.httpCode));
        } else {
            profileResultLive.addSource(
                    repository.lastTransactionHistory(tokenProvider.getAzureApiToken()),
                    historyResponse -> handleLastReceipt(profileResponse, profileResultLive, (ApiResponse<LastReceiptResponse>) historyResponse));
        }
    }

    private void handleLastReceipt(ApiResponse<ProfileResponse> profileResponse, MediatorLiveData profileResultLive, ApiResponse<LastReceiptResponse> historyResponse) {
        Profile profile = profileResponse.data.getUser();
        // The flag is cleared on the profile object before it goes to profileService.deleteProfile
        // and into the success wrapper, so the wrapper's profile always carries false.
        profile.setShowLastScannedReceipt(false);
        profileService.deleteProfile(profile);

        // Only the first transaction is used. A successful response with an empty or missing list
        // is reported through buildErrorState with the history response's error fields.
        if (historyResponse.isSuccessful() && historyResponse.data != null &&
                historyResponse.data.getTransactions() != null && !historyResponse.data.getTransactions().isEmpty()) {
            profileResultLive.setValue(buildReceiptState(profile, (LastReceiptTransactionHistory) historyResponse.data.getTransactions().get(0)));
        } else {
            profileResultLive.setValue(buildErrorState(historyResponse.errorResponse, historyResponse.errorResponseString, historyResponse.endpoint, historyResponse.httpCode));
        }
    }

    com.evriren.pgapp.pgapplication.ui.receiptscanning.LastReceiptResultWrapper buildReceiptState(Profile profile, LastReceiptTransactionHistory lastReceiptTransaction) {
        com.evriren.pgapp.pgapplication.ui.receiptscanning.LastReceiptResultWrapper resultWrapper = new com.evriren.pgapp.pgapplication.ui.receiptscanning.LastReceiptResultWrapper();
        resultWrapper.setSuccess(true);
        resultWrapper.setProfile(profile);
        resultWrapper.setTransactionHistory(lastReceiptTransaction);
        return resultWrapper;
    }

    public boolean isSyncingFlag() {
        return isSyncing;
    }

    /**
     * A plain field, not LiveData: readers must poll isSyncingFlag, and it goes back to false only
     * when a caller passes false.
     */
    public void setRefreshing(boolean isRefreshing) {
        isSyncing = isRefreshing;
    }

    public String getAccessToken() {
        return tokenProvider.getAzureApiToken();
    }

    public LiveData fetchGuestProfile() {
        // For a non-guest account with no stored profile, or with a null or empty id, profiles are
        // loaded from the network and mapped to their success flag. Guests and members with a
        // profile get TRUE at once, with no call.
        if ((!accountManager.isGuest()) && (profileStore.getProfile() == null || StringUtils.isNullOrEmpty(profileStore.getProfile().getId()))) {
            return LiveDataTransformations.map(profileService.loadProfiles(false),
                    result -> ((ProfileResult) result).isSuccess());
        }
        return new MutableLiveData<>(Boolean.TRUE);
    }

    com.evriren.pgapp.pgapplication.ui.receiptscanning.LastReceiptResultWrapper buildErrorState(ApiResponse.ErrorResponse errorResponse, String errorString, String urlEndpoint, int statusCode) {
        com.evriren.pgapp.pgapplication.ui.receiptscanning.LastReceiptResultWrapper resultWrapper = new com.evriren.pgapp.pgapplication.ui.receiptscanning.LastReceiptResultWrapper();
        resultWrapper.setSuccess(false);

        // The response's own errors are kept when there are any; otherwise a single technical
        // error is used, so the wrapper always carries at least one error.
        if (errorResponse != null && !errorResponse.getErrors().isEmpty()) {
            resultWrapper.setErrors(errorResponse.getErrors());
        } else {
            resultWrapper.setErrors(Arrays.asList(new ApiResponse.ErrorResponse.Error[]{ApiResponse.ErrorResponse.technicalError()}));
        }

        // The raw response text, endpoint and HTTP status are copied for error reporting,
        // whichever error branch was taken.
        resultWrapper.setApiResponse(errorString);
        resultWrapper.setApiEndpoint(urlEndpoint);
        resultWrapper.setApiStatusCode(statusCode);
        return resultWrapper;
    }

    private void handleProfileUpdate(
            MediatorLiveData profileResultLive, ProfileResult profileResult) {
        // On success the same MediatorLiveData goes on into the receipt check, so the caller
        // observes one stream for both steps. On failure, the result converted to an ApiResponse
        // is saved on the profile store.
        if (profileResult.isSuccess()) {
            proceedCheckingReceiptState(profileResultLive);
        } else {
            profileStore.setResponse(profileResult.toApiResponse());
            profileResultLive.setValue(ProfilePendingState.FAILURE_PROFILE_RESPONSE);
        }
    }

    public void clearEmailState() {
        emailRepository.trackEmailChangeCodeInput();
    }

    public SingleLiveEvent getEmailChangeState() {
        return emailRepository.getNavigationEvents();
    }

    public LiveData fetchEmailState() {
        // fetchEmailState and fetchEmailStateLive differ only in the flag passed to
        // sendOtpNotification: false here, true there.
        return emailRepository.sendOtpNotification(false);
    }

    public LiveData fetchEmailStateLive() {
        return emailRepository.sendOtpNotification(true);
    }

    public void resetEmailChange() {
        emailRepository.trackEmailChangeComplete();
    }

    public void resetEmailChangeState() {
        emailRepository.trackEmailChangeVerificationComplete();
    }

    public void setEmailChangeCode(String previousVerificationCode) {
        emailRepository.setUserId(previousVerificationCode);
    }

    public void setEmailChangeResult(ChangeEmailActivity.ChangeEmailFlowType changeEmailResult) {
        emailRepository.trackCtaUpdateEmail(changeEmailResult);
    }

    public void setEmailChangeStatus(ChangeEmailActivity.ChangeEmailFlowType eligibilityStatus) {
        emailRepository.setFlowType(eligibilityStatus);
    }

    public void setEmailChangeValue(String s) {
        emailRepository.trackSocialDialogViewed(s);
    }

    public LiveData fetchProfileWithFlag(boolean local) {
        return profileService.loadProfiles(local);
    }

    public LiveData fetchConsentState(Boolean isLocal) {
        return profileService.loadProfiles(isLocal);
    }

    protected SplashResult createTwoFaState(Profile contactDetails) {
        // With a non-empty SMS number, the result asks for 2FA and carries that number as data;
        // otherwise the event without a phone number is used.
        SplashResult splashResult;
        String smsNumber = contactDetails.getSmsPhoneNumber();
        if (!StringUtils.isNullOrEmpty(smsNumber)) {
            splashResult = new SplashResult(SplashResult.Event2.TWO_FA_ENFORCED_REQUIRED_WITH_PHONE_NUMBER);
            splashResult.setData(smsNumber);
        } else {
            splashResult = new SplashResult(SplashResult.Event2.TWO_FA_ENFORCED_REQUIRED);
        }
        return splashResult;
    }

    public LiveData fetchRegisteredUser(Map parameters) {
        return repository.getRegisteredUserData(parameters);
    }

    public boolean isConnected() {
        return connectivity.isEnabled();
    }

    public boolean isTwoFactorFeatureOn() {
        return remoteConfigs.getBoolean("enableTwoFactorAuthentication");
    }

    public boolean isProfileWhitelisted(String email) {
        // Checks whether the given value is among the viewed profile ids kept in preferences;
        // shouldShowTwoFaPrompt passes the profile id.
        return preferences.getViewedProfileIds().contains(email);
    }

    public boolean isTwoFactorEnabled() {
        return preferences.isTwoFactorAuthenticationAfterScanFlowEnabled();
    }

    public String replaceEmailPlaceholder(String content) {
        // Every [EMAIL] marker is replaced by getDisplayEmail, so with no profile or email the
        // marker is removed and the surrounding text is left.
        return content.replace("[EMAIL]", getDisplayEmail());
    }

    public boolean shouldShowTwoFaPrompt(Profile userProfile) {
        // Prompts only for a stored profile that has no dependent with a birthday and whose id is
        // not among the viewed ids. Example: a profile not viewed before, with one dependent who
        // has no birthday, gets the prompt.
        return (userProfile != null) && (!hasDependents(userProfile) && !isProfileWhitelisted(userProfile.getId()));
    }

    public Boolean hasDependents(Profile userProfile) {
        // The first check skips filtering when the list is empty; a profile whose dependents all
        // lack birthdays still gives false.
        return !userProfile.getDependents().isEmpty() && !getDependentsWithBirthday(userProfile).isEmpty();
    }

    public com.google.android.exoplayer2.upstream.DataSource.Factory getMediaDataSourceFactory() {
        return this.mediaProvider.createDataSourceFactory();
    }

    public OneTrustManager getProfileCache() {
        return profileCache;
    }

    public BabyAgeRangeConfiguration getBabyAgeConfig() {
        return babyAgeConfig.getBabyAgeRange();
    }

    public LiveData fetchProfile(Profile languageJson) {
        return profileService.createProfile(languageJson);
    }

    public static boolean matchesHtmlTag(String text) {
        // String.matches needs the whole text to match, so the leading and trailing .* let the tag
        // sit anywhere. A tag is < followed by at least one character other than > and then >.
        // Example: a <b> c gives true, while a < b and <> give false. Because . does not match
        // line breaks by default, text with a line break before or after the tag gives false.
        return text.matches("(?>.*" + "<[^>]+>" + ".*)");
    }

    public void clearProfileCache() {
        emailRepository.clearSavedCredentialsIfCurrent();
    }

    public void setAnalyticsOptIn(Boolean show) {
        parentingBase.setFromQaBanner(show);
    }

    public BaseFragment getLandingFragment() {
        // The remote flag showParentingComingSoonScreen takes priority over the parenting config's
        // home fragment.
        if (isParentingComingSoon()) {
            return com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3ComingSoonFragment.newInstance();
        } else {
            return parentingConfig.getHomeFragment();
        }
    }

    public boolean isParentingHubV3Enabled() {
        return parentingConfig.isExtendedRangeEnabled();
    }

    LiveData fetchReceiptState() {
        // Makes the same receipt pending check as fetchPendingReceipt, but maps the response to a
        // ReceiptPendingState and leaves the action card prefs untouched.
        return LiveDataTransformations.map(fetchReceiptPendingCheck(),
                receiptResponse -> resolvePendingReceiptState((ApiResponse<ReceiptPendingCheckResponse>) receiptResponse));
    }

    /**
     * Maps a pending-receipt response to a ReceiptPendingState. A failure or a missing body is
     * stored on the profile store, so later screens can read the error, and yields
     * FAILURE_PENDING_RECEIPT_RESPONSE.
     */
    private ReceiptPendingState resolvePendingReceiptState(ApiResponse<ReceiptPendingCheckResponse> receiptResponse) {
        ReceiptPendingState receiptState;
        ReceiptPendingCheckResponse data = receiptResponse.data;
        if (!receiptResponse.isSuccessful() || (data == null)) {
            getProfileStore().setResponse(receiptResponse);
            receiptState = ReceiptPendingState.FAILURE_PENDING_RECEIPT_RESPONSE;
        } else if (data.isShowWelcomeReceiptActionCard()) {
            // Here the response is successful and has a body, so hasNoPendingReceipt comes down to
            // the body's pending-receipt flag. Example: with the welcome card shown and a receipt
            // pending, the result is HAS_PENDING_RECEIPT; with the card shown and none pending, it
            // is NOT_SCANNED_WELCOME_RECEIPT.
            if (Boolean.TRUE.equals(hasNoPendingReceipt(receiptResponse))) {
                receiptState = ReceiptPendingState.HAS_PENDING_RECEIPT;
            } else {
                receiptState = ReceiptPendingState.NOT_SCANNED_WELCOME_RECEIPT;
            }
        } else {
            // When the welcome card is not offered, the pending flag is not looked at.
            receiptState = ReceiptPendingState.ALREADY_SCANNED_WELCOME_RECEIPT;
        }
        return receiptState;
    }

    LiveData fetchReceiptPendingCheck() {
        return repository.receiptPendingCheck();
    }

    public LiveData loadMindTreeAuth() {
        return repository.getMindTreeAuthentication();
    }

    public void applyAccessibilityToViews(View... views) {
        // A null array is ignored. Each view's id picks a translation key, two close-button ids
        // share one key, and an unknown id is only logged, which leaves that view's description as
        // it was.
        if (views != null) {
            for (View view : views) {
                int id = view.getId();
                switch (id) {
                    case R.id.editIcon:
                        accessibilityHelper.setViewContentDescription(view, "accessibility_edit_profile");
                        break;
                    case R.id.imgLogo:
                        accessibilityHelper.setViewContentDescription(view, "accessibility_pampers_club_logo");
                        break;
                    case R.id.imgClose:
                    case R.id.closeIcon:
                        accessibilityHelper.setViewContentDescription(view, "accessibility_close");
                        break;
                    case R.id.tShirtOfferBanner:
                        accessibilityHelper.setViewContentDescription(view, "accessibility_t_shirt_baby_listing_offers");
                        break;
                    default:
                        Logger.warn("UI", "Unhandled accessibility for view Id", id);
                }
            }
        }
    }

    public void applyAccessibilityToMenu(MenuItem... menuItems) {
        if (menuItems != null) {
            for (MenuItem menuItem : menuItems) {
                int menuItemId = menuItem.getItemId();
                // Only the add-code item is handled; its key depends on the environment's excluded
                // setting through getScanTitleAccessibilityKey.
                if (menuItemId == R.id.action_add_code) {
                    accessibilityHelper.setMenuItemContentDescription(menuItem, getScanTitleAccessibilityKey());
                } else {
                    Logger.warn("UI", "Unhandled accessibility for menu Id", menuItemId);
                }
            }
        }
    }

    private String getScanTitleAccessibilityKey() {
        return appConfig.isExcluded() ? "accessibility_home_tab_receipt_scan_title" : "accessibility_add_pampers_code";
    }

    public LiveData saveProfile(Profile userProfile, boolean isLocal) {
        return profileService.updateProfile(userProfile, isLocal);
    }

    private ApiResponse clearSessionAfterLogout(Context context, ApiResponse vawResponseApiResponse) {
        // Runs the full local logout for each response the map hands in, then returns that
        // response unchanged.
        logoutUser(context);
        return vawResponseApiResponse;
    }

    public void setDeepLink(DeeplinkParams params) {
        deepLink = params;
    }

    public LiveData refreshRemoteConfig() {
        return remoteConfigs.forceFetchConfigs();
    }

    public MutableLiveData getAnalyticsState() {
        return parentingBase.getLiveData();
    }

    public DeeplinkParams getDeepLink() {
        return deepLink;
    }

    public void handleDeepLinkClick(String urlString, boolean isSessionStart, String screenName, boolean isBlog) {
        // A null or empty URL is ignored entirely, leaving the session flags untouched.
        if (urlString != null && Boolean.FALSE.equals(urlString.isEmpty())) {
            setSessionActive(isSessionStart);
            setSessionFlag(true);
            // Tracking happens only for blog links whose screen-to-open parameter is parentingV3,
            // compared without regard to case, and only while the parenting base holds selected
            // deep link params.
            if (isBlog && "parentingV3".equalsIgnoreCase(StringExtensionsKt.getScreenToOpenParam(urlString))) {
                if (parentingBase.getSelectedDeepLinkParams() != null) {
                    EventPropertyMap eventPropertyMap = new EventPropertyMap();
                    eventPropertyMap.setProperty("link_url", urlString);
                    eventPropertyMap.setProperty("screen_name", screenName);
                    // The topic is category_id when that parameter is non-empty, otherwise
                    // baby_age. Example: a link with an empty category_id and a set baby_age
                    // reports baby_age as the topic.
                    eventPropertyMap.setProperty("topic", StringExtensionsKt.getUrlParameter(urlString, "category_id").isEmpty() ? StringExtensionsKt.getUrlParameter(urlString, "baby_age") : StringExtensionsKt.getUrlParameter(urlString, "category_id"));
                    eventPropertyMap.setProperty("title", StringExtensionsKt.getUrlParameter(urlString, "article_id"));
                    analyticsTracker.trackCtaWithType("Link Click", eventPropertyMap);
                }
            }
        }
    }

    public void setSessionActive(boolean active) {
        deepLinkHandler.setSessionActive(active);
    }

    public boolean isPampersNotificationLink(String url) {
        // Matches only the exact lower-case scheme prefix, because startsWith is case-sensitive.
        return url.startsWith("pampersclubplnotif://");
    }

    public void setSessionUserId(String userId) {
        deepLinkHandler.setSessionUserId(userId);
    }

    private boolean isDetailViewDeepLink() {
        return getDeepLink() != null && getDeepLink().getScreen() != null && getDeepLink().getScreen() == DeeplinkScreen.DETAIL_VIEW;
    }

    public void reloadDeepLink() {
        // Only a held detail-view link refreshes the feed section, using the link's brand; other
        // links, or none, do nothing.
        if (isDetailViewDeepLink()) {
            updateFeedSection(getDeepLink().getBrand());
        }
    }

    public SingleLiveEvent copyProfileCacheState() {
        // A new event is created on each call and handed to OneTrust initialization, so each
        // caller observes only its own initialization result.
        SingleLiveEvent oneTrustLiveEvent = new SingleLiveEvent();
        profileCache.initializeOneTrust(oneTrustLiveEvent);
        return oneTrustLiveEvent;
    }

    public CommonManager getUserRepository() {
        return userRepository;
    }

    public CatalogueBeConfigProvider getCatalogueConfig() {
        return catalogueConfig;
    }

    public Class getSplashTargetClass() {
        return splashSelector.getPreSelectorClass();
    }

    public boolean isPersonalizationEnabled() {
        return receiptFlow.isBonusActionCardShown();
    }

    public boolean isCashbackEnabled() {
        // The user tag, empty without a profile, decides test group membership; getTermsLink then
        // picks the cashback terms link.
        return valueTestGroup.isInTestGroup(getUserTagValue());
    }

    public String getCurrencySymbol() {
        return contentfulHelper.getCurrencySymbol();
    }

    public String getTermsLink() {
        // Example: a member whose tag is in the test group gets the cashback terms link configured
        // for that tag; everyone else gets the remote configTermsLink, or an empty string.
        return isCashbackEnabled() ? getCashbackTermsUrl() : getTermsUrl();
    }

    public String getCashbackTermsUrl() {
        return valueTestGroup.getConfigurationForTag(getUserTag()).getCashbackTermsLink();
    }

    public boolean isSplashDismissed() {
        return splashSelector.isPreSelectorFeatureEnabled();
    }

    boolean isUserSuspendedScreen() {
        return authRepository.getRegistrationConfiguration().getShowUserSuspendedFullScreen();
    }

    /**
     * Builds an AccountViewModel whatever class is asked for, from the single AppDependencies
     * injected into the factory; the cast to T is unchecked.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final AppDependencies dependencies;

        @Inject
        public Factory(AppDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new AccountViewModel(dependencies);
        }
    }

    // Shared state of the home feed's story players: whether the highlighted story is expanded
    // into its dialog, asked to close, backed out of, in the background or paused, whether a
    // full-screen story or an in-app media card is on screen, and whether the story is a quiz.
    public final MutableLiveData<Boolean> isStoryExpanded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeStoryDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> storyBackPressed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> storyInBackground = new MutableLiveData<>();
    public final MutableLiveData<Boolean> highlightPaused = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isStoryVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isGamification = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inAppMediaVisibility = new MutableLiveData<>();

    /** A full-screen story is being set up: the highlighted story in the feed steps back. */
    public void onStorySetup() {
        highlightPaused.setValue(Boolean.TRUE);
    }

    // The home feed's open-rewards event: on each resume of the home feed, the rewards-icon
    // flag is read and cleared (consumeRewardsFlag) and published here.
    private final MutableLiveData<Boolean> openRewardsEvent = new MutableLiveData<>();

    public LiveData<Boolean> getOpenRewardsEvent() {
        return openRewardsEvent;
    }

    public void onHomeResumed(Context context) {
        // Each resume publishes the value of consumeRewardsFlag, which also clears the flag, so
        // only the first resume after a click sees true.
        openRewardsEvent.setValue(consumeRewardsFlag());
    }

    /**
     * Progress of the home header's tier bar out of total: the member's tier points (at most
     * total), or the full bar while the tier is being upgraded.
     */
    public int calculateTierProgress(boolean upgrading, int total, int points) {
        // Example: with a total of 1000, 1200 points gives 1000 and 300 points gives 300, and
        // upgrading gives 1000 whatever the points.
        return upgrading ? total : Math.min(points, total);
    }

    /** The balance greeting names the member when the profile holds a first name. */
    public boolean shouldShowFirstName(Profile profile) {
        // Whitespace-only names count as missing, so a first name made only of spaces hides the
        // greeting.
        return profile != null && profile.getFirstName() != null && !profile.getFirstName().trim().isEmpty();
    }

    /**
     * Navigation asked for from a screen outside HomeActivity, kept until HomeActivity takes it:
     * a reward to open (pendingSectionLink) or a deep link to follow (pendingNavigation).
     */
    public final MutableLiveData<String> pendingSectionLink = new MutableLiveData<>();
    public final MutableLiveData<String> pendingNavigation = new MutableLiveData<>();

    /** Replaces any pending reward link, e.g. with null before a reward opens directly. */
    public void resetPendingLink(String link) {
        pendingSectionLink.setValue(link);
    }

    /** Fires when an API error dialog shown for a screen has been dismissed. */
    private final SingleLiveEvent errorDialogDismissed = new SingleLiveEvent();

    public LiveData getErrorDialogDismissed() {
        return errorDialogDismissed;
    }

    public void onErrorDialogDismissed() {
        // sendNull fires the event with no value, so observers must react to the event itself, not
        // to its content.
        errorDialogDismissed.sendNull();
    }

    /**
     * The app ships one (Pampers) theme; the reward progress card styles itself for a custom or
     * alternate brand theme only when one applies.
     */
    public boolean hasCustomTheme() {
        return false;
    }

    public boolean hasAlternateTheme() {
        return false;
    }

    /**
     * The catalogue is unavailable while the reward service outage is flagged.
     */
    public boolean isCatalogueAvailable() {
        return !rewardSystem.getShowRewardServiceAPIOutage();
    }

    /**
     * Reads the flag setParentingOverlayFlag writes.
     */
    public boolean isParentingOnboardingPending() {
        return parentingBase.isParentingOpenedFromInbox();
    }

    /**
     * Reads the flag setAnalyticsFlag writes.
     */
    public boolean isParentingDeepLinkHandled() {
        return parentingBase.isParentingOpenedFrom();
    }

    public void setRewardsTabTouched(boolean touched) {
        rewardsTabTouched = touched;
    }

    /**
     * True once after the member touched the rewards tab, so a selection made by code is not
     * tracked.
     */
    public boolean shouldTrackRewardsTab() {
        boolean retVal = rewardsTabTouched;
        rewardsTabTouched = false;
        return retVal;
    }

    public void setPreviousScreen(String screenName) {
        // Stores the screen name that trackMemberBenefitsOpened and getMyBabySectionLink read
        // back.
        deepLinkHandler.setLastVisitedScreen(screenName);
    }

    /**
     * The bug-reporting switch is offered outside production builds only.
     */
    public boolean isJalvibexVisible() {
        return !appConfig.isProduction();
    }

    public boolean isPendingSpecialItem() {
        return pendingSpecialItem;
    }

    public void setPendingSpecialItem(boolean pendingSpecialItem) {
        this.pendingSpecialItem = pendingSpecialItem;
    }

    public String getDynamicOnboardingWelcomeLogoUrl() {
        return authRepository.getDynamicOnboardingWelcomeLogoUrl();
    }

    public String getDynamicOnboardingWelcomeAnimationUrl() {
        return authRepository.getDynamicOnboardingWelcomeAnimationUrl();
    }

    public String getDynamicOnboardingTransitionAnimationUrl() {
        return authRepository.getDynamicOnboardingTransitionAnimationUrl();
    }

    public boolean isBiometricEnabled() {
        return authRepository.getBiometric().isFeatureEnabled();
    }

    /**
     * An unavailable carousel promo (missing card, no story or link, or a story that failed to
     * load) returns the promo popup to its resting (loaded) state; the other actions leave it.
     */
    public void handlePromoAction(PromoAction action) {
        if (action == PromoAction.Unavailable.INSTANCE) {
            setRevolutionPromo(PromoCardState.LoadedState.INSTANCE);
        }
    }

    /**
     * A code a screen leaves for the home screen; 33 asks it to open the profile. The home screen
     * clears it to null once handled.
     */
    private final MutableLiveData<Integer> profileNavigationEvent = new MutableLiveData<>();

    public MutableLiveData<Integer> getProfileNavigationEvent() {
        return profileNavigationEvent;
    }

    /**
     * The member-benefits sheet tracks its own screen; this records the tap that opened it, on
     * the screen last visited.
     */
    public void trackMemberBenefitsOpened() {
        analyticsTracker.logButtonClick("tiering_member_benefits", deepLinkHandler.getLastVisitedScreen());
    }

    /**
     * The source of a visit to the my-baby section that no link opened: the screen visited before
     * (openNotifications stores it with setPreviousScreen just before).
     */
    public LiveData<String> getMyBabySectionLink() {
        // A new LiveData is created on each call, holding the last visited screen as read at that
        // moment; later setPreviousScreen calls do not update it.
        return new MutableLiveData<>(deepLinkHandler.getLastVisitedScreen());
    }

    /** The balance shown when the member last left a tab, as text. */
    private String pointsBalance = "";

    public void setPointsBalance(String pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    /**
     * The header's profile icon shows only once a profile is loaded.
     */
    public boolean isProfileIconVisible() {
        // Uses the same test as isProfileMissing, so a stored profile with an empty but non-null
        // id still shows the icon.
        return !isProfileMissing();
    }

    /**
     * The welcome receipt's action card is still offered (set from the pending-receipt check), so
     * a welcome receipt refused for its channel may be scanned again.
     */
    public boolean canRescanWelcomeReceipt() {
        return receiptFlow.isWelcomeReceiptActionCardShown();
    }

    /**
     * The tap on another order's coupon timer from the order-details screen.
     */
    public void trackCouponTimerClick(String orderId) {
        EventPropertyMap properties = new EventPropertyMap();
        // Sent as a generic CTA Clicked event with cta, screen and order id properties, not
        // through logButtonClick.
        properties.put("cta", "coupon_timer");
        properties.put("screen_name", "order_details");
        properties.put("order_id", orderId);
        analyticsTracker.logEvent("CTA Clicked", properties);
    }

    /**
     * A web view's close, retry and error-popup buttons, tracked on the web view overlay screen as
     * its load errors are (logWebViewError).
     */
    public void trackCloseClick() {
        analyticsTracker.logButtonClick("close", "web_view_overlay");
    }

    public void trackRetryClick() {
        analyticsTracker.logButtonClick("retry", "web_view_overlay");
    }

    public void trackErrorPopupCtaClick() {
        analyticsTracker.logButtonClick("error_popup_cta", "web_view_overlay");
    }

    /**
     * The order My Rewards opens next; clearOrderId clears it.
     */
    public void setLastOrderId(String orderId) {
        feedHelper.setMyRewardsOrderId(orderId);
    }

    public String getLastOrderId() {
        // Returns what setLastOrderId stored, or an empty string after clearOrderId.
        return feedHelper.getMyRewardsOrderId();
    }

    /**
     * A feedback-loop CTA; the tracker builds the feedback CTA event from the three values.
     */
    public void logFeedbackCta(String screenName, String cta, String feedbackPage) {
        analyticsTracker.trackError(screenName, cta, feedbackPage);
    }
}
