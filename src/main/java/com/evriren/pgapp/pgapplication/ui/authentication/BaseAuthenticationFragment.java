/*
 * Signs users in with an e-mail address or phone number and a password, then decides which screen
 * comes next: a two-factor prompt, a registration step, biometric setup or the host activity's
 * default flow. A sign-in goes performSignIn → observeSignInResult → handleSignInResult →
 * completeSignIn → routeAfterAuth, which either calls a method on AuthenticationActivity or shows
 * a registration fragment through openRegistrationStep. A second path, checkRegisteredUser →
 * handleRegisteredUserResponse → showMultipleAccountsDialog, shows the account-limit dialog.
 * authViewModel and profileViewModel are created in onAttach against the host activity, so
 * fragments of one activity share them, and they stay null before attach.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps;
import com.evriren.pgapp.api.responses.CheckRegisteredUserResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BaseRegistrationFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BirthDateFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.DataConsentFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.ProfilingOptInFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep1Fragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationVarBStepResolver;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.AddReferralCodeFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorAuthRegistrationFragment;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsHomeStore;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.uiutilities.AuthFlow;
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel;
import com.pg.clubpampers.android.pl.R;
import com.pg.service.dependent.DependentModel;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

/**
 * Subclasses start a sign-in through the final signIn methods and may override protected routing
 * hooks such as routeToDefaultScreen, openDefaultAuthScreen or routeAfterAuth to change where the
 * flow goes.
 */
public abstract class BaseAuthenticationFragment extends BaseFragment {
    /**
     * Activity-scoped registration view model, set by initViewModels; it stays null when the
     * fragment is attached without an activity.
     */
    protected RegistrationViewModel authViewModel;

    /**
     * Activity-scoped view model that routeAfterLogin reads through shouldShowSplash; it is set
     * together with authViewModel.
     */
    public SplashViewModel profileViewModel;

    /**
     * Factory for authViewModel; it must be set before onAttach runs initViewModels.
     */
    @Inject
    RegistrationViewModel.Factory viewModelFactory4;

    /**
     * Factory for profileViewModel, with the same timing rule as the registration factory.
     */
    @Inject
    SplashViewModel.Factory profileViewModelFactory;

    /**
     * Receives the current profile id in logAccountId.
     */
    @Inject
    ValueAdvertisingRepository valueAdvertisingHelper;

    /**
     * Resolves which registration step to resume and runs the progress-bar animations.
     */
    @Inject
    protected RegistrationVarBStepResolver registrationVarBHelper;

    @Inject
    protected RewardsHomeStore feedNavigator;

    /**
     * Records clicks on the account-limit dialog buttons.
     */
    @Inject
    protected AccountsExceededTracker analytics;

    @Inject
    protected OktaAuthManager oktaManager2;

    @Inject
    protected AuthManager authManager;

    private void performSignIn(String email, String password, String mergeToken, String phone) {
        requestSso();

        // The base map comes from getAnalyticsParams, and the login fields are added into it.
        Map params = getAnalyticsParams();
        // The locale entry is sent only when the logger's locale flag is on.
        if (appLogger.isLocaleEnabled()) {
            params.put("locale", analyticsHelper.getLocale());
        }
        // An e-mail address takes precedence over a phone number
        if (!StringUtils.isNullOrEmpty(email)) {
            params.put("email", email);
        } else if (!StringUtils.isNullOrEmpty(phone)) {
            params.put("email_or_phone_number", phone);
        }
        // The password is sent even when it is empty.
        params.put("password", password);
        // TextUtils.isEmpty treats null as empty, so a null or empty merge token leaves the key
        // out.
        if (!TextUtils.isEmpty(mergeToken)) {
            params.put("mergeToken", mergeToken);
        }
        // The arguments go in the order params, mergeToken, password, email, which differs from
        // performSignIn's own parameter order.
        observeSignInResult(params, mergeToken, password, email);
    }

    /**
     * Closes the host screen before acting on the registered-user check.
     */
    private void onRegistrationCheckResult(ApiResponse result) {
        closeHostScreen();
        handleRegisteredUserResponse(result);
    }

