/*
 * Collects 48 application-level objects in one injectable holder and hands them out through
 * getters. The injector calls the @Inject constructor with every object, each is copied into a
 * final field, and callers later read it back unchanged. The class computes, caches and validates
 * nothing, so a null argument comes back as null from its getter. The one object it makes itself
 * is the home navigation event, which lives as long as the holder and is shared by every caller
 * that reaches the same instance. Because all fields are final, a new dependency needs a field, a
 * constructor parameter, an assignment and usually a getter, all added together.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider;
import com.evriren.pgapp.api.firebase.AzureApiTokenProvider;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager;
import com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.MaintenanceScreensConfigProvider;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.DependentHostFragment;
import com.evriren.pgapp.pgapplication.ui.common.providers.WebViewConfigProvider;
import com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoVideoCacheProvider;
import com.evriren.pgapp.pgapplication.ui.memberbenefits.TierBenefitsViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider;
import com.evriren.pgapp.pgapplication.ui.profile.OneTrustManager;
import com.evriren.pgapp.pgapplication.ui.profile.ProfilePrivacyFlags;
import com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanActionCardPrefs;
import com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper.RedemptionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.HomeBasedNavigation;
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures;
import com.evriren.pgapp.pgapplication.ui.splashpreselector.OnBoardingRouter;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;
import com.evriren.pgapp.pgapplication.utilities.HomeFeedAnalytics;
import com.evriren.pgapp.pgapplication.utilities.NotificationPermissionChecker;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.AnalyticsTracker;
import com.pg.api.service.ProfileService;

import javax.inject.Inject;

/**
 * AppDependencies - Holds application level objects and other common dependencies and exposes them
 * through getters.
 */
public class AppDependencies {

    /**
     * Fields are declared in a different order from the constructor's parameters. Each assignment
     * goes by name, so reordering either list changes nothing at run time.
     */
    private final AppPreferences appPreferences;
    private final PgAppHolder pgAppHolder;
    private final MarketFeatureFlags marketFeatureFlags;
    private final RewardSystemFeatures rewardSystemFeatures;
    private final JalvibexManager jalvibexManager;
    private final RewardsHomeStore rewardsHomeStore;
    private final RegistrationConfigProvider registrationConfigProvider;
    private final ReferralConfigurationProvider referralConfigurationProvider;
    private final SplashState splashState;
    private final CatalogueBeConfigProvider catalogueBeConfigProvider;
    private final CatalogueConfigurationProvider catalogueConfigurationProvider;
    private final MaintenanceScreensConfigProvider maintenanceScreensConfigProvider;
    private final TranslationStore translationStore;
    /**
     * Same type as remoteConfigs below. The two come from separate constructor parameters and go
     * out through getFirebaseRemoteConfigs and getRemoteConfigs, so they are one object only if
     * the injector binds PgFirebaseRemoteConfigs to a single instance. State read through one is
     * not guaranteed to be the other's.
     */
    private final PgFirebaseRemoteConfigs firebaseRemoteConfigs;
    private final WebViewConfigProvider webViewConfigProvider;
    private final ReceiptScanActionCardPrefs receiptScanActionCardPrefs;
    /**
     * AccessibilityAnnouncer, BabyAgeRangeProvider and the three Common types live in this same
     * package, which is why they need no import.
     */
    private final AccessibilityAnnouncer accessibilityAnnouncer;
    private final HomeFeedAnalytics homeFeedAnalytics;
    private final PgAccountManager accountManager;
    private final AnalyticsTracker analyticsTracker;
    private final PromoVideoCacheProvider promoVideoCacheProvider;
    private final ParentingHubConfigProvider parentingHubConfigProvider;
    private final ParentingHubDependent parentingHubDependent;
    private final ProfileService profileService;
    private final BabyAgeRangeProvider babyAgeRangeProvider;
    private final EnvironmentConfig environmentConfig;
    private final AzureApiTokenProvider azureApiTokenProvider;
    private final PgRepository repository;
    /**
     * CommonService, CommonManager and CommonUseCase each extend SingleLiveEvent and add nothing.
     * Their Provider classes build a new object on every get, so unless the injector scopes them,
     * this holder keeps its own three events, distinct from ones injected elsewhere.
     */
    private final CommonService commonService;
    private final CommonManager commonManager;
    private final CommonUseCase commonUseCase;
    private final PgFirebaseRemoteConfigs remoteConfigs;
    private final RegistrationVarBStepResolver registrationVarBStepResolver;
    private final RedemptionCacheHelper redemptionCacheHelper;

    private final TwoFAConfigurationProvider twoFAConfigurationProvider;

    /**
     * Named profileDependencies but typed ProfilePrivacyFlags; getProfilePrivacyFlags is the
     * getter that returns it, so trace its use by that name.
     */
    private final ProfilePrivacyFlags profileDependencies;

