/*
 * Backs the sign-in and registration screens. It exposes feature and A/B flags read from injected
 * config providers, holds LiveData for social sign-in, account-merge and scan-prompt state, and
 * sends most of the analytics events for these screens. Biometric sign-in runs through the
 * launcher and the credential store: the launcher encrypts or decrypts, the store keeps and reads
 * the ciphertext, and each result comes back on a new LiveData. The auth flow stored in the step
 * resolver, the chosen social provider, registrationPending and the typed-event flags are shared
 * state read by many methods. The social provider must be set through setSocialProvider before the
 * provider-tracking methods run.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.GDPRPopOverDialogModel;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.vps.VPSConfig;
import com.evriren.pgapp.api.models.registration.SignUpFlowConfiguration;
import com.evriren.pgapp.api.models.valuetestgroups.ValueTestVariantConfiguration;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.abtesting.JoinUsLayoutVariant;
import com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager;
import com.evriren.pgapp.pgapplication.biometric.BiometricAuthTypeMapper;
import com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore;
import com.evriren.pgapp.pgapplication.biometric.BiometricCryptographyResult;
import com.evriren.pgapp.pgapplication.biometric.BiometricResultListener;
import com.evriren.pgapp.pgapplication.biometric.UserCredentials;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GdprPopOverModelProvider;
import com.evriren.pgapp.pgapplication.ui.authentication.dialogs.OtpErrorDialogFactory;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationupdate.RegistrationUpdateHelper;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BirthDateFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.DataConsentFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.ProfilingOptInFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep1Fragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep2Fragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.TncOptInFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.AddReferralCodeFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RAFRegistrationErrorDTO;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafRegistrationErrorPopupAnalyticsDTO;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.ReferralCodeRepository;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorAuthRegistrationFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailUseCase;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory;
import com.evriren.pgapp.pgapplication.ui.common.dialog.InfoDialogBase;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.uiutilities.AuthFlow;
import com.evriren.pgapp.pgapplication.ui.uiutilities.SocialProviderType;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper;
import com.evriren.pgapp.pgapplication.utilities.SignInOptionsFactory;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.utilities.extensions.DependentExtensionsKt;
import com.evriren.pgapp.preferences.AppPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.pg.analytics.AnalyticsPropertyMap;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.EventPropertyMap;
import com.pg.analytics.Titled;
import com.pg.clubpampers.android.pl.R;
import com.pg.service.dependent.DependentFormHelper;
import com.pg.service.dependent.DependentRepository;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Instances come from the nested Factory, which passes the injected dependency bundle. The
 * constructor reads every collaborator once into a final field, and no method swaps one out later.
 */
public class RegistrationViewModel extends ViewModel {

    private final AnalyticsTracker analytics;
    private final EnvironmentConfig sessionManager;
    private final AbTestingConfig abTestManager;
    private final SignInOptionsFactory configHelper;
    private final GdprPopOverModelProvider gdprModelProvider;
    private final DialogFactory dialogFactory;
    private final PhoneNumberHelper textFormatter;
    private final FormValidator validationService;
    private final RegionChecker localeProvider;
    private final DependentRepository dependentRepository;
    private final DependentFormHelper dependentBuilder;
    private final SignUpFlowConfigProvider signUpConfigProvider;
    private final RegistrationUpdateHelper registrationUpdater;
    private final SplashState profileProvider;
    private final AppPreferences preferencesStore;
    private final RegistrationConfigProvider featureConfig;
    private final BiometricAuthManager biometricLauncher;
    private final BiometricCredentialStore biometricManager;
    private final ReferralCodeRepository rafRepository;
    private final RegistrationVarBStepResolver flowStateManager;
    private final TranslationStore translator;
    private final OtpErrorDialogFactory dialogProvider;
    private final ChangeEmailUseCase emailChangeHelper;

    /**
     * Set to true by resetSocialState when the provider is GOOGLE. Set back to false by
     * resetGoogleState or resetAllStates.
     */
    private final MutableLiveData<Boolean> googleSignedIn = new MutableLiveData<>();

    /**
     * The Facebook counterpart of googleSignedIn, set and cleared through the same paths.
     */
    private final MutableLiveData<Boolean> facebookSignedIn = new MutableLiveData<>();

    /**
     * Set to true only by setSocialProvider when the merge prompt applies. Every resetSocialState
     * call clears it before any signed-in flag is raised.
     */
    private final MutableLiveData<Boolean> mergePrompt = new MutableLiveData<>();

    private final MutableLiveData gdprDialogState = new MutableLiveData();

    /**
     * Written with postValue, so background threads can update it. Readers get it through
     * getValueTestState as read-only LiveData.
     */
    private final MutableLiveData<Boolean> scanPromptState = new MutableLiveData<>();

    /**
     * A one-shot event sent with a null payload when a biometric failure is an unrecoverable key
     * error, so observers can react once per failure.
     */
    private final SingleLiveEvent biometricResetEvent = new SingleLiveEvent();

    private final MutableLiveData<GoogleSignInDetails> googleSignInResult = new MutableLiveData<>();

    /**
     * Maps an analytics event name to Boolean.TRUE once that typed event has been sent. The
     * isXTyped methods read it, and nothing in this class removes entries.
     */
    private HashMap eventFlags = new HashMap();

    /**
     * Stays null until setSignInOptions has parsed a configuration.
     */
    private GoogleSignInOptions signInOptions;

    private boolean registrationPending;

    /**
     * Null until setSocialProvider runs. getSocialProviderName turns null into an empty string,
     * but the provider-tracking methods dereference it directly.
     */
    private SocialProviderType socialProvider;

    private boolean optInAccepted = false;

    /**
     * Volatile and also reached only through synchronized accessors, so a busy change on one
     * thread is seen by the others.
     */
    private volatile boolean busy = false;

    /**
     * Defaults to true. shouldShowBiometricSignIn requires it, so setting it false hides biometric
     * sign-in even when stored credentials exist.
     */
    private boolean showBiometricSetup = true;

