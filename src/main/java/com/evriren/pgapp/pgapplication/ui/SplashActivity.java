/*
 * Decides where the app goes at launch. onStart subscribes to the view model's startup check, and
 * handleSplashState turns each SplashResult event into an error dialog, an upgrade or shutdown
 * screen, or startApp. startApp applies analytics consent when allowed. continueLaunch then sends
 * guests to a direct target, the advertising screen or join-us, and fetches the profile for
 * signed-in users. A signed-in user passes the registration check, the optional two-factor check
 * and proceedAfterAuth before leaving. Results for request codes 998 and 307 feed two-factor and
 * optional-upgrade outcomes back into this chain.
 */
package com.evriren.pgapp.pgapplication.ui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost;
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry;
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsFlutterHost;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigResult;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity;
import com.evriren.pgapp.pgapplication.ui.common.OnboardingBaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown.AppShutdownActivity;
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayActivity;
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayType;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.rasp.RASPActivity;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel;
import com.pg.analytics.ScreenNameMissing;
import com.pg.analytics.Titled;
import com.pg.analytics.consent.ConsentManager;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

import javax.inject.Inject;

@DeepLink("pampersclubplnotif://generic")
public class SplashActivity extends OnboardingBaseActivity implements Titled {

  @Inject AccountViewModel.Factory twoFactorViewModelFactory;
  AccountViewModel twoFactorViewModel;
  SplashViewModel splashViewModel;
  @Inject SplashViewModel.Factory splashViewModelFactory;
  @BindView(R.id.splashTagLineTextView)
  TranslationTextView splashTagTextView;

  /**
   * Cleared only when the optional-upgrade screen returns RESULT_OK. The next onStart then skips
   * restarting the startup check, because continueLaunch has already been called directly.
   */
  private boolean shouldRefresh = true;

  private int getLayoutResId() {
    return splashViewModel.getLayoutId();
  }

  /**
   * Only the first element is tested. A non-empty list starting with an ApiResponse error goes to
   * handleErrorList with the event's title, message and code. Null data, an empty list or any
   * other payload shows the generic retry dialog instead.
   */
  private void handleProfileFetchError(SplashResult event) {
    Object obj = event.getData();
    if (obj instanceof List<?>) {
      List<?> errors = (List<?>) obj;
      if ((!errors.isEmpty()) && errors.get(0) instanceof ApiResponse.ErrorResponse.Error) {
        handleErrorList(getTitle3(), errors, event.getTitle(), event.getMessage(), event.getCode());
        return;
      }
    }
    showFetchErrorDialog("FETCH_PROFILE_2FA_ERROR_DIALOG");
  }

  @Override
  public String getTitle3() {
    return splashViewModel.getScreenName(this);
  }

  /**
   * The layout id comes from splashViewModel, so this must run before setContentView, and the
   * injected factories must already be set.
   */
  private void initViewModels() {
    splashViewModel =
        new ViewModelProvider(this, splashViewModelFactory).get(SplashViewModel.class);
    twoFactorViewModel =
        new ViewModelProvider(this, twoFactorViewModelFactory).get(AccountViewModel.class);
    splashViewModel.updateFeedPreferences();
    splashViewModel.trackLastOpenTime();
    splashViewModel.clearStartupFlag();
  }

  /**
   * Each call subscribes this activity to the LiveData returned by startConnectivityCheck. Both
   * onStart and the retry button enter the flow here, and every emitted SplashResult goes to
   * handleSplashState.
   */
  private void observeSplashState() {
    splashViewModel
        .startConnectivityCheck()
        .observe(
            this,
            remoteConfigResult -> handleSplashState((SplashResult) remoteConfigResult));
  }

  /**
   * Keeps the top activity of the last task that getAppTasks lists. No task, or no top activity,
   * counts as not being on the RASP screen. Example: if that top is RASPActivity this returns
   * false, and each caller skips its navigation.
   */
  private boolean isNotOnRaspScreen() {
    ComponentName topActivity = null;
    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.AppTask task : am.getAppTasks()) {
      topActivity = task.getTaskInfo().topActivity;
    }