    /**
     * Each listed step, SUCCESS included, counts as a signed-in result whose data is a
     * ProfileResult; any other step is shown as an error through showAccountError. Example: with a
     * non-empty merge token and step NO_DEPENDENT, the merge is tracked and routeAfterAuth
     * receives NO_DEPENDENT.
     */
    private void handleSignInResult(String email, String mergeToken, String password, AuthNavigationResult result) {
        closeHostScreen();
        switch (result.getStep()) {
            case ENFORCED_2FA_WITHOUT_PHONE_NUMBER:
            case ENFORCED_2FA_WITH_PHONE_NUMBER:
            case UNVERIFIED_USER_2FA:
            case UNVERIFIED_DEVICE_2FA:
            case NO_DEPENDENT:
            case REGISTER_VAR_B_DATA_CONSENT:
            case REGISTER_VAR_B_BABY_BIRTHDAY:
            case REGISTER_VAR_B_EMAIL_OPT_IN:
            case REGISTER_VAR_B_PROFILE_OPT_IN:
            case REGISTER_VAR_B_ADD_REFERRAL_CODE:
            case REGISTER_VAR_B_SCAN_ONBOARDING:
            case REGISTER_VAR_B_2FA:
            case ADD_BIOMETRIC:
            case SUCCESS:
                String userEmail = email;
                Profile profile = ((ProfileResult) result.getData()).getProfile();
                // A non-empty merge token means this sign-in merged accounts, so the merge is
                // tracked.
                if (!TextUtils.isEmpty(mergeToken)) {
                    authViewModel.trackAccountMerged();
                }
                // Biometric enrollment is offered only after a sign-in without an account merge
                if (authViewModel.canSetUpBiometricLogin() && mergeToken.isEmpty()) {
                    // When this view model flag is on, the credentials stored for biometrics use
                    // the profile's e-mail instead of the identifier the user typed.
                    if (authViewModel.isLocaleDateFormat()) {
                        userEmail = profile.getEmail();
                    }
                    // The step is replaced by ADD_BIOMETRIC, so the biometrics screen opens
                    // whatever step the server returned. For example, REGISTER_VAR_B_EMAIL_OPT_IN
                    // still leads to the biometrics screen.
                    storeBiometricCredentials(userEmail, password, AuthFlow.ADD_BIOMETRICS_AFTER_SIGN_IN);
                    completeSignIn(profile, AuthNavigationResult.AuthStep.ADD_BIOMETRIC);
                    break;
                } else {
                    // Without biometric setup, the server's step is routed unchanged.
                    completeSignIn(profile, result.getStep());
                    break;
                }
            default:
                showAccountError(result);
                break;
        }
    }

    /**
     * Primary button of the account-limit dialog; it only records the click.
     */
    private void onLetsSignInClicked(View v) {
        trackLetsSignIn();
    }

    /**
     * Secondary button of the account-limit dialog, present only when the change-email option is
     * shown.
     */
    private void onUpdateEmailClicked(View v) {
        openChangeEmail();
    }

    /**
     * The dependent state can arrive several times. LOADING calls requestSso again, SUCCEEDED
     * finishes registration, and any other state shows the returned errors with the endpoint and
     * status code.
     */
    private void handleDependentResult(DependentModel result) {
        switch (result.getCurrentState()) {
            case LOADING:
                requestSso();
                break;
            case SUCCEEDED:
                onSignInSucceeded();
                break;
            default:
                showErrorList(getTitle3(), result.getErrors(), result.getApiResponse(), result.getApiEndpoint(), result.getApiStatusCode());
                break;
        }
    }

    /**
     * Creates the dependent from the freshly fetched profile with the chosen birthday and observes
     * it for the view's lifetime.
     */
    private void saveBirthdayProfile(Date selectedBirthday, ProfileResult result) {
        authViewModel.createDependentState(authViewModel.getDependentFromProfile(result), selectedBirthday, result)
                .observe(getViewLifecycleOwner(), (Object it) -> handleDependentResult((DependentModel) it));
    }