    public RegistrationViewModel(RegistrationDependencies dependencies) {
        this.analytics = dependencies.getSegmentApiManager();
        this.sessionManager = dependencies.getConfiguration();
        this.abTestManager = dependencies.getAbTestingManager();
        this.configHelper = dependencies.getGoogleSignInOptionsWrapper();
        this.gdprModelProvider = dependencies.getGdprPopOverDialogModelProvider();
        this.dialogFactory = dependencies.getDialogProvider();
        this.textFormatter = dependencies.getPhoneNumberUtils();
        this.validationService = dependencies.getValidatorUtils();
        this.localeProvider = dependencies.getEnvironmentToMarketMapper();
        this.dependentRepository = dependencies.getDependentService();
        this.dependentBuilder = dependencies.getDependentHelper();
        this.signUpConfigProvider = dependencies.getSignUpFlowConfigurationProvider();
        this.registrationUpdater = dependencies.getRegistrationDOBConfigsProvider();
        this.profileProvider = dependencies.getGlobalData();
        this.preferencesStore = dependencies.getPgPreferences();
        this.featureConfig = dependencies.getRegistrationConfigProvider();
        this.biometricLauncher = dependencies.getPgBiometricManager();
        this.biometricManager = dependencies.getBiometricCredentialsManager();
        this.rafRepository = dependencies.getRafAddReferralCodeScreenHelper();
        this.flowStateManager = dependencies.getRegistrationVarBHelper();
        this.translator = dependencies.getTranslationManager();
        this.dialogProvider = dependencies.getTwoFAErrorDialogProvider();
        this.emailChangeHelper = dependencies.getTwoFAOTPRequestProvider();
    }

    /**
     * Only the registration flow maps to "register". Every other flow, including a null flow,
     * reports "signin_without_biometrics".
     */
    private String getFlowScreenName() {
        if (flowStateManager.getAuthFlow() == AuthFlow.REGISTRATION_FLOW) {
            return "register";
        }
        else {
            return "signin_without_biometrics";
        }
    }

    /**
     * Turns the authentication type carried by a biometric result into the label sent as the
     * "biometric_used" analytics property.
     */
    private String getBiometricType(BiometricCryptographyResult result) {
        return BiometricAuthTypeMapper.INSTANCE.toLabel(result.getBiometricAuthenticationType());

    }

    /**
     * Three-way mapping: registration, add-biometrics-after-sign-in, and everything else
     * (including null), which falls back to "biometrics_signin".
     */
    private String getBiometricScreenName() {
        if (flowStateManager.getAuthFlow() == AuthFlow.REGISTRATION_FLOW) {
            return "biometrics_register";
        } else if ((flowStateManager.getAuthFlow() == AuthFlow.ADD_BIOMETRICS_AFTER_SIGN_IN)) {
            return "biometrics_signin_without_biometrics";
        } else {
            return "biometrics_signin";
        }
    }

    /**
     * An empty UserCredentials serves as the "no credentials" result that the decrypt listener
     * posts on failure or on incomplete data.
     */
    private UserCredentials createBiometricModel() {
        return new UserCredentials();
    }

    private String getSocialProviderName() {
        return this.socialProvider != null ? this.socialProvider.toString() : "";
    }

    private UserCredentials createBiometricCredentials(String email, String password) {
        return new UserCredentials(email, password);
    }

    /**
     * Also switches analytics tracking on, the opposite of trackBiometricsMaybeLater.
     */
    private void trackBiometricEnabled(BiometricCryptographyResult result) {
        EventPropertyMap params = new EventPropertyMap();
        params.put("screen_name", getFlowScreenName());
        params.put("biometric_used", getBiometricType(result));
        analytics.trackWithScreenViewedCheck("Enabled Biometrics Signin", params);
        analytics.setTrackingEnabled(true);
    }

    /**
     * New user takes precedence over new device. A profile flagged as both gives "register", and a
     * missing profile gives "login" because both helpers return false.
     */
    private String getLoginSource() {
        return isNewUser() ? "register" : isNewDevice() ? "new_device" : "login";
    }

    /**
     * Only unrecoverable key errors cause a reaction. The key is rotated and the reset event
     * fires; any other failure is left to the caller through the posted result.
     */
    private void handleBiometricFailure(BiometricCryptographyResult result) {
        if (biometricManager.isCryptoUnrecoverableKeyError(result)) {
            clearPendingBiometric();
            biometricResetEvent.sendNull();
        }
    }

    private GoogleSignInOptions parseSignInOptions(String configuration) {
        return configHelper.buildSignInOptions(configuration);
    }

    /**
     * The merge prompt is cleared before the provider check, so it ends up false even when no
     * provider is set. A known provider then raises only its own signed-in flag.
     */
    private void resetSocialState() {
        mergePrompt.setValue(false);
        if (socialProvider == null) {
            return;
        }
        if (socialProvider == SocialProviderType.GOOGLE) {
            googleSignedIn.setValue(true);
        } else if (socialProvider == SocialProviderType.FACEBOOK) {
            facebookSignedIn.setValue(true);
        }
    }

    /**
     * Stored biometric credentials count as present when the store's encrypted string is neither
     * null nor empty.
     */
    private boolean hasBiometricCredentials() {
        return !StringUtils.isNullOrEmpty(biometricManager.getEncryptedCredentials2());
    }

    // Converts a step out of ten into a percentage.
    private int scaleProgress(float step) {
        // For example, step 2 gives 0.2 × 100 = 20 and step 10 gives 100. The int cast truncates
        // any fraction toward zero.
        return (int)((step / 10f) * 100f);
    }

    // Rotates the crypto key until one the biometric manager does not already hold.
    private void clearPendingBiometric() {
        // Each pass asks the store for a newly rotated key, and the loop ends only when the
        // launcher reports it holds no key with that id.
        String keyId = biometricManager.getRotatedCryptoKey();
        while (biometricLauncher.hasKey(keyId)) {
            keyId = biometricManager.getRotatedCryptoKey();
        }
    }

    /**
     * A null flow never matches, so flow checks are false until setRegistrationFlow has stored
     * one.
     */
    private boolean isFlow(AuthFlow flow) {
        return flowStateManager.getAuthFlow() != null && flowStateManager.getAuthFlow() == flow;
    }

    public boolean isLegacyFlow() {
        return false;
    }

