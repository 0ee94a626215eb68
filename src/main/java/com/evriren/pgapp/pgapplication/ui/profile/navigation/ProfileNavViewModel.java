/*
 * Drives the profile navigation screen. The nested factory is injected with configuration,
 * preference, analytics, cash-back, promo, biometric and account collaborators and builds the
 * ViewModel from them. The screen then calls it for menu visibility, labels, LiveData streams and
 * analytics calls. Cash-back menu state comes from MediatorLiveData chains that observe the cash
 * balance first and then, depending on it, add the cash-back object as a second source. Password
 * checks and biometric enrollment return LiveData that the caller observes. Several getters also
 * write preferences or send analytics events, so calling them changes state and is not a pure
 * read.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.models.MenuData;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.cashback.CashBack;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.AppConfig;
import com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager;
import com.evriren.pgapp.pgapplication.biometric.BiometricAuthTypeMapper;
import com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore;
import com.evriren.pgapp.pgapplication.biometric.BiometricCryptographyResult;
import com.evriren.pgapp.pgapplication.biometric.BiometricResultListener;
import com.evriren.pgapp.pgapplication.biometric.BiometricType;
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags;
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager;
import com.evriren.pgapp.pgapplication.passwordvalidator.LoginRequester;
import com.evriren.pgapp.pgapplication.passwordvalidator.PasswordValidationResult;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackRepository;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferPreferences;
import com.evriren.pgapp.pgapplication.ui.donation.configs.DonationConfigLoader;
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader;
import com.evriren.pgapp.pgapplication.ui.profile.ChangeEmailLinkProvider;
import com.evriren.pgapp.pgapplication.ui.profile.LegalMentionProvider;
import com.evriren.pgapp.pgapplication.ui.profile.DontSellLinkProvider;
import com.evriren.pgapp.pgapplication.ui.profile.PrivacyChoicesProvider;
import com.evriren.pgapp.pgapplication.ui.profile.promo.ProfilePromoInteractor;
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingMenuHelper;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;
import com.evriren.pgapp.pgapplication.utilities.DeviceIdProvider;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionStep;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.EventPropertyMap;
import com.pg.daos.ApiResultStateWithData;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The only state of its own is the selected currency tab. Every other answer is read from the
 * collaborators at call time, so results follow their current values rather than anything cached
 * here.
 */
public class ProfileNavViewModel extends ViewModel {

    private final EnvironmentConfig appConfig;
    private final RegionChecker connectivity;
    private final PgRepository pgRepository;
    private final RewardSystemFeatures rewardSystem;
    private final AppPreferences preferences;
    private final BiometricAuthManager biometricAuth;
    private final SplashState accountManager2;
    private final PgAccountManager accountManager;
    private final AnalyticsTracker analytics;
    private final OktaAuthManager oktaSession;
    private final CashBackBalanceProvider cashBackRepository;
    private final CashBackRepository cashBackState;
    private final CashBackEligibilityRepository cashBackEligibilityRepository;
    private final ProfilePromoInteractor promoManager;
    private final ProductsAndPointsConfigLoader productsConfig;
    private final RegistrationConfigProvider featureFlags;
    private final ReferralConfigurationProvider referralConfig;
    private final OfferPreferences offerPreferences;
    private final ChangeEmailLinkProvider changeEmailLink;
    private final DontSellLinkProvider profileMenu;
    private final BiometricCredentialStore biometricStore;
    private final LegalMentionProvider legalMentionProvider;
    private final DonationConfigLoader donationConfig;
    private final MarketFeatureFlags market;
    private final PrivacyChoicesProvider profileSettings;
    private final LoginRequester passwordValidator;
    private final ValueAdvertisingMenuHelper valueAdvertising;
    private final ValueTestGroupResolver valueTestGroup;

    /**
     * getDisplayCurrencyState returns this same instance, so every caller observes the one shared
     * event stream.
     */
    private final SingleLiveEvent<AccountDeletionStep> singleLiveEvent = new SingleLiveEvent<>();
    /**
     * Starts as the enum name "POINTS". setSelectedCurrency stores any string unchecked, and
     * getProfileTabType returns it verbatim.
     */
    private String selectedCurrency = RewardCurrencyType.POINTS.name();

