/*
 * Runs the account and sign-in side of the app on LiveData: it sends login, sign-up, social-login
 * and token-exchange requests and checks each response. On success it stores the credentials and
 * reloads the profile through fetchRegistrationState, then turns the loaded profile into an
 * AuthNavigationResult that tells the screen where to go next. Beside that flow it validates form
 * fields, builds analytics events and user properties, and reads feature switches from several
 * configuration providers. A small per-instance state is kept here: the chosen deletion reasons,
 * the security-prompt latch, a saved email and two pending flags. Factory is the only place that
 * builds the class.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.Reason;
import com.evriren.pgapp.api.models.ShippingAddress;
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps;
import com.evriren.pgapp.api.models.registration.SignUpFlowConfiguration;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.requests.DeleteAccountRequest;
import com.evriren.pgapp.api.requests.SocialProvider;
import com.evriren.pgapp.api.responses.SignInResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.responses.SocialLoginResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.locale.LocaleResolver;
import com.evriren.pgapp.pgapplication.AppConfig;
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.abtesting.JoinUsLayoutVariant;
import com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager;
import com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore;
import com.evriren.pgapp.pgapplication.braze.BrazeManager;
import com.evriren.pgapp.pgapplication.broadcast.ProfileBroadcastManager;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkParams;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthCoordinator;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthManager;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthNavigationResult;
import com.evriren.pgapp.pgapplication.ui.authentication.EmailValidationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver;
import com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackEligibilityRepository;
import com.evriren.pgapp.pgapplication.ui.common.AppDependencies;

import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressViewModel;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader;
import com.evriren.pgapp.pgapplication.ui.parentinghub.navigation.ParentingDeepLinkParams;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingHubAnalytics;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel;
import com.evriren.pgapp.pgapplication.ui.profile.DependentState;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileScreenConfigProvider;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileFlag;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileViewFragment;
import com.evriren.pgapp.pgapplication.ui.profile.UserDeliveryInformationFragment;
import com.evriren.pgapp.pgapplication.ui.profile.UserInformationFragment;
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionConfigProvider;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentGenderCodeResolver;
import com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.survey.SurveyLiveDataProvider;
import com.evriren.pgapp.pgapplication.ui.uiutilities.AuthFlow;
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager;
import com.evriren.pgapp.pgapplication.ui.valuerevolution.ValueRevolutionVariantResolver;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult;
import com.evriren.pgapp.pgapplication.utilities.HomeFeedAnalytics;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;
import com.pg.analytics.AnalyticsPropertyMap;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.EventPropertyMap;
import com.pg.analytics.ScreenNameMissing;
import com.pg.analytics.Titled;
import com.pg.api.service.ProfileService;
import com.pg.clubpampers.android.pl.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Extends the common AccountViewModel of the same simple name, so the superclass has to be written
 * fully qualified. getCurrentProfile, fetchRegistrationState, applyProfile, the 2FA predicates and
 * accessibilityHelper are not declared here and so come from that superclass.
 */
public class AccountViewModel extends com.evriren.pgapp.pgapplication.ui.common.AccountViewModel {

    /**
     * Every collaborator is final and is assigned once in the constructor. Behaviour therefore
     * depends entirely on the instances the two dependency holders hand out when Factory builds
     * the view model.
     */
    private final PgRepository repository3;
    private final PgAccountManager accountManager4;
    private final AuthManager authManager;
    private final MarketFeatureFlags marketManager;
    private final PgFirebaseRemoteConfigs remoteConfigs3;
    private final BrazeManager brazeManager;
    private final AnalyticsTracker analyticsTracker2;
    private final EnvironmentConfig featureFlags;
    private final DependentGenderCodeResolver dependentManager;
    private final AppPreferences preferences3;
    private final ProfileBroadcastManager broadcastManager;
    private final SurveyLiveDataProvider surveyRepository;
    private final FormValidator validator;
    private final HomeFeedConfigReader feedManager;
    private final PhoneNumberHelper phoneNumberUtils;
    private final CashBackEligibilityRepository cashbackRepository;
    private final ReferralConfigurationProvider referralConfig2;
    private final ProfileService apiService;
    private final EmailValidationConfigProvider emailRules;
    private final TwoFAConfigurationProvider phoneChangeConfig;
    private final AuthCoordinator authController;
    private final ProfileFlag accessibilityState;
    private final AbTestingConfig abTestManager;
    private final RegistrationConfigProvider userDataRepository;
    private final SignUpFlowConfigProvider signUpFlowManager;
    private final ParentingBaseViewModel parentingNavigator;
    private final ParentingHubConfigLoader parentingConfig2;
    private final ParentingHubAnalytics parentingAnalytics;
    private final ValueTestGroupResolver valueTestGroup2;
    private final CashBackBalanceProvider cashbackProvider;
    private final TranslationLocaleProvider localeProvider;
    private final ProfileScreenConfigProvider profileConfig;
    private final HomeFeedAnalytics analyticsPayloadBuilder;
    private final RewardProgressViewModel feedRepository;
    private final ValueRevolutionVariantResolver variantProvider;
    private final RegistrationVarBStepResolver registrationVarBManager;
    private final AccountDeletionConfigProvider deletionReasons;
    private final DeviceInfoProvider accountDeletionHelper;
    private final ValueAdvertisingManager advertisingConfig;
    private final RewardsHomeStore feedPreferences;
    private final BiometricAuthManager biometricHelper;
    private final BiometricCredentialStore biometricPrompt;

    /**
     * The deletion reasons the member picked. setSelectedReasons replaces the reference rather
     * than copying it. trackDeletionReasons uses the default reasons instead whenever this list is
     * empty.
     */
    private List selectedReasons = new ArrayList<>();
    /**
     * A latch for maybeShowSecurityPopup: once it is set, the phone-number-saved event is not
     * logged again until setSecurityPromptShown(false) clears it.
     */
    private boolean securityPromptShown;
    /**
     * A plain holder written by setSavedEmail and read by getSavedEmail; no other method here
     * touches it.
     */
    private String savedEmail;
    /**
     * Kept per instance; HomeActivity clears it when it stops.
     */
    private boolean scanPending;
    /**
     * A flag exposed through its getter and setter; nothing else in this class reads or writes it.
     */
    private boolean verificationPending;

    /**
     * Most collaborators come from viewModelDeps, but apiService, parentingNavigator and
     * analyticsPayloadBuilder come from appDependencies. The getter names often differ from the
     * field names, for example getUtilities fills validator and getUserSettings fills
     * phoneNumberUtils, so check this mapping before swapping a dependency.
     */
    public AccountViewModel(final AppDependencies appDependencies, final FeedViewModelDependencies viewModelDeps) {
        // The superclass is built first from appDependencies, so inherited helpers such as
        // getCurrentProfile are usable before any field here is assigned.
        super(appDependencies);

        this.repository3 = viewModelDeps.getRepository();
        this.accountManager4 = viewModelDeps.getAccountManager();
        this.analyticsTracker2 = viewModelDeps.getAnalytics();
        this.authManager = viewModelDeps.getAuthenticator();
        this.authController = viewModelDeps.getSession();
        this.marketManager = viewModelDeps.getMarket();
        this.remoteConfigs3 = viewModelDeps.getRemoteConfigs();
        this.brazeManager = viewModelDeps.getBraze();
        this.featureFlags = viewModelDeps.getCommonUtils();
        this.dependentManager = viewModelDeps.getDependents();
        this.preferences3 = viewModelDeps.getPreferences();
        this.broadcastManager = viewModelDeps.getBroadcasts();
        this.surveyRepository = viewModelDeps.getSurvey();
        this.validator = viewModelDeps.getUtilities();
        this.phoneNumberUtils = viewModelDeps.getUserSettings();
        this.cashbackRepository = viewModelDeps.getCashback();
        this.feedManager = viewModelDeps.getFeed();
        this.referralConfig2 = viewModelDeps.getReferralConfig();
        this.apiService = appDependencies.getProfileService();
        this.emailRules = viewModelDeps.getAuthConfig();
        this.phoneChangeConfig = viewModelDeps.getPhoneChangeConfig();
        this.accessibilityState = viewModelDeps.getProfile();
        this.abTestManager = viewModelDeps.getAbTesting();
        this.userDataRepository = viewModelDeps.getAuthHelper();
        this.signUpFlowManager = viewModelDeps.getSignupFlow();
        this.parentingNavigator = appDependencies.getParentingBaseViewModel();
        this.parentingConfig2 = viewModelDeps.getParentingHub();
        this.parentingAnalytics = viewModelDeps.getParentingAnalytics();
        this.valueTestGroup2 = viewModelDeps.getValueTestGroup();
        this.cashbackProvider = viewModelDeps.getCashbackHelper();
        this.localeProvider = viewModelDeps.getTranslation();
        this.profileConfig = viewModelDeps.getProfileSettings();
        this.analyticsPayloadBuilder = appDependencies.getHomeFeedAnalytics();
        this.feedRepository = viewModelDeps.getFeedItems();
        this.variantProvider = viewModelDeps.getValueRevolution();
        this.registrationVarBManager = viewModelDeps.getRegistrationVars();
        this.deletionReasons = viewModelDeps.getAccountDeletion();
        this.accountDeletionHelper = viewModelDeps.getHelpers();
        this.advertisingConfig = viewModelDeps.getValueAdvertising();
        this.feedPreferences = viewModelDeps.getFeedPager();
        this.biometricHelper = viewModelDeps.getBiometric();
        this.biometricPrompt = viewModelDeps.getBiometricConfig();
    }

