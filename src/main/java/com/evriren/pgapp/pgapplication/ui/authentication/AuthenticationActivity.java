/*
 * Hosts the sign-in and registration screens and sends the user on to two-factor checks, a survey,
 * a referral welcome screen or home. Static launchers put a root fragment name and a deep link
 * into the intent, setupWindow copies them into fields, and getRootFragment turns the name into a
 * fragment, falling back to sign-in. Each startTwoFa method records its flow in twoFaFlowType, and
 * onActivityResult uses it to pick the registration path (survey, then referral) or the sign-in
 * path (profile fetch, then referral). The flow type and social token and provider survive
 * recreation through the saved-state bundle.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BirthDateFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.DataConsentFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.ProfilingOptInFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep1Fragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.AddReferralCodeFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration.TwoFactorAuthRegistrationFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeFragment;
import com.evriren.pgapp.pgapplication.ui.survey.SurveyFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.pg.clubpampers.android.pl.R;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * Container activity for authentication
 */
public class AuthenticationActivity extends BaseActivity {

    /**
     * Injected factory for the activity-scoped RegistrationViewModel; it must be set before
     * onCreate reaches the ViewModelProvider call, or the lookup has no factory.
     */
    @Inject
    RegistrationViewModel.Factory activityViewModelFactory;

    /**
     * Injected factory for the AccountViewModel kept in authViewModel, which drives session,
     * survey and referral lookups.
     */
    @Inject
    AccountViewModel.Factory viewModelFactory3;

    /**
     * Intent extra keys: the root fragment name read by getRootFragment, and the deep link later
     * handed to HomeActivity by goHome.
     */
    private static final String KEY_ROOT_FRAG = "key_root_fragment";
    private static final String KEY_DEEP_LINK = "key_deep_link";
    /**
     * Keys for the saved-state bundle only, not for intent extras.
     */
    private static final String TWO_FA_FLOW_TYPE = "TWO_FA_FLOW_TYPE";
    private static final String SOCIAL_TOKEN = "SOCIAL_TOKEN";
    private static final String SOCIAL_PROVIDER = "SOCIAL_PROVIDER";
    /**
     * Boolean extra that only launchTwoFaAfterEmailChange sets; every other launcher leaves it
     * absent, so it reads false.
     */
    private static final String IS_FROM_PROFILE_AFTER_CHANGE_EMAIL = "key_is_from_profile_after_change_email";

    /**
     * Holds a simple class name (sign-in, join-us, onboarding-dependent, welcome) or a fully
     * qualified one (registration steps), matching how each launcher writes it; a null or unknown
     * value gives the sign-in screen.
     */
    String rootFragment;
    private String deepLink;

    RegistrationViewModel activityViewModel;
    protected AccountViewModel authViewModel;