    public void trackRegisterEvent(String event) {
        EventPropertyMap params = new EventPropertyMap();
        params.put("screen_name", "register");
        analytics.trackWithScreenViewedCheck(event, params);
    }

    /**
     * The European-area flag is one of the three conditions that make setSocialProvider show the
     * merge prompt.
     */
    public boolean isSessionFlag() {
        return sessionManager.isEuropeanArea();
    }

    /**
     * Exposes the scan-prompt state as read-only LiveData. showScanPrompt and clearScanPrompt post
     * to it.
     */
    public LiveData<Boolean> getValueTestState() {
        return this.scanPromptState;
    }

    /**
     * Returns the image URL configured for the first scan step. getSecondaryToken returns the one
     * for the second step.
     */
    public String getPrimaryToken() {
        return this.featureConfig.getScanStep1ImageUrl();
    }

    public String getSecondaryToken() {
        return this.featureConfig.getScanStep2ImageUrl();
    }

    public boolean isJapanFormat() {
        return this.sessionManager.isJapanFormat();
    }

    /**
     * Only the default join-us variant decides this. Several gates depend on it: RAF, phone login,
     * the merge prompt and terms tracking.
     */
    public boolean isVariantB() {
        return JoinUsLayoutVariant.VARIANT_B == this.abTestManager.getDefaultVariant();
    }



    public boolean isVariantWithFlag() {
        return this.abTestManager.getTwoFactorVariant().isEnabled();
    }


    public boolean isVariantBActive() {
        return this.isVariantB();
    }

    /**
     * Like the accessors after it, this forwards one flag from the registration config provider
     * under the accessor's own name, so read the called getter to know which setting applies.
     */
    public boolean isEmailFlagEnabled() {
        return this.featureConfig.isDobSkippable();
    }


    public boolean isPasswordlessLogin() {
        return this.featureConfig.isLoginFacebookButtonShown();
    }


    public boolean isSocialLoginAllowed() {
        return this.featureConfig.isTwoFactorChangeEmailEnabled();
    }


    public boolean isPasswordOptional() {
        return this.featureConfig.isAccountLimitChangeEmailEnabled();
    }


    public boolean isPrivacyFlagOn() {
        return this.featureConfig.isUpdateEmailAddressEnabled();
    }


    public boolean isLocaleDateFormat() {
        return this.localeProvider.isJapan();
    }

    /**
     * Both are SimpleDateFormat-style patterns: year/month/day with digits for Japan, and full
     * month name, day, year elsewhere.
     */
    public String getDateFormat() {
        return this.isLocaleDateFormat() ? "yyyy/MM/dd" : "MMMM dd, yyyy";
    }

    public boolean isRegistrationFlow() {
        return isFlow(AuthFlow.REGISTRATION_FLOW);
    }


    /**
     * Needs both variant B and the register phone-number field. When true, getLayoutId picks the
     * phone-number sign-in layout.
     */
    public boolean isRafEnabled() {
        return this.isVariantB() && this.featureConfig.isRegisterPhoneNumberFieldShown();
    }


    public boolean isPhoneLoginEnabled() {
        return this.isVariantB() && this.featureConfig.isLoginPhoneNumberFieldShown();
    }


    public boolean isAddBiometricsFlow() {
        return isFlow(AuthFlow.ADD_BIOMETRICS_AFTER_SIGN_IN);
    }

    /**
     * Keeps only the digits of the input, for example before phone-number handling.
     * formatDisplayText does the same.
     */
    public String formatText(String text) {
        return this.textFormatter.stripNonDigits(text);
    }

    public synchronized boolean isBusy() {
        return busy;
    }

    public synchronized void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isNotBlank(String text) {
        return StringUtils.isNullOrEmpty(text) == false;
    }

    public MutableLiveData<GoogleSignInDetails> getGoogleSignInResult() {
        return googleSignInResult;
    }

    boolean isGoogleWebViewSignInEnabled() {
        return featureConfig.isGoogleLoginWebViewFlow();
    }

    String getGoogleLoginUrl() {
        return featureConfig.getGoogleLoginUrl();
    }

    String getGoogleRedirectUrl() {
        return featureConfig.getGoogleRedirectUrl();
    }

    GoogleSignInOptions getSignInOptions() {

        return signInOptions;
    }

    /**
     * Must be called before getSignInOptions returns anything other than null. Each call replaces
     * the previous options.
     */
    void setSignInOptions(String serverClientId) {
        signInOptions = parseSignInOptions(serverClientId);
    }

    public boolean isRegistrationPendingState() {
        return registrationPending;
    }

    void setRegistrationPending(boolean pending) {
        this.registrationPending = pending;
    }

    public boolean isVariantBActiveFlag() {
        return isVariantB();
    }

    MutableLiveData<Boolean> getGoogleSignedInState() {
        return googleSignedIn;
    }

    MutableLiveData<Boolean> getFacebookSignedInState() {
        return facebookSignedIn;
    }

    MutableLiveData<Boolean> getMergePromptState() {
        return mergePrompt;
    }

    /**
     * The provider is stored first because resetSocialState reads it. When the user is in the
     * European area, no registration is pending and variant B is off, only the merge prompt is
     * raised. Otherwise the merge prompt is cleared and the provider's signed-in flag is set.
     */
    void setSocialProvider(SocialProviderType provider) {
        this.socialProvider = provider;
        if (isSessionFlag() && !registrationPending && !isVariantB()) {
            mergePrompt.setValue(true);
        }
        else {
            resetSocialState();
        }
    }

    public void refreshSocialState() {
        resetSocialState();
    }

    /**
     * The flow goes into the step resolver, and every screen-name and isFlow check reads it from
     * there.
     */
    public void setRegistrationFlow(AuthFlow authEntryPoint) {
        this.flowStateManager.setAuthFlow(authEntryPoint);
    }

    void resetGoogleState() {
        googleSignedIn.setValue(false);
    }

    void resetFacebookSignedIn() {
        facebookSignedIn.setValue(false);
    }

    void resetMergePrompt() {
        mergePrompt.setValue(false);
    }

    /**
     * Clears all three social LiveData values at once. It does not touch socialProvider itself.
     */
    void resetAllStates() {
        mergePrompt.setValue(false);
        googleSignedIn.setValue(false);
        facebookSignedIn.setValue(false);
    }