    /**
     * Handles each emission of the login request. A response that is null, unsuccessful, has no
     * data, or carries a null or empty token becomes a FAILURE result through buildErrorResult.
     * Otherwise the credentials are stored and the profile is reloaded, and the final navigation
     * step is emitted later by handleProfileResponse.
     */
    private void handleSignInResponse(final Map params,
                                      final MediatorLiveData result,
                                      final ApiResponse currentProfile) {
        if (currentProfile == null
                || !currentProfile.isSuccessful()
                || currentProfile.data == null
                || StringUtils.isNullOrEmpty(((SignInResponse) currentProfile.data).getToken())) {
            result.setValue(buildErrorResult(currentProfile));
            return;
        }

        String email = params.containsKey("email_or_phone_number")
                ? ((String) params.get("email_or_phone_number"))
                : ((String) params.get("email"));
        SignInResponse signInResponse = ((SignInResponse) currentProfile.data);
        // The account is created, repository3 is reset and the new-user flags are cleared before
        // the profile source is added, so the profile reload only begins after sign-in state is
        // written.
        completeSignIn(email, signInResponse);

        // Each value from the profile reload is passed to handleProfileResponse, which is where
        // getNextStep decides on 2FA, registration or dependent screens.
        result.addSource(fetchRegistrationState(), profile -> handleProfileResponse(result, (ProfileResult) profile));
    }

    /**
     * The mapping function used by fetchSurveyData: it returns true for a non-empty list and false
     * for an empty one. A null list would throw.
     */
    private static Boolean hasItems(final List items) {
        return !items.isEmpty();
    }

    /**
     * The sign-up branch after the profile reload. On success the user is identified for
     * analytics, SUCCESS is emitted and the welcome-hero preference is set to true. On failure the
     * ProfileResult is attached so the screen can show its errors. Unlike handleProfileResponse,
     * this path never consults getNextStep.
     */
    private void handleProfileLoaded(final MediatorLiveData result,
                                     final ProfileResult profileResult) {
        if (profileResult.isSuccess()) {
            Profile profile = profileResult.getProfile();
            saveProfile(profile);

            AuthNavigationResult navResult = new AuthNavigationResult(AuthNavigationResult.AuthStep.SUCCESS);
            result.setValue(navResult);
            setAutoSignInFlag(true);
            return;
        }

        AuthNavigationResult navResult = new AuthNavigationResult(AuthNavigationResult.AuthStep.FAILURE);
        navResult.setProfileResult(profileResult);
        result.setValue(navResult);
    }

    /**
     * The sign-up response check is stricter than the sign-in one: besides a token it needs a
     * non-empty id. Any missing piece produces a FAILURE result through buildErrorResult.
     */
    private void handleSignUpResponse(final Map params,
                                      final MediatorLiveData result,
                                      final ApiResponse currentProfile) {
        if (currentProfile == null
                || !currentProfile.isSuccessful()
                || currentProfile.data == null
                || StringUtils.isNullOrEmpty(((SignUpResponse) currentProfile.data).getToken())
                || StringUtils.isNullOrEmpty(((SignUpResponse) currentProfile.data).getId())) {
            result.setValue(buildErrorResult(currentProfile));
            return;
        }

        // Only the "email" key is read here; the sign-in fallback to "email_or_phone_number" is
        // not used.
        String email = (String) params.get("email");
        SignUpResponse signUpResponse = ((SignUpResponse) currentProfile.data);
        // The new id is passed to analytics and the messaging SDK before the credentials are
        // stored.
        persistProfileId(((SignUpResponse) currentProfile.data).getId());
        completeSignUp(email, signUpResponse);

        // Sign-up continues with handleProfileLoaded, so none of the 2FA or registration routing
        // in getNextStep applies right after sign-up.
        result.addSource(fetchRegistrationState(), profile -> handleProfileLoaded(result, (ProfileResult) profile));
    }

    /**
     * Reduces a profile response to a ProfileResult that carries only the success flag. A null or
     * unsuccessful response gives false, and no profile, errors or endpoint are copied in either
     * case.
     */
    private static void postSuccessState(MediatorLiveData result,
                                         ApiResponse currentProfile) {
        ProfileResult profileResult = new ProfileResult();
        if (currentProfile == null || !currentProfile.isSuccessful()) {
            profileResult.setSuccess(false);
            result.setValue(profileResult);
        } else {
            profileResult.setSuccess(true);
            result.setValue(profileResult);
        }
    }

    private void trackLoginProvider(String provider) {
        analyticsTracker2.logSocialLoginProvider(provider);
    }

    /**
     * The 2FA count must be strictly below the configured maximum. With a maximum of 3, a count of
     * 2 gives true and a count of 3 gives false. The current profile must not be null, which is
     * why canAddPhoneNumber checks it first.
     */
    private boolean hasPhoneChangesLeft() {
        return getCurrentProfile().getPhoneNumber2faCount() < getMaxPhoneNumberChanges();
    }

    private void trackLoginCompleted() {
        analyticsTracker2.logLoginCompleted();
    }

    private void trackBronzeLevel() {
        analyticsTracker2.logBronzeLevel();
    }

    private void trackGoldLevel() {
        analyticsTracker2.logGoldLevel();
    }

    /**
     * Builds a FAILURE result with a ProfileResult. A null response, or one without an
     * errorResponse, gets a single technical error. Otherwise the server's own error list is
     * copied.
     */
    private AuthNavigationResult buildErrorResult(ApiResponse currentProfile) {
        AuthNavigationResult navResult = new AuthNavigationResult(AuthNavigationResult.AuthStep.FAILURE);
        ProfileResult profileResult = new ProfileResult();

        if (currentProfile == null) {
            List<ApiResponse.ErrorResponse.Error> errors = Collections.singletonList(ApiResponse.ErrorResponse.technicalError());
            profileResult.setErrors(errors);
        } else if (currentProfile.errorResponse == null) {
            List<ApiResponse.ErrorResponse.Error> errors = Collections.singletonList(ApiResponse.ErrorResponse.technicalError());
            profileResult.setErrors(errors);
        } else {
            profileResult.setErrors(currentProfile.errorResponse.getErrors());
        }
        // Endpoint, HTTP code and raw error text are copied whenever a response exists, including
        // when the technical error was used because errorResponse was null.
        if (currentProfile != null) {
            profileResult.setEndpoint(currentProfile.endpoint);
            profileResult.setHttpCode(currentProfile.httpCode);
            profileResult.setErrorMessage(currentProfile.errorResponseString);
        }
        navResult.setProfileResult(profileResult);
        return navResult;
    }

    private void trackSilverLevel() {
        analyticsTracker2.logSilverLevel();
    }

    /**
     * True when the biometric store holds a non-empty encrypted credential. isBiometricEnabled
     * combines this with isBiometricAvailable.
     */
    private boolean hasBiometricToken() {
        return !StringUtils.isNullOrEmpty(biometricPrompt.getEncryptedCredentials2());
    }

    /**
     * Every sign-in path goes through here: the account manager receives the identifier and token,
     * and then repository3 is reset.
     */
    private void storeCredentials(final String providerId,
                                  final String signInResponse) {
        accountManager4.createAccount(providerId, signInResponse);
        repository3.reset();
    }

    /**
     * Login marks the user as returning, so both the welcome-hero and signed-up preferences become
     * false.
     */
    private void completeSignIn(String email, SignInResponse signInResponse) {
        storeCredentials(email, signInResponse.getToken());
        setNewUserFlags(false);
    }

    /**
     * Sign-up differs from completeSignIn only in the flag value: both preferences become true.
     */
    private void completeSignUp(String email, SignUpResponse signUpResponse) {
        storeCredentials(email, signUpResponse.getToken());
        setNewUserFlags(true);
    }

    /**
     * Chooses between the two enforced-2FA screens by whether the profile has an SMS phone number.
     * A null or empty number means the member must first add one.
     */
    private AuthNavigationResult getTwoFactorResult(Profile profile) {
        if (StringUtils.isNullOrEmpty(profile.getSmsPhoneNumber())) {
            return new AuthNavigationResult(AuthNavigationResult.AuthStep.ENFORCED_2FA_WITHOUT_PHONE_NUMBER);
        } else {
            return new AuthNavigationResult(AuthNavigationResult.AuthStep.ENFORCED_2FA_WITH_PHONE_NUMBER);
        }
    }

    /**
     * Identifies the member in analytics and the messaging SDK. On the Japan region, with a valid
     * current tier, a user_tier property is attached to the user id; in every other case only the
     * id is set.
     */
    private void saveProfile(final Profile profile) {
        final String id = profile.getId();
        if (shouldTrackTier(profile)) {
            AnalyticsPropertyMap userData = new AnalyticsPropertyMap();
            userData.setProperty("user_tier", profile.getTier().getCurrent().getId());
            analyticsTracker2.setUserIdWithProperties(id, userData);
        } else {
            analyticsTracker2.setUserId(id);
        }
        brazeManager.identifyUser(id);
    }

    private void storeSocialCredentials(String email, SocialLoginResponse signInResponse) {
        storeCredentials(email, signInResponse.getToken());
    }

    private void trackTierLevel(int level) {
        analyticsTracker2.logTierLevel(level);
    }

    /**
     * Reads the first error without checking size, so the list must be non-empty.
     * isEmailInUseWithData only calls it after isEmailInUseError has confirmed that.
     */
    private boolean hasErrorData(List errors) {
        return ((ApiResponse.ErrorResponse.Error) errors.get(0)).getData() != null;
    }

    private void trackPhoneNumberSaved(String phoneNumber, boolean alreadyVerified) {
        analyticsTracker2.logPhoneNumberSaved(phoneNumber, alreadyVerified);
    }

    /**
     * Returns the registration config's Facebook account-merge switch; canAddDependents combines
     * it with the email-in-use check.
     */
    private boolean shouldShowPhoneVerification() {
        return userDataRepository.isFbAccountMergeEnabled();
    }

    /**
     * Returns the Google account-merge switch; canAddDependentsWithoutSecurity pairs it with the
     * same email-in-use check.
     */
    private boolean shouldShowEmailVerification() {
        return userDataRepository.isGoogleAccountMergeEnabled();
    }

    /**
     * Adds the "sign_up" and "first_time_scan" experiment fields to the caller's map. signUp and
     * socialLogin both call this before their requests.
     */
    private void addExperimentFields(Map params) {
        addSignUpVariant(params);
        addFirstTimeScanVariant(params);
    }