    /**
     * The last two-factor flow this activity started; handleTwoFaResult switches on it when the
     * two-factor screen returns OK.
     */
    private OnboardingTrigger twoFaFlowType;
    /**
     * Carried across recreation through the saved-state bundle and written nowhere else here.
     */
    private String socialToken;
    private String socialProvider;
    private boolean isFromProfileAfterChangeEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_activity);

        // Only a recreated activity has a bundle; the instanceof check also skips a missing value,
        // leaving twoFaFlowType null.
        if (savedInstanceState != null) {
            Serializable flowType = savedInstanceState.getSerializable(TWO_FA_FLOW_TYPE);
            if (flowType instanceof OnboardingTrigger) {
                this.twoFaFlowType = (OnboardingTrigger) flowType;
            }

            this.socialToken = savedInstanceState.getString(SOCIAL_TOKEN);
            this.socialProvider = savedInstanceState.getString(SOCIAL_PROVIDER);
        }

        // Both view models come from ViewModelProvider with this activity as owner, so they
        // outlive configuration changes while fields above are rebuilt.
        activityViewModel = new ViewModelProvider(this, activityViewModelFactory).get(RegistrationViewModel.class);
        authViewModel = new ViewModelProvider(this, viewModelFactory3).get(AccountViewModel.class);

        // Variant B shows the primary-colour status bar and turns fullscreen off.
        if (activityViewModel.isVariantB()) {
            setStatusBarColor(R.color.colorPrimary);
            setFullscreen(false);
        }

        // An onboarding-dependent root is swapped for the fully qualified name of the fragment the
        // registration view model picks. For example, if it returns an EmailOptInFragment,
        // rootFragment becomes that full name and getRootFragment builds an EmailOptInFragment
        // through the getName branches; a fragment class not listed there would fall back to
        // sign-in.
        if (OnboardingDependentFragment.class.getSimpleName().equalsIgnoreCase(rootFragment)) {
            rootFragment = activityViewModel.getRegistrationFragment().getClass().getName();
        }
        initFragNav(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // onDestroy also runs when the activity is recreated on a configuration change, so the
        // session and auth state are cleared then too.
        super.onDestroy();
        authViewModel.clearSession();
        authViewModel.resetAuthState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null and non-empty values are written; a missing key reads back as null, so an
        // empty token returns as null after recreation.
        if (twoFaFlowType != null) {
            outState.putSerializable(TWO_FA_FLOW_TYPE, twoFaFlowType);
        }
        if (!StringUtils.isNullOrEmpty(socialToken)) {
            outState.putString(SOCIAL_TOKEN, socialToken);
        }
        if (!StringUtils.isNullOrEmpty(socialProvider)) {
            outState.putString(SOCIAL_PROVIDER, socialProvider);
        }
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        // With no intent the fields keep their defaults: rootFragment stays null and the sign-in
        // screen is shown.
        if (getIntent() == null) {
            return;
        }
        Intent intent = getIntent();
        rootFragment = intent.getStringExtra(KEY_ROOT_FRAG);
        deepLink = intent.getStringExtra(KEY_DEEP_LINK);
        // Defaults to false when the extra is absent.
        isFromProfileAfterChangeEmail = intent.getBooleanExtra(IS_FROM_PROFILE_AFTER_CHANGE_EMAIL, false);
    }

    public boolean isFromProfileAfterChangeEmail() {
        return isFromProfileAfterChangeEmail;
    }

    /**
     * The index is ignored because there is one root. The first three names are compared as simple
     * names and the rest as full names, case-insensitively, so a name must be written the same way
     * its launcher writes it.
     */
    @Override
    public Fragment getRootFragment(int index) {

        if (JoinUsFragment.class.getSimpleName().equalsIgnoreCase(rootFragment)) {
            return JoinUsFragment.newInstance();
        } else if (OnboardingDependentFragment.class.getSimpleName().equalsIgnoreCase(rootFragment)) {
            return OnboardingDependentFragment.newInstance();
        } else if (WelcomeFragment.class.getSimpleName().equalsIgnoreCase(rootFragment)) {
            return WelcomeFragment.create();
        } else if (EmailOptInFragment.class.getName().equalsIgnoreCase(rootFragment)) {
            return EmailOptInFragment.newInstance();
        } else if (ProfilingOptInFragment.class.getName().equalsIgnoreCase(rootFragment)) {
            return ProfilingOptInFragment.newInstance();
        } else if (DataConsentFragment.class.getName().equalsIgnoreCase(rootFragment)) {
            return DataConsentFragment.newInstance();
        } else if (BirthDateFragment.class.getName().equalsIgnoreCase(rootFragment)) {
            return BirthDateFragment.newInstance();
        } else if (AddReferralCodeFragment.class.getName().equalsIgnoreCase(rootFragment)) {
            return AddReferralCodeFragment.newInstance();
        } else if (RegistrationStep1Fragment.class.getName().equalsIgnoreCase(rootFragment)) {
            return RegistrationStep1Fragment.newInstance();
        } else if (TwoFactorAuthRegistrationFragment.class.getName().equalsIgnoreCase(rootFragment)){
            return TwoFactorAuthRegistrationFragment.newInstance();
        } else if (HomeRegistrationOptInFragment.class.getName().equalsIgnoreCase(rootFragment)) {
            return HomeRegistrationOptInFragment.newInstance();
        }
        // Reached for null, empty or unmatched names, including the simple name that launchSignIn
        // writes.
        return SignInFragment.newInstance();
    }

    @Override
    public int getNumberOfRootFragments() {
        return 1;
    }

    /**
     * Launchers with no deep link pass an empty string rather than null, so goHome gets an empty
     * deep link.
     */
    public static void launchSignIn(Context context) {
        launchWithFragment(context, SignInFragment.class.getSimpleName(), "");
    }

    public static void launchJoinUs(Context context) {
        launchWithFragment(context, JoinUsFragment.class.getSimpleName(), "");
    }

    /**
     * Each listed step opens this activity on its matching fragment by full class name; any other
     * step starts nothing.
     */
    public static void launchRegistrationStep(RegistrationVarBSteps registrationVarBSteps, Context context) {
        switch (registrationVarBSteps) {
            case EMAIL_OPT_IN:
                launchWithFragment(context, EmailOptInFragment.class.getName(), "");
                break;
            case BABY_BIRTHDAY:
                launchWithFragment(context, BirthDateFragment.class.getName(), "");
                break;
            case IN_APP_DATA_CONSENT:
                launchWithFragment(context, DataConsentFragment.class.getName(), "");
                break;
            case PROFILE_OPT_IN:
                launchWithFragment(context, ProfilingOptInFragment.class.getName(), "");
                break;
            case ADD_REFERRAL_CODE:
                launchWithFragment(context, AddReferralCodeFragment.class.getName(), "");
                break;
            case SCAN_ONBOARDING:
                launchWithFragment(context, RegistrationStep1Fragment.class.getName(), "");
                break;
            case TWO_FA_SCREEN:
                launchWithFragment(context, TwoFactorAuthRegistrationFragment.class.getName(), "");
                break;
            case BIOMETRICS_SCREEN:
                launchWithFragment(context, HomeRegistrationOptInFragment.class.getName(), "");
                break;
            default:
                break;
        }
    }

    /**
     * Builds its own intent because launchWithFragment writes only the fragment name and deep
     * link, not the change-email flag.
     */
    public static void launchTwoFaAfterEmailChange(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(KEY_ROOT_FRAG, TwoFactorAuthRegistrationFragment.class.getName());
        intent.putExtra(KEY_DEEP_LINK, "");
        intent.putExtra(IS_FROM_PROFILE_AFTER_CHANGE_EMAIL, true);
        context.startActivity(intent);
    }

    public static void launchOnboardingDependent(Context context, String deepLink) {
        launchWithFragment(context, OnboardingDependentFragment.class.getSimpleName(), deepLink);
    }

    public static void launchReferralWelcome(Context context) {
        launchWithFragment(context, WelcomeFragment.class.getSimpleName(), "");
    }

    private static void launchWithFragment(Context context, String fragmentName, String deepLink) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(KEY_ROOT_FRAG, fragmentName);
        intent.putExtra(KEY_DEEP_LINK, deepLink);
        context.startActivity(intent);
    }

    /**
     * Hands the stored deep link and the inherited deepLinkHandler to HomeActivity, then finishes
     * so this activity leaves the back stack.
     */
    public void goHome() {
        HomeActivity.launch(this, deepLink, deepLinkHandler);
        finish();
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * The flow type is recorded after the launch call; onActivityResult later reads it to decide
     * where the user goes next.
     */
    public void startTwoFaAfterEmailRegistration(String phoneNumber) {
        OnboardingTrigger flowType = OnboardingTrigger.AFTER_EMAIL_REGISTRATION;
        TwoFactorAuthActivity.startWithPhone(this, flowType, phoneNumber);
        twoFaFlowType = flowType;
    }

    public void startTwoFaNewDevice() {
        OnboardingTrigger flowType = OnboardingTrigger.NEW_DEVICE;
        TwoFactorAuthActivity.start(this, flowType);
        twoFaFlowType = flowType;
    }

    public void startTwoFaAfterEmailSignIn() {
        OnboardingTrigger flowType = OnboardingTrigger.AFTER_EMAIL_SIGN_IN;
        TwoFactorAuthActivity.start(this, flowType);
        twoFaFlowType = flowType;
    }

    public void startTwoFaEnforced() {
        OnboardingTrigger flowType = OnboardingTrigger.TWO_FA_ENFORCED;
        TwoFactorAuthActivity.start(this, flowType);
        twoFaFlowType = flowType;
    }

    /**
     * Uses the same enforced flow type as startTwoFaEnforced but sends the token through the
     * startWithPhone argument that other callers use for a phone number.
     */
    public void startTwoFaEnforcedWithToken(String token) {
        OnboardingTrigger flowType = OnboardingTrigger.TWO_FA_ENFORCED;
        TwoFactorAuthActivity.startWithPhone(this, flowType, token);
        twoFaFlowType = flowType;
    }

    /**
     * The keep-signed-in choice is passed straight to the account view model's setFeedEnabled.
     */
    public void setKeepSignedIn(boolean keepSignedIn) {
        authViewModel.setFeedEnabled(keepSignedIn);
    }

    /**
     * A true referral status opens the welcome fragment; false or null goes home and finishes.
     */
    public void observeSignInResult() {
        authViewModel.getReferralStatus().observe(this, result -> handleReferralResult((Boolean) result));
    }

    private void handleReferralResult(Boolean canShowWelcome) {
        if (Boolean.TRUE.equals(canShowWelcome)) {
            openFragmentDeferred(WelcomeFragment.create());
        } else {
            goHome();
        }
    }

    /**
     * The loading overlay shown here is hidden in handleSurveyResult when the survey lookup
     * delivers.
     */
    public void observeSocialRegistration() {
        showLoading();
        authViewModel.fetchSurveyData().observe(this, result -> handleSurveyResult((Boolean) result));
    }

    /**
     * Trace for the A/B variant: survey false leads to observeEmailSignIn; a false referral status
     * there calls observeSignInResult, which observes the same status again and goes home on
     * false. Without the variant, the welcome-or-home check runs once.
     */
    private void handleSurveyResult(Boolean canShowSurvey) {
        hideLoadingOverlay();
        if (Boolean.TRUE.equals(canShowSurvey)) {
            openFragmentDeferred(SurveyFragment.newInstance());
        } else {
            if (userViewModel.isAbVariantEnabled()) {
                observeEmailSignIn();
            } else {
                observeSignInResult();
            }
        }
    }

    public void observeEmailSignIn() {
        authViewModel.getReferralStatus().observe(this, result -> handleReferralSignIn((Boolean) result));
    }

    private void handleReferralSignIn(Boolean canShowWelcome) {
        if (Boolean.TRUE.equals(canShowWelcome)) {
            openFragmentDeferred(WelcomeFragment.create());
        } else {
            observeSignInResult();
        }
    }

    /**
     * Posting to the content view runs the replacement on a later main-thread pass instead of
     * inside the observer callback that asked for it.
     */
    private void openFragmentDeferred(BaseFragment fragment) {
        findViewById(android.R.id.content).post(() -> showFragment(fragment));
    }

    private void showFragment(BaseFragment fragment) {
        replaceFragment(fragment, getDefaultTransition());
    }

    /**
     * Request 998 with OK or CANCELED returns early without calling super; any other result code,
     * and every other request, reaches super. Example: 998 with RESULT_CANCELED marks the view
     * model busy and goes down the survey path, the same as a successful registration flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 998: two-factor flow started from this screen, 961: registration, 960: sign in
        if (requestCode == 998) {
            if (resultCode == Activity.RESULT_OK) {
                activityViewModel.setBusy(true);
                handleTwoFaResult();
                return;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                activityViewModel.setBusy(true);
                observeSocialRegistration();
                return;
            }
        } else if (requestCode == 961) {
            if (resultCode == Activity.RESULT_OK) {
                // The current activity finishes before a fresh instance opens on the two-factor
                // registration step.
                finish();
                launchRegistrationStep(RegistrationVarBSteps.TWO_FA_SCREEN, this);
            }
        } else if(requestCode == 960) {
            if(resultCode == Activity.RESULT_OK) {
                // Finishes and reopens this activity on the sign-in screen.
                finish();
                launchSignIn(this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registration flows go to the survey check; sign-in, enforced and new-device flows fetch the
     * profile first and continue in handleProfileState.
     */
    private void handleTwoFaResult() {
        switch (twoFaFlowType) {
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                observeSocialRegistration();
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case TWO_FA_ENFORCED:
            case NEW_DEVICE:
                showLoading();
                userViewModel.fetchProfileWithFlag(false).observe(this, result -> handleProfileState((ProfileResult) result));
                break;
            default:
                break;
        }
    }

    /**
     * A failed fetch shows the errors under the "login" context and stops. On success, a profile
     * that needs the two-factor prompt opens the registration view model's fragment; otherwise the
     * A/B variant decides between the double referral check and the single one.
     */
    private void handleProfileState(ProfileResult result) {
        hideLoadingOverlay();
        if (!result.isSuccess()) {
            handleErrorList("login", result.getErrors(), result.getErrorMessage(), result.getEndpoint(), result.getHttpCode());
            return;
        }

        Profile profile = result.getProfile();
        if (userViewModel.shouldShowTwoFaPrompt(profile)) {
            openFragmentDeferred(activityViewModel.getRegistrationFragment());
        } else if (userViewModel.isAbVariantEnabled()) {

            observeEmailSignIn();
        } else {
            observeSignInResult();
        }
    }
}