    /**
     * Package-private, so instances come from the factory below. Each argument is stored as given,
     * with no null checks.
     */
    ProfileNavViewModel(EnvironmentConfig appConfig, RegionChecker connectivity, MarketFeatureFlags market, RewardSystemFeatures rewardSystem, AppPreferences preferences, CashBackBalanceProvider cashBackRepository, CashBackEligibilityRepository cashBackEligibilityRepository, AnalyticsTracker analytics, OfferPreferences offerPreferences, ReferralConfigurationProvider referralConfig, ProfilePromoInteractor promoManager, ProductsAndPointsConfigLoader productsConfig, ValueAdvertisingMenuHelper valueAdvertising, DonationConfigLoader donationConfig, CashBackRepository cashBackState, DontSellLinkProvider profileMenu, ChangeEmailLinkProvider changeEmailLink, PrivacyChoicesProvider profileSettings, LegalMentionProvider legalMentionProvider, SplashState accountManager2, BiometricAuthManager biometricAuth, BiometricCredentialStore biometricStore, RegistrationConfigProvider featureFlags, ValueTestGroupResolver valueTestGroup, PgRepository pgRepository, LoginRequester passwordValidator, PgAccountManager accountManager, OktaAuthManager oktaSession) {
        this.appConfig = appConfig;
        this.connectivity = connectivity;
        this.market = market;
        this.rewardSystem = rewardSystem;
        this.preferences = preferences;
        this.cashBackRepository = cashBackRepository;
        this.cashBackEligibilityRepository = cashBackEligibilityRepository;
        this.analytics = analytics;
        this.offerPreferences = offerPreferences;
        this.referralConfig = referralConfig;
        this.promoManager = promoManager;
        this.productsConfig = productsConfig;
        this.valueAdvertising = valueAdvertising;
        this.donationConfig = donationConfig;
        this.cashBackState = cashBackState;
        this.profileMenu = profileMenu;
        this.changeEmailLink = changeEmailLink;
        this.profileSettings = profileSettings;
        this.legalMentionProvider = legalMentionProvider;
        this.accountManager2 = accountManager2;
        this.biometricAuth = biometricAuth;
        this.biometricStore = biometricStore;
        this.featureFlags = featureFlags;
        this.valueTestGroup = valueTestGroup;
        this.pgRepository = pgRepository;
        this.passwordValidator = passwordValidator;
        this.accountManager = accountManager;
        this.oktaSession = oktaSession;
    }

    /**
     * Holds the same collaborators as the ViewModel so that create can build a new instance each
     * time the provider asks for one.
     */
    public static class ProfileNavViewModelFactory implements ViewModelProvider.Factory {
        private final EnvironmentConfig appConfig;
        private final RegionChecker connectivity;
        private final PgRepository pgRepository;
        private final RewardSystemFeatures rewardSystem;
        private final MarketFeatureFlags market;
        private final AppPreferences preferences;
        private final BiometricAuthManager biometricAuth;
        private final CashBackRepository cashBackState;
        private final AnalyticsTracker analytics;
        private final OktaAuthManager oktaSession;
        private final CashBackBalanceProvider cashBackRepository;
        private final CashBackEligibilityRepository cashBackEligibilityRepository;

        private final RegistrationConfigProvider featureFlags;
        private final ReferralConfigurationProvider referralConfig;
        private final OfferPreferences offerPreferences;
        private final ProfilePromoInteractor promoManager;
        private final ProductsAndPointsConfigLoader productsConfig;
        private final ValueAdvertisingMenuHelper valueAdvertising;
        private final DonationConfigLoader donationConfig;
        private final PgAccountManager accountManager;
        private final SplashState accountManager2;
        private final BiometricCredentialStore biometricStore;
        private final ChangeEmailLinkProvider changeEmailLink;
        private final DontSellLinkProvider profileMenu;
        private final LegalMentionProvider legalMentionProvider;
        private final PrivacyChoicesProvider profileSettings;
        private final LoginRequester passwordValidator;
        private final ValueTestGroupResolver valueTestGroup;

        /**
         * Called by the injection framework. It keeps every collaborator the ViewModel constructor
         * takes.
         */
        @Inject
        public ProfileNavViewModelFactory(EnvironmentConfig appConfig, RegionChecker connectivity, MarketFeatureFlags market, RewardSystemFeatures rewardSystem, AppPreferences preferences, CashBackBalanceProvider cashBackRepository, CashBackEligibilityRepository cashBackEligibilityRepository, AnalyticsTracker analytics, OfferPreferences offerPreferences, ReferralConfigurationProvider referralConfig, ProfilePromoInteractor promoManager, ProductsAndPointsConfigLoader productsConfig, ValueAdvertisingMenuHelper valueAdvertising, DonationConfigLoader donationConfig, CashBackRepository cashBackState, DontSellLinkProvider profileMenu, ChangeEmailLinkProvider changeEmailLink, PrivacyChoicesProvider profileSettings, LegalMentionProvider legalMentionProvider, SplashState accountManager2, BiometricAuthManager biometricAuth, RegistrationConfigProvider featureFlags, ValueTestGroupResolver valueTestGroup, BiometricCredentialStore biometricStore, DeviceIdProvider deviceIdProvider, PgRepository pgRepository, LoginRequester passwordValidator, PgAccountManager accountManager, OktaAuthManager oktaSession) {
            this.appConfig = appConfig;
            this.connectivity = connectivity;
            this.rewardSystem = rewardSystem;
            this.market = market;
            this.preferences = preferences;
            this.cashBackState = cashBackState;
            this.cashBackEligibilityRepository = cashBackEligibilityRepository;
            this.analytics = analytics;
            this.offerPreferences = offerPreferences;
            this.referralConfig = referralConfig;
            this.promoManager = promoManager;
            this.donationConfig = donationConfig;
            this.productsConfig = productsConfig;
            this.valueAdvertising = valueAdvertising;
            this.cashBackRepository = cashBackRepository;
            this.profileMenu = profileMenu;
            this.changeEmailLink = changeEmailLink;
            this.profileSettings = profileSettings;
            this.legalMentionProvider = legalMentionProvider;
            this.accountManager2 = accountManager2;
            this.valueTestGroup = valueTestGroup;
            this.biometricAuth = biometricAuth;
            this.featureFlags = featureFlags;
            this.biometricStore = biometricStore;
            this.pgRepository = pgRepository;
            this.passwordValidator = passwordValidator;
            this.accountManager = accountManager;
            this.oktaSession = oktaSession;
        }