    /**
     * Requires a provider to be set, because the string form of socialProvider is dereferenced and
     * lower-cased before the success or failure event is sent.
     */
    void trackProviderSignIn(boolean connected) {
        String providerName = socialProvider.toString().toLowerCase();
        if (connected) {
            analytics.trackSocialSignInSucceeded(providerName);
        }
        else {
            analytics.trackSocialSignInFailed(providerName);
        }
    }

    /**
     * Same precondition as trackProviderSignIn: a null provider throws here.
     */
    public void trackSocialSignInStarted() {
        String providerName = socialProvider.toString().toLowerCase();
        analytics.trackSocialSignInStarted(providerName);
    }

    /**
     * A null provider, or one that is neither Google nor Facebook, sends nothing.
     */
    public void trackSocialLoginReturn() {
        if (socialProvider == SocialProviderType.GOOGLE) {
            analytics.trackGoogleLoginReturn();
        } else if (socialProvider == SocialProviderType.FACEBOOK) {
            analytics.trackFacebookLoginReturn();
        }
    }

    public void trackScreenEvent(String screenName, String eventName) {
        EventPropertyMap params = new EventPropertyMap();
        params.put("screen_name", screenName);
        analytics.trackWithScreenViewedCheck(eventName, params);
    }

    public void trackBiometricScreen() {
        analytics.trackScreenViewedByName(getBiometricScreenName());
    }

    /**
     * The screen name follows the current auth flow, matching trackBiometricScreen.
     */
    public void trackUseBiometrics() {
        EventPropertyMap params = new EventPropertyMap();
        params.put("CTA", "use_biometrics");
        params.put("screen_name", getBiometricScreenName());
        analytics.trackWithScreenViewedCheck("CTA Clicked", params);
    }

    /**
     * Besides the CTA event, this switches analytics tracking off, undoing what
     * trackBiometricEnabled switches on.
     */
    public void trackBiometricsMaybeLater() {
        EventPropertyMap params = new EventPropertyMap();
        params.put("CTA", "biometrics_maybe_later");
        params.put("screen_name", getBiometricScreenName());
        analytics.trackWithScreenViewedCheck("CTA Clicked", params);
        analytics.setTrackingEnabled(false);
    }

    /**
     * The RAF phone-number layout takes precedence. Otherwise the sign-in A/B variant supplies its
     * own layout resource.
     */
    int getLayoutId() {
        if (isRafEnabled()) {
            return R.layout.sign_in_fragment_var_b_with_phone_number;
        } else {
            return this.abTestManager.getSignInVariant().getLayoutResId();
        }
    }

    /**
     * Uses the default join-us variant, the same one isVariantB compares against.
     */
    int getVariantLayoutId() {
        JoinUsLayoutVariant variant = abTestManager.getDefaultVariant();
        return variant.getLayoutResId();
    }

    public void trackPackQuestionAnswered(boolean hasPack) {
        EventPropertyMap params = new EventPropertyMap();
        params.setProperty("onboarding_question", "have_pack");
        if (hasPack) {
            params.setProperty("onboarding_answer", "pack");
        } else {
            params.setProperty("onboarding_answer", "no_pack");
        }
        analytics.trackWithScreenViewedCheck("Onboarding Question Answered", params);
    }

    public void trackPackCtaClicked(boolean hasPack) {
        EventPropertyMap params = new EventPropertyMap();
        params.put("screen_name", "onboarding_pack");
        if (hasPack) {
            params.setProperty("CTA", "I_have_a_pack");
        } else {
            // Sent verbatim, typographic apostrophe included, so any edit changes the CTA value
            // recorded in analytics.
            params.setProperty("CTA", "I_don’t_have_a_pack");
        }
        analytics.trackWithScreenViewedCheck("CTA Clicked", params);
    }

    public void trackPackViewed() {
        EventPropertyMap params = new EventPropertyMap();
        params.put("screen_name", "onboarding_pack");
        analytics.trackWithScreenViewedCheck("Screen Viewed", params);
    }

    /**
     * Does nothing unless the value-test configuration is present, so the configuration is read
     * only after that check.
     */
    public void trackValueTestGroup() {
        if (!abTestManager.isConfigured("valueTestVariantConfiguration")) {
            return;
        }

        ValueTestVariantConfiguration testConfig = abTestManager.getValueTestVariantConfiguration();
        EventPropertyMap params = new EventPropertyMap();
        params.put("ab_test_name", testConfig.getAbTestName());
        params.put("ab_test_variant", testConfig.getAbTestVariant());
        analytics.trackWithScreenViewedCheck("Value Test Experiment Group Entered", params);
    }
    /**
     * Sets a user attribute instead of sending an event, so the trait stays on the user profile
     * for later events.
     */
    public void trackExperimentGroup() {
        AnalyticsPropertyMap userTraits = new AnalyticsPropertyMap();
        userTraits.setProperty("onboarding_test_jas24", "experiment_group");
        analytics.setUserAttributes(userTraits);
    }

    public void trackScanViewed() {
        EventPropertyMap params = new EventPropertyMap();
        params.put("screen_name", "onboarding_scan");
        analytics.trackWithScreenViewedCheck("Screen Viewed", params);
    }

    public void trackScanAnswered(boolean hasScan) {
        EventPropertyMap params = new EventPropertyMap();
        params.setProperty("onboarding_question", "ready_go_scan");
        if (hasScan) {
            params.setProperty("onboarding_answer", "scan_now");
        } else {
            params.setProperty("onboarding_answer", "scan_later");
        }
        analytics.trackWithScreenViewedCheck("Onboarding Question Answered", params);
    }

    public void trackScanCta(boolean isPack) {
        EventPropertyMap params = new EventPropertyMap();
        params.put("screen_name", "onboarding_scan");
        if (isPack) {
            params.setProperty("CTA", "ready_to_scan");
        } else {
            params.setProperty("CTA", "scan_later");
        }
        analytics.trackWithScreenViewedCheck("CTA Clicked", params);
    }