    private final ValueRevolutionCacheHelper valueRevolutionCacheHelper;

    /**
     * A view model kept as a plain field of this holder; getTierBenefitsViewModel returns this
     * same object to every caller rather than one per screen.
     */
    private final TierBenefitsViewModel tierBenefitsViewModel;

    private final ValueTestGroupResolver valueTestGroupResolver;

    /**
     * Like tierBenefitsViewModel, a view model kept as an ordinary field and handed out as one
     * shared object by its getter.
     */
    private final ParentingBaseViewModel parentingBaseViewModel;

    private final OneTrustManager oneTrustManager;

    private final NotificationPermissionChecker notificationPermissionChecker;

    private final OnBoardingRouter onBoardingRouter;

    private final MyBabySectionCacheHelper myBabySectionCacheHelper;

    private final DependentHostFragment dependentHostFragment;

    private final AbTestingConfig abTestingConfig;

    private final DeepLinkFlowData deepLinkFlowData;

    private final DiaperSurveyEligibilityManager diaperSurveyEligibilityManager;

    /**
     * Where a screen asks the home screen to go next: one for the app, so that a screen of another
     * activity (the checkout) reaches the home activity's observer.
     */
    private final SingleLiveEvent<HomeBasedNavigation> navigationEvents = new SingleLiveEvent<>();

    /**
     * Marks the constructor the injector uses. The injector must be able to supply all 48
     * parameter types, so dropping the binding for any of them stops this holder from being built.
     */
    @Inject
    public AppDependencies(EnvironmentConfig environmentConfig,
                           AnalyticsTracker analyticsTracker,
                           PgRepository repository,
                           PgFirebaseRemoteConfigs remoteConfigs,
                           MarketFeatureFlags marketFeatureFlags,
                           RewardSystemFeatures rewardSystemFeatures,
                           SplashState splashState,
                           ProfileService profileService,
                           AbTestingConfig abTestingConfig,
                           JalvibexManager jalvibexManager,
                           PgAppHolder pgAppHolder,
                           AppPreferences appPreferences,
                           ParentingHubDependent parentingHubDependent,
                           AccessibilityAnnouncer accessibilityAnnouncer,
                           ReferralConfigurationProvider referralConfigurationProvider,
                           ProfilePrivacyFlags profileDependencies,
                           TwoFAConfigurationProvider twoFAConfigurationProvider,
                           PgAccountManager accountManager,
                           NotificationPermissionChecker notificationPermissionChecker,
                           ReceiptScanActionCardPrefs receiptScanActionCardPrefs,
                           RewardsHomeStore rewardsHomeStore,
                           ParentingBaseViewModel parentingBaseViewModel,
                           DeepLinkFlowData deepLinkFlowData,
                           RegistrationConfigProvider registrationConfigProvider,
                           WebViewConfigProvider webViewConfigProvider,
                           CommonManager commonManager,
                           CommonService commonService,
                           CommonUseCase commonUseCase,
                           TranslationStore translationStore,
                           HomeFeedAnalytics homeFeedAnalytics,
                           ValueRevolutionCacheHelper valueRevolutionCacheHelper,
                           RedemptionCacheHelper redemptionCacheHelper,
                           MyBabySectionCacheHelper myBabySectionCacheHelper,
                           ParentingHubConfigProvider parentingHubConfigProvider,
                           BabyAgeRangeProvider babyAgeRangeProvider,
                           AzureApiTokenProvider azureApiTokenProvider,
                           RegistrationVarBStepResolver registrationVarBStepResolver,
                           ValueTestGroupResolver valueTestGroupResolver,
                           PgFirebaseRemoteConfigs firebaseRemoteConfigs,
                           CatalogueBeConfigProvider catalogueBeConfigProvider,
                           MaintenanceScreensConfigProvider maintenanceScreensConfigProvider,
                           TierBenefitsViewModel tierBenefitsViewModel,
                           OneTrustManager oneTrustManager,
                           DependentHostFragment dependentHostFragment,
                           DiaperSurveyEligibilityManager diaperSurveyEligibilityManager,
                           CatalogueConfigurationProvider catalogueConfigurationProvider,
                           PromoVideoCacheProvider promoVideoCacheProvider,
                           OnBoardingRouter onBoardingRouter) {
        // Assigns every final field except navigationEvents, which is initialised at its
        // declaration. The compiler rejects this constructor if a final field is left unassigned
        // or assigned twice, and that keeps the field list and this block in step. The order of
        // the assignments has no effect, since none of them reads another field.
        this.environmentConfig = environmentConfig;
        this.analyticsTracker = analyticsTracker;
        this.repository = repository;
        this.remoteConfigs = remoteConfigs;
        this.marketFeatureFlags = marketFeatureFlags;
        this.rewardSystemFeatures = rewardSystemFeatures;
        this.splashState = splashState;
        this.profileService = profileService;
        this.abTestingConfig = abTestingConfig;
        this.jalvibexManager = jalvibexManager;
        this.pgAppHolder = pgAppHolder;
        this.appPreferences = appPreferences;
        this.parentingHubDependent = parentingHubDependent;
        this.accessibilityAnnouncer = accessibilityAnnouncer;
        this.referralConfigurationProvider = referralConfigurationProvider;
        this.profileDependencies = profileDependencies;
        this.twoFAConfigurationProvider = twoFAConfigurationProvider;
        this.accountManager = accountManager;
        this.notificationPermissionChecker = notificationPermissionChecker;
        this.receiptScanActionCardPrefs = receiptScanActionCardPrefs;
        this.rewardsHomeStore = rewardsHomeStore;
        this.parentingBaseViewModel = parentingBaseViewModel;
        this.deepLinkFlowData = deepLinkFlowData;
        this.registrationConfigProvider = registrationConfigProvider;
        this.webViewConfigProvider = webViewConfigProvider;
        this.commonManager = commonManager;
        this.commonService = commonService;
        this.commonUseCase = commonUseCase;
        this.translationStore = translationStore;
        this.homeFeedAnalytics = homeFeedAnalytics;
        this.azureApiTokenProvider = azureApiTokenProvider;
        this.valueRevolutionCacheHelper = valueRevolutionCacheHelper;
        this.redemptionCacheHelper = redemptionCacheHelper;
        this.myBabySectionCacheHelper = myBabySectionCacheHelper;
        this.parentingHubConfigProvider = parentingHubConfigProvider;
        this.babyAgeRangeProvider = babyAgeRangeProvider;
        this.registrationVarBStepResolver = registrationVarBStepResolver;
        this.valueTestGroupResolver = valueTestGroupResolver;
        // Takes the later of the two PgFirebaseRemoteConfigs parameters, while remoteConfigs was
        // filled from the fourth. Swapping the two parameter names would swap what
        // getRemoteConfigs and getFirebaseRemoteConfigs return.
        this.firebaseRemoteConfigs = firebaseRemoteConfigs;
        this.catalogueBeConfigProvider = catalogueBeConfigProvider;
        this.maintenanceScreensConfigProvider = maintenanceScreensConfigProvider;
        this.tierBenefitsViewModel = tierBenefitsViewModel;
        this.oneTrustManager = oneTrustManager;
        this.dependentHostFragment = dependentHostFragment;
        this.diaperSurveyEligibilityManager = diaperSurveyEligibilityManager;
        this.catalogueConfigurationProvider = catalogueConfigurationProvider;
        this.promoVideoCacheProvider = promoVideoCacheProvider;
        this.onBoardingRouter = onBoardingRouter;
    }