        /**
         * modelClass is not consulted. The result is always a new ProfileNavViewModel passed
         * through an unchecked cast to T.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ProfileNavViewModel(appConfig, connectivity, market, rewardSystem, preferences, cashBackRepository, cashBackEligibilityRepository, analytics, offerPreferences, referralConfig, promoManager, productsConfig, valueAdvertising, donationConfig, cashBackState, profileMenu, changeEmailLink, profileSettings, legalMentionProvider, accountManager2, biometricAuth, biometricStore, featureFlags, valueTestGroup, pgRepository, passwordValidator, accountManager, oktaSession);
        }
    }

    /**
     * No validation: a string that is not an enum name is kept and returned unchanged by
     * getProfileTabType.
     */
    public void setSelectedCurrency(String currency) {
        selectedCurrency = currency;
    }

    public String getProfileTabType() {
        return selectedCurrency;
    }

    boolean isPersonalInfoLinkEnabled() {
        return profileMenu.isEnabled();
    }

    /**
     * The result is true exactly when the biometric feature flag is on and the device can
     * authenticate. secondCondition can only be true when firstCondition is, so hasAccountEmail
     * does not change the outcome.
     */
    public boolean isBiometricsItemVisible() {
        boolean isFeatureEnabled = featureFlags.getBiometric().isFeatureEnabled();
        boolean isAvailableOnDevice = biometricAuth.canAuthenticate();
        boolean hasAccountEmail = isMergeOrNonSocial();

        boolean firstCondition = isFeatureEnabled && isAvailableOnDevice;
        boolean secondCondition = isFeatureEnabled && isAvailableOnDevice && hasAccountEmail;

        return firstCondition || secondCondition;
    }

    /**
     * With no profile the answer is false. A non-social account qualifies, and a social account
     * qualifies only if it is also a merge user. For example, social and not merged gives false.
     */
    private boolean isMergeOrNonSocial() {
        Profile profile = accountManager2.getProfile();
        if (profile == null) {
            return false;
        }
        return !profile.isSocial() || profile.isMergeUser();
    }

    /**
     * Writes the flag through setDonationMenuOpened. Its one caller, isCharityDonationsEnabled,
     * always passes true.
     */
    private void setBiometricEnabled(boolean enabled) {
        preferences.setDonationMenuOpened(enabled);
    }

    public void clearBiometricCredentials() {
        preferences.clearCredentials();
    }

    /**
     * Emits only true, and only when cash-back eligibility emits false or null. A true from the
     * source leaves the mediator at its previous value, or unset if nothing came before. Sources
     * run only while the mediator has an active observer.
     */
    LiveData<Boolean> isHistoryDividerHidden() {
        MediatorLiveData<Boolean> stateMediator = new MediatorLiveData<>();
        stateMediator.addSource(isPointsHistoryEnabled(), isEligible -> postTrueIfChanged(stateMediator, isEligible));
        return stateMediator;
    }

    /**
     * The stored string must be non-null, because isEmpty on null throws. isBiometricsActive, the
     * only caller, catches that and answers false.
     */
    private boolean hasEncryptedCredentials() {
        String encrypted = preferences.getEncryptedCredentials();
        return Boolean.FALSE.equals(encrypted.isEmpty());
    }

    /**
     * Each link in the config chain is dereferenced without a null check. This also holds for the
     * icon link below.
     */
    public String getCharityDonationsLink() {
        return donationConfig.getDonationConfig().getSideMenu().getLink();
    }

    public String getCharityImageUrl() {
        return donationConfig.getDonationConfig().getSideMenu().getIconLink();
    }

    boolean isReferralEnabled() {
        return referralConfig.getReferralConfiguration().isFeatureEnabled();
    }

    /**
     * The item shows unless preferences mark the side menu hidden.
     */
    boolean isExplorePampersEnabled() {
        return !preferences.isSideMenuHidden();
    }