    /**
     * Also reports terms acceptance as true, but trackNotificationPref sends that only in variant
     * B.
     */
    public void trackJoinNowClicked() {
        EventPropertyMap params = new EventPropertyMap();
        params.put("CTA", "join_now");
        params.put("screen_name", "register");
        analytics.trackWithScreenViewedCheck("CTA Clicked", params);
        trackNotificationPref(true);
    }

    /**
     * "variation" holds the provider name, or an empty string when no provider is set.
     */
    public void trackCtaClicked(String screenName, String cta) {
        EventPropertyMap params = new EventPropertyMap();
        params.put("CTA", cta);
        params.put("type", "button");
        params.put("screen_name", screenName);
        params.put("variation", this.getSocialProviderName());
        analytics.trackWithScreenViewedCheck("CTA Clicked", params);
    }

    void trackBackScreen() {
        analytics.trackBackScreen();
    }

    /**
     * Uses postValue, so background threads can call it. If several posts arrive before the main
     * thread runs, observers see only the latest value.
     */
    public void showScanPrompt() {
        this.scanPromptState.postValue(true);
    }

    public void clearScanPrompt() {
        this.scanPromptState.postValue(false);
    }

    public void trackAccountMerged() {
        EventPropertyMap params = new EventPropertyMap();
        params.put("v_social_provider", this.getSocialProviderName());
        analytics.trackWithScreenViewedCheck("Account Merged", params);
    }

    /**
     * Adds to a copy of the stored set and writes the whole set back, so the stored set is
     * replaced, not mutated. Adding a step that is already recorded leaves the contents unchanged.
     */
    public void saveSkippedStep(String stepName) {
        Set<String> current = new HashSet(this.preferencesStore.getAddBabySkipped());
        current.add(stepName);
        this.preferencesStore.setAddBabySkipped(current);
    }

    public boolean isPhoneVerifyEnabled() {
        return featureConfig.isRegisterFacebookButtonShown();
    }

    public boolean isRegistrationOptionEnabled() {
        return featureConfig.isRegisterSinglePhoneNumberFieldShown();
    }

    /**
     * The flag becomes true after trackEmailTyped's first call and stays true for the life of this
     * ViewModel.
     */
    public boolean isEmailTyped() {
        return Boolean.TRUE.equals(this.eventFlags.get("Registration Email Typed"));
    }

    public boolean isPasswordTyped() {
        return Boolean.TRUE.equals(this.eventFlags.get("Registration Password Typed"));
    }

    public boolean isPhoneTyped() {
        return Boolean.TRUE.equals(this.eventFlags.get("Registration Phone Typed"));
    }

    /**
     * The event is sent on every call. The flag only records that it was sent at least once, which
     * isEmailConfirmed reports.
     */
    public void trackConfirmEmailTyped() {
        EventPropertyMap params = createBaseEventParams();
        params.put("screen_name", "register");
        analytics.trackWithScreenViewedCheck("Registration Confirm Email Typed", params);
        this.eventFlags.put("Registration Confirm Email Typed", Boolean.TRUE);
    }

    public void trackEmailTyped() {
        EventPropertyMap params = createBaseEventParams();
        params.put("screen_name", "register");
        analytics.trackWithScreenViewedCheck("Registration Email Typed", params);
        this.eventFlags.put("Registration Email Typed", Boolean.TRUE);
    }

    public void trackPasswordTyped() {
        EventPropertyMap params = createBaseEventParams();
        params.put("screen_name", "register");
        analytics.trackWithScreenViewedCheck("Registration Password Typed", params);
        this.eventFlags.put("Registration Password Typed", Boolean.TRUE);
    }

    public void trackPhoneTyped() {
        EventPropertyMap params = createBaseEventParams();
        params.put("screen_name", "register");
        analytics.trackWithScreenViewedCheck("Registration Phone Typed", params);
        this.eventFlags.put("Registration Phone Typed", Boolean.TRUE);
    }

    public boolean isEmailConfirmed() {
        return Boolean.TRUE.equals(this.eventFlags.get("Registration Confirm Email Typed"));
    }

    /**
     * With a baby, the A/B test properties are attached. Without one, an empty property map is
     * sent.
     */
    public void trackAddBaby(boolean withBaby) {
        EventPropertyMap params = new EventPropertyMap();
        if (withBaby) {
            params = createBaseEventParams();
        }
        analytics.trackScreenViewedChecked("register_add_baby", params);
    }

    public void trackBabyAdded() {
        EventPropertyMap params = createBaseEventParams();
        params.put("screen_name", "register_add_baby");
        params.put("variation", "one");
        analytics.trackWithScreenViewedCheck("Baby Added", params);
    }

    EventPropertyMap createVariationParams() {
        EventPropertyMap params = new EventPropertyMap();
        params.put("variation", this.getSocialProviderName());
        return params;
    }

    /**
     * Each A/B field is added only when it is non-empty. For example, a name with an empty variant
     * yields a map holding only ab_test_name. The provider's configuration is dereferenced without
     * a null check.
     */
    EventPropertyMap createBaseEventParams() {
        EventPropertyMap params = new EventPropertyMap();
        SignUpFlowConfiguration confg = this.signUpConfigProvider.getSignUpFlowConfiguration();
        if (!StringUtils.isNullOrEmpty(confg.getAb_test_name())) {
            params.put("ab_test_name", confg.getAb_test_name());
        }
        if (!StringUtils.isNullOrEmpty(confg.getAb_test_variant())) {
            params.put("ab_test_variant", confg.getAb_test_variant());
        }
        return params;
    }

    /**
     * Outside variant B nothing is sent, whatever the accepted value.
     */
    public void trackNotificationPref(boolean accepted) {
        if (this.isVariantB()) {
            analytics.trackTermsAccepted(accepted);
        }
    }

    /**
     * True only when variant B is active and setRegistrationPending(true) has been called.
     */
    public boolean isRegistrationPendingNow() {
        return this.isVariantB() && this.registrationPending;
    }

    /**
     * The setRaf methods only forward analytics calls to the referral repository. They keep no
     * state here.
     */
    public void setRafReferral(String referralCode) {
        this.rafRepository.trackAddCode(referralCode);
    }

    public void setRafInfo(RafRegistrationErrorPopupAnalyticsDTO errorInfo) {
        this.rafRepository.trackEvent(errorInfo);
    }

