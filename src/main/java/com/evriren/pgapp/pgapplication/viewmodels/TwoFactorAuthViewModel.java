/*
 * Holds the state and analytics logic behind the two-factor phone verification screens, and gives
 * those screens LiveData for sending, validating and skipping codes and for reloading the profile.
 * Most public methods switch on the current OnboardingTrigger flow, and sometimes on the screen
 * fragment, to pick a screen name or one AnalyticsTracker call, so almost every tracking path
 * needs flowType to be set first. Flags and strings that the screens set and read back are kept as
 * fields of the instance. The flow type and the two verification flags go to
 * TwoFactorAuthPreferences, and getFlowType can restore the flow from there. The nested factory
 * passes one shared set of dependencies to every view model it creates.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkParamsProvider;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkParams;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel;
import com.evriren.pgapp.pgapplication.ui.common.AppDependencies;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileManager;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.profile.error.ProfileAPIFailureError;
import com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.AddMobileNumberFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.NumberUpdateLimitExceededFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntryFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeNotReceivedFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthContentProvider;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthGuideFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthNumberEntryFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthPreferences;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.TwoFactorAuthEmailSentFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailCustomerServiceFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.tokenvalidation.TwoFactorTokenValidator;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.utilities.ApiErrorChecker;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper;
import com.evriren.pgapp.pgapplication.utilities.TimeProvider;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.EventPropertyMap;
import com.pg.analytics.ScreenNameMissing;
import com.pg.analytics.Titled;
import com.pg.api.service.ProfileService;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.inject.Inject;

/**
 * Extends AccountViewModel, which supplies getCurrentProfile; instances are built by the nested
 * TwoFactorAuthViewModelFactory with all fifteen constructor arguments.
 */
public class TwoFactorAuthViewModel extends AccountViewModel {

    /**
     * Tag passed to Logger.errorException when a profile load fails while the success screen waits
     * out its delay.
     */
    private final static String LOG_TAG = "z0";

    private final AnalyticsTracker analyticsTracker;
    private final PhoneNumberHelper textProvider;
    private final TwoFactorAuthContentProvider screenArgs;
    private final PgRepository repository4;
    private final PgFirebaseRemoteConfigs remoteConfigs4;
    private final TwoFactorAuthPreferences storage;
    private final ApiErrorChecker useCases;
    private final ProfileService profileFetcher;
    /**
     * Read once when a profile load starts and again for each result, to work out how much of the
     * minimum delay is left.
     */
    private final TimeProvider clock;
    private final TwoFactorTokenValidator tokenValidator;
    private final TwoFAConfigurationProvider phoneNumberConfigs;
    private final TranslationStore translations;
    /**
     * Supplies the minimum and maximum phone length bounds used by isValidPhoneLength and
     * getMaxPhoneNumberLength, where -1 turns a bound off.
     */
    private final EnvironmentConfig phoneNumberRules;

    /**
     * Null until setFlowType or getFlowType fills it. Most tracking methods switch on this field
     * directly, and a switch on a null enum throws NullPointerException.
     */
    private OnboardingTrigger flowType;
    /**
     * Set by the screens and read by isPhoneNumberMasked, which counts null, empty or
     * bullet-containing values as masked.
     */
    private String maskedPhoneNumber;
    private boolean safetyCodeSupported;
    private boolean phoneVerified;
    private boolean existingUser;
    private boolean profileLoaded;
    private boolean skipAvailable;
    /**
     * Raw map, stored as handed in and returned by getAnalyticsVariables; this class never reads
     * or changes its entries.
     */
    private Map analyticsVariables;
    private boolean phoneNumberChanged;
    private boolean emailVerified;
    private boolean twoFactorEnforced;
    /**
     * Shown only through shouldShowPendingNumber, in the VERIFY_EMAIL and ADD_PHONE_NUMBER_PROFILE
     * flows, and only when non-empty.
     */
    private String pendingPhoneNumber;
    private boolean addPhoneRequired;
    private boolean phoneNumberAllowed;
    private final DeepLinkParamsProvider deepLinkHandler2;

    /**
     * Only stores the dependencies. Nothing is loaded or tracked until a method is called, and
     * flowType starts out null.
     */
    public TwoFactorAuthViewModel(AppDependencies appDependencies, AnalyticsTracker analyticsTracker, PhoneNumberHelper textProvider, TwoFactorAuthContentProvider screenArgs, PgRepository repository, PgFirebaseRemoteConfigs remoteConfigs, TwoFactorAuthPreferences storage, ApiErrorChecker useCases, ProfileService profileFetcher, TimeProvider clock, TwoFactorTokenValidator tokenValidator, TwoFAConfigurationProvider phoneNumberConfigs, TranslationStore translations, EnvironmentConfig phoneNumberRules, DeepLinkParamsProvider deepLinkHandler) {
        super(appDependencies);
        this.analyticsTracker = analyticsTracker;
        this.textProvider = textProvider;
        this.screenArgs = screenArgs;
        this.repository4 = repository;
        this.remoteConfigs4 = remoteConfigs;
        this.storage = storage;
        this.useCases = useCases;
        this.profileFetcher = profileFetcher;
        this.clock = clock;
        this.tokenValidator = tokenValidator;
        this.phoneNumberConfigs = phoneNumberConfigs;
        this.translations = translations;
        this.phoneNumberRules = phoneNumberRules;
        this.deepLinkHandler2 = deepLinkHandler;
    }

    /**
     * Hands the bundle straight to the deep link provider and adds no parsing of its own.
     */
    public DeeplinkParams parseDeepLink(Bundle bundle) {
        return deepLinkHandler2.parseDeepLinkParameters(bundle);
    }

    public void setSafetyCodeSupported(boolean flag) {
        safetyCodeSupported = flag;
    }

    private void trackRewardRedeemSkipAction() {
        analyticsTracker.trackRedeemedRewardCodeError();
    }

    /**
     * Returns the result of PhoneNumberHelper.stripNonDigits, not a formatted number; sanitizeText
     * is the method that calls ViewUtils.formatPhoneNumber.
     */
    public String formatPhoneNumber(String phoneNumber) {
        return textProvider.stripNonDigits(phoneNumber);
    }

    /**
     * Writes the flow both to the field and to the preferences store, so getFlowType can restore
     * it in an instance whose field is still null. Call this before any tracking method that
     * switches on flowType.
     */
    public void setFlowType(OnboardingTrigger triggerType) {
        flowType = triggerType;
        storage.setFlowType(triggerType);
    }