    /**
     * Only the first error is inspected, and its type is compared ignoring case. A null or empty
     * list gives false.
     */
    private boolean isEmailInUseError(List errors) {
        if (errors != null && !errors.isEmpty()) {
            ApiResponse.ErrorResponse.Error error = (ApiResponse.ErrorResponse.Error) errors.get(0);
            return "email_address_in_use".equalsIgnoreCase(error.getType());
        }
        return false;
    }

    private int getMaxPhoneNumberChanges() {
        return phoneChangeConfig.getTwoFAConfiguration().getMaxAllowedPhoneNumberChange();
    }

    /**
     * Tier properties are sent on login only on the Japan region and only when the profile's
     * current tier is valid.
     */
    private boolean shouldTrackTier(Profile profile) {
        return featureFlags.isJapanRegion() && profile.hasValidCurrentTier();
    }

    /**
     * Writes the feed welcome-hero preference. setNewUserFlags and handleProfileLoaded are the
     * callers that decide its value.
     */
    private void setAutoSignInFlag(boolean isNew) {
        preferences3.setShowFeedWelcomeHero(isNew);
    }

    /**
     * Without an A/B manager, the literal "CONTROL_GROUP" is sent.
     */
    private void addFirstTimeScanVariant(final Map params) {
        if (abTestManager != null) {
            params.put("first_time_scan", abTestManager.getIntroVariant().getName());
        } else {
            params.put("first_time_scan", "CONTROL_GROUP");
        }
    }

    /**
     * Priority is: the sign-up flow configuration's own ab_test_variant if it is non-empty, then
     * the A/B manager's two-factor variant name, then "CONTROL_GROUP". For example, an empty
     * configured variant and a present manager send the two-factor variant name.
     */
    private void addSignUpVariant(final Map params) {
        SignUpFlowConfiguration signUpFlowConfiguration = signUpFlowManager.getSignUpFlowConfiguration();
        if (!StringUtils.isNullOrEmpty(signUpFlowConfiguration.getAb_test_variant())) {
            params.put("sign_up", signUpFlowConfiguration.getAb_test_variant());
        } else if (abTestManager != null) {
            params.put("sign_up", abTestManager.getTwoFactorVariant().getName());
        } else {
            params.put("sign_up", "CONTROL_GROUP");
        }
    }

    /**
     * Fills the maximum into the event label; a maximum of 3 gives "fewer_than_3".
     */
    private String getPhoneLimitMessage() {
        return "fewer_than_[MAX_ALLOWED]".replace("[MAX_ALLOWED]", getMaxPhoneChangesText());
    }

    /**
     * Compares the default join-us layout variant with VARIANT_B. getNextStep uses this to decide
     * whether the registration-step rule is checked at all.
     */
    private boolean isVariantB() {
        return JoinUsLayoutVariant.VARIANT_B == abTestManager.getDefaultVariant();
    }

    private boolean isEmailInUseWithData(List errors) {
        return isEmailInUseError(errors) && hasErrorData(errors);
    }

    /**
     * True only for a loaded profile with a non-null, non-empty id. updateParentingAnalytics uses
     * it before sending user properties.
     */
    private boolean hasProfileId() {
        return getCurrentProfile() != null
                && getCurrentProfile().getId() != null
                && !getCurrentProfile().getId().isEmpty();
    }

    private boolean shouldShowAdditionalSecurity() {
        return phoneChangeConfig.getTwoFAConfiguration().getShowAdditionalSecurityMenu();
    }

    /**
     * Identifies the user by the raw id alone, with no tier properties, in both analytics and the
     * messaging SDK.
     */
    private void persistProfileId(final String profileId) {
        analyticsTracker2.setUserId(profileId);
        brazeManager.identifyUser(profileId);
    }

    /**
     * Email can be changed unless the profile is social and the screen config hides the option for
     * social accounts. A missing profile or a non-social profile always allows it; a social
     * profile with the hide switch off also allows it.
     */
    private boolean canChangeEmail() {
        Profile profile = getCurrentProfile();
        return profile == null
                || !profile.isSocial()
                || !profileConfig.getProfileScreenConfiguration().getCanHideChangeEmailForSocial();
    }

    private String nullToEmpty(final String text) {
        return StringUtils.isNullOrEmpty(text) ? "" : text;
    }

    /**
     * Finishes the token-exchange flow once the profile has loaded. On success it identifies the
     * user and sets the new-user flags from the profile. When the dependents prompt is off, it
     * queues biometric enrollment with REGISTRATION_FLOW for new users and
     * ADD_BIOMETRICS_AFTER_SIGN_IN for returning ones.
     */
    private void handleSignInProfile(boolean isDependentsPromptEnabled,
                                     String email,
                                     MediatorLiveData result,
                                     ProfileResult profileResult) {
        if (profileResult.isSuccess()) {
            Profile profile = profileResult.getProfile();
            saveProfile(profile);
            setNewUserFlags(profile.isNewUser());
            if (!isDependentsPromptEnabled) {
                // The same identifier is passed as both the pending email and the pending phone.
                updateRegistrationFlow(email, email, profile.isNewUser() ? AuthFlow.REGISTRATION_FLOW : AuthFlow.ADD_BIOMETRICS_AFTER_SIGN_IN);
            }
            AuthNavigationResult navResult = new AuthNavigationResult(AuthNavigationResult.AuthStep.SUCCESS);
            result.setValue(navResult);
        } else {
            AuthNavigationResult navResult = new AuthNavigationResult(AuthNavigationResult.AuthStep.FAILURE);
            navResult.setProfileResult(profileResult);
            result.setValue(navResult);
        }
    }

    private int getSecurityPopupMaxCount2() {
        return phoneChangeConfig.getTwoFAConfiguration().getSecurityPopupMaxCount();
    }

    /**
     * Checks the token-exchange response with the same token-and-id rules as sign-up. A failure
     * carries the raw response through setResponse instead of a ProfileResult, so screens read
     * errors differently on this path.
     */
    private void handleSignUpResult(MediatorLiveData result,
                                    boolean showDependentPromptAfterSignIn,
                                    ApiResponse currentProfile) {
        if (currentProfile == null
                || !currentProfile.isSuccessful()
                || currentProfile.data == null
                || StringUtils.isNullOrEmpty(((SignUpResponse) currentProfile.data).getToken())
                || StringUtils.isNullOrEmpty(((SignUpResponse) currentProfile.data).getId())) {
            AuthNavigationResult navResult = new AuthNavigationResult(AuthNavigationResult.AuthStep.FAILURE);
            navResult.setResponse(currentProfile);
            result.setValue(navResult);
            return;
        }

        // The id from the response is used for analytics identification, as the account name in
        // completeSignUp, and later as the identifier for biometric enrollment.
        String id = ((SignUpResponse) currentProfile.data).getId();
        persistProfileId(id);
        completeSignUp(id, (SignUpResponse) currentProfile.data);

        // completeSignUp has already set both new-user flags to true; handleSignInProfile then
        // overwrites them from the loaded profile's isNewUser.
        result.addSource(fetchRegistrationState(), response -> handleSignInProfile(showDependentPromptAfterSignIn, id, result, (ProfileResult) response));
    }

    /**
     * The profile is applied to the view model and the user identified before the result is
     * emitted. The login-completed event is logged only when the social response says the account
     * is not new, while the provider is logged in both cases. SUCCESS carries the social response
     * so the screen can read it.
     */
    private void handleSocialLoginProfile(final ApiResponse currentProfile,
                                          final String provider,
                                          final MediatorLiveData result,
                                          final ProfileResult profileResult) {
        if (profileResult.isSuccess()) {
            applyProfile(profileResult.getProfile());
            saveProfile(profileResult.getProfile());

            if (!((SocialLoginResponse) currentProfile.data).isNew()) {
                trackLoginCompleted();
            }
            trackLoginProvider(provider);

            AuthNavigationResult navResult = new AuthNavigationResult(AuthNavigationResult.AuthStep.SUCCESS);
            navResult.setResponse(currentProfile);
            result.setValue(navResult);
        } else {
            AuthNavigationResult navResult = new AuthNavigationResult(AuthNavigationResult.AuthStep.FAILURE);
            navResult.setProfileResult(profileResult);
            result.setValue(navResult);
        }
    }

    /**
     * A response that is unsuccessful, has no data, or has an empty token becomes a FAILURE
     * through buildErrorResult. Otherwise the caller's email becomes the account name and the
     * profile is reloaded.
     */
    private void handleSocialLoginResponse(final String email,
                                           final MediatorLiveData result,
                                           final String provider,
                                           final ApiResponse currentProfile) {
        if (!currentProfile.isSuccessful()
                || currentProfile.data == null
                || StringUtils.isNullOrEmpty(((SocialLoginResponse) currentProfile.data).getToken())) {
            result.setValue(buildErrorResult(currentProfile));
            return;
        }

        storeSocialCredentials(email, (SocialLoginResponse) currentProfile.data);
        result.addSource(fetchRegistrationState(), profile -> handleSocialLoginProfile(currentProfile, provider, result, (ProfileResult) profile));
    }

    /**
     * Returns false when the result, its profile or its referral is missing, or when the
     * referral-welcome preference is off. Otherwise it returns the server's referred value.
     */
    private Boolean getReferredFlag(ProfileResult profileResult) {
        if (profileResult == null
                || profileResult.getProfile() == null
                || profileResult.getProfile().getReferral() == null
                || !preferences3.isShowReferralWelcome()) {
            return Boolean.FALSE;
        }
        return profileResult.getProfile().getReferral().getReferred();
    }

    /**
     * A per-member counter kept in preferences and keyed by getProfileId, so each profile counts
     * separately; with no profile the key is "".
     */
    private int getPopupCount() {
        return preferences3.getUserIdFor(getProfileId());
    }

    /**
     * The login branch after the profile reload. It identifies the user, always logs
     * login-completed, and asks getNextStep for the destination. The ProfileResult is attached in
     * both branches.
     */
    private void handleProfileResponse(MediatorLiveData profileResponse,
                                       ProfileResult profileResult) {
        if (profileResult.isSuccess()) {
            saveProfile(profileResult.getProfile());
            trackLoginCompleted();
            AuthNavigationResult navResult = getNextStep(profileResult.getProfile());
            navResult.setProfileResult(profileResult);
            profileResponse.setValue(navResult);
        } else {
            AuthNavigationResult navResult = new AuthNavigationResult(AuthNavigationResult.AuthStep.FAILURE);
            navResult.setProfileResult(profileResult);
            profileResponse.setValue(navResult);
        }
    }