    /**
     * Each call first runs onBiometricDisabled, which clears the show-donation-button preference
     * and sends a donations learn-more event. Only then does it report whether the side-menu link
     * is external.
     */
    public boolean isCharityDonationsWebEnabled() {
        onBiometricDisabled();
        return donationConfig.getDonationConfig().getSideMenu().isExternal();
    }

    /**
     * Does two things: clears the show-donation-button preference via disableBiometricFlag, then
     * tracks the donations learn-more event.
     */
    public void onBiometricDisabled() {
        disableBiometricFlag();
        trackDonationsLearnMore();
    }

    /**
     * Both the feature flag and the side-menu flag must be on. Every call that returns true also
     * writes the donation-menu-opened preference and logs another impression event.
     */
    public boolean isCharityDonationsEnabled() {
        if (donationConfig.getDonationConfig().isFeatureEnabled() && donationConfig.getDonationConfig().getSideMenu().isEnabled()) {
            setBiometricEnabled(true);
            trackDonationProgramImpression();
            return true;
        }
        return false;
    }

    /**
     * These legal-mention flags are read from legalMentionProvider on each call, not cached here.
     */
    boolean isPampersTermsHidden() {
        return legalMentionProvider.getHidePampersClubTncLink();
    }

    boolean isPgTermsHidden() {
        return legalMentionProvider.getHideProcterAndGambleTncLink();
    }

    boolean isPrivacyNoticeHidden() {
        return legalMentionProvider.getHidePrivacyAndCookiePolicyLink();
    }

    boolean isLegalMentionsEnabled() {
        return legalMentionProvider.isEnabled();
    }

    public boolean isValueAdvertisingEnabled() {
        return valueAdvertising.isAdvertisingEnabled();
    }

    /**
     * Records in offer preferences that navigation started from the profile screen.
     */
    void onNavigationRequested() {
        offerPreferences.setNavigateFromProfile(true);
    }

    boolean isExplorePampersNew() {
        return preferences.isShowExplorePampersMenu();
    }

    /**
     * The match ignores case, so a lowercase cohort string enables this. isAboutPampersCashVisible
     * uses an exact match, so the two can disagree for that input. With no profile, the lookup
     * uses the tag "".
     */
    boolean isValueRevolutionEnabled() {
        return "PAMPERSCASH".equalsIgnoreCase(valueTestGroup.getConfigurationForTag(getUserTag()).getProfileMenu());
    }

    /**
     * profile must be non-null. Tiering must be enabled in config and the profile must carry a
     * tier.
     */
    boolean isTierAvailable(Profile profile) {
        return appConfig.isTieringEnabled() && profile.getTier() != null;
    }

    boolean isCharityDonationsNew() {
        return preferences.isShowDonationButton();
    }

    /**
     * Exact, case-sensitive comparison against the same cohort literal that
     * isValueRevolutionEnabled compares without case.
     */
    public boolean isAboutPampersCashVisible() {
        return "PAMPERSCASH".equals(valueTestGroup.getConfigurationForTag(getUserTag()).getProfileMenu());
    }

    boolean isPrivacyChoiceEnabled() {
        return profileSettings.canShowIcon();
    }

    boolean isPrivacyChoiceVisible() {
        return profileSettings.shouldShowPrivacyChoice();
    }

    /**
     * The badge shows only while its preference is set and the products-and-points feature is
     * enabled. markProductsAndPointsSeen clears the preference.
     */
    boolean isProductsAndPointsNew() {
        return preferences.isShowProductsPointsNewBadge() && isProductsAndPointsEnabled();
    }