    private void trackRewardRedeemNoCode() {
        analyticsTracker.trackRewardRedeemNoCode();
    }

    /**
     * Maps a screen fragment and the current flow to its analytics screen name. The first
     * instanceof branch that matches wins, so a fragment that is an instance of two listed classes
     * gets the earlier branch's name. Unknown fragments, and a code entry screen in a flow without
     * a case, give null, which is logged as ScreenNameMissing and still returned. For example,
     * TwoFactorAuthNumberEntryFragment in REWARD_REDEEM gives
     * 2fa_redeemed_reward_phone_number_input.
     */
    public String getScreenName(Titled fragment) {
        String screenName;
        if (fragment instanceof TwoFactorAuthGuideFragment) {
            // Switches on the field, so flowType must already be set; unlike the code entry
            // branch, this branch does not fall back to the stored flow.
            switch (flowType) {
                case AFTER_SCAN:
                    screenName = "2fa_new_reg_after_scan_user_intro";
                    break;
                default:
                    screenName = "2fa_new_reg_user_intro";
            }
        } else if (fragment instanceof TwoFactorAuthNumberEntryFragment) {
            switch (flowType) {
                case VERIFY_EMAIL:
                    screenName = "2fa_phone_number_change_phone_number_input";
                    break;
                case AFTER_EMAIL_SIGN_IN:
                case AFTER_SOCIAL_SIGN_IN:
                    screenName = "2fa_existing_user_phone_number_input";
                    break;
                case AFTER_EMAIL_REGISTRATION:
                case AFTER_SOCIAL_REGISTRATION:
                    screenName = "2fa_new_reg_phone_number_input";
                    break;
                case AFTER_SCAN:
                    screenName = "2fa_new_reg_after_scan_phone_number_input";
                    break;
                case REWARD_REDEEM:
                    screenName = "2fa_redeemed_reward_phone_number_input";
                    break;
                default:
                    screenName = "2fa_new_device_phone_number_input";
            }
        } else if (fragment instanceof TwoFactorAuthCodeNotReceivedFragment) {
            // Matched by the position of the flow type in its enum
            switch (flowType.ordinal()) {
                // Because these cases are ordinals, moving or inserting OnboardingTrigger
                // constants changes the name each flow gets here, with no compile error. Ordinals
                // 2, 5 and 7, and any above 8, fall to the default.
                case 1:
                    screenName = "2fa_new_device_verification_code_sent";
                    break;
                case 8:
                    screenName = "2fa_phone_number_change_safety_code_sent";
                    break;
                case 4:
                    screenName = "2fa_new_reg_safety_code_input";
                    break;
                case 0:
                    screenName = "2fa_new_reg_after_scan_safety_code_sent";
                    break;
                case 3:
                case 6:
                    screenName = "2fa_new_reg_safety_code_sent";
                    break;
                default:
                    screenName = "2fa_existing_user_safety_code_sent";
            }
        } else if (fragment instanceof TwoFactorAuthCodeEntrySuccessFragment) {
            switch (flowType) {
                case AFTER_EMAIL_REGISTRATION:
                case AFTER_SOCIAL_REGISTRATION:
                    screenName = "two_factor_auth_new_user_success_screen";
                    break;
                case TWO_FA_ENFORCED:
                case AFTER_EMAIL_SIGN_IN:
                case AFTER_SOCIAL_SIGN_IN:
                    screenName = "two_factor_auth_existing_user_success_screen";
                    break;
                case VERIFY_EMAIL:
                    screenName = "two_factor_auth_phone_number_change_success_screen";
                    break;
                default:
                    screenName = "two_factor_auth_existing_user_new_device_success_screen";
            }
        } else if (fragment instanceof TwoFactorAuthCodeEntryFragment) {
            // Uses getFlowType, so this branch still works when the field is null but a flow was
            // stored earlier. Flows without a case here, such as ADD_PHONE_NUMBER_PROFILE, return
            // null.
            switch (getFlowType()) {
                case VERIFY_EMAIL:
                    screenName = "2fa_phone_number_change_safety_code_input";
                    break;
                case AFTER_EMAIL_REGISTRATION:
                case AFTER_SOCIAL_REGISTRATION:
                    screenName = "2fa_new_reg_safety_code_input";
                    break;
                case AFTER_SCAN:
                    screenName = "2fa_new_reg_after_scan_safety_code_input";
                    break;
                case AFTER_EMAIL_SIGN_IN:
                case AFTER_SOCIAL_SIGN_IN:
                case TWO_FA_ENFORCED:
                    screenName = "2fa_existing_user_safety_code_input";
                    break;
                case REWARD_REDEEM:
                    screenName = "2fa_redeemed_reward_verification_code_input";
                    break;
                case NEW_DEVICE:
                    screenName = "2fa_new_device_safety_code_input";
                    break;
                default:
                    screenName = null;
            }
        } else if (fragment instanceof VerifyEmailConfirmationFragment) {
            // The three email screens each choose between the add-number name and the default name
            // from flowType, through the private name helpers near the end of the class.
            screenName = this.getEmailConfirmScreenName();
        } else if (fragment instanceof TwoFactorAuthEmailSentFragment) {
            screenName = this.getSendEmailAgainScreenName();
        } else if (fragment instanceof VerifyEmailCustomerServiceFragment) {
            screenName = this.getChangeEmailSupportScreenName();
        } else if (fragment instanceof NumberUpdateLimitExceededFragment) {
            screenName = "change_2fa_phone_number_limit_reached";
        } else if (fragment instanceof AddMobileNumberFragment) {
            screenName = "add_phone_number";
        } else {
            screenName = null;
        }

        // Only logs the missing name. The null is still returned, and trackFragmentShown passes it
        // to the tracker as it is.
        if (screenName == null) {
            Logger.warnException("UI", new ScreenNameMissing(fragment.getClass().getSimpleName(), null));
        }

        return screenName;
    }

    /**
     * The screen-view helpers below send a fresh, empty property map on each call;
     * trackFragmentShown uses them for the sign-in, enforced and registration flows.
     */
    private void trackExistingUserSuccess() {
        analyticsTracker.trackScreenViewedChecked("two_factor_auth_existing_user_success_screen", new EventPropertyMap());
    }

    private void trackPhoneChangeSendNewCode() {
        analyticsTracker.trackPhoneChangeSendNewCode();
    }

    private void trackNewUserSuccess() {
        analyticsTracker.trackScreenViewedChecked("two_factor_auth_new_user_success_screen", new EventPropertyMap());
    }