    public void setRafEmail(String email) {
        rafRepository.trackCtaClick(email);
    }

    /**
     * Turns a server error code into the referral error model that the RAF screens display.
     */
    public RAFRegistrationErrorDTO getRafError(String errorCode) {
        return rafRepository.mapError(errorCode);
    }

    public boolean isOptInAccepted() {
        return optInAccepted;
    }

    public void setOptInAccepted(boolean optInAccepted) {
        this.optInAccepted = optInAccepted;
    }

    public void setShowBiometricSetup(boolean show) {
        this.showBiometricSetup = show;
    }

    public String formatPhone(String phone) {
        return textFormatter.formatNumber(phone);
    }

    public PhoneNumberHelper getPhoneNumberHelper() {
        return textFormatter;
    }

    public OtpErrorDialogFactory getOtpErrorDialogFactory() {
        return dialogProvider;
    }

    /**
     * Sends only an error-dialog analytics event that pairs the given error with the translated
     * unrecoverable-error description. Nothing is shown from here.
     */
    public void showBiometricError(String error) {
        String translatedErrorMessage = translator.translate("auth_user_biometrics_sign_in_unrecoverable_error_popup_description");
        analytics.trackErrorDialog("login", error, translatedErrorMessage);
    }
    public InfoDialogBase createGdprDialog(GDPRPopOverDialogModel model) {
        return dialogFactory.createGdprDialog(model);
    }

    public void registrationCompleted() {
        analytics.trackWithScreenViewedCheck("Registration Completed", new EventPropertyMap());
    }

    /**
     * The completion event goes out first, then the value-test group event, which may be skipped
     * when its configuration is missing.
     */
    public void completeRegistration() {
        registrationCompleted();
        trackValueTestGroup();
    }

    public GDPRPopOverDialogModel getGdprModel(String url) {
       return  gdprModelProvider.getPopOverModelForUrl(url);
    }

    /**
     * Maps a fragment to a percentage. For example, BirthDateFragment → step 6 → 60. The email and
     * profiling opt-ins share 20, no fragment uses step 5, and unknown fragments give 0. The
     * checks run in order, so a fragment matching two types takes the first.
     */
    public int getStepIndex(Titled fragment) {
        if (fragment instanceof HomeRegistrationOptInFragment) {
            return scaleProgress(1);
        } else if (fragment instanceof EmailOptInFragment) {
            return scaleProgress(2);
        } else if (fragment instanceof ProfilingOptInFragment) {
            return scaleProgress(2);
        } else if (fragment instanceof DataConsentFragment) {
            return scaleProgress(3);
        } else if (fragment instanceof TwoFactorAuthRegistrationFragment) {
            return scaleProgress(4);
        } else if (fragment instanceof BirthDateFragment) {
            return scaleProgress(6);
        } else if (fragment instanceof AddReferralCodeFragment) {
            return scaleProgress(7);
        } else if (fragment instanceof RegistrationStep1Fragment) {
            return scaleProgress(8);
        } else if (fragment instanceof RegistrationStep2Fragment) {
            return scaleProgress(9);
        }
        return  0;
    }

    /**
     * Each mapping is one step further than getStepIndex, and JoinUs and the terms opt-in now
     * start at 10. RegistrationStep2Fragment reaches 100, and unknown fragments still give 0.
     */
    public int getProgressStep(Titled fragment) {
        if (fragment instanceof JoinUsFragment || fragment instanceof TncOptInFragment) {
            return scaleProgress(1);
        } else if (fragment instanceof HomeRegistrationOptInFragment) {
            return scaleProgress(2);
        } else if (fragment instanceof EmailOptInFragment) {
            return scaleProgress(3);
        } else if (fragment instanceof ProfilingOptInFragment) {
            return scaleProgress(3);
        } else if (fragment instanceof DataConsentFragment) {
            return scaleProgress(4);
        } else if (fragment instanceof TwoFactorAuthRegistrationFragment) {
            return scaleProgress(6);
        } else if (fragment instanceof BirthDateFragment) {
            return scaleProgress(7);
        } else if (fragment instanceof AddReferralCodeFragment) {
            return scaleProgress(8);
        } else if (fragment instanceof RegistrationStep1Fragment) {
            return scaleProgress(9);
        } else if (fragment instanceof RegistrationStep2Fragment) {
            return scaleProgress(10);
        }
        return  0;
    }

    public void trackOnboardingFinished() {
        analytics.trackSendNewCodeExposed();
    }

    public void trackTwoFactorStarted() {
        analytics.track2faStarted();
    }

    public void trackWrongEmail() {
        analytics.trackCta("2fa_wrong_email", "2fa_send_code_screen");
    }

    /**
     * String.replace substitutes every "[USER_EMAIL]" occurrence in the translated text. A null
     * email makes replace throw.
     */
    public String getOtpDescription(String email) {
        return translator.translate("two_factor_auth_validate_otp_screen_description").replace("[USER_EMAIL]", email);
    }

    public void trackSendCodeAgain() {
        analytics.trackCta("2fa_send_code_again", "2fa_send_code_screen");
    }
    public void trackSendCode() {
        analytics.trackExposedErrorDialog("2fa_send_code");
    }

    /**
     * The two limit codes map to the "multiple codes" dialog event, and any other code to
     * "incorrect code". A null error throws because equals is called on it.
     */
    public void trackOtpError(String error) {
        if (error.equals("otp_request_exceeded_limit") || error.equals("otp_request_validation_exceeded_limit")) {
            analytics.trackErrorDialog2fa("2fa_multiple_codes_added");
        } else {
            analytics.trackErrorDialog2fa("2fa_incorrect_code");
        }


    }

    public BaseFragment getRegistrationFragment() {
        return BirthDateFragment.newInstance();
    }

    public MutableLiveData getGdprDialogState() {
        return this.gdprDialogState;
    }

    public LiveData getBiometricResetEvent() {

        return biometricResetEvent;
    }

