/*
 * Gathers many collaborators of different kinds into one object that a JSR-330 injector can build
 * in a single step. Construction is the only phase that writes anything: the @Inject constructor
 * copies each argument reference into the final field of the same name. After that, each getter
 * returns its own field, so callers may read in any order and any number of times, and always get
 * the instance that was injected. Nothing is validated, copied or created lazily, so each
 * collaborator's lifetime and threading behaviour are those of the object passed in.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager;
import com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore;
import com.evriren.pgapp.pgapplication.braze.BrazeManager;
import com.evriren.pgapp.pgapplication.broadcast.ProfileBroadcastManager;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthCoordinator;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthManager;
import com.evriren.pgapp.pgapplication.ui.authentication.EmailValidationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver;
import com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressViewModel;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileFlag;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileScreenConfigProvider;
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionConfigProvider;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentGenderCodeResolver;
import com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.survey.SurveyLiveDataProvider;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager;
import com.evriren.pgapp.pgapplication.ui.valuerevolution.ValueRevolutionVariantResolver;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Inject;

/**
 * Holds the injected dependencies of a view model and exposes them through getters.
 */
public class FeedViewModelDependencies {
    /**
     * Field order differs from both the constructor's parameter order and the getter order. Every
     * assignment and getter refers to fields by name, and no field has an initializer, so
     * declaration order has no effect and a new field can go anywhere.
     */
    private final PgFirebaseRemoteConfigs  remoteConfigs;
    private final PgRepository repository;
    private final AnalyticsTracker analytics;
    /**
     * feedPager, feed and feedItems hold three different types: RewardsHomeStore,
     * HomeFeedConfigReader and RewardProgressViewModel. Choose among them by type, because the
     * names alone do not tell them apart.
     */
    private final RewardsHomeStore feedPager;
    /**
     * authenticator, session, authConfig and authHelper hold four distinct types: an AuthManager,
     * an AuthCoordinator, an EmailValidationConfigProvider and a RegistrationConfigProvider. Each
     * is reached only through the getter named after its field.
     */
    private final AuthManager authenticator;
    private final SignUpFlowConfigProvider signupFlow;
    private final SurveyLiveDataProvider survey;
    private final TranslationLocaleProvider translation;
    private final TwoFAConfigurationProvider phoneChangeConfig;
    private final ProfileFlag profile;
    /**
     * This field is named utilities but typed FormValidator, and getUtilities returns exactly this
     * validator.
     */
    private final FormValidator utilities;
    private final ValueAdvertisingManager valueAdvertising;
    private final ValueTestGroupResolver valueTestGroup;
    private final ValueRevolutionVariantResolver valueRevolution;
    private final AbTestingConfig abTesting;
    private final AccountDeletionConfigProvider accountDeletion;
    private final DeviceInfoProvider helpers;
    /**
     * biometricConfig holds the BiometricCredentialStore, while biometric further down holds the
     * BiometricAuthManager. The two are injected separately, and this class never connects them.
     */
    private final BiometricCredentialStore biometricConfig;
    private final BrazeManager braze;
    /**
     * cashbackHelper is the CashBackBalanceProvider and cashback is the
     * CashBackEligibilityRepository, returned by getCashbackHelper and getCashback respectively.
     */
    private final CashBackBalanceProvider cashbackHelper;
    private final CashBackEligibilityRepository cashback;
    /**
     * commonUtils holds the EnvironmentConfig, and getCommonUtils is the only accessor that hands
     * it out.
     */
    private final EnvironmentConfig commonUtils;
    private final DependentGenderCodeResolver dependents;
    private final AppPreferences preferences;
    private final EmailValidationConfigProvider authConfig;
    private final HomeFeedConfigReader feed;
    private final AuthCoordinator session;
    private final MarketFeatureFlags market;
    private final RewardProgressViewModel feedItems;
    private final ParentingHubAnalytics parentingAnalytics;
    private final ParentingHubConfigLoader parentingHub;
    private final PgAccountManager accountManager;
    private final BiometricAuthManager biometric;
    private final ProfileBroadcastManager broadcasts;
    private final PhoneNumberHelper userSettings;
    private final ProfileScreenConfigProvider profileSettings;
    private final ReferralConfigurationProvider referralConfig;
    private final RegistrationConfigProvider authHelper;
    private final RegistrationVarBStepResolver registrationVars;
    private final GiftingTShirtConfigProvider tshirtConfig;
    /**
     * gateway holds the SplashState. Like every field here it is final, so getGateway can never
     * return a different object once construction has finished.
     */
    private final SplashState gateway;