    /**
     * True when an active session exists or the current user id matches the id stored with the
     * credentials, and the encrypted credentials are non-empty. Any exception gives false, such as
     * a null credentials string, or a null profile id when no session is active.
     */
    public boolean isBiometricsActive() {
        try {
            return (oktaSession.isSessionActive() || getUserId().equals(preferences.getEncryptedCredentialsUserId())) && hasEncryptedCredentials();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Eligibility true maps to the points-history key. false or null maps to the generic history
     * key.
     */
    LiveData<String> pointsHistoryText() {
        LiveData<String> menuObserver = LiveDataTransformations.map(getCashBackEnabledLiveData(), enabled -> historyMenuKey(enabled));
        return menuObserver;
    }

    /**
     * Two stages: each balance emission adds the cash-back LiveData as a further source. A value
     * is set only once both the balance and the cash-back object have emitted.
     */
    LiveData<Boolean> cashBackAccountSetup() {
        MediatorLiveData<Boolean> liveData = new MediatorLiveData<>();
        liveData.addSource(cashBackRepository.getCashBalanceLiveData(true), balance -> observeCashBackState(liveData, (BigDecimal) balance));
        return liveData;
    }

    private void observeCashBackState(MediatorLiveData<Boolean> liveData, BigDecimal balance) {
        LiveData<CashBack> fromRepo = cashBackState.getCashbackLiveData();
        liveData.addSource(fromRepo, cashBackObj -> cashBackSeeOffersFlag(liveData, balance, cashBackObj));
    }

    /**
     * compareTo ignores scale, so a balance of 0.00 counts as zero here and can select
     * see-offers. cashBackObj must be non-null.
     */
    private static void cashBackSeeOffersFlag(MediatorLiveData<Boolean> liveData, BigDecimal balance, CashBack cashBackObj) {
        // For example, balance 0.00 with nothing earned gives true. A balance of 5, a null
        // balance, or an earned cash-back each gives false.
        boolean isSeeOffers = balance != null && BigDecimal.ZERO.compareTo(balance) == 0 && !cashBackObj.isEarned();
        liveData.setValue(isSeeOffers);
    }

    /**
     * The same two-stage chain as cashBackAccountSetup, but it emits a menu string key instead of
     * a flag.
     */
    LiveData<String> cashBackTitleText() {
        MediatorLiveData<String> liveData = new MediatorLiveData<>();
        liveData.addSource(cashBackRepository.getCashBalanceLiveData(true), balance -> observeCashBackMenu(liveData, (BigDecimal) balance));
        return liveData;
    }

    private void observeCashBackMenu(MediatorLiveData<String> liveData, BigDecimal balance) {
        LiveData<CashBack> fromRepo = cashBackState.getCashbackLiveData();
        liveData.addSource(fromRepo, cashBackObj -> cashBackMenuKey(balance, liveData, cashBackObj));
    }

    /**
     * Uses the same test as cashBackSeeOffersFlag: a zero balance of any scale and nothing earned
     * gives the see-offers key; anything else gives my-cashback.
     */
    private static void cashBackMenuKey(BigDecimal balance, MediatorLiveData<String> liveData, CashBack cashBackObj) {
        boolean isSeeOffers = balance != null && BigDecimal.ZERO.compareTo(balance) == 0 && !cashBackObj.isEarned();
        if (isSeeOffers) {
            liveData.setValue("menu_cashback_see_offers");
        } else {
            liveData.setValue("menu_cashback_my_cashback");
        }
    }

    /**
     * The emitted destination depends on the balance first and, if needed, on the cash-back
     * object. Each decision also sends the matching analytics event.
     */
    LiveData<DeepLinkDestination> getSelectedSection() {
        MediatorLiveData<DeepLinkDestination> liveData = new MediatorLiveData<>();
        liveData.addSource(cashBackRepository.getCashBalanceLiveData(true), balance -> handleCashBackBalance(liveData, (BigDecimal) balance));
        return liveData;
    }

    /**
     * compareTo ignores scale, so 0.00 counts as zero here, as in the checks above. Only a
     * strictly positive balance goes straight to redeem; zero and negative balances wait on the
     * cash-back object.
     */
    private void handleCashBackBalance(MediatorLiveData<DeepLinkDestination> liveData, BigDecimal balance) {
        // balance must be non-null, because compareTo throws on null. For example, 0.01 goes to
        // redeem, while 0 or -3 wait for the cash-back object.
        if (BigDecimal.ZERO.compareTo(balance) < 0) {
            liveData.setValue(DeepLinkDestination.CASH_BACK_REDEEM);
            openProfileRedeem();
        } else {
            LiveData<CashBack> fromRepo = cashBackState.getCashbackLiveData();
            liveData.addSource(fromRepo, cashBackObj -> navigateCashBack(liveData, cashBackObj));
        }
    }

    /**
     * cashBackObj must be non-null. Earned cash-back leads to redeem, and anything else leads to
     * the cash-back notifications destination, each paired with its analytics event.
     */
    private void navigateCashBack(MediatorLiveData<DeepLinkDestination> liveData, CashBack cashBackObj) {
        if (cashBackObj.isEarned()) {
            liveData.setValue(DeepLinkDestination.CASH_BACK_REDEEM);
            openProfileRedeem();
        } else {
            liveData.setValue(DeepLinkDestination.NOTIFICATIONS_CASH_BACK);
            openProfileScreen();
        }
    }

    /**
     * Both arguments are the fixed value "profile", so every event from here is tagged as coming
     * from the profile screen.
     */
    private void openProfileScreen() {
        analytics.trackCashBackOffersOpened("profile", "profile");
    }

    private void openProfileRedeem() {
        analytics.trackCashBackRedeemOpened("profile", "profile");
    }

    /**
     * Unchecked cast: the display LiveData is assumed to carry strings.
     */
    LiveData<String> getCashBackLiveData() {
        return (LiveData<String>) cashBackRepository.getCashBalanceDisplayLiveData();
    }

    /**
     * With no profile or an empty email, a result built from a null response is set synchronously
     * and returned. Otherwise the login LiveData is switch-mapped, and every login emission is
     * handled by createAccountAndValidate.
     */
    public LiveData<PasswordValidationResult> verifyPassword(String password) {
        MutableLiveData<PasswordValidationResult> liveData = new MutableLiveData<>();
        // The profile is fetched three times, so a change between reads is not guarded against.
        if (accountManager2.getProfile() != null && !StringUtils.isEmpty(accountManager2.getProfile().getEmail())) {
            String email = accountManager2.getProfile().getEmail();
            LiveData<PasswordValidationResult> validationResult = passwordValidator.login(email, password);
            return LiveDataTransformations.switchMap(validationResult, result -> createAccountAndValidate(email, liveData, result));
        } else {
            liveData.setValue(PasswordValidationResult.Companion.fromResponse(null));
        }

        return liveData;
    }

    /**
     * On success the account is created with the email and the returned token, and the repository
     * is reset, before the result is posted. Observers therefore see success only after both
     * steps. Each call returns the same liveData instance.
     */
    private LiveData<PasswordValidationResult> createAccountAndValidate(String email, MutableLiveData<PasswordValidationResult> liveData, PasswordValidationResult result) {
        if (result.isSuccess()) {
            accountManager.createAccount(email, result.getToken());
            pgRepository.reset();
        }
        // postValue delivers on the main thread later, so the result reaches observers
        // asynchronously even when this runs there.
        liveData.postValue(result);
        return liveData;
    }

    /**
     * Only the type of the first error is checked. A missing extra, a missing error response, or
     * an empty error list all give false.
     */
    public boolean isPasswordError(PasswordValidationResult result) {
        if (result.getExtra() != null && result.getExtra().errorResponse != null && !result.getExtra().errorResponse.getErrors().isEmpty()) {
            return biometricStore.isInvalidCredentialsError(result.getExtra().errorResponse.getErrors().get(0).getType());
        }
        return false;
    }

    void markSectionVisited() {
        promoManager.onPromoViewed();
    }

    /**
     * Writes the biometric flag preference directly, with no authentication step.
     */
    void setBiometricsEnabled(boolean enabled) {
        preferences.setBiometricFlag(enabled);
    }

    /**
     * The item counts as new until preferences record a click on the cash-back menu.
     */
    boolean isCashBackNew() {
        return !preferences.isCashBackMenuClicked();
    }

    /**
     * Clears the show-donation-button preference, so isCharityDonationsNew returns false
     * afterwards.
     */
    private void disableBiometricFlag() {
        preferences.setShowDonationButton(false);
    }

    /**
     * After this, isProductsAndPointsNew returns false regardless of the feature config.
     */
    void markProductsAndPointsSeen() {
        preferences.setShowProductsPointsNewBadge(false);
    }

    /**
     * The onboarding carousel counts as seen once any of its slots has been marked seen.
     */
    boolean isCarouselSeen() {
        // A null set is treated the same as an empty one: not seen.
        Set seen = preferences.getCanShowOnBoardingCarouselPopup();
        return seen != null && !seen.isEmpty();
    }

    /**
     * The given open type is logged as the screen name.
     */
    void logWebviewOpen(String openType) {
        analytics.trackScreenViewedByName(openType);
    }

    /**
     * Clears the flag that isExplorePampersNew reads.
     */
    void onExplorePampersOpened() {
        preferences.setShowExplorePampersMenu(false);
    }

    LiveData<ApiResultStateWithData> getPromoCardState() {
        return promoManager.getPromoState();
    }

    /**
     * Returns the eligibility LiveData itself, not a copy or mapping.
     */
    LiveData<Boolean> isPointsHistoryEnabled() {
        return getCashBackEnabledLiveData();
    }

    /**
     * When isRewardsEnabled is true, a fixed false is returned without consulting eligibility.
     * Otherwise eligibility is returned as is.
     */
    LiveData<Boolean> isCashBackEnabled() {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        if (connectivity.isRewardsEnabled()) {
            liveData.setValue(Boolean.FALSE);
            return liveData;
        }
        return getCashBackEnabledLiveData();
    }

    public SingleLiveEvent<AccountDeletionStep> getDisplayCurrencyState() {
        return singleLiveEvent;
    }

    /**
     * Confirmation is required exactly when the Okta session is active.
     */
    public boolean isBiometricsConfirmRequired() {
        return oktaSession.isSessionActive();
    }

    String getPromoTitle() {
        return promoManager.getPromoTitle();
    }

    String getPromoBody() {
        return promoManager.getPromoBody();
    }

    DeepLinkDestination getSelectedSectionDestination() {
        return promoManager.getNavigationTarget();
    }

    /**
     * Maps the promo decision onto the Android View visibility constants.
     */
    int getPromoBadgeVisibility() {
        return promoManager.shouldShowPromo() ? View.VISIBLE : View.GONE;
    }

    /**
     * Zero returns "0". Other values lose their sign, so -250 gives "250". Math.abs leaves
     * Integer.MIN_VALUE negative, so that value still prints with a minus sign.
     */
    String formatPoints(int points) {
        if (points == 0) {
            return "0";
        }

        int value = Math.abs(points);
        // String.format uses the default locale, so the digits follow that locale's conventions.
        return String.format("%d", value);
    }

    /**
     * Suffixes append in order. With both flags on, the result is the base version plus " -
     * Staging - UAT".
     */
    String getAppVersion() {
        String appVersion = "v.3.2541.0";

        if (AppConfig.enableLogging) {
            appVersion += " - Staging";
        }

        if (AppConfig.enableAnalytics) {
            appVersion += " - UAT";
        }

        return appVersion;
    }

    /**
     * profile must be non-null. For example, with first "A", last "B" and third "C",
     * last-name-first order with the third name gives "B A C". Null parts print as "null".
     */
    String formatUserName(Profile profile, String thirdName) {
        if (appConfig.isLastNameFirst()) {
            return appConfig.isThirdNameShown() ?
                    String.format("%s %s %s", profile.getLastName(), profile.getFirstName(), thirdName) :
                    String.format("%s %s", profile.getLastName(), profile.getFirstName());
        }

        return appConfig.isThirdNameShown() ?
                String.format("%s %s %s", profile.getFirstName(), profile.getLastName(), thirdName) :
                String.format("%s %s", profile.getFirstName(), profile.getLastName());
    }

    /**
     * Only an exact "PAMPERSCASH" or "CASH" selects CASH. Any other value, including null or a
     * different case, gives POINTS.
     */
    public RewardCurrencyType getProfileMenuType() {
        String cohort = valueTestGroup.getConfigurationForTag(getUserTag()).getProfileMenu();

        if ("PAMPERSCASH".equals(cohort) || "CASH".equals(cohort)) {
            return RewardCurrencyType.CASH;
        }

        return RewardCurrencyType.POINTS;
    }

    /**
     * Additional security follows only appConfig.isJapanPhone.
     */
    boolean isAdditionalSecurityEnabled() {
        return appConfig.isJapanPhone();
    }

    /**
     * Sends the profile-opened event and nothing else. No data is reloaded here.
     */
    void refresh() {
        analytics.trackProfileOpened();
    }

    public void trackCtaEvent(String ctaLabel, String cta) {
        analytics.trackCta(ctaLabel, cta);
    }

    /**
     * Sends a fixed CTA event for the catalogue, tagged with the profile screen.
     */
    public void onRewardsOpened() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("CTA", "Catalogue");
        properties.put("screen_name", "profile");
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * With no profile, the user_id property is "".
     */
    public void trackAccountDeleted() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("user_id", getUserId());
        analytics.trackEvent("Account Deleted", properties);
    }

    /**
     * Logs the fixed "biometrics_password" action on each resume.
     */
    public void onScreenResumed() {
        analytics.trackAction("biometrics_password");
    }

    /**
     * A fixed false is returned when rewards are enabled. Otherwise eligibility is inverted, with
     * null treated as false, so a null eligibility shows the item.
     */
    LiveData<Boolean> isBigRewardsItemEnabled() {
        if (connectivity.isRewardsEnabled()) {
            MutableLiveData<Boolean> mediatorLiveData = new MutableLiveData<>();
            mediatorLiveData.setValue(false);
            return mediatorLiveData;
        } else {
            return LiveDataTransformations.map(getCashBackEnabledLiveData(), in -> invertBoolean(in));
        }
    }

    /**
     * Only sends the deactivate CTA event. Stored credentials are cleared separately by
     * clearBiometricCredentials.
     */
    public void clearBiometricSession() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("CTA", "biometric_yes_deactivate");
        properties.put("screen_name", "profile");
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * For example, true sends "activate_biometrics" and false sends "biometrics_deactivate", both
     * tagged with the profile screen.
     */
    public void trackBiometricChange(boolean isChecked) {
        EventPropertyMap properties = new EventPropertyMap();
        String ctaValue = isChecked ? "activate_biometrics" : "biometrics_deactivate";
        properties.put("CTA", ctaValue);
        properties.put("screen_name", "profile");
        analytics.trackEvent("CTA Clicked", properties);
    }

    public void trackBiometricsCancelled() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("CTA", "biometric_cancel_deactivate");
        properties.put("screen_name", "profile");
        analytics.trackEvent("CTA Clicked", properties);
    }