    public boolean isDeliveryInfoEnabled() {
        return profileConfig.getProfileScreenConfiguration().getEnableDeliveryInformation();
    }

    /**
     * 0.0 when no profile is loaded.
     */
    public double getUserBalance2() {
        return getCurrentProfile() != null ? getCurrentProfile().getUserBalance() : 0.0D;
    }

    public void trackRewardsOpened() {
        analyticsTracker2.logRewardsOpened();
    }

    /**
     * With the referral feature off, the result is an already-set LiveData holding false.
     * Otherwise every emission of loadProfiles(true) is mapped through getReferredFlag.
     */
    public androidx.lifecycle.LiveData getReferralStatus() {
        androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData();
        if (!referralConfig2.getReferralConfiguration().isFeatureEnabled()) {
            result.setValue(false);
            return result;
        }
        return LiveDataTransformations.map(
                apiService.loadProfiles(true),
                this::getReferredFlag);
    }

    public String getRegistrationStep() {
        return registrationVarBManager.getPendingEmail();
    }

    public void trackPopupShown() {
        analyticsTracker2.logPopupShown();
    }

    /**
     * Uses <=, so the popup is still allowed when the count equals the maximum. With a maximum of
     * 2, counts 0, 1 and 2 pass and 3 fails. At exactly 2, isSecurityPopupLimitReached is also
     * true.
     */
    public boolean isSecurityPopupAllowed() {
        return getPopupCount() <= getSecurityPopupMaxCount2();
    }

    /**
     * Whole amounts drop their decimals and fractional amounts get two. For example 12.0 gives
     * "12", 12.5 gives "12.50", and 0.0 or -0.0 give "0". String.format uses the default locale,
     * so the separator can be a comma.
     */
    public String formatBalance(double balance) {
        if (balance == 0.0D) {
            return "0";
        }
        BigDecimal amount = BigDecimal.valueOf(balance);
        // stripTrailingZeros decides whether a fraction remains: BigDecimal.valueOf(12.0) becomes
        // "12" and has no dot, while 12.5 keeps "12.5".
        return amount.stripTrailingZeros().toPlainString().contains(".")
                ? String.format("%.2f", amount)
                : String.format("%.0f", amount);
    }

    /**
     * Mutates the caller's map in place before sending: experiment fields, a "NONE"-style social
     * provider, the value variant, a normalised phone and the account-count switch. The returned
     * mediator emits the navigation result from handleSignUpResponse.
     */
    public androidx.lifecycle.MutableLiveData signUp(Map params) {
        MediatorLiveData result = new MediatorLiveData();

        addExperimentFields(params);
        params.put("social_provider", SocialProvider.none().toUpperCase());
        params.put("variant", getVariant());
        String phoneNumber = (String) params.get("phone_number");
        // The phone number is formatted and the country code added only when a number was given;
        // otherwise both keys are left as they are.
        if (!StringUtils.isNullOrEmpty(phoneNumber)) {
            params.put("phone_number", phoneNumberUtils.formatNumber(phoneNumber));
            params.put("country", String.valueOf(phoneNumberUtils.getCountryCode()));
        }
        // The switch is sent as the string "true" or "false", not as a boolean.
        params.put("checkNoOfAccounts", String.valueOf(userDataRepository.isAccountCountCheckEnabled()));
        result.addSource(repository3.signUp(params), response ->
                handleSignUpResponse(params, result, (ApiResponse) response));

        return result;
    }

    /**
     * Needs both the Segmenta feature switch and a non-empty root survey URL.
     */
    public boolean isPhoneInfoRequired() {
        return userDataRepository.isSegmentaFeatureEnabled() && StringExtensionsKt.isNonEmpty(userDataRepository.getRootSegmentaSurveyUrl());
    }

    public String getProfileId() {
        Profile currentProfile = getCurrentProfile();
        // "" when no profile is loaded, and that value is also used as the preference key by the
        // popup counters.
        return currentProfile != null ? currentProfile.getId() : "";
    }

    public void trackTierUpdated() {
        analyticsTracker2.logTierUpdated();
    }

    /**
     * Checks for a profile first because hasPhoneChangesLeft dereferences it.
     */
    public boolean canAddPhoneNumber() {
        return (getCurrentProfile() != null) && hasPhoneChangesLeft();
    }

    public int pickByFlag(final boolean isMaxRetriesReached,
                          final int maxRetriesReachedString,
                          final int maxRetriesNotReachedString) {
        // Returns one of two string resource ids chosen by the flag, for example the retry-limit
        // text when isMaxRetriesReached is true.
        return isMaxRetriesReached ? maxRetriesReachedString : maxRetriesNotReachedString;
    }

    public void trackReferralCode(String currentReferralCode) {
        analyticsTracker2.logReferralCode(currentReferralCode);
    }

    /**
     * Logs the phone-saved event at most once per instance, and only for a non-empty number. A
     * null phoneNumber throws on length(). profileId and the verified flag are the values logged.
     */
    public void maybeShowSecurityPopup(final String phoneNumber,
                                       final boolean userVerified,
                                       final String profileId) {
        if (phoneNumber.length() >= 1 && !securityPromptShown) {
            trackPhoneNumberSaved(profileId, userVerified);
            securityPromptShown = true;
        }
    }

    public String getRegistrationLabel() {
        return registrationVarBManager.getPendingPhone();
    }

    public String getVariant() {
        return variantProvider.resolveVariantGroup();
    }

    public void resetAuthState() {
        authController.clear();
    }

    /**
     * Rules are checked in order and the first match wins. First, on variant B with incomplete
     * registration, the registration resolver picks the destination from the current profile
     * rather than the argument. Next, device verification leads to an enforced-2FA screen. With
     * 2FA on and not skipped, the user and device checks may return their screens. Finally the
     * dependent prompt gives NO_DEPENDENT, and otherwise SUCCESS.
     */
    public AuthNavigationResult getNextStep(final Profile profile) {
        if (isVariantB() && isRegistrationIncomplete(Boolean.TRUE)) {
            return registrationVarBManager.getNextDestination(hasDependents(getCurrentProfile()), getCurrentProfile());
        } else if (requiresDeviceVerification(profile)) {
            return getTwoFactorResult(profile);
        } else if (isTwoFactorFeatureOn() && !isSkip2FA(profile)) {
            // When both 2FA checks pass, control falls through to the dependent-prompt check below
            // instead of returning here.
            if (!isNotVerified(profile)) {
                return new AuthNavigationResult(AuthNavigationResult.AuthStep.UNVERIFIED_USER_2FA);
            } else if (!isDeviceVerified(profile)) {
                return new AuthNavigationResult(AuthNavigationResult.AuthStep.UNVERIFIED_DEVICE_2FA);
            }
        }

        if (shouldShowTwoFaPrompt(profile)) {
            return new AuthNavigationResult(AuthNavigationResult.AuthStep.NO_DEPENDENT);
        }

        return new AuthNavigationResult(AuthNavigationResult.AuthStep.SUCCESS);
    }

    /**
     * The caller's map is sent unchanged; each login emission goes to handleSignInResponse, which
     * keeps the map to pick the account name.
     */
    public androidx.lifecycle.MutableLiveData login(Map params) {
        MediatorLiveData result = new MediatorLiveData();

        result.addSource(repository3.login(params), response ->
                handleSignInResponse(params, result, (ApiResponse) response));

        return result;
    }

    public void clearSession() {
        authManager.clear();
    }

    /**
     * Keeps only dependents with a non-empty birthday and wraps each in a DependentState,
     * preserving order.
     */
    public List toDependentViewModels(List currentDependents) {
        List dependentStates = new ArrayList<>();
        for (final Object currentDependent : currentDependents) {
            Dependent dependent = (Dependent) currentDependent;
            if (hasBirthday(dependent)) {
                dependentStates.add(new DependentState(dependent));
            }
        }
        return dependentStates;
    }

    public void resetRegistrationFlow() {
        registrationVarBManager.clearPendingContact();
    }

    /**
     * Iterates the new dependents. If the first current dependent has no birthday, it receives the
     * new dependent's birthday and is added in its place. For example, current [A without a
     * birthday] and new [X 2020, Y 2021] give [A with 2020, Y]: A gains a birthday on the first
     * pass, so later passes add the new entries.
     */
    public List mergeDependents(List currentDependents,
                                List newDependents) {
        List mergedDependents = new ArrayList<>();

        for (final Object newDependent : newDependents) {
            DependentState dependent = (DependentState) newDependent;
            if (currentDependents != null
                    && !currentDependents.isEmpty()
                    && Boolean.FALSE.equals(hasBirthday((Dependent) currentDependents.get(0)))) {
                ((Dependent) currentDependents.get(0)).setBirthday(dependent.getDependent().getBirthday());
                mergedDependents.add((Dependent) currentDependents.get(0));
            } else {
                mergedDependents.add(dependent.getDependent());
            }
        }
        return mergedDependents;
    }