    @Inject
    public FeedViewModelDependencies(
            PgRepository repository,
            PgAccountManager accountManager,
            AnalyticsTracker analytics,
            AbTestingConfig abTesting,
            AuthManager authenticator,
            AuthCoordinator session,
            MarketFeatureFlags market,
            PgFirebaseRemoteConfigs remoteConfigs,
            BrazeManager braze,
            EnvironmentConfig commonUtils,
            SplashState gateway,
            DependentGenderCodeResolver dependents,
            AppPreferences preferences,
            ProfileBroadcastManager broadcasts,
            FormValidator utilities,
            SurveyLiveDataProvider survey,
            PhoneNumberHelper userSettings,
            CashBackEligibilityRepository cashback,
            HomeFeedConfigReader feed,
            ReferralConfigurationProvider referralConfig,
            EmailValidationConfigProvider authConfig,
            GiftingTShirtConfigProvider tshirtConfig,
            TwoFAConfigurationProvider phoneChangeConfig,
            ProfileFlag profile,
            RegistrationConfigProvider authHelper,
            SignUpFlowConfigProvider signupFlow,
            ParentingHubConfigLoader parentingHub,
            ValueTestGroupResolver valueTestGroup,
            CashBackBalanceProvider cashbackHelper,
            TranslationLocaleProvider translation,
            ProfileScreenConfigProvider profileSettings,
            RewardProgressViewModel feedItems,
            ParentingHubAnalytics parentingAnalytics,
            ValueRevolutionVariantResolver valueRevolution,
            RegistrationVarBStepResolver registrationVars,
            DeviceInfoProvider helpers,
            ValueAdvertisingManager valueAdvertising,
            AccountDeletionConfigProvider accountDeletion,
            RewardsHomeStore feedPager,
            BiometricAuthManager biometric,
            BiometricCredentialStore biometricConfig
    ) {
        // The assignments follow field order rather than parameter order, which is harmless
        // because each one is matched by name. Each stores only a reference, so the holder keeps
        // the very instance it was given. A null passed by a direct caller is stored as-is and
        // later returned by the getter.
        this.remoteConfigs = remoteConfigs;
        this.repository = repository;
        this.analytics = analytics;
        this.feedPager = feedPager;
        this.authenticator = authenticator;
        this.signupFlow = signupFlow;
        this.survey = survey;
        this.translation = translation;
        this.phoneChangeConfig = phoneChangeConfig;
        this.profile = profile;
        this.utilities = utilities;
        this.valueAdvertising = valueAdvertising;
        this.valueTestGroup = valueTestGroup;
        this.valueRevolution = valueRevolution;
        this.abTesting = abTesting;
        this.accountDeletion = accountDeletion;
        this.helpers = helpers;
        this.biometricConfig = biometricConfig;
        this.braze = braze;
        this.cashbackHelper = cashbackHelper;
        this.cashback = cashback;
        this.commonUtils = commonUtils;
        this.dependents = dependents;
        this.preferences = preferences;
        this.authConfig = authConfig;
        this.feed = feed;
        this.session = session;
        this.market = market;
        this.feedItems = feedItems;
        this.parentingAnalytics = parentingAnalytics;
        this.parentingHub = parentingHub;
        this.accountManager = accountManager;
        this.biometric = biometric;
        this.broadcasts = broadcasts;
        this.userSettings = userSettings;
        this.profileSettings = profileSettings;
        this.referralConfig = referralConfig;
        this.authHelper = authHelper;
        this.registrationVars = registrationVars;
        this.tshirtConfig = tshirtConfig;
        // gateway is assigned last. The class has no other constructor and no setters, so these
        // assignments are the only writes the holder ever makes.
        this.gateway = gateway;
    }