    /**
     * The result is observed with the fragment itself as lifecycle owner, not its view, unlike the
     * other observers here.
     */
    private void observeSignInResult(Map params, String mergeToken, String password, String email) {
        viewModel.login(params).observe(this, (Object it) -> handleSignInResult(email, mergeToken, password, (AuthNavigationResult) it));
    }

    /**
     * Like each AuthenticationActivity call below, this does nothing when the fragment has no
     * activity or the host is another activity type, because instanceof is false for null.
     */
    private void showEnforced2faWithoutPhone() {
        if (getActivity() instanceof AuthenticationActivity) {
            ((AuthenticationActivity) getActivity()).startTwoFaEnforced();
        }
    }

    private void showEnforced2faWithPhone(String smsPhoneNumber) {
        if (getActivity() instanceof AuthenticationActivity) {
            ((AuthenticationActivity) getActivity()).startTwoFaEnforcedWithToken(smsPhoneNumber);
        }
    }

    /**
     * When isNotVerified returns false, the user goes to the two-factor screen after e-mail
     * registration, with the given e-mail. When it returns true, the new-device prompt opens
     * instead.
     */
    private void handleUnverifiedUser(String email, Profile profile) {
        if (!sharedViewModel.isNotVerified(profile)) {
            if (getActivity() instanceof AuthenticationActivity) {
                ((AuthenticationActivity) getActivity()).startTwoFaAfterEmailRegistration(email);
            }
        } else {
            setTwoFactorPrompt(true);
        }
    }

    /**
     * true opens the new-device prompt; false opens the prompt shown after e-mail sign-in.
     */
    private void setTwoFactorPrompt(boolean unverifiedDevice) {
        if (getActivity() instanceof AuthenticationActivity) {
            if (unverifiedDevice) {
                ((AuthenticationActivity) getActivity()).startTwoFaNewDevice();
            } else {
                ((AuthenticationActivity) getActivity()).startTwoFaAfterEmailSignIn();
            }
        }
    }