    private void trackPhoneChangeTypeCodeAgain() {
        analyticsTracker.trackPhoneChangeTypeCodeAgain();
    }

    private void trackPhoneChangeWrongNumber() {
        analyticsTracker.trackPhoneChangeWrongNumber();
    }

    public void setPhoneVerified(boolean verified) {
        phoneVerified = verified;
    }

    private void trackExistingUserSafetyCodeInput() {
        analyticsTracker.trackScreenViewedChecked("2fa_existing_user_safety_code_input", new EventPropertyMap());
    }

    private void trackDefaultFlowAction() {
        analyticsTracker.trackSkip2faDefault();
    }

    private void trackNewRegSafetyCodeInput() {
        analyticsTracker.trackScreenViewedChecked("2fa_new_reg_safety_code_input", new EventPropertyMap());
    }

    /**
     * Unlike most private helpers, which call a dedicated tracker method, this one sends a generic
     * CTA event together with the screen it happened on.
     */
    private void trackExistingNoCode() {
        analyticsTracker.trackCtaWithScreen("2fa_existing_no_code", "2fa_existing_user_safety_code_input", new EventPropertyMap());
    }

    private void trackRegistrationNoCode() {
        analyticsTracker.trackRegistrationNoCode();
    }

    private void trackExistingSafetyCodeSent() {
        analyticsTracker.trackScreenViewedChecked("2fa_existing_user_safety_code_sent", new EventPropertyMap());
    }

    public void setAddPhoneRequired(boolean flag) {
        addPhoneRequired = flag;
    }

    private void trackPhoneChangeSafetyCodeError() {
        analyticsTracker.trackPhoneChangeSafetyCodeError();
    }

    private void trackNewRegSafetyCodeSent() {
        analyticsTracker.trackScreenViewedChecked("2fa_new_reg_safety_code_sent", new EventPropertyMap());
    }

    private void trackExistingWrongNumber() {
        analyticsTracker.trackCtaWithScreen("2fa_existing_wrong_number", "2fa_existing_user_safety_code_sent", new EventPropertyMap());
    }

    private void trackSignInNoCode() {
        analyticsTracker.trackSignInNoCode();
    }

    private void trackSignInSendCodeAgain() {
        analyticsTracker.trackSignInSendCodeAgain();
    }

    private void trackSignInSendCode() {
        analyticsTracker.trackSignInSendCode();
    }

    private void trackSignInTypeCodeAgain() {
        analyticsTracker.trackSignInTypeCodeAgain();
    }

    private void trackSignInSendNewCode() {
        analyticsTracker.trackSignInSendNewCode();
    }

    private void trackSignInSafetyCodeError() {
        analyticsTracker.trackSignInSafetyCodeError();
    }

    private void trackSignInWrongNumber() {
        analyticsTracker.trackSignInWrongNumber();
    }

    public void setPhoneNumberAllowed(boolean allowed) {
        phoneNumberAllowed = allowed;
    }

    public void setTwoFactorEnforced(boolean enforced) {
        twoFactorEnforced = enforced;
    }

    private void trackNewDeviceNoCode() {
        analyticsTracker.trackNewDeviceNoCode();
    }

    private void trackNewDeviceSafetyCodeError() {
        analyticsTracker.trackNewDeviceSafetyCodeError();
    }

    private void trackNewDeviceSendCodeAgain() {
        analyticsTracker.trackNewDeviceSendCodeAgain();
    }

    private void trackNewDeviceTypeCodeAgain() {
        analyticsTracker.trackNewDeviceTypeCodeAgain();
    }

    public void setEmailVerified(boolean verified) {
        emailVerified = verified;
    }

    private void trackNewDeviceSendNewCode() {
        analyticsTracker.trackNewDeviceSendNewCode();
    }

    private void trackDefaultCodeStep() {
        analyticsTracker.trackLetsDoThis();
    }

    /**
     * Returns an empty string when there is no current profile, and otherwise the profile's
     * verified value.
     */
    public String getVerifiedStatus() {
        Profile currentProfile = getCurrentProfile();
        return currentProfile == null ? "" : currentProfile.getVerified();
    }

    private void trackRegisteredFlowStep() {
        analyticsTracker.trackLetsDoThisRegistration();
    }

    public String getMaskedPhoneNumber() {
        return maskedPhoneNumber;
    }

    private void trackAfterScanNoCode() {
        analyticsTracker.trackAfterScanNoCode();
    }

    private void trackRegistrationSafetyCodeError() {
        analyticsTracker.trackRegistrationSafetyCodeError();
    }

    private void trackAfterScanSafetyCodeError() {
        analyticsTracker.trackAfterScanSafetyCodeError();
    }

    private void trackRegistrationSendCode() {
        analyticsTracker.trackRegistrationSendCode();
    }

    private void trackAfterScanSendCode() {
        analyticsTracker.trackAfterScanSendCode();
    }

    public void setExistingUser(boolean isExistingUser) {
        existingUser = isExistingUser;
    }

    private void trackAfterScanSendCodeAgain() {
        analyticsTracker.trackAfterScanSendCodeAgain();
    }

    // Remaining part of a five second minimum delay since startTime
    private long getRemainingDelayMillis(long startTime) {
        // Example: startTime 1000 and a clock reading of 3200 give 2200 elapsed and 2800
        // remaining. A reading of 7000 gives 6000 elapsed and -1000, which is clamped to 0, so
        // callers never get a negative wait.
        long elapsedTime = clock.now() - startTime;
        long remaining = 5000 - elapsedTime;

        if (remaining < 0) {
            remaining = 0;
        }
        return remaining;
    }

    /**
     * Like the other enforced-flow helpers, this sends a generic CTA tied to the existing user
     * safety code sent screen instead of a dedicated tracker method.
     */
    private void trackExistingSendCodeAgain() {
        analyticsTracker.trackCtaWithScreen(
                "2fa_existing_send_code_again",
                "2fa_existing_user_safety_code_sent",
                new EventPropertyMap()
        );
    }

    private void trackRegSendCodeAgain() {
        analyticsTracker.trackCtaWithScreen(
                "2fa_new_send_code_again",
                "2fa_new_reg_safety_code_sent",
                new EventPropertyMap()
        );
    }

    private void trackAfterScanTypeCodeAgain() {
        analyticsTracker.trackAfterScanTypeCodeAgain();
    }

    private void trackRegistrationTypeCodeAgain() {
        analyticsTracker.trackRegistrationTypeCodeAgain();
    }

    private void trackExistingRegisterStep() {
        analyticsTracker.trackSkip2fa();
    }