    /**
     * Every getter in this class is a plain read of a final field. Calls therefore cost almost
     * nothing, have no side effects, and give the same result however often or in whatever order
     * they are made.
     */
    public PgFirebaseRemoteConfigs getRemoteConfigs() {
        return remoteConfigs;
    }

    public PgRepository getRepository() {
        return repository;
    }

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public RewardsHomeStore getFeedPager() {
        return feedPager;
    }

    public AuthManager getAuthenticator() {
        return authenticator;
    }

    public SignUpFlowConfigProvider getSignupFlow() {
        return signupFlow;
    }

    public SurveyLiveDataProvider getSurvey() {
        return survey;
    }

    public TranslationLocaleProvider getTranslation() {
        return translation;
    }

    /**
     * getPhoneChangeConfig yields the TwoFAConfigurationProvider, despite its name pointing at a
     * phone change.
     */
    public TwoFAConfigurationProvider getPhoneChangeConfig() {
        return phoneChangeConfig;
    }

    /**
     * getProfile yields the ProfileFlag, whereas the ProfileScreenConfigProvider comes from
     * getProfileSettings.
     */
    public ProfileFlag getProfile() {
        return profile;
    }

    public FormValidator getUtilities() {
        return utilities;
    }

    public ValueAdvertisingManager getValueAdvertising() {
        return valueAdvertising;
    }

    public ValueTestGroupResolver getValueTestGroup() {
        return valueTestGroup;
    }

    public ValueRevolutionVariantResolver getValueRevolution() {
        return valueRevolution;
    }

    public AbTestingConfig getAbTesting() {
        return abTesting;
    }

    public AccountDeletionConfigProvider getAccountDeletion() {
        return accountDeletion;
    }

    /**
     * Returns the DeviceInfoProvider held as helpers.
     */
    public DeviceInfoProvider getHelpers() {
        return helpers;
    }

    public BiometricCredentialStore getBiometricConfig() {
        return biometricConfig;
    }

    public BrazeManager getBraze() {
        return braze;
    }

    public CashBackBalanceProvider getCashbackHelper() {
        return cashbackHelper;
    }

    public CashBackEligibilityRepository getCashback() {
        return cashback;
    }

    public EnvironmentConfig getCommonUtils() {
        return commonUtils;
    }

    public DependentGenderCodeResolver getDependents() {
        return dependents;
    }

    public EmailValidationConfigProvider getAuthConfig() {
        return authConfig;
    }

    public HomeFeedConfigReader getFeed() {
        return feed;
    }

    public AuthCoordinator getSession() {
        return session;
    }

    public MarketFeatureFlags getMarket() {
        return market;
    }

    /**
     * getFeedItems yields the RewardProgressViewModel, a view model itself held as a dependency;
     * getFeedPager and getFeed return the other two feed-named types.
     */
    public RewardProgressViewModel getFeedItems() {
        return feedItems;
    }

    public ParentingHubAnalytics getParentingAnalytics() {
        return parentingAnalytics;
    }

    public ParentingHubConfigLoader getParentingHub() {
        return parentingHub;
    }

    public PgAccountManager getAccountManager() {
        return accountManager;
    }

    /**
     * getBiometric yields the BiometricAuthManager; the credential store comes from
     * getBiometricConfig instead.
     */
    public BiometricAuthManager getBiometric() {
        return biometric;
    }

    public ProfileBroadcastManager getBroadcasts() {
        return broadcasts;
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    /**
     * Returns the PhoneNumberHelper held as userSettings. getProfileSettings returns the
     * ProfileScreenConfigProvider.
     */
    public PhoneNumberHelper getUserSettings() {
        return userSettings;
    }

    public ProfileScreenConfigProvider getProfileSettings() {
        return profileSettings;
    }

    public ReferralConfigurationProvider getReferralConfig() {
        return referralConfig;
    }

    public RegistrationConfigProvider getAuthHelper() {
        return authHelper;
    }

    public RegistrationVarBStepResolver getRegistrationVars() {
        return registrationVars;
    }

    public GiftingTShirtConfigProvider getTshirtConfig() {
        return tshirtConfig;
    }

    /**
     * This is the last getter, and like the rest it only reads a final field. A null here can only
     * come from a null passed to the constructor.
     */
    public SplashState getGateway() {
        return gateway;
    }
}