    /**
     * Uses the activity as the store owner, so each fragment of that activity gets the same
     * instances.
     */
    private void initViewModels() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            authViewModel = new ViewModelProvider(activity, viewModelFactory4).get(RegistrationViewModel.class);
            profileViewModel = new ViewModelProvider(activity, profileViewModelFactory).get(SplashViewModel.class);
        }
    }

    protected final void signInWithPhone(String phone, String password) {
        // The empty e-mail makes performSignIn send the phone under "email_or_phone_number".
        performSignIn("", password, "", phone);
    }

    protected final void signInWithPhoneOrEmail(String phoneOrEmail, String password, String mergeToken) {
        // When viewModel reports biometrics as available, the identifier goes out under the phone
        // key; otherwise it goes under the e-mail key.
        if (viewModel.isBiometricAvailable()) {
            performSignIn("", password, mergeToken, phoneOrEmail);
        } else {
            performSignIn(phoneOrEmail, password, mergeToken, "");
        }
    }

    /**
     * Asks the server whether this device's user is already registered, sending the device
     * parameters as headers. The answer goes to handleRegisteredUserResponse after the host screen
     * is closed.
     */
    protected void checkRegisteredUser() {
        Map headers = analyticsHelper.getDeviceParams();
        requestSso();
        sharedViewModel.fetchRegisteredUser(headers).observe(getViewLifecycleOwner(), (Object result) -> {
            onRegistrationCheckResult((ApiResponse) result);
        });
    }

    /**
     * When a password is optional, the server check decides whether the change-email button is
     * offered; otherwise the dialog appears without it.
     */
    protected void continueRegistrationCheck() {
        if (authViewModel.isPasswordOptional()) {
            checkRegisteredUser();
        } else {
            showMultipleAccountsDialog(false);
        }
    }

    /**
     * Maps each auth step to one destination and returns at once. Two-factor steps go to the
     * activity's prompts, and NO_DEPENDENT shows the registration fragment from authViewModel.
     * REGISTER_VAR_B steps and ADD_BIOMETRIC open the matching registration fragment. Any other
     * step, SUCCESS among them, goes to routeToDefaultScreen. Example:
     * ENFORCED_2FA_WITH_PHONE_NUMBER passes the profile's SMS phone number to the activity.
     */
    protected void routeAfterAuth(Profile profile, AuthNavigationResult.AuthStep authStep) {
        switch (authStep) {
            case ENFORCED_2FA_WITHOUT_PHONE_NUMBER:
                showEnforced2faWithoutPhone();
                return;
            case ENFORCED_2FA_WITH_PHONE_NUMBER:
                showEnforced2faWithPhone(profile.getSmsPhoneNumber());
                return;
            case UNVERIFIED_USER_2FA:
                setTwoFactorPrompt(false);
                return;
            case UNVERIFIED_DEVICE_2FA:
                setTwoFactorPrompt(true);
                return;
            case NO_DEPENDENT:
                presentFragment(authViewModel.getRegistrationFragment());
                return;
            case REGISTER_VAR_B_DATA_CONSENT:
                openRegistrationStep(RegistrationVarBSteps.IN_APP_DATA_CONSENT);
                return;
            case REGISTER_VAR_B_BABY_BIRTHDAY:
                openRegistrationStep(RegistrationVarBSteps.BABY_BIRTHDAY);
                return;
            case REGISTER_VAR_B_EMAIL_OPT_IN:
                openRegistrationStep(RegistrationVarBSteps.EMAIL_OPT_IN);
                return;
            case REGISTER_VAR_B_PROFILE_OPT_IN:
                openRegistrationStep(RegistrationVarBSteps.PROFILE_OPT_IN);
                return;
            case REGISTER_VAR_B_ADD_REFERRAL_CODE:
                openRegistrationStep(RegistrationVarBSteps.ADD_REFERRAL_CODE);
                return;
            case REGISTER_VAR_B_SCAN_ONBOARDING:
                openRegistrationStep(RegistrationVarBSteps.SCAN_ONBOARDING);
                return;
            case REGISTER_VAR_B_2FA:
                openRegistrationStep(RegistrationVarBSteps.TWO_FA_SCREEN);
                return;
            case ADD_BIOMETRIC:
                openRegistrationStep(RegistrationVarBSteps.BIOMETRICS_SCREEN);
                return;
            default:
                routeToDefaultScreen();
                return;
        }
    }

    /**
     * A failed call, missing data or a user who is not registered each show the dialog without the
     * change-email button. Otherwise the user id is saved as the e-mail change code before the
     * dialog with that button appears, so the code is already set when the button is tapped.
     */
    protected void handleRegisteredUserResponse(ApiResponse result) {
        if (!result.isSuccessful() || result.data == null || !((CheckRegisteredUserResponse) result.data).getRegisteredUser()) {
            showMultipleAccountsDialog(false);
            return;
        }
        sharedViewModel.setEmailChangeCode(((CheckRegisteredUserResponse) result.data).getUserId());

        showMultipleAccountsDialog(true);
    }

    /**
     * Clears the session and keeps the value from getTitle3 as the saved e-mail before pushing the
     * reset screen.
     */
    protected void resetPassword() {
        viewModel.clearSession();
        viewModel.setSavedEmail(getTitle3());
        pushFragmentWithAnim(ResetPasswordFragment.newInstance(true), getResetPasswordAnim());
    }

    protected void trackLetsSignIn() {
        analytics.trackCtaClick("accounts_exceeded_lets_sign_in");
    }

    /**
     * The change-email screen starts only when sharedViewModel reports a connection; otherwise the
     * notification settings are opened.
     */
    protected void openChangeEmail() {
        analytics.trackCtaClick("accounts_exceeded_update_email");
        if (sharedViewModel.isConnected()) {
            ChangeEmailActivity.Companion.startForResult(ChangeEmailActivity.ChangeEmailFlowType.AUTHENTICATION, requireActivity(), false, 960);
        } else {
            ViewUtils.openNotificationSettings(context);
        }
    }

    /**
     * Assumes the step's data is a ProfileResult and shows its errors, message, endpoint and HTTP
     * code.
     */
    protected void showAccountError(AuthNavigationResult authState) {
        ProfileResult profileResult = (ProfileResult) authState.getData();
        showErrorList(getTitle3(), profileResult.getErrors(), profileResult.getErrorMessage(), profileResult.getEndpoint(), profileResult.getHttpCode());
    }

    protected final void completeSignIn(Profile profile, AuthNavigationResult.AuthStep step) {
        // The auth state is reset before navigating.
        viewModel.resetAuthState();
        routeAfterAuth(profile, step);
    }

    /**
     * Does nothing when there is no stored profile. Otherwise the resolver picks the step from the
     * profile and from whether it has dependents.
     */
    protected void resumeRegistration() {
        Profile storedProfile = sharedViewModel.getCurrentProfile();
        if (storedProfile != null) {
            openRegistrationStep(registrationVarBHelper.resolveStep(sharedViewModel.hasDependents(storedProfile), storedProfile, true));
        }
    }

    /**
     * Runs after the dependent is saved: it closes the host screen, records the added baby and
     * completes registration.
     */
    protected void onSignInSucceeded() {
        closeHostScreen();
        authViewModel.trackBabyAdded();
        authViewModel.completeRegistration();
    }

    /**
     * The A/B flag chooses between the activity's e-mail sign-in observer and its plain sign-in
     * observer.
     */
    protected void routeToDefaultScreen() {
        if (getActivity() instanceof AuthenticationActivity) {
            if (sharedViewModel.isAbVariantEnabled()) {
                ((AuthenticationActivity) getActivity()).observeEmailSignIn();
            } else {
                ((AuthenticationActivity) getActivity()).observeSignInResult();
            }
        }
    }

    /**
     * The default destination is the activity's social-registration observer.
     */
    protected void openDefaultAuthScreen() {
        if (getActivity() instanceof AuthenticationActivity) {
            ((AuthenticationActivity) getActivity()).observeSocialRegistration();
        }
    }

    public void showAuthCompleted() {
        if (getActivity() instanceof AuthenticationActivity) {
            ((AuthenticationActivity) getActivity()).goHome();
        }
    }

    /**
     * Checks three outcomes in order. First comes two-factor handling, when the feature is on, the
     * view model wants it during registration and shouldSkipVerification is not TRUE (null also
     * counts as not skipping). Next comes the default screen, when no two-factor prompt is due or
     * no splash should show. Otherwise the registration fragment is shown.
     */
    protected void routeAfterLogin(String email) {
        final Profile profile = sharedViewModel.getCurrentProfile();
        if (sharedViewModel.isTwoFactorFeatureOn()
                && viewModel.shouldShowTwoFaInRegister()
                && !Boolean.TRUE.equals(sharedViewModel.shouldSkipVerification(profile, false))) {
            handleUnverifiedUser(email, profile);
        } else if (!sharedViewModel.shouldShowTwoFaPrompt(profile)
                || !profileViewModel.shouldShowSplash()) {
            openDefaultAuthScreen();
        } else {
            presentFragment(authViewModel.getRegistrationFragment());
        }
    }

    /**
     * Steps without a matching fragment show nothing; the others are presented with a null
     * animation argument.
     */
    protected void openRegistrationStep(RegistrationVarBSteps step) {
        BaseRegistrationFragment baseRegistrationFragment;
        switch (step) {
            case IN_APP_DATA_CONSENT:
                baseRegistrationFragment = DataConsentFragment.newInstance();
                break;
            case BABY_BIRTHDAY:
                baseRegistrationFragment = BirthDateFragment.newInstance();
                break;
            case EMAIL_OPT_IN:
                baseRegistrationFragment = EmailOptInFragment.newInstance();
                break;
            case PROFILE_OPT_IN:
                baseRegistrationFragment = ProfilingOptInFragment.newInstance();
                break;
            case ADD_REFERRAL_CODE:
                baseRegistrationFragment = AddReferralCodeFragment.newInstance();
                break;
            case SCAN_ONBOARDING:
                baseRegistrationFragment = RegistrationStep1Fragment.newInstance();
                break;
            case TWO_FA_SCREEN:
                baseRegistrationFragment = TwoFactorAuthRegistrationFragment.newInstance();
                break;
            case BIOMETRICS_SCREEN:
                baseRegistrationFragment = HomeRegistrationOptInFragment.newInstance();
                break;
            default:
                baseRegistrationFragment = null;
                break;
        }
        if (baseRegistrationFragment != null) {
            presentFragmentWithAnim(baseRegistrationFragment, null);
        }
    }

    /**
     * Records the flow and the credentials so that later screens can set up biometric login with
     * them.
     */
    void storeBiometricCredentials(String email, String password, AuthFlow authFlow) {
        authViewModel.setRegistrationFlow(authFlow);
        viewModel.setRegistrationDetails(email, password);
    }

    /**
     * The dialog cannot be cancelled, so the user leaves it through a button. The primary button
     * is always present; the change-email button appears only when requested.
     */
    protected void showMultipleAccountsDialog(boolean showChangeEmail) {
        GenericDialogFragment.Builder dialogBuilder = new GenericDialogFragment.Builder().setTitle(getTranslatedText2("user_accounts_limit_exceeded_popup_title")).setDescription(getTranslatedText2("user_accounts_exceeded_limit")).setPrimaryButtonTitle(getTranslatedText2("user_accounts_limit_exceeded_popup_primary_button")).setPrimaryClickListener(view -> onLetsSignInClicked(view)).setIconResource(R.drawable.ic_exclamation).setCancelable(false);
        if (showChangeEmail) {
            dialogBuilder.setSecondaryButtonTitle(getTranslatedText2("user_accounts_limit_exceeded_popup_secondary_button_change_email"));
            dialogBuilder.setSecondaryClickListener(view -> onUpdateEmailClicked(view));
        }
        ((AuthenticationInfoDialogFragment) dialogBuilder.buildAs(AuthenticationInfoDialogFragment.class)).show(getChildFragmentManager(), "multiple_accounts_alert_dialog");
    }

    protected void animateProgress(LottieAnimationView lottie, int lottieFrameMax, ProgressBar progressBar, int progress, int max) {
        // Uses a default duration of 500 ms.
        animateProgressWithDuration(lottie, lottieFrameMax, progressBar, progress, max, 500L);
    }

    protected void animateProgressWithDuration(LottieAnimationView lottie, int lottieFrameMax, ProgressBar progressBar, int progress, int max, long animationDuration) {
        registrationVarBHelper.animateProgress(lottie, lottieFrameMax, progressBar, progress, max, animationDuration);
    }

    protected void animateProgressSilently(LottieAnimationView lottie, int lottieFrameMax, ProgressBar progressBar, int progress, int max) {
        // Uses the same 500 ms duration but goes through the resolver's Lottie variant.
        registrationVarBHelper.animateProgressWithLottie(lottie, lottieFrameMax, progressBar, progress, max, 500L);
    }

    /**
     * Starts the birthday chain: fetch the profile, then saveBirthdayProfile, then
     * handleDependentResult.
     */
    protected void fetchProfileForBirthday(Date selectedBirthday) {
        sharedViewModel.fetchProfileWithFlag(true).observe(getViewLifecycleOwner(), (Object result) -> {
            saveBirthdayProfile(selectedBirthday, (ProfileResult) result);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The view models are created as soon as the fragment is attached, so they exist before
        // any view callback.
        initViewModels();
    }

    /**
     * Needs a current profile.
     */
    protected void logAccountId() {
        valueAdvertisingHelper.markItemSeen(sharedViewModel.getCurrentProfile().getId());
    }

    protected final void signInWithEmail(String email, String password) {
        // Empty phone and merge token, so only the e-mail identifier and the password are sent.
        performSignIn(email, password, "", "");
    }

    /**
     * With phone login enabled the identifier is sent as a phone number, otherwise as an e-mail
     * address.

     */
    protected final void signInAdaptive(String emailPhone, String password) {
        if (authViewModel.isPhoneLoginEnabled()) {
            signInWithPhone(emailPhone, password);
        } else {
            signInWithEmail(emailPhone, password);
        }
    }
}