    /**
     * The menu item name itself becomes the tracked action name.
     */
    public void trackEvent(String menuItemName) {
        analytics.trackAction(menuItemName);
    }

    List<MenuData> getLegalMentionMenusList() {
        return legalMentionProvider.getMenus();
    }

    /**
     * A missing profile yields "" rather than null, but a present profile's id is returned as is.
     */
    String getUserId() {
        Profile profile = accountManager2.getProfile();
        return profile == null ? "" : profile.getId();
    }

    /**
     * The same fallback as getUserId, so cohort lookups use "" for signed-out users.
     */
    String getUserTag() {
        Profile profile = accountManager2.getProfile();
        return profile == null ? "" : profile.getUserTag();
    }

    /**
     * The stored biometric type is labelled and sent first, and tracking is switched off only
     * after the event call.
     */
    public void trackBiometricsDeactivation() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("biometric_used", biometricTypeLabel());
        analytics.trackEvent("Disable Biometrics Signin", properties);
        analytics.setTrackingEnabled(Boolean.FALSE);
    }

    /**
     * The type label comes from the authentication result, not from the store. The event is sent
     * before tracking is switched on.
     */
    private void trackBiometricEnabled(BiometricCryptographyResult result) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("screen_name", "profile");
        properties.put("biometric_used", biometricTypeName(result.getBiometricAuthenticationType()));