    if (topActivity == null) {
      return true;
    }

    return !topActivity.getClassName().equals(RASPActivity.class.getName());
  }

  @Override
  public void openHome() {
    String deepLinkString = getDeepLinkData();
    String screenToOpen = StringExtensionsKt.getScreenToOpenParam(deepLinkString);

    // equalsIgnoreCase is false for a null parameter, so a missing or unmatched screen falls
    // through to the plain HomeActivity.launch branch.
    if ("refer_a_friend_scanned_success".equalsIgnoreCase(screenToOpen)) {
      HomeActivity.startFromDeepLink(
          this, deepLinkString, true, true, deepLinkHandler);
    } else if ("mpf_my_baby_section".equalsIgnoreCase(screenToOpen)) {
      // With no active Flutter host, a fresh HomeActivity starts from the link. Otherwise the link
      // goes to the HomeActivity held by the MBS bridge host, so no second home screen starts.
      // Only a non-home host activity leads to HomeActivity.launch.
      if (!MbsFlutterHost.Companion.hasActiveInstance()) {
        HomeActivity.startFromDeepLink(
            this, deepLinkString, true, true, deepLinkHandler);
      } else {

        BridgeHost bridgeHost = BridgeRegistry.Companion.getInstance().getMbsHost();

        if (bridgeHost.getActivity() instanceof HomeActivity) {
          // HomeActivity is currently running
          HomeActivity activity = (HomeActivity) bridgeHost.getActivity();
          activity.setPendingSectionLink(deepLinkString);
        } else {
          // HomeActivity is not currently running
          HomeActivity.launch(this, deepLinkString, deepLinkHandler);
        }
      }
    } else {
      HomeActivity.launch(this, deepLinkString, deepLinkHandler);
    }

    finish();
  }

  /**
   * A null result, or one without an event, is ignored. Events not listed below,
   * CONFIG_FETCH_FAILED and the two-factor events among them, reach the default branch, which
   * expects data to be a RemoteConfigResult or null.
   */
  private void handleSplashState(SplashResult event) {
    if (event == null || event.getEvent() == null) {
      return;
    }

    switch (event.getEvent()) {
      case NO_INTERNET:
        showNoInternet();
        break;
      case SSL_ERROR:
        {
          showSslError(getTitle3(), "ssl_error");
          break;
        }
      case APP_SHUTDOWN:
        showAppShutdown();
        break;
      case CONFIG_FETCH_SUCCESS:
        updateOrientationSetting();
        break;
      case FORCE_UPGRADE:
        showForceUpgrade();
        break;
      case OPTIONAL_UPGRADE:
        showOptionalUpgrade();
        break;
      // Here the data must be the ApiResponse describing the failure. The splash closes after
      // handleFailureResponse gets it.
      case SERVER_MAINTENANCE:
        handleFailureResponse(splashViewModel.getScreenName(this), (ApiResponse) event.getData());
        finish();
        break;
      case START_APP:
        startApp();
        break;
      case INITIALIZE_RASP:
        initTalsecSecurity();
        break;
      default:
        handleRemoteConfigFailure((RemoteConfigResult) event.getData());
    }
  }

  private void showAppShutdown() {
    AppShutdownActivity.start(this);
    finish();
  }

  /**
   * Handles the refetch started by handleTwoFactorSuccess. It first hides the overlay that
   * showLoading put up, then either proceeds or reports the errors and offers the retry dialog.
   */
  private void handleProfileResult(ProfileResult profileResult) {
    hideLoadingOverlay();
    if (profileResult.isSuccess()) {
      proceedAfterAuth();
    } else {
      handleErrorList(
          splashViewModel.getScreenName(this),
          profileResult.getErrors(),
          profileResult.getErrorMessage(),
          profileResult.getEndpoint(),
          profileResult.getHttpCode());
      showFetchErrorDialog("FETCH_PROFILE_2FA_ERROR_DIALOG");
    }
  }

  private void observeProfileForUser() {
    getFeatureConfigManager()
        .fetchProfileWithFlag(false)
        .observe(
            this,
            profileResult -> handleRegistrationProfile((ProfileResult) profileResult));
  }

  private void showNoInternet() {
    splashViewModel.trackAppOpen();
    showErrorDialog(
        translate("error_title_internet_failure"),
        translate("error_internet_failure_details"),
        translate("error_button_try_again"),
        "no_internet");
  }

  /**
   * The tag labels the logged ScreenNameMissing warning and also becomes the dialog fragment's
   * tag. A splash-stuck message is logged each time before the dialog shows.
   */
  private void showFetchErrorDialog(String screenNameMissing) {
    Logger.warnException(
        "UI", new ScreenNameMissing(screenNameMissing, null));
    getFeatureConfigManager().logSplashStuck("Firebase remote config fetch failed outage screen showed");
    showErrorDialog(
        translate("error_title_power_nap"),
        translate("error_power_nap_detail"),
        translate("error_button_try_again"),
        screenNameMissing);
  }

  void showForceUpgrade() {
    ErrorOverlayActivity.start(this, ErrorOverlayType.FORCE_UPDATE);
    finish();
  }

  void showOptionalUpgrade() {
    // Unlike force upgrade, the splash stays open and waits for request code 307 in
    // onActivityResult to continue the launch or finish.
    ErrorOverlayActivity.startForResult(this, ErrorOverlayType.SUGGEST_UPDATE, 307);
  }

  /**
   * Full-screen and not cancelable, so the user leaves it only through the primary button. Its
   * click restarts the startup check through onRetryClicked.
   */
  private void showErrorDialog(String title, String desc, String btnText, String tag) {
    new GenericDialogFragment.Builder()
        .setFullScreen(true)
        .setCancelable(false)
        .setIconResource(R.drawable.ic_exclamation)
        .setTitle(title)
        .setDescription(desc)
        .setPrimaryClickListener(this::onRetryClicked)
        .setPrimaryButtonTitle(btnText)
        .build()
        .show(getSupportFragmentManager(), tag);
  }

  private void onRetryClicked(View v) {
    observeSplashState();
  }

  /**
   * Three routes. If analytics is not allowed, consent is skipped and continueLaunch runs. If it
   * is allowed but the OneTrust splash is not completed, consent is applied with true. If it is
   * completed, the code waits for the profile cache copy and applies its consent flag.
   */
  private void startApp() {
    if (getFeatureConfigManager().isAnalyticsAllowed()) {
      if (getFeatureConfigManager().isOneTrustSplashCompleted()) {
        observeDeepLinkState();
      } else {
        applyConsentAndContinue(true);
      }
    } else {
      continueLaunch();
    }
  }

  private void applyConsentAndContinue(boolean isFirstLaunch) {
    ConsentManager.INSTANCE.applyConsent(isFirstLaunch);
    continueLaunch();
  }

  /**
   * Returns the intent's data string only when its extras set is_deep_link_flag to true. A null
   * intent, missing extras or an absent flag all give an empty string.
   */
  String getDeepLinkData() {
    Intent intent = getIntent();
    if (intent != null
        && intent.getExtras() != null
        && intent.getExtras().getBoolean("is_deep_link_flag", false)) {
      return intent.getDataString();
    }
    return "";
  }

  private void observeDeepLinkState() {
    getFeatureConfigManager()
        .copyProfileCacheState()
        .observe(
            this,
            oneTrustSdkResponse ->
                handleConsentState((OneTrustSdkResponse) oneTrustSdkResponse));
  }

  private void handleConsentState(OneTrustSdkResponse event) {
    // The consent applied is the one the OneTrust SDK holds for the analytics group.
    applyConsentAndContinue(getFeatureConfigManager().getProfileCache().isConsentGiven());
  }

  /**
   * The two enforced states go straight home. TWO_FA_VALIDATING_FAILED and any other event fall to
   * handleProfileFetchError.
   */
  private void handleTwoFactorState(SplashResult event) {
    switch (event.getEvent()) {
      case TWO_FA_VALIDATING_PASSED:
        proceedAfterAuth();
        break;
      case TWO_FA_VALIDATING_USER_UNVERIFIED:
        openEmailSignInTwoFactor();
        break;
      case TWO_FA_VALIDATING_DEVICE_UNVERIFIED:
        openNewDeviceTwoFactor();
        break;
      case TWO_FA_PHONE_NUMBER_CHANGED:
        // A phone-number change needs a token from the deep link. Without one it falls back to the
        // new-device flow.
        String token = splashViewModel.extractDeeplinkToken(getDeepLinkData());
        if (!TextUtils.isEmpty(token)) {
          openPhoneNumberChangedTwoFactor(token);
        } else {
          openNewDeviceTwoFactor();
        }
        break;
      case TWO_FA_ENFORCED_REQUIRED:
      case TWO_FA_ENFORCED_REQUIRED_WITH_PHONE_NUMBER:
        openHome();
        break;
      default:
        handleProfileFetchError(event);
    }
  }

  /**
   * Does nothing while the RASP screen is on top. Otherwise the two-factor view model is reset
   * first; guests then navigate locally, while signed-in users fetch their profile.
   */
  void continueLaunch() {
    if (isNotOnRaspScreen()) {
      resetTwoFactorViewModel();
      if (accountManager.isGuest()) {
        navigateGuest();
      } else {
        observeProfileForUser();
      }
    }
  }

  /**
   * Priority order: a direct target class wins, then the splash-enabled advertising state, whose
   * LiveData emits the class to open, and finally the join-us screen.
   */
  private void navigateGuest() {
    if (splashViewModel.hasDirectTarget()) {
      startActivity(new Intent(this, splashViewModel.getDirectTargetClass()));
      finish();
    } else if (splashViewModel.isSplashEnabled()) {
      splashViewModel
          .loadValueAdvertisingState()
          .observe(this, roomState -> navigateToActivity((Class) roomState));
    } else {
      AuthenticationActivity.launchJoinUs(this);
      finish();
    }
  }

  private void resetTwoFactorViewModel() {
    if (twoFactorViewModel != null) {
      twoFactorViewModel.applyPostnatalLimit();
    }
  }

  private void navigateToActivity(Class activityClass) {
    // isAssignableFrom is true for AuthenticationActivity and any of its supertypes, so such a
    // class opens through launchJoinUs instead of a plain intent. The splash finishes either way.
    if (activityClass.isAssignableFrom(AuthenticationActivity.class)) {
      AuthenticationActivity.launchJoinUs(this);
    } else {
      startActivity(new Intent(this, activityClass));
    }
    finish();
  }

  private void openNewDeviceTwoFactor() {
    String deeplinkUrl = getDeepLinkData();
    // An empty deep link never contains the marker, so launches without a link use the NEW_DEVICE
    // trigger.
    if (deeplinkUrl.contains("two_fa_add_phone_flow")) {
      String token = splashViewModel.extractDeeplinkToken(getDeepLinkData());
      TwoFactorAuthActivity.startForVerifyEmail(
          this, deepLinkHandler.buildIntent(deeplinkUrl), token);
    } else {
      TwoFactorAuthActivity.start(this, OnboardingTrigger.NEW_DEVICE);
    }
  }

  private void openPhoneNumberChangedTwoFactor(String token) {
    TwoFactorAuthActivity.startForEmailVerify(this, token, Boolean.FALSE);
  }

  private void openEmailSignInTwoFactor() {
    TwoFactorAuthActivity.start(this, OnboardingTrigger.AFTER_EMAIL_SIGN_IN);
  }

  /**
   * A missing cached profile shows the retry dialog tagged FETCH_CACHED_PROFILE_FAILURE.
   * Onboarding opens only when both the two-factor prompt check and the splash check pass and the
   * RASP screen is not on top. If those checks pass with RASP on top, nothing happens; if they
   * fail, routeAfterAuthentication decides.
   */
  private void proceedAfterAuth() {
    Profile profile = getFeatureConfigManager().getCurrentProfile();
    if (profile == null) {
      showFetchErrorDialog("FETCH_CACHED_PROFILE_FAILURE");
    } else {
      if (getFeatureConfigManager().shouldShowTwoFaPrompt(profile) && splashViewModel.shouldShowSplash()) {
        if (isNotOnRaspScreen()) {
          AuthenticationActivity.launchOnboardingDependent(
              this, getDeepLinkData());
          finish();
        }
      } else {
        routeAfterAuthentication();
      }
    }
  }

  private void routeToNextScreen() {
    getDeepLinkData();
    if (getFeatureConfigManager().isTwoFactorFeatureOn()) {
      observeTwoFactorState();
    } else {
      proceedAfterAuth();
    }
  }

  private void observeTwoFactorState() {
    splashViewModel
        .getProfileState()
        .observe(
            this,
            twoFactorState -> handleTwoFactorState((SplashResult) twoFactorState));
  }

  /**
   * A null result is only logged. The dialog needs the lifecycle to be at least CREATED, which
   * excludes a destroyed activity. The throttled flag is stored as the first-launch flag first.
   */
  private void handleRemoteConfigFailure(RemoteConfigResult fetchResponse) {
    Logger.error("UI", "onFetchFireBaseConfigFailure");
    if (fetchResponse == null) {
      Logger.error(
          "UI", "onFetchFireBaseConfigFailure with an empty fetchResponse");
      return;
    }
    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
      splashViewModel.setFirstLaunch(fetchResponse.isThrottled());
      showFetchErrorDialog("FIREBASE_FETCH_ERROR_DIALOG");
    }
  }

  /**
   * For 998, either OK or CANCELED with the skipped extra set refetches the profile, and a plain
   * cancel closes the splash. For 307, OK turns off the onStart refresh and resumes
   * continueLaunch; any other result closes. Example: a 998 result with some other code matches
   * neither branch and goes to super.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    if (requestCode == 998
        && resultCode == RESULT_OK) {
      handleTwoFactorSuccess();
    } else if (requestCode == 998
        && resultCode == RESULT_CANCELED) {
      if (data != null
          && data.getBooleanExtra("key_two_factor_user_has_skipped", false)) {
        handleTwoFactorSuccess();
      } else {
        finish();
      }
    } else if (requestCode == 307) {
      if (resultCode == RESULT_OK) {
        shouldRefresh = false;
        continueLaunch();
      } else {
        finish();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * showLoading pairs with hideLoadingOverlay in handleProfileResult. The profile is fetched again
   * with the same false flag used at launch.
   */
  private void handleTwoFactorSuccess() {
    showLoading();
    getFeatureConfigManager().logFetchError(getTitle3());
    getFeatureConfigManager()
        .fetchProfileWithFlag(false)
        .observe(
            this,
            profileResult -> handleProfileResult((ProfileResult) profileResult));
  }

  /**
   * Success needs both the success flag and a non-null profile. On failure the errors are
   * reported, and finish is called only for a maintenance error.
   */
  private void handleRegistrationProfile(ProfileResult profileResult) {
    if (profileResult.isSuccess() && profileResult.getProfile() != null) {
      handleRegistrationFlow();
    } else {
      handleErrorList(
          splashViewModel.getScreenName(this),
          profileResult.getErrors(),
          profileResult.getErrorMessage(),
          profileResult.getEndpoint(),
          profileResult.getHttpCode());

      if (splashViewModel.isMaintenanceError(profileResult.toApiResponse())) {
        finish();
      }
    }
  }

  /**
   * Any step other than COMPLETED, null included, opens that registration step unless the RASP
   * screen is on top. Only a completed registration continues to routeToNextScreen.
   */
  private void handleRegistrationFlow() {
    RegistrationVarBSteps step = splashViewModel.getRegistrationSteps();
    if (RegistrationVarBSteps.COMPLETED != step) {
      if (isNotOnRaspScreen()) {
        AuthenticationActivity.launchRegistrationStep(step, this);
        finish();
      }
    } else {
      routeToNextScreen();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModels();
    // ButterKnife can bind only after the content view is inflated, which is why it follows this
    // call.
    setContentView(getLayoutResId());
    ButterKnife.bind(this, this);
    if (splashTagTextView != null) {
      splashTagTextView.setText(translate("splash_screen_tagline_text"));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    splashViewModel.trackScreenView(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (shouldRefresh) {
      observeSplashState();
    }
  }
}