    public void trackAddPhoneCta() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("CTA", "add_phone_number");
        properties.put("screen_name", "profile");
        analyticsTracker2.logEvent("CTA Clicked", properties);
    }

    public boolean hasShippingName(ShippingAddress shippingAddress) {
        return shippingAddress != null && !StringUtils.isNullOrEmpty(shippingAddress.getFirstName());
    }

    public void setPushPreference(boolean isActivated) {
        analyticsTracker2.logPushPreference(isActivated);
    }

    public void trackLinkedAccount(String email,
                                   String regionIso) {
        analyticsTracker2.logLinkedAccount(email, regionIso);
    }

    /**
     * The request only carries the locale from the device helper; the repository's LiveData is
     * returned as is.
     */
    public androidx.lifecycle.LiveData deleteAccount() {
        DeleteAccountRequest request = new DeleteAccountRequest(accountDeletionHelper.getLocale());
        return repository3.deleteAccount(request);
    }

    public boolean hasValidTier() {
        return getCurrentProfile() != null && getCurrentProfile().hasValidCurrentTier();
    }

    public void trackSettingsOpened() {
        analyticsTracker2.logSettingsOpened();
    }

    public void trackRetailerChoice(String retailerChoice) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("retailer_choice", retailerChoice);
        analyticsTracker2.logEvent("Retailer Choice Selected", properties);
    }

    public androidx.lifecycle.LiveData forgotPassword(Map keyValueParams) {
        return repository3.forgotPassword(keyValueParams);
    }

    public androidx.lifecycle.LiveData<Boolean> getFeedItems(final double userBalance) {
        return feedRepository.getRewardProgress(userBalance);
    }

    /**
     * The generic tier event is logged with the enum ordinal for every level. Only bronze, silver
     * and gold also get their own event.
     */
    public void trackLevel(LoyaltyLevel level) {
        trackTierLevel(level.ordinal());

        switch (level) {
            case LEVEL_BRONZE:
                trackBronzeLevel();
                break;
            case LEVEL_SILVER:
                trackSilverLevel();
                break;
            case LEVEL_GOLD:
                trackGoldLevel();
                break;
            default:
                break;
        }
    }

    public void trackCustomerState(String customerState) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("retailer_state", customerState);
        analyticsTracker2.logEvent("Customer State Selected", properties);
    }

    public List getDefaultReasons() {
        return deletionReasons.getReasons();
    }

    /**
     * Does nothing for a null or inactive offer. enabled chooses between the offer payload and the
     * offer-count payload, and an empty payload is not sent.
     */
    public void updateFeedItemState(final ActiveOfferAdapter.ActiveOfferItem offerItem,
                                    final boolean enabled) {
        if (offerItem != null && offerItem.isActive()) {
            AnalyticsPropertyMap userData = enabled
                    ? analyticsPayloadBuilder.buildActiveOfferEvent(offerItem)
                    : analyticsPayloadBuilder.buildActiveOfferCountEvent(offerItem);

            if (!userData.isEmpty()) {
                analyticsTracker2.setUserIdWithProperties(getProfileId(), userData);
            }
        }
    }

    public void trackCashbackShown() {
        analyticsTracker2.logCashbackShown();
    }

    public String getDeletionReasonText() {
        return deletionReasons.getDeletionPropertyName();
    }

    public void trackError(String category,
                           String errorMessage) {
        analyticsTracker2.logError(category, errorMessage);
    }

    public void trackPopupOpened(String popupName) {
        analyticsTracker2.logPopupOpened(popupName);
    }

    public void trackTierScreen(String screenName) {
        analyticsTracker2.logTierScreen(screenName);
    }

    /**
     * Loads the parenting configuration twice. A non-empty icon name equal to "parenting_icon_b",
     * ignoring case, picks the new icon; any other name, including an empty one, gets
     * ic_parenting_new.
     */
    public int getParentingTabIcon() {
        boolean hasParentingTabIconName = Boolean.FALSE.equals(Boolean.valueOf(parentingConfig2.loadConfiguration().getParentingTabIconName().isEmpty()));
        return hasParentingTabIconName && parentingConfig2.loadConfiguration().getParentingTabIconName().equalsIgnoreCase("parenting_icon_b")
                ? R.drawable.parenting_new_icon
                : R.drawable.ic_parenting_new;
    }

    /**
     * Starts from the home-feed analytics payload and adds user_tier when the tier is valid,
     * without the region check saveProfile applies. A non-empty payload is sent with the id;
     * otherwise only the id is set.
     */
    public void updateTierTracking() {
        Profile profile = getCurrentProfile();
        if (profile != null) {
            AnalyticsPropertyMap userData = analyticsPayloadBuilder.buildAnalytics();
            if (profile.hasValidCurrentTier()) {
                userData.put("user_tier", profile.getTier().getCurrent().getId());
            }

            if (!userData.isEmpty()) {
                analyticsTracker2.setUserIdWithProperties(profile.getId(), userData);
            } else {
                analyticsTracker2.setUserId(profile.getId());
            }
        }
    }

    /**
     * Writes both the welcome-hero and the signed-up preference with the same value.
     */
    public void setNewUserFlags(boolean isNewUser) {
        setAutoSignInFlag(isNewUser);
        setSignUpFlag(isNewUser);
    }

    public void trackOnboardingWebViewed() {
        EventPropertyMap eventAttributes = new EventPropertyMap();
        eventAttributes.put("screen_name", "onboarding_web_view");
        analyticsTracker2.logEvent("Screen Viewed", eventAttributes);
    }

    public androidx.lifecycle.LiveData<String> getCashbackFeed() {
        return cashbackProvider.getCashBalanceDisplayLiveData();
    }

    public void trackPageLoad(String screenName,
                              String page,
                              String url,
                              String method) {
        analyticsTracker2.logPageLoad(screenName, page, url, method);
    }

    /**
     * Uses the selected reasons, or the defaults when none are selected. Each reason's property is
     * true only when the member did not delete and the reason is selected. The deletion property
     * gets canDelete on every pass, so it is missing when the list is empty.
     */
    public void trackDeletionReasons(boolean canDelete) {
        EventPropertyMap properties = new EventPropertyMap();
        List reasons = Boolean.FALSE.equals(Boolean.valueOf(selectedReasons.isEmpty())) ? selectedReasons : getDefaultReasons();

        for (final Object reason1 : reasons) {
            Reason reasonX = (Reason) reason1;
            properties.put(reasonX.getEventProperty(), Boolean.FALSE.equals(canDelete) && reasonX.isSelected());
            properties.put(getDeletionReasonText(), canDelete);

            // Free-text details are added only for an editable, selected reason on the
            // not-deleting path, and a null answer is sent as "".
            if (reasonX.isEditable() && reasonX.isSelected() && Boolean.FALSE.equals(canDelete)) {
                properties.put(reasonX.getEventPropertyDetails(), nullToEmpty(reasonX.getReasonAnswer()));
            }
        }

        analyticsTracker2.logEvent("Reason for Deleting Account Answered", properties);
    }

    public void trackRetailerUnlock() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("CTA", "unlock_reward_retailer");
        properties.put("screen_name", "retailer_state_selected");
        analyticsTracker2.logEvent("CTA Clicked", properties);
    }

    /**
     * Returns a translation key rather than text; the cash variant gets the redeem-flow title.
     */
    public String getRedeemTitle() {
        return isCashVariant()
                ? "cashback_redeem_flow_screens_title"
                : "cashback_redeem_paypal_wallet_screen_title";
    }

    /**
     * The payload builder receives the current profile even when it is null. Properties are sent
     * only when a profile id exists and the payload is non-empty.
     */
    public void updateParentingAnalytics() {
        AnalyticsPropertyMap userData = parentingAnalytics.buildProfileProperties(getCurrentProfile());
        if (hasProfileId() && !userData.isEmpty()) {
            analyticsTracker2.setUserIdWithProperties(getCurrentProfile().getId(), userData);
        }
    }

    public void trackScanSuccess() {
        analyticsTracker2.logScanSuccess();
    }

    public void trackRetailerScreenViewed() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("screen_name", "retailer_state_selected");
        analyticsTracker2.logEvent("Screen Viewed", properties);
    }

    public String getWebsiteLink() {
        return remoteConfigs3.getString("configWebsiteLink");
    }

    public boolean isUserVerified() {
        return getCurrentProfile() != null && isNotVerified(getCurrentProfile());
    }

    public void trackDeleteMyAccount() {
        analyticsTracker2.logButtonClick("profile", "delete_my_account");
    }

    public void trackOptIn(final DeeplinkParams deeplinkParams) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("screen_name", deeplinkParams.getScreenName());
        properties.put("variant", deeplinkParams.getVariantName());
        analyticsTracker2.logEvent("Opted In For Email", properties);
    }

    public String getFeedConfigLink() {
        return feedManager.getCurrencySymbol();
    }

    /**
     * Needs a profile flagged to skip 2FA and the additional-security menu to be enabled in the
     * 2FA configuration.
     */
    public boolean isSkip2faAllowed() {
        Profile currentProfile = getCurrentProfile();
        return currentProfile != null && currentProfile.isSkip2FA() && shouldShowAdditionalSecurity();
    }

    public void trackSettingsAction() {
        analyticsTracker2.logSettingsAction();
    }

    public String getCashScanFindMoreLink() {
        // The value-test-group configuration is looked up by the inherited user tag, and the same
        // lookup feeds the other cash links and screen checks below.
        return valueTestGroup2.getConfigurationForTag(getUserTagValue()).getCashScanValueFindMoreLink();
    }

    public boolean hasDeletionReasons() {
        return deletionReasons.hasReasons();
    }

    public String getPampersProductsLink2() {
        return valueTestGroup2.getConfigurationForTag(getUserTagValue()).getPampersProductsLink();
    }

    public void saveOktaRefreshToken(final String oktaAccessToken) {
        accountManager4.saveOktaRefreshToken(oktaAccessToken);
    }

    /**
     * Each profile response is reduced by postSuccessState to a success flag only; callers do not
     * receive the profile from this LiveData.
     */
    public androidx.lifecycle.LiveData<ProfileResult> fetchCurrentProfile() {
        MediatorLiveData result = new MediatorLiveData();

        result.addSource(apiService.getProfiles(), response ->
                postSuccessState(result, (ApiResponse) response));

        return result;
    }

    public String getMissingNameTitleKey() {
        return "profile_screen_missing_name_alternate_title";
    }

    public void saveLocale(String locale) {
        preferences3.setLocale(locale);
    }

    /**
     * Sends the profile with false as the second argument; each response goes through
     * handleUpdateResponse.
     */
    public androidx.lifecycle.LiveData updateProfile(Profile profile) {
        MediatorLiveData result = new MediatorLiveData();

        result.addSource(apiService.updateProfile(profile, false), response ->
                handleUpdateResponse(result, (ApiResponse) response));

        return result;
    }

    /**
     * On failure, errors and endpoint are copied only when an error body exists; otherwise the
     * result holds just success=false.
     */
    private void handleUpdateResponse(MediatorLiveData result, ApiResponse currentProfile) {
        if (currentProfile == null || !currentProfile.isSuccessful()) {
            ProfileResult profileResult = new ProfileResult();
            profileResult.setSuccess(false);

            if (currentProfile != null && currentProfile.errorResponse != null) {
                profileResult.setErrors(currentProfile.errorResponse.getErrors());
                profileResult.setEndpoint(currentProfile.endpoint);
            }

            result.setValue(profileResult);
        } else {
            // On success the profile is reloaded and every reload value is forwarded as the
            // result. The accessibility flag is then raised so announceProfileUpdate announces
            // once.
            result.addSource(fetchRegistrationState(), result::setValue);
            accessibilityState.setEnabled(true);
        }
    }

    public List getDeliveryStates() {
        // Only the first Japanese locale in the resolver's list selects the Japanese states; any
        // other locale, including other Japanese entries, gets the English list.
        if (localeProvider.getLocale().equals(LocaleResolver.Companion.getJaLocales().get(0))) {
            return profileConfig.getProfileScreenConfiguration().getDeliveryInfo().getStates_ja();
        }

        return profileConfig.getProfileScreenConfiguration().getDeliveryInfo().getStates_en();
    }

    public boolean isAddPhoneEnabled() {
        return profileConfig.getProfileScreenConfiguration().getAuthAddPhoneNumberEnabled();
    }

    public void trackScreen(Titled screen) {
        analyticsTracker2.logScreenView(getScreenName(screen));
    }

    public ValidationResult validateFirstName(String first) {
        // First and last name use the same validator call and the same regex from featureFlags.
        return validator.validateName(first, featureFlags.getNameRegex());
    }

    public String replaceEmailPlaceholder2(String value) {
        // Every occurrence of the placeholder is replaced. A null stored email makes
        // String.replace throw.
        return value.replace("[USER_EMAIL_ADDRESS]", authManager.getEmail());
    }

    public boolean isBiometricAvailable() {
        // Needs both the biometric feature switch and a device that can authenticate.
        return userDataRepository.getBiometric().isFeatureEnabled()
                && biometricHelper.canAuthenticate();
    }

    public void trackLimitReached(boolean maxValue) {
        // The limit-reached event uses a fixed label; otherwise the label names the configured
        // maximum, for example "fewer_than_3".
        if (maxValue) {
            analyticsTracker2.logPhoneChangeLimit(("limit_reached"));
        } else {
            analyticsTracker2.logPhoneChangeLimit(getPhoneLimitMessage());
        }
    }

    public ValidationResult validateLastName(String last) {
        return validator.validateName(last, featureFlags.getNameRegex());
    }

    public String getCustomerId() {
        return getProfileId();
    }

    public boolean isBiometricEnabled() {
        return isBiometricAvailable() && hasBiometricToken();
    }

    public void trackSignOut() {
        analyticsTracker2.logSignOut();
    }

    public ValidationResult validateAddress(String address) {
        return validator.validateAddressLine1(featureFlags, address);
    }

    public ValidationResult validateCity(String city) {
        return validator.validateCity(featureFlags, city);
    }

    public String getUserFirstName() {
        return authManager.getFirstName();
    }

    /**
     * Caches the first name so that the header can show it before the profile loads again.
     */
    public void setUserFirstName(String firstName) {
        authManager.setFirstName(firstName);
    }

    public androidx.lifecycle.LiveData getCashbackEvents() {
        return cashbackRepository.isCashBackEnabled();
    }

    public void setSelectedReasons(List reasons) {
        this.selectedReasons = reasons;
    }

    public ValidationResult validateBirthday(String birthday) {
        return validator.validateNotEmpty(birthday);
    }

    public String formatDependentName(String date) {
        // Passes the value straight to the gender-code resolver and returns whatever it resolves.
        return dependentManager.resolve(date);
    }

    public boolean hasBirthday(Dependent dependent) {
        return !StringUtils.isNullOrEmpty(dependent.getBirthday());
    }

    public void setRegistrationFlow(AuthFlow authFlow) {
        registrationVarBManager.setAuthFlow(authFlow);
    }

    public ValidationResult validateEmailMatch(String email,
                                               String emailConfirmation) {
        ValidationResult isValid = validator.validateEmailWithConfig(emailRules, emailConfirmation);
        if (Boolean.TRUE.equals(isValid.isValid())) {
            if (email.equals(emailConfirmation)) {
                return isValid;
            } else {
                // An empty confirmation gets the mandatory-field key and any other difference gets
                // the mismatch key; both make the result invalid.
                isValid.setErrorMessage(StringUtils.isNullOrEmpty(emailConfirmation) ? "err_mandatory_field" : "auth_error_email_missmatch");
                isValid.setValid(false);
            }
        }
        return isValid;
    }

    public String getUserPhone() {
        return getCurrentProfile() != null ? getCurrentProfile().getSmsPhoneNumber() : null;
    }

    public void markSecurityPopupShown() {
        preferences3.setSecurityPopupShown(true);
    }

    public ValidationResult validatePostcode(String postcode) {
        return validator.validateZipCode(postcode, featureFlags.getPostalCodeRegex());
    }

    public void markProfileAsViewed() {
        Profile profile = getCurrentProfile();
        if (profile != null) {
            // The stored set is copied before adding, so the preference is written back as a new
            // set; an id already present leaves it unchanged.
            Set selectedProfileIds = new HashSet<>(preferences3.getViewedProfileIds());
            selectedProfileIds.add(profile.getId());
            preferences3.setViewedProfileIds(selectedProfileIds);
        }
    }

    public String getUserLastName() {
        return getCurrentProfile() != null ? getCurrentProfile().getLastName() : null;
    }

    public boolean isPhoneVerified() {
        return getCurrentProfile() != null && isNotVerified(getCurrentProfile());
    }

    public void setSessionToken(String token) {
        authManager.setMergeToken(token);
    }

    public ValidationResult validateEmailFormat(String email) {
        return validator.validateEmailWithConfig(emailRules, email);
    }

    public void incrementPopupCount() {
        // Reads the per-profile count, adds one and writes it back under the same key. A count of
        // 1 becomes 2.
        int currentPopupCount = getPopupCount() + 1;
        preferences3.setUserIdFor(getProfileId(), currentPopupCount);
    }

    public ValidationResult validatePassword(String password) {
        return validator.validatePasswordStrength(password);
    }

    public String getMaxPhoneChangesText() {
        return String.valueOf(getMaxPhoneNumberChanges());
    }

    public boolean shouldRedirectToMbs() {
        return profileConfig.getProfileScreenConfiguration().getRedirectToMbsFlow();
    }

    public void navigateParenting(final ParentingDeepLinkParams deepLinkParams) {
        parentingNavigator.setSelectedDeepLinkParams(deepLinkParams);
    }

    /**
     * Validity of both numbers is computed first. Nothing is checked when the primary phone is
     * empty or invalid, and the result stays valid. Otherwise a valid and equal confirmation
     * passes; a valid but different one gets the mismatch key; an empty one gets the
     * mandatory-field key; and anything else gets the invalid-number key.
     */
    public ValidationResult validatePhoneMatch(String phone,
                                               String phoneConfirmation) {
        boolean isPhoneValid2 = phoneNumberUtils.isValidNumber(phoneConfirmation);
        boolean isPhoneValid = phoneNumberUtils.isValidNumber(phone);
        ValidationResult isValid = ValidationResult.createValid();
        if (!StringUtils.isNullOrEmpty(phone) && !Boolean.FALSE.equals(isPhoneValid)) {
            if (Boolean.TRUE.equals(isPhoneValid2)) {
                if (phone.equals(phoneConfirmation)) {
                    return isValid;
                } else {
                    isValid.setErrorMessage("auth_error_phone_number_missmatch");
                }
            } else if (StringUtils.isNullOrEmpty(phoneConfirmation)) {
                isValid.setErrorMessage("err_mandatory_field");
            } else {
                isValid.setErrorMessage("auth_error_invalid_phone_number");
            }
            // Reached by every non-matching case inside the outer check, so all three error keys
            // end as invalid.
            isValid.setValid(false);
        }
        return isValid;
    }

    public String getSessionId() {
        return authManager.getEmailOrPhoneNumber();
    }

    public boolean hasName(Profile profile) {
        return profile != null && (!StringUtils.isNullOrEmpty(profile.getFirstName())
                || !StringUtils.isNullOrEmpty(profile.getLastName()));
    }

    public void applyPostnatalLimit() {
        // Sets a static page limit in AppConfig, so the value applies to every reader of
        // AppConfig, not just this view model.
        AppConfig.setPageLimit(profileConfig.getProfileScreenConfiguration().getPostnatalBabyAgeLimit());
    }

    public ValidationResult validatePhoneNumber(String phoneNumber) {
        boolean isValid = phoneNumberUtils.isValidNumber(phoneNumber);
        ValidationResult phoneNumberValidation = new ValidationResult();
        // A blank or valid number is marked valid. An invalid one only gets the error message, and
        // its validity stays whatever the no-arg ValidationResult constructor gives. A null number
        // throws at trim().
        if (phoneNumber.trim().isEmpty() || isValid) {
            phoneNumberValidation.setValid(true);
        } else {
            phoneNumberValidation.setErrorMessage("auth_error_invalid_phone_number");
        }
        return phoneNumberValidation;
    }

    public void announceProfileUpdate() {
        // Paired with handleUpdateResponse: the announcement plays once after a successful update
        // and the flag is then lowered.
        if (accessibilityState.isEnabled()) {
            accessibilityHelper.announce("accessibility_profile_updated_successfully_announcement");
            accessibilityState.setEnabled(false);
        }
    }

    public boolean isReferralFeatureEnabled() {
        return referralConfig2.getReferralConfiguration().isFeatureEnabled();
    }

    public void setSavedEmail(String savedEmail) {
        this.savedEmail = savedEmail;
    }

    public ValidationResult validateCountryCode(String countryCode) {
        return validator.validateNotEmpty(countryCode);
    }

    public androidx.lifecycle.MutableLiveData<AuthNavigationResult> authenticateWithOkta(final String oktaIdToken,
                                                      final String oktaAccessToken,
                                                      final boolean showDependentPromptAfterSignIn) {
        // Starts from the device parameters supplied by the helper and adds both identity tokens
        // and the value variant; this map is not passed through addExperimentFields.
        Map params = accountDeletionHelper.getDeviceParams();
        params.put("okta_id_token", oktaIdToken);
        params.put("okta_access_token", oktaAccessToken);
        params.put("variant", getVariant());
        MediatorLiveData<AuthNavigationResult> result = new MediatorLiveData<>();

        // Each response goes to handleSignUpResult, which checks the token-and-id rules and then
        // reloads the profile.
        result.addSource(repository3.authenticateWithOkta(params), response ->
                handleSignUpResult(result, showDependentPromptAfterSignIn, (ApiResponse) response));

        return result;
    }

    public String getLastLoginProvider() {
        return preferences3.getAuthenticationType();
    }

    public boolean isMarketSupported() {
        return !marketManager.isMarketAppDisabled();
    }

    public void setSecurityPromptShown(boolean isVisible) {
        this.securityPromptShown = isVisible;
    }

    public ValidationResult validateDateOfBirth(String dob) {
        // When date of birth is skippable, any value, even empty, is valid.
        return userDataRepository.isDobSkippable() ? ValidationResult.createValid() : validator.validateNotEmpty(dob);
    }

    public androidx.lifecycle.MutableLiveData socialLogin(String email, Map params) {
        // The raw provider is read before the map is rewritten. It is kept for the session and for
        // analytics, while the request receives the upper-cased provider or the "none" fallback.
        String provider = (String) params.get("social_provider");
        addExperimentFields(params);
        params.put("social_provider", SocialProvider.getSocialProviderOrFallbackToNone(provider).toUpperCase());
        params.put("variant", getVariant());
        params.put("checkNoOfAccounts", String.valueOf(userDataRepository.isAccountCountCheckEnabled()));
        authManager.setSocialProvider(provider);
        MediatorLiveData result = new MediatorLiveData();

        // The caller's email, not a server value, becomes the account name once
        // handleSocialLoginResponse accepts the response.
        result.addSource(repository3.socialLogin(params), response ->
                handleSocialLoginResponse(email, result, provider, (ApiResponse) response));

        return result;
    }

    public String getOktaRefreshToken() {
        return accountManager4.getOktaRefreshToken();
    }

    public boolean isRegistrationIncomplete(Boolean isPending) {
        // Registration counts as complete only when the resolver returns COMPLETED for the current
        // profile, its dependents and the pending flag.
        return RegistrationVarBSteps.COMPLETED != registrationVarBManager.resolveStep(hasDependents(getCurrentProfile()), getCurrentProfile(), isPending);
    }

    public void setFeedEnabled(boolean isEnabled) {
        feedPreferences.setRewardsEnabled(isEnabled);
    }

    public ValidationResult validateShippingPostcode(String postcode) {
        return validator.validateZipCode(postcode, featureFlags.getPostalCodeRegex());
    }

    public boolean canChangePassword() {
        Profile profile = getCurrentProfile();
        // The password can be changed only when the screen config does not hide it and the profile
        // is not social; a missing profile counts as not social.
        return !profileConfig.getProfileScreenConfiguration().getCanHideChangePassword() && !(profile != null && profile.isSocial());
    }

    public String getAddAnotherBabyCtaKey() {
        return "onboarding_dependent_add_another_baby_cta";
    }

    public void setSignUpFlag(boolean isSignUp) {
        preferences3.setSignedUp(isSignUp);
    }

    public ValidationResult validateCode(String code) {
        return validator.validateScanCode(code);
    }

    public ValidationResult validateStreet(String street) {
        return validator.validateAddressLine2(featureFlags, street);
    }

    public boolean canAddDependents(List items) {
        // Needs an email-in-use error carrying data and the Facebook merge switch.
        return isEmailInUseWithData(items) && shouldShowPhoneVerification();
    }

    public String getAddBabyCtaKey() {
        return "onboarding_dependent_add_baby_cta";
    }

    public boolean isSplitEmailPasswordEnabled() {
        return remoteConfigs3.getBoolean("splitEmailAndPasswordInProfile");
    }

    public void setSessionEmail(String email) {
        authManager.setEmail(email);
    }

    public ValidationResult validateConfirmation(String value,
                                                 String confirmation) {
        return validator.checkConfirmation(value, confirmation);
    }

    public boolean canAddDependentsWithoutSecurity(List errors) {
        // The same email-in-use check as canAddDependents, paired with the Google merge switch
        // instead.
        return isEmailInUseWithData(errors) && shouldShowEmailVerification();
    }

    public String getCashTermsLink() {
        return valueTestGroup2.getConfigurationForTag(getUserTagValue()).getPampersCashTermsLink();
    }

    public boolean shouldShowChangePhone() {
        Profile currentProfile = getCurrentProfile();
        // Needs the config switch plus both an SMS number and an SMS country code on the loaded
        // profile.
        return phoneChangeConfig.getTwoFAConfiguration().getShowChangePhoneInEditProfile()
                && currentProfile != null
                && currentProfile.getSmsPhoneNumber() != null
                && currentProfile.getSmsCountryCode() != null;
    }

    public void incrementSecurityPopupCount() {
        // The stored count becomes the configured maximum plus one, whatever it was before. With a
        // maximum of 2 it becomes 3, after which isSecurityPopupAllowed returns false and
        // isSecurityPopupLimitReached is false too.
        int currentPopupCount = getSecurityPopupMaxCount2() + 1;
        preferences3.setUserIdFor(getProfileId(), currentPopupCount);
    }

    public androidx.lifecycle.LiveData<ApiResponse> verifyEmailAddress() {
        return repository3.verifyEmail();
    }

    public RewardProgressViewModel getRewardProgressViewModel() {
        return feedRepository;
    }

    public boolean canUpdateEmail() {
        return profileConfig.getProfileScreenConfiguration().getUpdateEmailAddressEnabled() && canChangeEmail();
    }

    public void setRegistrationDetails(final String email,
                                       final String phone) {
        // Writes both pending values with no feature check, unlike updateRegistrationFlow.
        registrationVarBManager.setPendingEmail(email);
        registrationVarBManager.setPendingPhone(phone);
    }

    public androidx.lifecycle.LiveData checkVps(String url) {
        return repository3.vpsCheck(url);
    }

    public boolean shouldShowTwoFaInRegister() {
        return phoneChangeConfig.getTwoFAConfiguration().getShowTwoFAInRegister();
    }

    public ProfileBroadcastManager getBroadcastManager() {
        return broadcastManager;
    }

    public void updateRegistrationFlow(final String email,
                                       final String phone,
                                       final AuthFlow authFlow) {
        // Pending contact and flow are stored only when biometric registration is enabled and the
        // device can authenticate.
        if (userDataRepository.getBiometric().isFeatureEnabledForRegistration()
                && biometricHelper.canAuthenticate()) {
            registrationVarBManager.setPendingEmail(email);
            registrationVarBManager.setPendingPhone(phone);
            registrationVarBManager.setAuthFlow(authFlow);
        }
        // Stored biometric credentials are cleared on every call, even when nothing was queued, so
        // isBiometricEnabled becomes false until new credentials are saved.
        biometricPrompt.clearCredentials();
    }

    public int getPhoneNumberMaxLimit2() {
        return profileConfig.getProfileScreenConfiguration().getDeliveryInfo().getPhoneNumberMaxLimit();
    }

    public boolean isValueTestGroupEnabled() {
        return valueTestGroup2.isEnabled();
    }

    public androidx.lifecycle.LiveData<ApiResponse> fetchPostcodeData(String postcode) {
        // The postcode lookup is sent with the translation locale.
        return repository3.getPostCodeData(localeProvider.getLocale(), postcode);
    }

    public boolean isSkip2faProfile() {
        Profile currentProfile = getCurrentProfile();
        return currentProfile != null && currentProfile.isSkip2FA();
    }

    public androidx.lifecycle.LiveData fetchSurveyData() {
        // Maps each survey emission to whether the list has items.
        return LiveDataTransformations.map(
                surveyRepository.getLiveData(),
                AccountViewModel::hasItems);
    }

    public boolean shouldShowChangePhoneInDeviceChange() {
        return phoneChangeConfig.getTwoFAConfiguration().getShowChangePhoneInDeviceChange();
    }

    public String getSavedEmail() {
        return savedEmail;
    }

    public boolean isCashVariant() {
        return valueTestGroup2.isCurrentUserInTestGroup();
    }

    public boolean isPushEnabled() {
        return featureFlags.isJapanSite();
    }

    public boolean showConfirmEmailField() {
        return userDataRepository.getRegistrationConfiguration().getRegister().getShowConfirmEmailField();
    }

    public void trackAccountMenuOpened() {
        analyticsTracker2.logAccountMenuOpened();
    }

    public boolean isCashHistoryScreen() {
        // The value-test-group checks compare the configured screen name with "CASH" or
        // "PAMPERSCASH"; null or other values give false.
        return "CASH".equals(valueTestGroup2.getConfigurationForTag(getUserTagValue()).getHistoryScreen());
    }

    public boolean hasAnyFeature() {
        // True if any of the five region checks holds.
        return featureFlags.isUk()
                || featureFlags.isSpain()
                || featureFlags.isFrance()
                || featureFlags.isIndia()
                || featureFlags.isPortugal();
    }

    /**
     * Maps known fragments to analytics screen names by instanceof. Any other screen logs a
     * warning and returns null, and trackScreen then passes that null to logScreenView.
     */
    public String getScreenName(Titled menuItem) {
        if (menuItem instanceof ProfileViewFragment) {
            return "profile";
        } else if (menuItem instanceof UserInformationFragment) {
            return "profile_personal_details";
        } else if (menuItem instanceof UserDeliveryInformationFragment) {
            return "shipping_details";
        } else if (menuItem instanceof ResetPasswordFragment) {
            return "password_reset";
        }

        Logger.warnException("UI", new ScreenNameMissing(menuItem.getClass().getSimpleName(), null));

        return null;
    }

    public boolean isPampersCashOffersScreen() {
        return "PAMPERSCASH".equals(valueTestGroup2.getConfigurationForTag(getUserTagValue()).getOffersScreen());
    }

    public boolean isPhoneSignInEnabled() {
        return userDataRepository.isLoginPhoneNumberFieldShown();
    }

    public boolean isCashTopBar(Profile profile) {
        return "CASH".equals(valueTestGroup2.getConfigurationForTag(profile.getUserTag()).getTopBar());
    }

    public boolean isEmailSignInEnabled() {
        return userDataRepository.isUpdateEmailAddressEnabled();
    }

    public String getSegmentLink() {
        // Puts the profile id in place of the placeholder; with no profile the id is "". A null
        // root URL throws.
        return userDataRepository.getRootSegmentaSurveyUrl()
                .replace("{$seg_erid}", getProfileId());
    }

    public boolean isPampersCashHistoryScreen() {
        return "PAMPERSCASH".equals(valueTestGroup2.getConfigurationForTag(getUserTagValue()).getHistoryScreen());
    }

    public boolean isAdvertisingEnabled() {
        return advertisingConfig.hasMenuAdvertise();
    }

    public boolean isFeedRefreshNeeded() {
        return feedPreferences.getShouldReloadMyRewards();
    }

    public boolean isPampersCashTopBar(Profile profile) {
        return "PAMPERSCASH".equals(valueTestGroup2.getConfigurationForTag(profile.getUserTag()).getTopBar());
    }

    public boolean isAdvertisingAllowed() {
        return advertisingConfig.hasOnboarding();
    }

    /**
     * Club details open in their second version (ClubDetailsV2Fragment) for the VARIANT_B club
     * details screen variant of the value advertising configuration.
     */
    public boolean isClubDetailsV2Enabled() {
        // Delegates to the advertising configuration's variant-B check; isClubDetailsEnabled asks
        // the same configuration for variant A.
        return advertisingConfig.isVariantB();
    }

    public String getSessionEmail() {
        return authManager.getEmail();
    }

    public boolean isPampersCashScanSuccess() {
        return "PAMPERSCASH".equals(valueTestGroup2.getConfigurationForTag(getUserTagValue()).getScanSuccessScreen());
    }

    public Boolean getShowCashTermsLink() {
        return valueTestGroup2.getConfigurationForTag(getUserTagValue()).getShowPampersCashTermsLink();
    }

    public boolean isSecurityPopupLimitReached() {
        // Exact equality, so a count above the maximum, as written by incrementSecurityPopupCount,
        // is not counted as the limit.
        return getPopupCount() == getSecurityPopupMaxCount2();
    }

    /**
     * Explore Pampers opens as a tab when the loaded profile allows the club, or through its menu
     * deep link when the stored menu flag is set.
     */
    public boolean isExploreTabEnabled() {
        Profile profile = getCurrentProfile();
        // Only the profile's own permission is checked here; the menu deep-link route is checked
        // separately by isExploreDeepLinkEnabled.
        return profile != null && profile.canShowExplorePampersClub();
    }

    public boolean isExploreDeepLinkEnabled() {
        return preferences3.isShowExplorePampersMenu();
    }

    public boolean isExploreRewardsEnabled() {
        return !feedManager.isExploreRewardHidden();
    }

    /**
     * The first version of club details, for the VARIANT_A club details screen variant; see
     * isClubDetailsV2Enabled.
     */
    public boolean isClubDetailsEnabled() {
        return advertisingConfig.isVariantA();
    }

    public int getPoints() {
        // 0 when no profile is loaded.
        return getCurrentProfile() != null ? getCurrentProfile().getRewardPoint() : 0;
    }

    /**
     * A balance counts only when it is above zero; otherwise the caller fetches it.
     */
    public boolean hasUserBalance(Profile profile) {
        // A balance of exactly 0.0 counts as missing.
        return profile != null && profile.getUserBalance() > 0.0D;
    }

    /**
     * The pending baby step of sign-in (NO_DEPENDENT in getNextStep) also asks for a profile update.
     */
    public boolean isProfileUpdateRequired() {
        // Reuses the inherited prompt check that getNextStep maps to NO_DEPENDENT.
        return shouldShowTwoFaPrompt(getCurrentProfile());
    }

    /**
     * The cash top bars colour the header themselves, so screens clear their icon tint for them.
     */
    public boolean isTintDisabled() {
        // Both tint checks require a loaded profile and look up the top bar by that profile's own
        // user tag.
        return getCurrentProfile() != null && isCashTopBar(getCurrentProfile());
    }

    public boolean isTintOverridden() {
        return getCurrentProfile() != null && isPampersCashTopBar(getCurrentProfile());
    }

    /**
     * A change of email ends the session; without an account left, sign-in opens again.
     */
    public boolean shouldOpenAuthentication() {
        // Reports whether the account manager is in its guest state.
        return accountManager4.isGuest();
    }

    public boolean hasPendingScan() {
        return scanPending;
    }

    public void setScanPending(boolean scanPending) {
        this.scanPending = scanPending;
    }

    public void trackChangePasswordClicked(String screenName, String cta) {
        analyticsTracker2.logButtonClick(screenName, cta);
    }

    public void trackChangePasswordFailure(String errorMessage) {
        analyticsTracker2.logError("change_password", errorMessage);
    }

    public void trackChangePasswordSuccess() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.put("screen_name", "profile");
        analyticsTracker2.logEvent("Password Reset Requested", properties);
    }

    /**
     * Sets the analytics user properties for tier and parenting once the home screen exists.
     */
    public void onHomeCreated() {
        // Tier first, then parenting properties; both send user properties with the current
        // profile id.
        updateTierTracking();
        updateParentingAnalytics();
    }

    /**
     * A screen that shows the member's points was created: the analytics user properties (tier)
     * are set again, as onHomeCreated does for the home screen.
     */
    public void onScreenCreated() {
        updateTierTracking();
    }

    /**
     * Scan-success flow switches, read from remote config like splitEmailAndPasswordInProfile; a
     * market without the key gets false. Next scan: the tracker scan-success screen drops its
     * tracker (NO_TRACKER). Gift box: a scan with no cash back shows the gift-box screen.
     * Finished for now: the gift-box screen's first button ends the flow.
     */
    public boolean isNextScanEnabled() {
        // The three switches are read fresh from remote config on each call.
        return remoteConfigs3.getBoolean("scanSuccessNextScanEnabled");
    }

    public boolean isGiftBoxEnabled() {
        return remoteConfigs3.getBoolean("scanSuccessGiftBoxEnabled");
    }

    public boolean isFinishedForNow() {
        return remoteConfigs3.getBoolean("scanSuccessFinishedForNow");
    }

    public boolean isVerificationPending() {
        return verificationPending;
    }

    public void setVerificationPending(boolean verificationPending) {
        this.verificationPending = verificationPending;
    }

    public void markSocialAccount(String socialProvider) {
        authManager.setSocialProvider(socialProvider);
    }

    public void markEmailChangeClicked() {
        analyticsTracker2.logButtonClick("profile_personal_details", "change_email");
    }

    /**
     * Facebook gets its own icon and keys; every other provider gets Google's.
     */
    public int getSocialIconResource(String socialProvider) {
        // The comparison ignores case, so "FACEBOOK" and "facebook" both match, and anything else,
        // null included, falls to the Google resources.
        return SocialProvider.facebook().equalsIgnoreCase(socialProvider) ? R.drawable.ic_facebook : R.drawable.ic_google;
    }

    public String getSocialTitleKey(String socialProvider) {
        return SocialProvider.facebook().equalsIgnoreCase(socialProvider)
                ? "update_email_address_facebook_account_dialog_title"
                : "update_email_address_google_account_dialog_title";
    }

    public String getSocialDescriptionKey(String socialProvider) {
        return SocialProvider.facebook().equalsIgnoreCase(socialProvider)
                ? "update_email_address_facebook_account_dialog_message"
                : "update_email_address_google_account_dialog_message";
    }

    /**
     * The member's consent from the WIN dialog of an email opt-in deep link: the profile's email
     * opt-in is set and saved. Emits the update's ProfileResult; with no profile, a failure.
     */
    public androidx.lifecycle.LiveData<ProfileResult> getWinConsentResult() {
        // With no profile the result is a default ProfileResult, emitted at once.
        MediatorLiveData<ProfileResult> result = new MediatorLiveData<>();
        Profile profile = getCurrentProfile();

        if (profile == null) {
            result.setValue(new ProfileResult());
            return result;
        }

        // The opt-in is set on the shared current profile before the update is sent, so the change
        // is visible locally even if the update fails.
        profile.setEmailOptIn(true);
        // Forwards every ProfileResult from updateProfile, including the values from the reload
        // that follows a successful update.
        result.addSource(updateProfile(profile), response -> result.setValue((ProfileResult) response));

        return result;
    }

    /**
     * Reloads the member's profile; a successful load is stored and broadcast by the profile
     * service. The one-off observer removes itself after the first value.
     */
    public void refresh() {
        // observeForever keeps the reload LiveData active with no lifecycle owner, so the request
        // runs even when no screen observes it.
        androidx.lifecycle.LiveData profileState = fetchRegistrationState();
        profileState.observeForever(new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object value) {
                // Removing the observer on the first value stops further emissions from reaching
                // it, so the reload is observed only once per call.
                profileState.removeObserver(this);
            }
        });
    }

    /**
     * Builds the view model from the two injected dependency holders.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private final AppDependencies baseDependencies;
        private final FeedViewModelDependencies appComponent;

        @Inject
        public Factory(final AppDependencies baseDependencies,
                       final FeedViewModelDependencies appComponent) {
            this.baseDependencies = baseDependencies;
            this.appComponent = appComponent;
        }

        @Override
        public androidx.lifecycle.ViewModel create(Class modelClass) {
            // modelClass is not inspected, so this factory always returns an AccountViewModel
            // whatever class is requested.
            return new AccountViewModel(baseDependencies, appComponent);
        }
    }
}