    /**
     * Returns a new LiveData on each call. It holds no value until the launcher calls back, and
     * then gets exactly one value. Success posts full credentials only when both decrypted email
     * and password are non-empty, otherwise an empty UserCredentials.
     */
    public LiveData checkBiometricLogin(FragmentActivity fragment, String promptMessage) {
        MutableLiveData biometricResult = new MutableLiveData();
        this.biometricLauncher
                .authenticateToDecrypt(fragment, promptMessage, this.biometricManager.getCryptoKeyOrDefault(), this.biometricManager.getEncryptedCredentials2(),
                        new BiometricResultListener() {
                            @Override
                            public void onFailure(BiometricCryptographyResult biometricCryptographyResult) {
                                // The empty result is posted before the key check, so observers
                                // learn of the failure even if the key is then rotated and the
                                // reset event fires.
                                biometricResult.postValue(RegistrationViewModel.this.createBiometricModel());
                                RegistrationViewModel.this.handleBiometricFailure(biometricCryptographyResult);
                            }

                            @Override
                            public void onSuccess(BiometricCryptographyResult biometricCryptographyResult) {
                                String email = RegistrationViewModel.this.biometricManager.getEmail(biometricCryptographyResult.getCryptoResult());
                                String password = RegistrationViewModel.this.biometricManager.getPassword(biometricCryptographyResult.getCryptoResult());
                                if (!StringUtils.isNullOrEmpty(email)
                                        && !StringUtils.isNullOrEmpty(password)) {
                                    biometricResult.postValue(RegistrationViewModel.this.createBiometricCredentials(email, password));
                                } else {
                                    biometricResult.postValue(RegistrationViewModel.this.createBiometricModel());
                                }
                            }

                        });
        return biometricResult;
    }

    /**
     * The key is rotated before encryption, so the new credentials are encrypted with the key the
     * store returns afterwards. The returned LiveData later gets TRUE or FALSE.
     */
    public LiveData enableBiometricLogin(FragmentActivity fragment, String promptMessage, String email, String password, String accountId) {
        clearPendingBiometric();
        MutableLiveData enableResult = new MutableLiveData();
        this.biometricLauncher
                .authenticateToEncrypt(fragment, promptMessage, this.biometricManager.getCryptoKeyOrDefault(), this.biometricManager.buildCredentials(email, password),
                        new BiometricResultListener() {
                            @Override
                            public void onSuccess(BiometricCryptographyResult biometricCryptographyResult) {
                                // Credentials are saved with the authentication type name and
                                // account id before TRUE is posted, so observers reacting to
                                // success find them stored.
                                RegistrationViewModel.this.biometricManager.saveCredentials(biometricCryptographyResult.getCryptoResult(),
                                        biometricCryptographyResult.getBiometricAuthenticationType().name(), accountId);
                                RegistrationViewModel.this.trackBiometricEnabled(biometricCryptographyResult);
                                enableResult.postValue(Boolean.TRUE);
                            }

                            @Override
                            public void onFailure(BiometricCryptographyResult biometricCryptographyResult) {
                                // As in the decrypt path, FALSE is posted first and the
                                // unrecoverable-key handling runs afterwards.
                                enableResult.postValue(Boolean.FALSE);
                                RegistrationViewModel.this.handleBiometricFailure(biometricCryptographyResult);
                            }
                        });
        return enableResult;
    }

    /**
     * With no signed-in profile, a newly constructed Profile supplies the new-user flag, so
     * validation uses that type's default value.
     */
    public LiveData submitReferralCode(String referralCode) {
        Profile loggedInProfile = this.profileProvider.getProfile();
        return loggedInProfile != null
                ? this.rafRepository.validateReferrerCode(referralCode, loggedInProfile.isNewUser())
                : this.rafRepository.validateReferrerCode(referralCode, new Profile().isNewUser());
    }

    public LiveData getEmailChangeState(String action) {
        return this.emailChangeHelper.sendOtpNotification(action);
    }

    /**
     * Falls back to a new Dependent when the result is null, unsuccessful or missing a profile.
     * Otherwise the first dependent is used, or a new one if the list has none.
     */
    public Dependent getDependentFromProfile(ProfileResult profileResult) {
        if (profileResult != null && profileResult.isSuccess() && profileResult.getProfile() != null) {
            return DependentExtensionsKt.firstOrNewDependent(profileResult.getProfile().getDependents());
        }
        return new Dependent();
    }

    /**
     * profileResult is dereferenced without a check, so it must be non-null and carry the profile
     * to save against. Both string arguments to the builder are empty.
     */
    public LiveData createDependentState(Dependent dependent, Date dueDate, ProfileResult profileResult) {
        Dependent currentDependent = this.dependentBuilder.buildUpdatedDependent(dependent, "", dueDate, "");
        return this.dependentRepository.saveDependent(currentDependent, profileResult.getProfile());
    }

    public LiveData getEmailChangeResult(String action, String otpCode) {
        return this.emailChangeHelper.validateOtp(action, otpCode);
    }

    public boolean isSignUpFlowEnabled() {
        // When no vpsConfig is configured, the flow counts as enabled.
        VPSConfig vpsConfig = this.signUpConfigProvider.getVpsConfig();
        if (vpsConfig != null) {
            return vpsConfig.isEnabled();
        }

        return true;
    }

    /**
     * Needs both the remote feature flag and a device that can authenticate.
     */
    public boolean isBiometricLoginAvailable() {
        return this.featureConfig.getBiometric().isFeatureEnabled() && this.biometricLauncher.canAuthenticate();
    }

    /**
     * Setup is offered only when biometrics are available and nothing is stored yet.
     * shouldShowBiometricSignIn needs stored credentials, so the two never hold at the same time.
     */
    public boolean canSetUpBiometricLogin() {
        return isBiometricLoginAvailable() && !hasBiometricCredentials();
    }

    public boolean shouldShowBiometricSignIn() {
        return isBiometricLoginAvailable() && showBiometricSetup && hasBiometricCredentials();
    }

    /**
     * Returns the same value as isBiometricRegistrationAvailable: the registration-specific flag
     * combined with the device capability check.
     */
    public boolean isFeatureEnabledForRegistration2() {
           return this.featureConfig.getBiometric().isFeatureEnabledForRegistration() && this.biometricLauncher.canAuthenticate(); }

    public boolean isBiometricRegistrationAvailable() {
        return this.featureConfig.getBiometric().isFeatureEnabledForRegistration() && this.biometricLauncher.canAuthenticate();
    }