    /**
     * Each getter returns the stored reference itself, not a copy. A change a caller makes through
     * a returned object is visible to every other caller of the same holder, and no reference is
     * replaced once the constructor has run.
     */
    public ParentingHubConfigProvider getParentingHubConfigProvider() {
        return parentingHubConfigProvider;
    }

    /**
     * Returns the object passed as the fourth constructor parameter, not the one behind
     * getFirebaseRemoteConfigs.
     */
    public PgFirebaseRemoteConfigs getRemoteConfigs() {
        return remoteConfigs;
    }

    /**
     * BaseActivity also gets AppPreferences injected directly, twice, into preferences and
     * landscapePreferences. This getter returns the holder's own reference.
     */
    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public PgAppHolder getPgAppHolder() {
        return pgAppHolder;
    }

    public ProfileService getProfileService() {
        return profileService;
    }

    public RedemptionCacheHelper getRedemptionCacheHelper() {
        return redemptionCacheHelper;
    }

    public ReferralConfigurationProvider getReferralConfigurationProvider() {
        return referralConfigurationProvider;
    }

    public RegistrationConfigProvider getRegistrationConfigProvider() {
        return registrationConfigProvider;
    }

    public RegistrationVarBStepResolver getRegistrationVarBStepResolver() {
        return registrationVarBStepResolver;
    }

    /**
     * Returns firebaseRemoteConfigs, filled from the later PgFirebaseRemoteConfigs parameter;
     * getRemoteConfigs returns the other one.
     */
    public PgFirebaseRemoteConfigs getFirebaseRemoteConfigs() {
        return firebaseRemoteConfigs;
    }

    public PgRepository getRepository() {
        return repository;
    }

    /**
     * CommonUseCase extends SingleLiveEvent without a type argument, so values read from it
     * through the generic type parameter come back untyped and need a cast.
     */
    public CommonUseCase getCommonUseCase() {
        return commonUseCase;
    }