    /**
     * Sends a CTA Clicked event whose CTA and screen name properties are fixed for the add phone
     * number screen; it does not depend on flowType.
     */
    public void trackValidateClick() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("CTA", "validate_phone_number");
        eventProperties.put("screen_name", "add_phone_number");
        analyticsTracker.trackWithScreenViewedCheck("CTA Clicked", eventProperties);
    }

    private void trackRegistrationSendNewCode() {
        analyticsTracker.trackRegistrationSendNewCode();
    }

    private void trackAfterScanSendNewCode() {
        analyticsTracker.trackAfterScanSendNewCode();
    }

    /**
     * Fetches nothing itself. It logs a failed profile result, then returns how much of the
     * minimum delay is left, measured from the startTime captured when the load was requested.
     */
    private Long fetchProfileAndGetDelay(long startTime, ProfileResult profileResult) {
        // Boolean.FALSE.equals means only an explicit false leads to logging; any other value goes
        // straight to the delay.
        if (Boolean.FALSE.equals(profileResult.isSuccess())) {
            List profileError = profileResult.getErrors();
            // Errors carried by the result are logged through ProfileManager. If a failure carries
            // no errors, a ProfileAPIFailureError is logged instead, so the failure is still
            // recorded.
            if (!profileError.isEmpty()) {
                ProfileManager.logErrors(profileError);
            } else {
                Logger.errorException(LOG_TAG, new ProfileAPIFailureError(new IllegalStateException("profile Api failure on 2FA Success Screen")));
            }
        }
        // Returned whether or not the load failed, so the screen waits the same way in both cases.
        return getRemainingDelayMillis(startTime);
    }

    private void trackAfterScanWrongNumber() {
        analyticsTracker.trackAfterScanWrongNumber();
    }

    private void trackRegistrationWrongNumber() {
        analyticsTracker.trackRegistrationWrongNumber();
    }

    /**
     * Uses getPhoneNumberScreenName, whose mapping is not the same as the number entry branch of
     * getScreenName. Here TWO_FA_ENFORCED counts as an existing user, and REWARD_REDEEM,
     * AFTER_SCAN and NEW_DEVICE all get the new registration name.
     */
    public void trackPhoneNumberInputScreen() {
        analyticsTracker.trackScreenViewedChecked(
                getPhoneNumberScreenName(),
                new EventPropertyMap()
        );
    }

    /**
     * Sends a screen view split three ways: phone number change, existing user (sign-ins and
     * TWO_FA_ENFORCED), or new registration for every other flow.
     */
    public void trackLearnMoreScreen() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        String screenName;
        switch (flowType) {
            case VERIFY_EMAIL:
                screenName = "2fa_phone_number_change_learn_more";
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case TWO_FA_ENFORCED:
                screenName = "2fa_existing_user_learn_more";
                break;
            default:
                screenName = "2fa_new_reg_learn_more";
        }
        analyticsTracker.trackScreenViewedChecked(screenName, eventProperties);
    }

    private void trackRewardRedeemSendCode() {
        analyticsTracker.trackRewardRedeemSendCode();
    }

    private void trackRewardRedeemTypeCodeAgain() {
        analyticsTracker.trackRewardRedeemTypeCodeAgain();
    }

    private void trackRewardRedeemSendNewCode() {
        analyticsTracker.trackRewardRedeemSendNewCode();
    }

    private void trackRewardRedeemSafetyCodeError() {
        analyticsTracker.trackRewardRedeemSafetyCodeError();
    }

    private void trackPhoneChangeNoCode() {
        analyticsTracker.trackPhoneChangeNoCode();
    }

    private void trackPhoneChangeSendCodeAgain() {
        analyticsTracker.trackPhoneChangeSendCodeAgain();
    }

    private void trackPhoneChangeSendCode() {
        analyticsTracker.trackPhoneChangeSendCode();
    }

    public void setProfileLoaded(boolean profileLoaded) {
        this.profileLoaded = profileLoaded;
    }

    public void setMaskedPhoneNumber(String maskedPhoneNumber) {
        this.maskedPhoneNumber = maskedPhoneNumber;
    }

    /**
     * Writes to the preferences store's active flag rather than to a field, so the value is shared
     * with any view model built on the same store.
     */
    public void setTwoFactorStoredFlag(boolean senEventFlag2) {
        storage.setActive(senEventFlag2);
    }

    public void setPendingPhoneNumber(String pendingNumber) {
        pendingPhoneNumber = pendingNumber;
    }

    /**
     * Stored in the preferences store; isTwoFactorStored reads the same user-verified value back.
     */
    public void setTwoFactorVerifiedFlag(boolean verified) {
        storage.setUserVerified(verified);
    }

    public String sanitizeText(String input) {
        return ViewUtils.formatPhoneNumber(input);
    }

    /**
     * Called by localizeIfNeeded for the flows it does not leave unchanged.
     */
    private String localizeText(String input) {
        return textProvider.formatNumber(input);
    }

    /**
     * Asks the configuration provider on each call instead of caching the value in this instance.
     */
    public boolean shouldShowSteps() {
        return phoneNumberConfigs.getTwoFAConfiguration().getShowStepsOnScreens();
    }

    /**
     * Returns the repository's LiveData directly. This class adds no mapping or state, and each
     * call asks the repository again.
     */
    public LiveData getSendCodeLiveData() {
        return repository4.sendTwoFactorAuthCode();
    }

    public LiveData getSkipTwoFaLiveData() {
        return repository4.skipTwoFA();
    }

    /**
     * The start time is taken before loadProfiles is called, so the five second minimum counts
     * from the request and loading time is subtracted from the wait. Each ProfileResult the source
     * emits becomes one remaining-delay value; for example, a result arriving 1800 ms after the
     * call maps to 3200.
     */
    public LiveData getRemainingDelayLiveData() {
        long startTime = clock.now();
        return LiveDataTransformations.map(
                profileFetcher.loadProfiles(false),
                (Function<ProfileResult, Long>) profileResult -> fetchProfileAndGetDelay(startTime, profileResult)
        );
    }

    /**
     * Validates the code alone through the repository; validateTokenLiveData is the variant that
     * also passes the phone number, through the token validator.
     */
    public LiveData validateTwoFactorAuthCodeLiveData(String code) {
        return repository4.validateTwoFactorAuthCode(code);
    }

    public TwoFactorAuthContentProvider getScreenArgs() {
        return screenArgs;
    }

    public boolean isExistingUser() {
        return existingUser;
    }

    public boolean isSkipAvailable() {
        return skipAvailable;
    }

    public void setSkipAvailable(boolean available) {
        skipAvailable = available;
    }

    /**
     * The first time the field is null, restores the flow from the preferences store and caches
     * it. If the store holds none, null is returned and the next call tries again.
     */
    public OnboardingTrigger getFlowType() {
        if (flowType == null) {
            flowType = storage.getFlowType();
        }
        return flowType;
    }

    /**
     * Takes the flow as a parameter instead of reading flowType, so it can run before setFlowType;
     * a null argument still throws from the switch.
     */
    public void trackLearnMoreClick(OnboardingTrigger flow) {
        String screenTag;
        switch (flow) {
            case VERIFY_EMAIL:
                screenTag = "2fa_phone_number_change_phone_number_input";
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case TWO_FA_ENFORCED:
                screenTag = "2fa_existing_user_phone_number_input";
                break;
            default:
                screenTag = "2fa_new_reg_phone_number_input";
        }
        analyticsTracker.trackCtaWithScreen(
                "2fa_learn_more",
                screenTag,
                new EventPropertyMap()
        );
    }

    public void trackPhoneNumberEntered() {
        analyticsTracker.trackHaveNewPhone();
    }

    public Map getAnalyticsVariables() {
        return analyticsVariables;
    }

    public void trackNumberEntryAction() {
        analyticsTracker.trackPhoneChangeCancel();
    }

    public void setAnalyticsVariables(Map variables) {
        analyticsVariables = variables;
    }

    /**
     * A null profile resets the flag to false instead of keeping the previous value.
     */
    public void updatePhoneNumberChanged(Profile profile) {
        if (profile == null) {
            phoneNumberChanged = false;
        } else {
            phoneNumberChanged = profile.isPhoneNumberChanged();
        }
    }

    public void trackNumberEntryBack() {
        analyticsTracker.trackCustomerSupportLimit();
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * Fills the points placeholder in a fixed template; with 50 enforced points the result is
     * 50_points. Used as the TWO_FA_ENFORCED variant name in trackFlowStart and trackFlowEnd.
     */
    private String buildEnforcePointsText() {
        return "[TWO_FA_ENFORCE_POINTS]_points".replace(
                "[TWO_FA_ENFORCE_POINTS]",
                String.valueOf(
                        phoneNumberConfigs.getTwoFAConfiguration().getEnforceTwoFAPoints()
                )
        );
    }

    /**
     * Null and empty strings give false. Otherwise the result is true only when the text ends with
     * the literal [MUSCLE_ICON] marker, brackets and case included.
     */
    public boolean hasMuscleIconSuffix(String str) {
        return !StringUtils.isNullOrEmpty(str) && str.endsWith("[MUSCLE_ICON]");
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    /**
     * Unlike trackLearnMoreClick, this does not single out TWO_FA_ENFORCED or VERIFY_EMAIL; both
     * get the new registration screen tag.
     */
    public void trackSkipPhoneNumber() {
        String screenTag;
        switch (flowType) {
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                screenTag = "2fa_existing_user_phone_number_input";
                break;
            default:
                screenTag = "2fa_new_reg_phone_number_input";
        }

        analyticsTracker.trackCtaWithScreen(
                "2fa_skip",
                screenTag,
                new EventPropertyMap()
        );
    }

    /**
     * The variation comes from the caller, while the screen name is fixed to the same popup name
     * that trackSkipConfirmationPopup sends.
     */
    public void trackSkipConfirmed(String variation) {
        EventPropertyMap eventProperties = new EventPropertyMap();
        eventProperties.put("variation", variation);
        eventProperties.put("screen_name", "2fa_flow_skip_confirmation_popup");
        analyticsTracker.trackWithScreenViewedCheck("2FA Skipped", eventProperties);
    }

    /**
     * Sends the same 2FA Skipped event as trackSkipConfirmed, but with no screen name, and with an
     * empty variation for any flow other than the sign-in and registration ones.
     */
    public void trackSkippedVariation() {
        EventPropertyMap eventProperties = new EventPropertyMap();
        String variation;
        switch (flowType) {
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                variation = "existing_user";
                break;
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                variation = "register";
                break;
            default:
                variation = "";
        }
        eventProperties.put("variation", variation);
        analyticsTracker.trackWithScreenViewedCheck("2FA Skipped", eventProperties);
    }

    /**
     * For the code entry, code-not-received and success screens, the sign-in, enforced and
     * registration flows (and ADD_PHONE_NUMBER_PROFILE on the success screen) get a dedicated call
     * and return early. Every other case falls through to getScreenName. For example, a code entry
     * screen in NEW_DEVICE is tracked as 2fa_new_device_safety_code_input.
     */
    public void trackFragmentShown(Titled fragment) {
        if (fragment instanceof TwoFactorAuthCodeEntryFragment) {
            switch (flowType) {
                case AFTER_EMAIL_SIGN_IN:
                case AFTER_SOCIAL_SIGN_IN:
                case TWO_FA_ENFORCED:
                    trackExistingUserSafetyCodeInput();
                    return;
                case AFTER_EMAIL_REGISTRATION:
                case AFTER_SOCIAL_REGISTRATION:
                    trackNewRegSafetyCodeInput();
                    return;
                default:
                    // Breaking instead of returning lets unmatched flows reach the generic
                    // screen-name tracking at the end.
                    break;
            }
        }

        if (fragment instanceof TwoFactorAuthCodeNotReceivedFragment) {
            switch (flowType) {
                case AFTER_EMAIL_SIGN_IN:
                case AFTER_SOCIAL_SIGN_IN:
                case TWO_FA_ENFORCED:
                    trackExistingSafetyCodeSent();
                    return;
                case AFTER_EMAIL_REGISTRATION:
                case AFTER_SOCIAL_REGISTRATION:
                    trackNewRegSafetyCodeSent();
                    return;
                default:
                    break;
            }
        }

        if (fragment instanceof TwoFactorAuthCodeEntrySuccessFragment) {
            switch (flowType) {
                case AFTER_EMAIL_SIGN_IN:
                case AFTER_SOCIAL_SIGN_IN:
                case TWO_FA_ENFORCED:
                    trackExistingUserSuccess();
                    return;
                case AFTER_EMAIL_REGISTRATION:
                case AFTER_SOCIAL_REGISTRATION:
                    trackNewUserSuccess();
                    return;
                case ADD_PHONE_NUMBER_PROFILE:
                    analyticsTracker.trackScreenViewedByName("phone_number_successfully_added");
                    return;
                default:
                    break;
            }
        }
        // Reached for all remaining fragments and flows; if the name is null, getScreenName has
        // already logged a warning.
        String screenName = getScreenName(fragment);
        analyticsTracker.trackScreenViewedByName(screenName);
    }

    /**
     * The email confirmation events here and in trackEmailConfirmationAction and
     * trackEmailConfirmationClick share the name from getEmailConfirmScreenName, so all three
     * switch to the add-number variant together.
     */
    public void trackEmailConfirmationScreen() {
        analyticsTracker.trackNewEmailCta(getEmailConfirmScreenName());
    }

    public boolean shouldShowTwoFAWithSkip() {
        return phoneNumberConfigs.getTwoFAConfiguration().getShowTwoFAWithSkipInRegister();
    }

    public void trackSkipConfirmationPopup() {
        analyticsTracker.trackScreenViewedByName("2fa_flow_skip_confirmation_popup");
    }

    public void trackSendAgainScreen() {
        analyticsTracker.trackHaveNewEmail(
                getSendEmailAgainScreenName()
        );
    }

    public void trackEmailConfirmationAction() {
        analyticsTracker.trackProfileEvent(getEmailConfirmScreenName());
    }

    public void trackEmailConfirmationClick() {
        analyticsTracker.trackDidNotGetEmail(getEmailConfirmScreenName());
    }

    public void trackSendEmailAgainClick() {
        analyticsTracker.trackSendEmailAgain(getSendEmailAgainScreenName());
    }

    public void trackChangeEmailSupportClick() {
        analyticsTracker.trackCustomerSupportHelp(getChangeEmailSupportScreenName());
    }

    /**
     * Does nothing unless the flow's showPrompt value is true. Otherwise it sends the flow's
     * allowSkip and requiresVerification values with a variant name. Unlisted flows such as
     * AFTER_SCAN or REWARD_REDEEM send an empty variant, and TWO_FA_ENFORCED sends the points
     * text, such as 50_points.
     */
    public void trackFlowStart(OnboardingTrigger context) {
        if (!context.getShowPrompt()) return;
        String screenVariantName;
        switch (context) {
            case NEW_DEVICE:
                screenVariantName = "new_device";
                break;
            case VERIFY_EMAIL:
                screenVariantName = "phone_number_change";
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                screenVariantName = "existing_user";
                break;
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                screenVariantName = "register";
                break;
            case TWO_FA_ENFORCED:
                // Rebuilt on each call from the current configuration, so the variant follows the
                // latest enforced points value.
                screenVariantName = this.buildEnforcePointsText();
                break;
            default:
                screenVariantName = "";
        }
        analyticsTracker.track2faComplete(
                context.getAllowSkip(),
                context.getRequiresVerification(),
                screenVariantName
        );
    }

    /**
     * Translates the skip info text and puts the enforced points in place of every placeholder;
     * with 50 points, each [TWO_FA_ENFORCE_POINTS] becomes 50. Text without the placeholder comes
     * back unchanged.
     */
    public String getSkipInfoText() {
        return translations.translate("two_factor_auth_register_phone_entry_skip_info")
                .replace(
                        "[TWO_FA_ENFORCE_POINTS]",
                        String.valueOf(
                                phoneNumberConfigs.getTwoFAConfiguration().getEnforceTwoFAPoints()
                        )
                );
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a number that was never set counts as masked.
     * Otherwise one bullet anywhere is enough; for example, ••••1234 gives true and 0612341234
     * gives false.
     */
    public boolean isPhoneNumberMasked() {
        return TextUtils.isEmpty(getMaskedPhoneNumber())
                || getMaskedPhoneNumber().contains("•");
    }

    public boolean isVerifyEmailFlow() {
        return flowType == OnboardingTrigger.VERIFY_EMAIL;
    }

    public boolean isPhoneNumberAllowed() {
        return phoneNumberAllowed;
    }

    public boolean isAddPhoneRequired() {
        return addPhoneRequired;
    }

    /**
     * Each bound is skipped when its configured value is -1, and both ends are inclusive. With a
     * minimum of 9 and a maximum of 12, an 8-character number fails, 10 passes and 13 fails. The
     * phone must be non-null whenever either bound is active, because its length is read.
     */
    public boolean isValidPhoneLength(String phone) {
        if (phoneNumberRules.getPhoneLength() != -1
                && phone.length() < phoneNumberRules.getPhoneLength()) return false;
        if (phoneNumberRules.getVatLength() != -1
                && phone.length() > phoneNumberRules.getVatLength()) return false;
        return true;
    }

    /**
     * Compares the field directly, so it returns false while flowType is still null.
     */
    public boolean isRegistrationFlow() {
        return flowType == OnboardingTrigger.AFTER_EMAIL_REGISTRATION || flowType == OnboardingTrigger.AFTER_SOCIAL_REGISTRATION;
    }

    public void trackAddPhoneNumberScreen() {
        analyticsTracker.trackScreenViewedByName("add_phone_number");
    }

    public boolean isSafetyCodeSupported() {
        return this.safetyCodeSupported;
    }

    /**
     * Reads the preferences store, so the result can come from an earlier view model that used the
     * same store.
     */
    public boolean isTwoFactorStored() {
        return storage.isUserVerified();
    }

    public boolean isPhoneNumberChanged() {
        return phoneNumberChanged;
    }

    public boolean isTwoFactorEnforced() {
        return twoFactorEnforced;
    }

    /**
     * Any other fragment type records nothing.
     */
    public void trackFragmentEntered(Titled fragment) {
        if (fragment instanceof TwoFactorAuthNumberEntryFragment) {
            trackNumberEntryAction();
        } else if (fragment instanceof TwoFactorAuthCodeEntryFragment) {
            analyticsTracker.trackPhoneChangeCancelSafety();
        }
    }

    /**
     * Records the type-code-again event for the current flow; TWO_FA_ENFORCED and every other
     * unlisted flow record nothing.
     */
    public void handleFlowSubmitAction() {
        switch (flowType) {
            case REWARD_REDEEM:
                trackRewardRedeemTypeCodeAgain();
                break;
            case NEW_DEVICE:
                trackNewDeviceTypeCodeAgain();
                break;
            case VERIFY_EMAIL:
                trackPhoneChangeTypeCodeAgain();
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                trackSignInTypeCodeAgain();
                break;
            case AFTER_SCAN:
                trackAfterScanTypeCodeAgain();
                break;
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                trackRegistrationTypeCodeAgain();
                break;
            default:
                break;
        }
    }

    /**
     * Uses getFlowType, so it still sees a stored reward redeem flow before setFlowType has run in
     * this instance.
     */
    public void handleRewardRedeemSkip() {
        if (getFlowType() == OnboardingTrigger.REWARD_REDEEM) {
            trackRewardRedeemSkipAction();
        }
    }

    /**
     * Records the no-code event for the flow. TWO_FA_ENFORCED goes through a CTA event tied to the
     * existing user safety code input screen.
     */
    public void handleFlowBackNavigation() {
        switch (flowType) {
            case REWARD_REDEEM:
                trackRewardRedeemNoCode();
                break;

            case NEW_DEVICE:
                trackNewDeviceNoCode();
                break;

            case VERIFY_EMAIL:
                trackPhoneChangeNoCode();
                break;

            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                trackSignInNoCode();
                break;

            case TWO_FA_ENFORCED:
                trackExistingNoCode();
                break;

            case AFTER_SCAN:
                trackAfterScanNoCode();
                break;

            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                trackRegistrationNoCode();
                break;

            default:
                break;
        }
    }

    /**
     * Records the send-new-code event for the flow; TWO_FA_ENFORCED has no case here and records
     * nothing.
     */
    public void handleFlowAdvance() {
        switch (flowType) {
            case REWARD_REDEEM:
                trackRewardRedeemSendNewCode();
                break;

            case NEW_DEVICE:
                trackNewDeviceSendNewCode();
                break;

            case VERIFY_EMAIL:
                trackPhoneChangeSendNewCode();
                break;

            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                trackSignInSendNewCode();
                break;

            case AFTER_SCAN:
                trackAfterScanSendNewCode();
                break;

            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                trackRegistrationSendNewCode();
                break;

            default:
                break;
        }
    }

    /**
     * Records the wrong-number event for the flow; REWARD_REDEEM and NEW_DEVICE have no case and
     * record nothing.
     */
    public void handleFlowStartAction() {
        switch (flowType) {
            case VERIFY_EMAIL:
                trackPhoneChangeWrongNumber();
                break;

            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                trackSignInWrongNumber();
                break;

            case TWO_FA_ENFORCED:
                trackExistingWrongNumber();
                break;

            case AFTER_SCAN:
                trackAfterScanWrongNumber();
                break;

            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                trackRegistrationWrongNumber();
                break;

            default:
                break;
        }
    }

    /**
     * Sign-in and registration flows share trackSkip2fa; every other non-null flow sends the
     * default skip event.
     */
    public void handleFlowSkipAction() {
        switch (flowType) {
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                trackExistingRegisterStep();
                break;

            default:
                trackDefaultFlowAction();
                break;
        }
    }

    /**
     * Gated on showPrompt like trackFlowStart, but sends only the two flags and no variant name.
     */
    public void trackFlowStop(OnboardingTrigger context) {
        if (!context.getShowPrompt()) return;
        analyticsTracker.track2faError(
                context.getAllowSkip(),
                context.getRequiresVerification()
        );
    }

    /**
     * Uses the same variant mapping as trackFlowStart, sent as an exposure event instead of a
     * completion event.
     */
    public void trackFlowEnd(OnboardingTrigger context) {
        if (!context.getShowPrompt()) return;
        String screenVariantName;
        switch (context) {
            case VERIFY_EMAIL:
                screenVariantName = "phone_number_change";
                break;
            case NEW_DEVICE:
                screenVariantName = "new_device";
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                screenVariantName = "existing_user";
                break;
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                screenVariantName = "register";
                break;
            case TWO_FA_ENFORCED:
                screenVariantName = buildEnforcePointsText();
                break;
            default:
                screenVariantName = "";
        }
        analyticsTracker.track2faExposed(
                context.getAllowSkip(),
                context.getRequiresVerification(),
                screenVariantName
        );
    }

    /**
     * A configured -1 means no maximum and is returned as Integer.MAX_VALUE, so callers can
     * compare lengths without a special case. This is the same upper bound that isValidPhoneLength
     * checks.
     */
    public int getMaxPhoneNumberLength() {
        return (phoneNumberRules.getVatLength() == -1)
                ? Integer.MAX_VALUE
                : phoneNumberRules.getVatLength();
    }

    public LiveData validateTokenLiveData(String phone, String code) {
        return tokenValidator.validateToken(phone, code);
    }

    /**
     * Returns an empty string when there is no current profile, and otherwise the profile's SMS
     * phone number.
     */
    public String getSmsPhoneNumber() {
        Profile currentProfile = getCurrentProfile();
        return currentProfile == null ? "" : currentProfile.getSmsPhoneNumber();
    }

    public void trackFragmentAction() {
        analyticsTracker.trackFragmentAction();
    }

    /**
     * Records the send-code-again event for the flow. TWO_FA_ENFORCED uses a CTA tied to the
     * existing user safety code sent screen, and REWARD_REDEEM records nothing.
     */
    public void handleFlowCodeAction() {
        switch (flowType) {
            case NEW_DEVICE:
                trackNewDeviceSendCodeAgain();
                break;

            case VERIFY_EMAIL:
                trackPhoneChangeSendCodeAgain();
                break;

            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                trackSignInSendCodeAgain();
                break;

            case TWO_FA_ENFORCED:
                trackExistingSendCodeAgain();
                break;

            case AFTER_SCAN:
                trackAfterScanSendCodeAgain();
                break;

            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                trackRegSendCodeAgain();
                break;

            default:
                break;
        }
    }

    /**
     * Records the send-code event for the flow. TWO_FA_ENFORCED shares the sign-in event, and
     * NEW_DEVICE records nothing.
     */
    public void handleFlowNextAction() {
        switch (flowType) {
            case REWARD_REDEEM:
                trackRewardRedeemSendCode();
                break;

            case VERIFY_EMAIL:
                trackPhoneChangeSendCode();
                break;

            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case TWO_FA_ENFORCED:
                trackSignInSendCode();
                break;

            case AFTER_SCAN:
                trackAfterScanSendCode();
                break;

            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                trackRegistrationSendCode();
                break;

            default:
                break;
        }
    }

    public String getDefaultCountryCode() {
        return textProvider.getRegion();
    }

    public String getPendingPhoneNumber() {
        return pendingPhoneNumber;
    }

    /**
     * Sign-in and registration flows get the registration variant of the event; every other flow,
     * including NEW_DEVICE and TWO_FA_ENFORCED, gets the default one.
     */
    public void handleFlowRetry() {
        switch (flowType) {
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                trackRegisteredFlowStep();
                break;
            default:
                trackDefaultCodeStep();
                break;
        }
    }

    /**
     * True only in the phone number change and add-number flows, and only when a non-empty pending
     * number has been set.
     */
    public boolean shouldShowPendingNumber() {
        return (flowType == OnboardingTrigger.VERIFY_EMAIL
                || flowType == OnboardingTrigger.ADD_PHONE_NUMBER_PROFILE)
                && !StringUtils.isNullOrEmpty(pendingPhoneNumber);
    }

    /**
     * Returns the key untouched for the six listed flows, and formats it through the phone helper
     * for all others, such as AFTER_SCAN or the registration flows. A null trigger throws from the
     * switch.
     */
    public String localizeIfNeeded(String key, OnboardingTrigger trigger) {
        switch (trigger) {
            case REWARD_REDEEM:
            case NEW_DEVICE:
            case VERIFY_EMAIL:
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case TWO_FA_ENFORCED:
                return key;
            default:
                return localizeText(key);
        }
    }

    public boolean isApiResponseSuccessful(ApiResponse response) {
        return useCases.hasErrorCode(response);
    }

    public PhoneNumberHelper getTextProvider() {
        return textProvider;
    }

    public boolean isProfileLoaded() {
        return profileLoaded;
    }

    /**
     * Three-way split: phone number change, existing user (sign-ins and TWO_FA_ENFORCED), and new
     * registration for every other flow.
     */
    public String getPhoneNumberScreenName() {
        String screenName;
        switch (flowType) {
            case VERIFY_EMAIL:
                screenName = "2fa_phone_number_change_phone_number_input";
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case TWO_FA_ENFORCED:
                screenName = "2fa_existing_user_phone_number_input";
                break;
            default:
                screenName = "2fa_new_reg_phone_number_input";
                break;
        }
        return screenName;
    }

    /**
     * Only REQUEST_VERIFY_EMAIL_SUCCESS_FOR_ADD_NUMBER gets the add-number name. Every other flow,
     * null included, gets the default, since == does not throw on null.
     */
    private String getEmailConfirmScreenName() {
        if (flowType == OnboardingTrigger.REQUEST_VERIFY_EMAIL_SUCCESS_FOR_ADD_NUMBER) {
            return "email_confirmation_to_add_phone_number";
        }
        return "2fa_email_confirmation";
    }

    private String getChangeEmailSupportScreenName() {
        if (flowType == OnboardingTrigger.REQUEST_VERIFY_EMAIL_SUCCESS_FOR_ADD_NUMBER) {
            return "email_confirmation_to_add_phone_number_to_change_email_customer_support";
        }
        return "2fa_change_email_customer_support";
    }

    private String getSendEmailAgainScreenName() {
        if (flowType == OnboardingTrigger.REQUEST_VERIFY_EMAIL_SUCCESS_FOR_ADD_NUMBER) {
            return "email_confirmation_to_add_phone_number_to_send_email_again";
        }
        return "2fa_send_email_again";
    }

    /**
     * Records the safety code error event for the flow; TWO_FA_ENFORCED and other unlisted flows
     * record nothing.
     */
    public void trackSafetyCodeError() {
        switch (flowType) {
            case REWARD_REDEEM:
                trackRewardRedeemSafetyCodeError();
                break;
            case NEW_DEVICE:
                trackNewDeviceSafetyCodeError();
                break;
            case VERIFY_EMAIL:
                trackPhoneChangeSafetyCodeError();
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                trackSignInSafetyCodeError();
                break;
            case AFTER_SCAN:
                trackAfterScanSafetyCodeError();
                break;
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                trackRegistrationSafetyCodeError();
                break;
            default:
                break;
        }
    }

    /**
     * Holds one copy of each dependency and passes the same objects to every view model it
     * creates, so those view models share one preferences store, repository and tracker.
     */
    public static class TwoFactorAuthViewModelFactory implements ViewModelProvider.Factory {

        private final AnalyticsTracker analyticsTracker;
        private final PhoneNumberHelper textProvider;
        private final TwoFactorAuthContentProvider screenArgs;
        private final PgRepository repository;
        private final PgFirebaseRemoteConfigs remoteConfigs;
        private final TwoFactorAuthPreferences storage;
        private final ApiErrorChecker useCases;
        private final ProfileService profileFetcher;
        private final TimeProvider clock;
        private final TwoFactorTokenValidator tokenValidator;
        private final TwoFAConfigurationProvider phoneNumberConfigs;
        private final TranslationStore translations;
        private final EnvironmentConfig phoneNumberRules;
        private final AppDependencies host;
        private final DeepLinkParamsProvider deepLinkHandler;

        /**
         * Marked with javax.inject so an injection container can build the factory. The
         * constructor is package-private, so only code in this package can call it directly.
         */
        @Inject
        TwoFactorAuthViewModelFactory(AppDependencies appDependencies, AnalyticsTracker analyticsTracker, PhoneNumberHelper textProvider, TwoFactorAuthContentProvider screenArgs, PgRepository repository, PgFirebaseRemoteConfigs remoteConfigs, TwoFactorAuthPreferences storage, ApiErrorChecker useCases, ProfileService profileFetcher, TimeProvider clock, TwoFactorTokenValidator tokenValidator, TwoFAConfigurationProvider phoneNumberConfigs, TranslationStore translations, EnvironmentConfig phoneNumberRules, DeepLinkParamsProvider deepLinkHandler) {
            host = appDependencies;
            this.analyticsTracker = analyticsTracker;
            this.textProvider = textProvider;
            this.screenArgs = screenArgs;
            this.repository = repository;
            this.remoteConfigs = remoteConfigs;
            this.storage = storage;
            this.useCases = useCases;
            this.profileFetcher = profileFetcher;
            this.clock = clock;
            this.tokenValidator = tokenValidator;
            this.phoneNumberConfigs = phoneNumberConfigs;
            this.translations = translations;
            this.phoneNumberRules = phoneNumberRules;
            this.deepLinkHandler = deepLinkHandler;
        }

        /**
         * Ignores modelClass and returns a new TwoFactorAuthViewModel whatever class is requested.
         */
        @Override
        public ViewModel create(Class modelClass) {
            return new TwoFactorAuthViewModel(host, analyticsTracker, textProvider, screenArgs, repository, remoteConfigs, storage, useCases, profileFetcher, clock, tokenValidator, phoneNumberConfigs, translations, phoneNumberRules, deepLinkHandler);
        }
    }
}