        analytics.trackEvent("Enabled Biometrics Signin", properties);
        analytics.setTrackingEnabled(Boolean.TRUE);
    }

    private void trackDonationsLearnMore() {
        analytics.trackDonationsLearnMore();
    }

    private void trackDonationProgramImpression() {
        analytics.trackDonationProgramImpression();
    }

    /**
     * The key is rotated before the prompt opens. Encryption then uses the stored key or the
     * default, with credentials built from the email and password. The returned LiveData gets at
     * most one value per result callback; an unrecognized biometric posts nothing.
     */
    public LiveData<Boolean> confirmBiometrics(FragmentActivity activity, String title, String email, String password) {
        clearBiometricQueue();
        MutableLiveData<Boolean> result = new MutableLiveData<>();

        biometricAuth.authenticateToEncrypt(activity, title, biometricStore.getCryptoKeyOrDefault(), biometricStore.buildCredentials(email, password),
                new BiometricResultListener() {
                    @Override
                    public void onFailure(BiometricCryptographyResult cryptographyResult) {
                        // An unrecognized biometric leaves the prompt open, so no result is posted
                        if (biometricStore.isBiometricsUnrecognizedError(cryptographyResult)) {
                            return;
                        }
                        // An unrecoverable key error rotates the key again before false is posted.
                        if (biometricStore.isCryptoUnrecoverableKeyError(cryptographyResult)) {
                            clearBiometricQueue();
                        }
                        result.postValue(Boolean.FALSE);
                    }

                    @Override
                    public void onSuccess(BiometricCryptographyResult cryptographyResult) {
                        // Saves the encrypted result, the authentication type name and the current
                        // user id together. isBiometricsActive later compares that user id.
                        biometricStore.saveCredentials(
                                cryptographyResult.getCryptoResult(),
                                cryptographyResult.getBiometricAuthenticationType().name(),
                                getUserId()
                        );

                        trackBiometricEnabled(cryptographyResult);
                        // postValue is used because callbacks may arrive off the main thread.
                        result.postValue(Boolean.TRUE);
                    }
                }
        );

        return result;
    }

    // Rotates the crypto key until the biometric manager no longer knows it
    private void clearBiometricQueue() {
        // Each call to getRotatedCryptoKey yields the next key to test. The loop stops at the
        // first key that biometricAuth does not hold.
        String key = biometricStore.getRotatedCryptoKey();

        while (biometricAuth.hasKey(key)) {
            key = biometricStore.getRotatedCryptoKey();
        }
    }

    boolean isProductsAndPointsEnabled() {
        return productsConfig.getConfiguration().isFeatureEnabled();
    }

    boolean isChangeEmailEnabled() {
        return changeEmailLink.isEnabled();
    }

    /**
     * Reads the stored authentication type and maps it to its analytics label.
     */
    private String biometricTypeLabel() {
        return biometricTypeName(biometricStore.getAuthenticationType2());
    }

    private String biometricTypeName(BiometricType type) {
        return BiometricAuthTypeMapper.INSTANCE.toLabel(type);
    }

    /**
     * A null value gives the generic history key.
     */
    private static String historyMenuKey(Boolean enabled) {
        return Boolean.TRUE.equals(enabled) ? "menu_points_history" : "menu_history";
    }

    /**
     * null counts as not true, so it inverts to true. For example, true gives false, while false
     * or null give true.
     */
    private static Boolean invertBoolean(Boolean in) {
        return !Boolean.TRUE.equals(in);
    }

    /**
     * The single eligibility source behind the history, cash-back and big-rewards streams.
     */
    private LiveData<Boolean> getCashBackEnabledLiveData() {
        return cashBackEligibilityRepository.isCashBackEnabled();
    }

    /**
     * false or null sets true. A true input leaves the current value unchanged.
     */
    private static void postTrueIfChanged(MediatorLiveData<Boolean> liveData, Boolean input) {
        if (!Boolean.TRUE.equals(input)) {
            liveData.setValue(true);
        }
    }
}