    public RewardSystemFeatures getRewardSystemFeatures() {
        return rewardSystemFeatures;
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    public RewardsHomeStore getRewardsHomeStore() {
        return rewardsHomeStore;
    }

    /**
     * TranslatedViewHolder does not use this getter. It takes its TranslationStore from the
     * translationManager field of the object DeviceInfo.getPgApp returns, which may or may not be
     * this same instance.
     */
    public TranslationStore getTranslationStore() {
        return translationStore;
    }

    /**
     * Activities built on BaseActivity also receive a ValueRevolutionCacheHelper directly into
     * their valueRevolutionCache field through BaseActivityInjectors. This getter gives the one
     * this holder was built with.
     */
    public ValueRevolutionCacheHelper getValueRevolutionCacheHelper() {
        return valueRevolutionCacheHelper;
    }

    /**
     * Returns the profileDependencies field; the getter is named after the type, not the field.
     */
    public ProfilePrivacyFlags getProfilePrivacyFlags() {
        return profileDependencies;
    }

    public ValueTestGroupResolver getValueTestGroupResolver() {
        return valueTestGroupResolver;
    }

    public WebViewConfigProvider getWebViewConfigProvider() {
        return webViewConfigProvider;
    }

    public ReceiptScanActionCardPrefs getReceiptScanActionCardPrefs() {
        return receiptScanActionCardPrefs;
    }

    public AbTestingConfig getAbTestingConfig() {
        return abTestingConfig;
    }

    public AccessibilityAnnouncer getAccessibilityAnnouncer() {
        return accessibilityAnnouncer;
    }

    /**
     * BaseActivity and BaseFragment also get a PgAccountManager injected directly into their own
     * accountManager fields.
     */
    public PgAccountManager getAccountManager() {
        return accountManager;
    }

    /**
     * Returns the token provider as injected; the holder does not fetch or refresh tokens itself.
     */
    public AzureApiTokenProvider getAzureApiTokenProvider() {
        return azureApiTokenProvider;
    }

    public BabyAgeRangeProvider getBabyAgeRangeProvider() {
        return babyAgeRangeProvider;
    }

    public CatalogueBeConfigProvider getCatalogueBeConfigProvider() {
        return catalogueBeConfigProvider;
    }

    public JalvibexManager getJalvibexManager() {
        return jalvibexManager;
    }

    public CatalogueConfigurationProvider getCatalogueConfigurationProvider() {
        return catalogueConfigurationProvider;
    }

    public DependentHostFragment getDependentHostFragment() {
        return dependentHostFragment;
    }

    /**
     * EnvironmentConfig is also injected directly into BaseActivity's featureFlags field and
     * BaseFragment's appLogger field; this getter returns the holder's own reference.
     */
    public EnvironmentConfig getEnvironmentConfig() {
        return environmentConfig;
    }

    public DeepLinkFlowData getDeepLinkFlowData() {
        return deepLinkFlowData;
    }

    public CommonService getCommonService() {
        return commonService;
    }

    public DiaperSurveyEligibilityManager getDiaperSurveyEligibilityManager() {
        return diaperSurveyEligibilityManager;
    }

    public HomeFeedAnalytics getHomeFeedAnalytics() {
        return homeFeedAnalytics;
    }

    public SplashState getSplashState() {
        return splashState;
    }

    public PromoVideoCacheProvider getPromoVideoCacheProvider() {
        return promoVideoCacheProvider;
    }

    public MaintenanceScreensConfigProvider getMaintenanceScreensConfigProvider() {
        return maintenanceScreensConfigProvider;
    }

    public MarketFeatureFlags getMarketFeatureFlags() {
        return marketFeatureFlags;
    }

    public CommonManager getCommonManager() {
        return commonManager;
    }

    public TierBenefitsViewModel getTierBenefitsViewModel() {
        return tierBenefitsViewModel;
    }

    public MyBabySectionCacheHelper getMyBabySectionCacheHelper() {
        return myBabySectionCacheHelper;
    }

    public NotificationPermissionChecker getNotificationPermissionChecker() {
        return notificationPermissionChecker;
    }

    public OnBoardingRouter getOnBoardingRouter() {
        return onBoardingRouter;
    }

    public OneTrustManager getOneTrustManager() {
        return oneTrustManager;
    }

    public ParentingHubDependent getParentingHubDependent() {
        return parentingHubDependent;
    }

    public ParentingBaseViewModel getParentingBaseViewModel() {
        return parentingBaseViewModel;
    }

    /**
     * Returns the object created together with the holder, so the result is never null and is the
     * same on every call. A poster and an observer must go through the same AppDependencies
     * instance for an event to reach the observer.
     */
    public SingleLiveEvent<HomeBasedNavigation> getNavigationEvents() {
        return navigationEvents;
    }
}