    public void clearBiometricCredentials() {
        this.biometricManager.clearCredentials();
    }

    /**
     * Only the first error of a ProfileResult payload is checked, and it is cast to the API error
     * type before its type is tested. Any other payload gives false.
     */
    public boolean isBiometricErrorResponse(AuthNavigationResult response) {
        if (response.getData() instanceof ProfileResult) {
            ProfileResult profileResult = (ProfileResult) response.getData();
            if (profileResult.getErrors() != null && !profileResult.getErrors().isEmpty()) {
                return this.biometricManager.isInvalidCredentialsError(((ApiResponse.ErrorResponse.Error) profileResult.getErrors().get(0)).getType());
            }
        }
        return false;
    }

    /**
     * The restricted-environment check is passed false for its default flag.
     */
    public boolean isBiometricEnabled() {
        return this.isBiometricLocked(false);
    }

    boolean isBiometricLocked(boolean useDefaultFlag) {
        return this.sessionManager.isRestrictedEnvironment(useDefaultFlag);
    }

    /**
     * Runs the phone-number rule with this ViewModel's phone helper. Email input is not checked
     * here.
     */
    public FormValidator.ValidationResult validateEmailOrPhone(String input) {
        return this.validationService.validatePhoneNumber(this.textFormatter, input);
    }

    private boolean isNewDevice() {
        Profile loggedInProfile = this.profileProvider.getProfile();
        return loggedInProfile != null && loggedInProfile.isNewDevice();
    }

    private boolean isNewUser() {
        Profile loggedInProfile = this.profileProvider.getProfile();
        return loggedInProfile != null && loggedInProfile.isNewUser();
    }

    /**
     * Reads the "validation_type" marker that validateInput stores in the field-error map of a
     * valid result. A null result or a null map gives false.
     */
    public boolean isPhoneValidation(FormValidator.ValidationResult result) {
        return result != null && result.getFieldErrors() != null
                && "phone".equalsIgnoreCase((String) result.getFieldErrors().get("validation_type"));
    }

    /**
     * Email is tried before phone. For example, "" fails with err_mandatory_field, a valid address
     * passes marked "email", a valid number passes marked "phone", and anything else fails with
     * the invalid email-or-phone key. A passing result carries its marker in fieldErrors, not an
     * error.
     */
    public FormValidator.ValidationResult validateInput(String input) {
        FormValidator.ValidationResult result = FormValidator.ValidationResult.createValid();
        if (input == null || input.trim().isEmpty()) {
            result.setValid(false);
            result.setErrorMessage("err_mandatory_field");
            return result;
        }
        if (validationService.validateEmailWithDefaultRule(input).isValid()) {
            Map errorData = new LinkedHashMap<String, String>();
            errorData.put("validation_type", "email");
            result.setFieldErrors(errorData);
            return result;
        } else if (this.textFormatter.isValidNumber(input)) {
            Map errorData = new LinkedHashMap<String, String>();
            errorData.put("validation_type", "phone");
            result.setFieldErrors(errorData);
            return result;
        } else {
            result.setValid(false);
            result.setErrorMessage("auth_error_invalid_email_or_phone_number");
            return result;
        }
    }

    /**
     * The login source comes from the signed-in profile, giving register, new_device or login.
     */
    public void trackSignInStarted() {
        analytics.track2faCompleteVariant(getLoginSource());
    }

    public void trackTypeAgain() {
        analytics.trackExposedErrorDialog("2fa_type_again");
    }

    public void trackOtpResend() {
        analytics.track2faExposedVariant(getLoginSource());
    }

    /**
     * The order of instanceof checks decides the result for fragments that match more than one
     * type. Two fragments share "register_add_baby", and unmapped fragments give null, which is
     * passed on to analytics.
     */
    public String getScreenNameForFragment(Titled fragment) {
        if (fragment instanceof OnboardingDependentFragment) {
            return "register_add_baby";
        } else if (fragment instanceof JoinUsFragment) {
            return "register";
        } else if (fragment instanceof SignInFragment) {
            return "login";
        } else if (fragment instanceof ResetPasswordFragment) {
            return "password_reset";
        } else if (fragment instanceof ConnectAccountFragment) {
            return "register_merge_accounts";
        } else if (fragment instanceof ResetPasswordEmailSentFragment) {
            return "register_merge_accounts_forgot_password";
        } else if (fragment instanceof EmailOptInFragment) {
            return "email_opt_in";
        } else if (fragment instanceof ProfilingOptInFragment) {
            return "profiling_opt_in";
        } else if (fragment instanceof TncOptInFragment) {
            return "terms_opt_in";
        } else if (fragment instanceof DataConsentFragment) {
            return "non_essential_analytics";
        } else if (fragment instanceof BirthDateFragment) {
            return "register_add_baby";
        } else if (fragment instanceof AddReferralCodeFragment) {
            return "registering_via_raf";
        }
        return null;
    }

    /**
     * Differs from trackFragmentExit only in its properties: the social-provider variation here,
     * the A/B test fields there.
     */
    public void trackFragmentSkip(Titled fragment) {
        String screenNameForFragment = getScreenNameForFragment(fragment);
        analytics.trackScreenViewedChecked(screenNameForFragment, createVariationParams());
    }

    public void trackFragmentExit(Titled fragment) {
        String screenNameForFragment = getScreenNameForFragment(fragment);
        analytics.trackScreenViewedChecked(screenNameForFragment, createBaseEventParams());
    }

    public void trackScreenViewed(Titled fragment) {
        analytics.trackScreenViewedByName(getScreenNameForFragment(fragment));
    }

    public void trackBirthDateFilled(String screenName) {
        EventPropertyMap params = createBaseEventParams();
        params.put("screen_name", screenName);
        analytics.trackWithScreenViewedCheck("Birth Date Filled", params);
    }

    public String formatDisplayText(String input) {
        return textFormatter.stripNonDigits(input);
    }

    /**
     * create ignores the requested class and returns a RegistrationViewModel for every request, so
     * this factory should only be used for this type.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final RegistrationDependencies dependencies;

        @Inject
        public Factory(RegistrationDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ViewModel create(Class modelClass) {
            return new RegistrationViewModel(dependencies);
        }
    }
}
