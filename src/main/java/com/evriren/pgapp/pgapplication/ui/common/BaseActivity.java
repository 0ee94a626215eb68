/*
 * Base activity for the app's screens: onCreate builds the injected view models, and subclasses
 * call initFragNav to run fragment navigation through a FragNavController stack. API failures pass
 * from handleFailureResponse or handleErrorList into handleErrorType. That method splits session
 * errors, which clear caches and log the user out, from maintenance, network, SSL, sign-in and
 * generic errors. Each branch records the error with analytics and then shows a dialog, an overlay
 * or a new screen. Deep-link intents wait in pendingIntent until terms consent is settled, and a
 * history notifier update reaches the 2FA prompt or the receipt popup through profileResult and a
 * profile fetch. The activity also runs the coupon countdown, the shake-triggered dialog and the
 * RASP callbacks, which it forwards to a RaspViewModel.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zallador.talsec_security.security.api.h;
import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;
import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.responses.ReceiptPendingCheckResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.api.utilities.NetworkUtils;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.AppConfig;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;
import com.evriren.pgapp.pgapplication.factory.FactoryUtils;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashResult;
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.LoaderOverlay;
import com.evriren.pgapp.pgapplication.ui.common.components.TimerData;
import com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericFailureDialogFragment;
import com.evriren.pgapp.pgapplication.ui.common.overlays.DeviceSecurityWarning;
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayActivity;
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayType;
import com.evriren.pgapp.pgapplication.ui.common.overlays.OverlayPriority;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.home.HomeContainerFragment;
import com.evriren.pgapp.pgapplication.ui.home.TncConsentDialog;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.rasp.RASPActivity;
import com.evriren.pgapp.pgapplication.ui.rasp.RaspViewModel;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.LastReceiptResultWrapper;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningPromoDisplayType;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionHistoryUpdateNotifier;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionHistoryUpdatePushModel;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ProfilePendingState;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ReceiptPendingState;
import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.ShakeDetector;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel;
import com.evriren.pgapp.preferences.AppPreferences;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.pg.analytics.ApiErrorTracker;
import com.pg.analytics.InAppReviewListener;
import com.pg.analytics.Titled;
import com.pg.clubpampers.android.pl.R;
import com.pg.daos.ApiResultStateWithData;
import com.pg.daos.CustomErrorDialogDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Observable;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Subclasses must call initFragNav before using the navigation helpers. addFragment,
 * replaceFragment, switchTab and getFragmentCount check fragNavController for null, but
 * popToIndex, switchTabOrFinish, popAllFragments and getCurrentScreenName dereference it directly.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity implements FragNavController.RootFragmentListener, h.b, h.a {
    private static final String logTag = "com.evriren.pgapp.pgapplication.ui.common.s0";

    protected FragNavController fragNavController;
    /**
     * The four view models and raspChecker are assigned in onCreate, so every method that reads
     * them may only run after onCreate has reached those lines.
     */
    protected AccountViewModel userViewModel;
    protected TransactionHistoryViewModel historyViewModel;
    protected CatalogueViewModel countdownViewModel;
    protected PopupViewModel sessionViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    AccountViewModel.Factory userViewModelProvider;
    @Inject
    TransactionHistoryViewModel.Factory receiptViewModelProvider;
    @Inject
    CatalogueViewModel.CatalogueViewModelFactory countdownViewModelProvider;
    @Inject
    PopupViewModel.PopupViewModelFactory sessionViewModelProvider;
    @Inject
    RaspViewModel.Factory raspCheckerProvider;
    /**
     * Created in onCreate after setupWindow. The show and hide helpers skip their work while it is
     * null, but onBackPressed dereferences it directly.
     */
    LoaderOverlay overlayController;
    @Inject
    protected DialogFactory dialogProvider;
    @Inject
    protected AppPreferences preferences;
    protected RaspViewModel raspChecker;
    @Inject
    protected PgAccountManager accountManager;
    /**
     * The only write is in onActivityResult, which emits OverlayPriority(0) when request 999
     * returns result code 1.
     */
    PublishSubject<OverlayPriority> eventSubject = PublishSubject.create();
    @Inject
    protected NetworkUtils networkUtils;
    @Inject
    protected TranslationStore translator;
    @Inject
    protected DeviceInfoProvider appHelper;
    @Inject
    protected PgFirebaseRemoteConfigs remoteConfigs;
    @Inject
    protected ValueRevolutionCacheHelper valueRevolutionCache;
    @Inject
    OrientationConfigProvider appConfigProvider;
    /**
     * A second injected AppPreferences that is used only for the landscape flag:
     * updateOrientationSetting writes it and applyOrientation reads it during onCreate.
     */
    @Inject
    protected AppPreferences landscapePreferences;
    /**
     * onDestroy clears this set and addDisposable recreates it if it is null, so subscriptions
     * added through addDisposable are disposed when the activity is destroyed.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    protected DeeplinkIntentBuilder deepLinkHandler;
    @Inject
    protected OktaAuthManager oktaManager;
    @Inject
    protected EnvironmentConfig featureFlags;
    @Inject
    InAppReviewHelper reviewHelper;
    @Inject
    TransactionHistoryUpdateNotifier historyUpdateNotifier;
    /**
     * historyDialog and twoFactorDialog are built on first use and then reused. failureDialog
     * holds the latest device-not-verified dialog so that handleFirstLaunchFlow can dismiss it.
     */
    private GenericDialogFragment historyDialog;
    private GenericDialogFragment twoFactorDialog;
    private GenericDialogFragment failureDialog;
    /**
     * Set from notifier updates in setHistoryReceipt. showHistoryNotification returns early while
     * this is null.
     */
    private TransactionHistoryUpdatePushModel historyReceipt;
    /**
     * Stored by handleIntent and read later by handleDeepLinkIntent, possibly after the terms
     * dialog has been accepted and the profile saved.
     */
    private Intent pendingIntent;
    /**
     * Shared builder: showAccountSuspendedDialog configures it with the suspended-account texts
     * and listeners during onCreate, and showUserNotFoundDialog builds and shows from this same
     * configured builder.
     */
    private GenericDialogFragment.Builder dialogBuilder = new GenericDialogFragment.Builder();
    /**
     * The no-internet retry button posts true here; observeHomeFlag routes every value to
     * handleBackStackChange.
     */
    private final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();
    /**
     * Prevents stacking several no-internet dialogs. It is set just before that dialog is shown
     * and cleared on any flagLiveData change.
     */
    private boolean networkDialogShowing = false;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private ShakeDetector shakeDetector;
    protected TncConsentDialog tncConsentDialog;
    /**
     * Assigned only in startCountdown. resetSessionTimer cancels it without a null check, so a
     * countdown must have started first.
     */
    private CountDownTimer countDownTimer;
    @Inject
    protected ApiErrorTracker analyticsTracker;
    private h talsecChecker = new h(this, this);

    /**
     * url must be non-null. For example, an endpoint containing "welcome" with the home feed
     * config enabled returns true, and showError then tracks the error under a different type.
     */
    private boolean isWelcomeFlow(String url) {
        return url.contains("welcome") && this.valueRevolutionCache.isHomeFeedConfigEnabled();
    }

    /**
     * str is the first error's reason, which handleErrorList passes down as navAction. It becomes
     * the user id shown by the suspended overlay.
     */
    private void handleSessionError(String str) {
        userViewModel.logAccountClosed();
        if (userViewModel.isUserSuspendedScreen()) {
            showSuspendedOverlay(str);
        } else {
            showUserNotFoundDialog();
        }
    }

    /**
     * Nothing is shown once the privacy policy flag reports shown. The dialog comes from the
     * shared dialogBuilder configured in onCreate.
     */
    private void showUserNotFoundDialog() {
        if (!userViewModel.isPrivacyPolicyShown()) {
            dialogBuilder.build().show(getSupportFragmentManager(), "GenericFailureDialogFragmentUserNotFound");
        }
    }

    private void onCustomerCareClick(View view) {
        exitToHome();
    }

    private void showMemberBenefits() {
        MemberBenefitsInformationFragment fragmentSelectLanguage = MemberBenefitsInformationFragment.newInstance();
        if (!fragmentSelectLanguage.isVisible()) {
            fragmentSelectLanguage.show(getSupportFragmentManager(), MemberBenefitsInformationFragment.class.getSimpleName());
        }
    }

    /**
     * Used only for the session-ending errors. "user_session_ended" gets a dedicated title and no
     * icon, while any other key gets the exclamation icon and a generic title. Both cases use the
     * same fragment tag and a non-cancelable dialog whose button logs out.
     */
    private void showFailureDialog(String errorMessage) {
        if (!isFinishing() && !isDestroyed()) {
            GenericDialogFragment.Builder builder2 = new GenericDialogFragment.Builder();
            GenericDialogFragment.Builder builder;
            if (errorMessage.equalsIgnoreCase("user_session_ended")) {
                builder = builder2.setTitle(translate("session_end_popup_title_safety_first"))
                        .setDescription(translate(errorMessage))
                        .setPrimaryButtonTitle(translate("common_try_login_again"));
            } else {
                builder = builder2.setIconResource(R.drawable.ic_exclamation)
                        .setTitle(translate("common_request_failed"))
                        .setDescription(translate(errorMessage))
                        .setPrimaryButtonTitle(translate("common_try_login_again"));
            }
            // Whether the dialog is dismissed, cancelled or its button tapped, the privacy flag
            // goes back to true. handleSessionEndedError sets it to false, and the dismissal
            // reverses that.
            builder.setPrimaryClickListener(view -> onLogoutClick(errorMessage, view))
                    .setCancelable(false)
                    .setOnDismissListener(dialog -> onDialogDismiss(dialog))
                    .setOnCancelListener(dialog -> onDialogCancel(dialog))
                    .build()
                    .show(getSupportFragmentManager(), "GenericFailureDialogFragmentUserNotFound");
        } else {
            Logger.debug("UI", "not showing GenericFailureDialogFragment for some reason for user not found");
        }
    }

    /**
     * Configures the shared dialogBuilder and returns a fresh build without showing it. onCreate
     * calls this so the builder is primed before showUserNotFoundDialog needs it. The result is
     * null when the activity is finishing or destroyed.
     */
    private GenericDialogFragment showAccountSuspendedDialog() {
        if (!isFinishing() && !isDestroyed()) {
            // Email pending is cleared while the dialog is configured and set to true again by
            // either dialog listener or by the customer-care button.
            userViewModel.setEmailPending(false);
            dialogBuilder = dialogBuilder
                    .setIconResource(R.drawable.ic_exclamation)
                    .setTitle(translate("error_title_account_suspeded"))
                    .setDescription(translate("error_account_suspended_detail"))
                    .setPrimaryButtonTitle(translate("error_btn_go_to_customer_care"))
                    .setPrimaryClickListener(this::onCustomerCareClick)
                    .setOnCancelListener(this::onSuspendedDialogDismiss)
                    .setOnDismissListener(this::onSuspendedDialogCancel)
                    .setCancelable(false)
                    .setFullScreen(false);

            return dialogBuilder.build();
        } else {
            Logger.debug("UI", "not showing GenericFailureDialogFragment due to user is suspended");
            return null;
        }
    }

    private void onSuspendedDialogDismiss(DialogInterface dialogInterface) {
        userViewModel.setEmailPending(true);
    }

    /**
     * A null or empty guide opens the plain scanner; any other value is passed through as the
     * guide argument.
     */
    private void openScanning(String guide) {
        if (StringUtils.isNullOrEmpty(guide)) {
            ScanningActivity.start(this);
        } else {
            ScanningActivity.startWithGuide(this, guide);
        }
    }

    private void onSuspendedDialogCancel(DialogInterface dialogInterface) {
        userViewModel.setEmailPending(true);
    }

    /**
     * Despite its name this performs the view model's logout and observes the result. observe must
     * run on the main thread, which is why SessionLogoutCallback posts to the main looper before
     * calling here.
     */
    private void checkAuthentication(boolean skipNavigation) {
        userViewModel.logOutWithContext(getApplicationContext()).observe(
this, apiResponse -> {
                    onLogoutResponse(skipNavigation, (ApiResponse) apiResponse);
                }
        );
    }

    private void toggleTranslationHelper() {
        preferences.setEnabled(!preferences.isEnabled());
    }


    /**
     * The loader shown by loadReceiptScan is hidden first in both branches. A failed result goes
     * through handleErrorList using the current screen name as the tracking source.
     */
    private void handleReceiptScanResult(ScanningPromoDisplayType promoDisplayType, LastReceiptResultWrapper result) {
        hideLoadingOverlay();
        if (!result.isSuccess()) {
            handleErrorList(getCurrentScreenName(), result.getErrors(), result.getApiResponse(),
                    result.getApiEndpoint(), result.getApiStatusCode());
            return;
        }
        startScanningWithResult(result, promoDisplayType);
    }

    /**
     * Credentials are refreshed with false and pending verification is set before logging out. The
     * platform logout runs only when enabled; otherwise the view model logout runs at once.
     */
    private void logoutFromAuth0(boolean skipNavigation) {
        oktaManager.refreshCredentials(false);
        oktaManager.setPendingVerification(true);
        if (oktaManager.isOktaLogoutEnabled()) {
            oktaManager.logout(this, new SessionLogoutCallback(this, skipNavigation));
        } else {
            checkAuthentication(skipNavigation);
        }
    }

    /**
     * HAS_PENDING_RECEIPT blocks scanning with an error. Any state other than the two named ones
     * is treated as a technical error that looks up the stored ProfileResult response.
     */
    private void handlePendingReceiptState(ProfilePendingState result, String guide) {
        hideLoadingOverlay();

        switch (result) {
            case HAS_PENDING_RECEIPT:
                showPendingReceiptError();
                break;
            case NO_PENDING_RECEIPT:
                openScanning(guide);
                break;
            default:
                showErrorWithCode("receipt_scanning_pending_receipt_error",
                        "common_error_technical", ProfileResult.class);
                break;
        }
    }

    /**
     * The returned LiveData receives a value only on success, after the profile has been applied
     * to the view model. On failure it stays empty, so observers such as handleProfileLoaded never
     * run. With showError false, only a first error of type network_error produces a dialog.
     */
    private LiveData<Profile> handleProfileResult(boolean showLoading, boolean showError, Titled tracking, ProfileResult profileResult) {
        MutableLiveData<Profile> liveData = new MutableLiveData<>();
        // The overlay is hidden only when fetchProfile showed it, which is tracked through the
        // same showLoading flag.
        if (showLoading) {
            hideLoadingOverlay();
        }
        if (profileResult.isSuccess()) {
            userViewModel.applyProfile(profileResult.getProfile());
            liveData.setValue(profileResult.getProfile());
        } else {
            if (showError) {
                // tracking is dereferenced here, so callers that pass showError true must supply a
                // non-null Titled.
                handleErrorList(tracking.getTitle3(), profileResult.getErrors(), profileResult.getErrorMessage(),
                        profileResult.getEndpoint(), profileResult.getHttpCode());
            } else if (isNetworkError(profileResult.getErrors())) {
                showNoInternetDialog();
            }
        }
        return liveData;
    }

    /**
     * TWO_FA_ENFORCED_REQUIRED opens plain phone entry. Any other event passes
     * getData().toString() as the phone, so getData() must be non-null for those events.
     */
    private void openTwoFactorAuth(SplashResult splashResult) {
        if (splashResult.getEvent() == SplashResult.Event2.TWO_FA_ENFORCED_REQUIRED) {
            TwoFactorAuthActivity.start(this,
                    OnboardingTrigger.TWO_FA_ENFORCED);
        } else {
            TwoFactorAuthActivity.startWithPhone(this, OnboardingTrigger.TWO_FA_ENFORCED,
                    splashResult.getData().toString());
        }
    }

    /**
     * Recreating the set guards against it having been nulled; the set is emptied by onDestroy's
     * clear call.
     */
    protected void addDisposable(Disposable disposable) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }

    public void clearSession() {
        clearSessionAndLogout(false);
    }

    /**
     * The no-op observer is what keeps couponActivation active, because a MediatorLiveData only
     * subscribes to its sources while it has an active observer.
     */
    protected void observeTimerState() {
        MediatorLiveData<Boolean> couponActivation = new MediatorLiveData<>();
        countdownViewModel.observeActivateCoupon(couponActivation);
        couponActivation.observe(this, BaseActivity::ignoreResult);
    }

    private static void ignoreResult(Boolean bool) {
    }

    protected void popToFragment(int n) {
        popToIndex(n, getDefaultTransition());
    }

    /**
     * The loader stays up until logoutAndNavigate hides it. Registration progress is cleared right
     * after the logout starts, without waiting for it to complete.
     */
    public void clearSessionAndLogout(boolean skipNavigation) {
        showLoading();
        logout(skipNavigation);
        preferences.clearRegistrationProgress();
    }

    /**
     * The same isDeviceSupported check later decides in logoutAndNavigate whether the app restarts
     * at the splash target or at sign-in.
     */
    private void logout(boolean skipNavigation) {
        if (oktaManager.isDeviceSupported()) {
            logoutFromAuth0(skipNavigation);
        } else {
            checkAuthentication(skipNavigation);
        }
    }

    /**
     * Returns requiresDeviceVerification for the profile; every caller shows the 2FA prompt when
     * this is true.
     */
    public boolean isProfileComplete(Profile profile) {
        return userViewModel.requiresDeviceVerification(profile);
    }

    /**
     * n is a count of fragments to pop, compared with the current stack size. With 3 fragments, n
     * = 2 pops two and leaves the root, n = 3 finishes the activity, and n = 4 does nothing.
     */
    protected void popToIndex(int n, FragNavTransactionOptions transactionOptions) {
        // Fragment transactions are skipped once the lifecycle has fallen below CREATED, that is,
        // after destruction.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        int size = fragNavController.getCurrentStack().size();
        if (size < n) {
            return;
        }
        if (size == n) {
            finish();
        } else {
            fragNavController.popFragments(n, transactionOptions);
        }
    }

    /**
     * Shows the RASP error screen with the tampering texts only when raspChecker approves; both
     * button arguments are null.
     */
    @Override
    public void F() {
        if (raspChecker.shouldShowTamperingError()) {
            new RASPActivity().showRaspError(this, "rasp_error_title_invalid_device_tampering_signature",
                    "rasp_error_invalid_device_tampering_signature_detail", null, null);
        }
    }

    /**
     * Pops one fragment, or finishes the activity when the current tab is at its root.
     */
    protected void switchTabOrFinish(FragNavTransactionOptions transactionOptions) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        if (!fragNavController.isRootFragment()) {
            fragNavController.popFragment(transactionOptions);
        } else {
            finish();
        }
    }

    @Override
    public void G() {
        raspChecker.onRootDetected();
    }

    /**
     * FragNav calls this for each root index. Every tab root is a blank Fragment, and
     * getNumberOfRootFragments reports zero.
     */
    @Override
    public Fragment getRootFragment(int n) {
        return new Fragment();
    }

    /**
     * Unlike switchTab, this needs fragNavController to be set and checks no lifecycle state.
     */
    public void popAllFragments() {
        fragNavController.clearStack();
    }

    public void pushFragment(Fragment fragment) {
        addFragment(fragment, getDefaultTransition());
    }

    /**
     * The debounced click subscription goes through addDisposable, so onDestroy cancels it with
     * the rest.
     */
    protected void addClickSubscription(View view, Consumer onClick) {
        addDisposable(ViewUtils.subscribeDebouncedClicks(view, onClick));
    }

    @Override
    public void I() {
        raspChecker.onObfuscationIssueDetected();
    }

    /**
     * Clears the current stack back to its root fragment using the given animation options.
     */
    public void switchTab(FragNavTransactionOptions transactionOptions) {
        if (fragNavController != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            fragNavController.clearStack(transactionOptions);
        }
    }

    /**
     * A push that throws is logged under logTag with the fragment's simple class name and is not
     * rethrown to the caller.
     */
    protected void addFragment(Fragment fragment, FragNavTransactionOptions transactionOptions) {
        if (fragNavController != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            try {
                fragNavController.pushFragment(fragment, transactionOptions);
            } catch (Exception e) {
                Logger.errorException(
                        logTag,
                        e,
                        buildFragmentLogMessage("Failed to push fragment", fragment)
                );
            }
        }
    }

    public void openUrl(String url) {
        ViewUtils.openUrl(this, url);
    }

    protected void clearPreferences() {
        preferences.resetTimer();
    }

    private static void logError(Throwable th) {
        Logger.errorException("PnG", th);
    }

    /**
     * The prefix and class name are joined without a separator, and a null fragment yields the
     * text "null fragment".
     */
    private String buildFragmentLogMessage(String prefix, Fragment fragment) {
        return prefix + (fragment == null ? "null fragment" : fragment.getClass().getSimpleName());
    }

    protected void replaceFragment(Fragment fragment, FragNavTransactionOptions transactionOptions) {
        if (fragNavController != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            try {
                fragNavController.replaceFragment(fragment, transactionOptions);
            } catch (Exception e) {
                Logger.errorException(
                        logTag,
                        e,
                        buildFragmentLogMessage("Failed to replace fragment", fragment)
                );
            }
        }
    }

    /**
     * Runs only when splash-dismissed is exactly FALSE; null skips the block. In that case it
     * starts a refresh and closes any device-not-verified dialog. The 2FA screen then opens
     * whenever a current profile exists.
     */
    protected void handleFirstLaunchFlow() {
        if (Boolean.FALSE.equals(userViewModel.isSplashDismissed())) {
            userViewModel.setRefreshing(true);
            if (failureDialog != null) {
                this.failureDialog.dismiss();
            }
        }
        Profile profile = userViewModel.getCurrentProfile();
        if (profile != null) {
            openTwoFactorAuth(userViewModel.createTwoFaState(profile));
        }
    }

    // Hook for subclasses, called after the window feature is requested and before the loader is created
    protected void setupWindow() {

    }

    /**
     * The empty deep link sends handleDeepLink down the profile pending-state path, and the empty
     * guide later opens the plain scanner.
     */
    protected void handleDefaultDeepLink() {
        handleDeepLink("");
    }

    /**
     * Without an active deep-link state the shared shutdown dialog appears instead. The welcome
     * receipt key uses the receipt-state check; any other value, including "", uses the profile
     * pending state and becomes the scanning guide.
     */
    private void handleDeepLink(String deeplink) {
        if (userViewModel.isDeepLinkActive()) {
            showLoading();
            if ("ARG_WELCOME_RECEIPT_FLOW_GUIDE_DEEP_LINK".equals(deeplink)) {
                userViewModel.fetchReceiptState()
                        .observe(this, receiptPendingState -> {
                            handlePendingReceiptResult((ReceiptPendingState) receiptPendingState);
                        });
            } else {
                userViewModel.getPendingState().observe(this, profileState -> {
                    handleReceiptState(deeplink, (ProfilePendingState) profileState);
                });
            }
        } else {
            showAuthenticationDialog();
        }
    }

    /**
     * local is the inverse of the flag, so the true value posted by setHistoryReceipt forces a
     * non-local fetch, while false allows a local one. Errors are suppressed except for network
     * errors.
     */
    private void fetchProfileOnFlag(Boolean bool) {
        fetchProfile(false, false, !bool, null)
                .observe(this, profile -> {
                    handleProfileLoaded((Profile) profile);
                });
    }

    /**
     * Any value clears the no-internet guard. Only true, posted by the retry button, refreshes the
     * top fragment.
     */
    private void handleBackStackChange(Boolean bool) {
        networkDialogShowing = false;
        if (Boolean.TRUE.equals(bool)) {
            // setValue(false) re-enters this method through the observer; that nested call only
            // clears the guard again.
            flagLiveData.setValue(false);
            List<Fragment> fragments = new ArrayList<>();
            // Glide's headless request-manager fragments are skipped so the refresh targets the
            // last real UI fragment.
            for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
                if (!(fragment instanceof SupportRequestManagerFragment)) {
                    fragments.add(fragment);
                }
            }
            int size = fragments.size() - 1;
            if (!fragments.isEmpty() && fragments.get(size).isAdded()) {
                // Detach and re-attach the top fragment to refresh it
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.detach(fragments.get(size)).attach(fragments.get(size));
                ft.commit();
            }
        }
    }

    @Override
    public void M() {
        raspChecker.onDeviceBindingDetected();
    }

    /**
     * Builds the dialog from the DTO's translation keys but does not show it;
     * showCustomErrorDialog builds the same dialog and also shows it.
     */
    protected GenericDialogFragment buildCustomErrorDialog(CustomErrorDialogDTO customErrorDialogDTO) {
        return new GenericDialogFragment.Builder().setIconResource(customErrorDialogDTO.getIconResource())
                .setTitle(translate(customErrorDialogDTO.getTitleKey()))
                .setDescription(translate(customErrorDialogDTO.getDescriptionKey()))
                .setPrimaryButtonTitle(translate(customErrorDialogDTO.getPrimaryButtonKey()))
                .setCancelable(customErrorDialogDTO.isCancelable())
                .setPrimaryClickListener(customErrorDialogDTO.getPrimaryButtonClickListener())
                .build();
    }

    /**
     * Acts only on a true value and only when this is a HomeActivity. It opens the parenting tab
     * and then sets analytics opt-in back to false, so one true value triggers a single
     * navigation.
     */
    private void onHomeFlag(Boolean bool) {
        if (Boolean.TRUE.equals(bool) && (BaseActivity.this instanceof HomeActivity)) {
            ((HomeActivity) BaseActivity.this).openParentingTab(null, false);
            userViewModel.setAnalyticsOptIn(false);
        }
    }

    /**
     * Opens the view model's contact URL and marks email as pending; the customer-care button of
     * the suspended dialog routes here.
     */
    protected void exitToHome() {
        openHelpLink();
        userViewModel.setEmailPending(true);
    }

    /**
     * Runs first in onCreate. With landscape disallowed the screen is locked to portrait;
     * otherwise the system chooses.
     */
    private void applyOrientation() {
        if (this.landscapePreferences.isAllowLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // Pads the content view by the system bar insets and consumes them
    private static WindowInsetsCompat applyWindowInsets(final View view, WindowInsetsCompat insets) {
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Without an active deep-link state the shutdown dialog is shown instead of scanning. The
     * result comes back under request code 7863, and the bottom-to-top animation replaces the
     * default transition.
     */
    protected void startScanningGuide(String guide) {
        if (!this.userViewModel.isDeepLinkActive()) {
            showAuthenticationDialog();
            return;
        }
        Intent intent = new Intent(this, ScanningActivity.class);
        intent.putExtra("ARG_SRTART_GUIDE", guide);
        intent.putExtra("WILL_CALL_SET_UP_NAVIGATION", true);
        startActivityForResult(intent, 7863);
        overridePendingTransition(R.anim.anim_bottom_to_top_in, R.anim.anim_hold_transition);
    }

    /**
     * The popup key is removed from sessionViewModel before dismissal, matching the pushPopup call
     * in showTncConsentDialog. The field keeps its reference after dismissal.
     */
    protected void dismissTncDialog() {
        if (this.tncConsentDialog != null) {
            this.sessionViewModel.removePopup("tnc_consent_dialog");
            this.tncConsentDialog.dismiss();
        }
    }

    /**
     * Only a HomeActivity may call this, because the cast throws ClassCastException in any other
     * subclass. resource is a dimension resource id that is converted to pixels.
     */
    protected void setBottomMargin(int resource) {
        int dimen = getResources().getDimensionPixelSize(resource);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((HomeActivity) this).contentMain.getLayoutParams();
        layoutParams.bottomMargin = dimen;
        ((HomeActivity) this).contentMain.setLayoutParams(layoutParams);
    }

    protected void handleDeepLinkArg(String deeplink) {
        handleDeepLink(deeplink);
    }

    /**
     * Tracking only; no dialog is shown. A null wrapper tracks with empty strings and code -1, and
     * a wrapper without a typed first error tracks as common_error_technical.
     */
    public void handleApiErrorDetails(String source, ApiResponse apiResponseWrapper) {
        if (apiResponseWrapper == null) {
            showError(source, "common_error_technical", "", "", -1);
        } else if (!hasErrorType(apiResponseWrapper.errorResponse)) {
            showError(source, "common_error_technical", apiResponseWrapper.errorResponseString,
                    apiResponseWrapper.endpoint, apiResponseWrapper.httpCode);
        } else {
            List<ApiResponse.ErrorResponse.Error> errorsData = apiResponseWrapper.errorResponse.getErrors();
            showError(source, errorsData.isEmpty() ? "" : errorsData.get(0).getType(),
                    apiResponseWrapper.errorResponseString, apiResponseWrapper.endpoint,
                    apiResponseWrapper.httpCode);
        }
    }

    /**
     * The loader stays up until handleReceiptScanResult hides it. Success opens the scanner with
     * the receipt result and the given promo display type.
     */
    protected void loadReceiptScan(ScanningPromoDisplayType promoDisplayType) {
        showLoading();
        userViewModel.fetchProfileResult()
                .observe(this, lastReceiptResultWrapper -> {
                    handleReceiptScanResult(promoDisplayType, (LastReceiptResultWrapper) lastReceiptResultWrapper);
                });
    }

    /**
     * Copies the remote orientation config into the landscape preference, which applyOrientation
     * reads the next time onCreate runs.
     */
    public void updateOrientationSetting() {
        landscapePreferences.setAllowLandscape(appConfigProvider.getOrientationConfiguration().getAllowLandscape());
    }

    /**
     * The same tracking-only handling as handleApiErrorDetails, but for responses that carry one
     * error object instead of a list.
     */
    public void handleSingleApiError(String source, ApiResponse apiResponseWrapper) {
        if (apiResponseWrapper == null) {
            showError(source, "common_error_technical", "", "", -1);
        } else if (!hasSingleError(apiResponseWrapper.errorResponse)) {
            showError(source, "common_error_technical", apiResponseWrapper.errorResponseString,
                    apiResponseWrapper.endpoint, apiResponseWrapper.httpCode);
        } else {
            showError(source, apiResponseWrapper.errorResponse.getError().getType(),
                    apiResponseWrapper.errorResponseString, apiResponseWrapper.endpoint, apiResponseWrapper.httpCode);
        }
    }

    /**
     * Cancels the countdown, marks the timer finished in preferences and posts a zeroed, inactive
     * TimerData so observers see "00:00" at 0 percent.
     */
    private void resetSessionTimer() {
        // Restarts the coupon-activation observation when the view model reports no active coupon
        // timer.
        if (!countdownViewModel.isCouponTimerActive()) {
            observeTimerState();
        }
        countDownTimer.cancel();
        preferences.markTimerFinished();
        TimerData timer = new TimerData("00:00", 0, false);
        countdownViewModel.getCouponTimerLiveData().postValue(timer);
    }

    /**
     * color is a color resource id, resolved through ContextCompat for the current theme.
     */
    public void setStatusBarColor(int color) {
        if (getWindow() != null) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * Records the error in analytics only and shows nothing. The translated text always comes from
     * the original type, but for welcome URLs the tracked type becomes
     * milestone_failed_to_display. url must be non-null.
     */
    public void showError(String source, String type, String title, String url, int code) {
        if (isWelcomeFlow(url)) {
            analyticsTracker.trackError(source, "milestone_failed_to_display", translate(type), title, url, code);
        } else {
            analyticsTracker.trackError(source, type, translate(type), title, url, code);
        }
    }

    /**
     * Converts the notifier's payload into a push model and stores it, which triggers the profile
     * refresh chain.
     */
    private void onSessionObserved(Observable observable, Object obj) {
        setHistoryReceipt(historyUpdateNotifier.parseUpdate(obj));
    }

    public String getUserIdentifier() {
        return userViewModel.getSessionToken();
    }

    /**
     * Returns "" instead of null when the side menu link is null or empty.
     */
    public String getReceiptStatusMessage() {
        String message = historyViewModel.getSideMenuLink();
        if (!StringUtils.isNullOrEmpty(message)) {
            return message;
        }
        return "";
    }

    protected void enableFullscreen() {
        setFullscreen(true);
    }

    /**
     * Fullscreen draws content behind the status bar with stable layout and switches status bar
     * icons to the dark variant meant for light backgrounds; non-fullscreen keeps only stable
     * layout with light icons.
     */
    protected void setFullscreen(boolean fullscreen) {
        if (getWindow() == null) {
            return;
        }
        int flags = fullscreen ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(fullscreen);
    }

    private static void ignoreFlag(Boolean bool) {
    }

    /**
     * A local profile is fetched and then saved with the terms consent turned off. fetchProfile's
     * LiveData emits only on success, so a failed fetch never reaches the save.
     */
    private void updateConsentProfile() {
        showLoading();
        fetchProfile(false, false, true, null).observe(this, profile -> {
            updateProfileConsent((Profile) profile);
        });
    }

    /**
     * Slide animations applied to every push and pop that goes through pushFragment and
     * popToFragment.
     */
    protected FragNavTransactionOptions getDefaultTransition() {
        return FragNavTransactionOptions.newBuilder().customAnimations(R.anim.anim_enter_slide_in,
                R.anim.anim_enter_slide_out, R.anim.anim_exit_slide_in, R.anim.anim_exit_slide_out)
                .build();
    }

    /**
     * Publishes an active, empty timer right away and then ticks every 1000 ms. Each tick stores
     * the remaining time in preferences before the display is formatted from it.
     */
    public void startCountdown(long millisInFuture) {
        TimerData initialTimer = new TimerData("", 0, true);
        countdownViewModel.getCouponTimerLiveData().setValue(initialTimer);
        CountDownTimer newTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                preferences.setRemainingTime(millisUntilFinished);
                long remainingMillis = preferences.getRemainingTime();
                // Progress is the remaining fraction of the configured minutes, as a percentage.
                // With a 30-minute config (1,800,000 ms) and 900,000 ms left, progress is 50.
                int progress = (int) ((((float) remainingMillis) / ((float) TimeUnit.MINUTES.toMillis(countdownViewModel.getCatalogueConfigCode()))) * 100.0f);
                // 900,000 ms gives 900 s and "15:00", while 3,725 s reaches the hour branch and
                // prints "01:02:05". Locale.US keeps the digits ASCII.
                long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
                long seconds = totalSeconds % 60;
                long minutes = (totalSeconds % 3600) / 60;
                long hours = totalSeconds / 3600;
                String timeText = totalSeconds >= 3600 ?
                        String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) :
                        String.format(Locale.US, "%02d:%02d", minutes, seconds);
                // CountDownTimer delivers ticks on the thread whose looper created it, and
                // runOnUiThread keeps the display update on the main thread in every case.
                runOnUiThread(() -> updateDisplay(timeText, progress));

            }

            private void updateDisplay(String timeText, int progress) {
                // The countdown ends early as soon as the stored remaining time reaches zero or
                // the view model reports the coupon timer as active; both cases call onFinish.
                if (preferences.getRemainingTime() > 0 && !countdownViewModel.isCouponTimerActive()) {
                    TimerData updatedTimer = new TimerData(timeText, progress, true);
                    countdownViewModel.getCouponTimerLiveData().postValue(updatedTimer);
                } else {
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                BaseActivity.this.resetSessionTimer();
            }

        };
        countDownTimer = newTimer;
        newTimer.start();
    }

    /**
     * A stored remaining time of zero or less restarts the full configured duration; otherwise the
     * countdown resumes. For example, with 120,000 ms left, the timer runs 2 minutes.
     */
    public void resumeCountdown() {
        long duration;
        if (preferences.getRemainingTime() <= 0) {
            duration = TimeUnit.MINUTES.toMillis(countdownViewModel.getCatalogueConfigCode());
        } else {
            duration = preferences.getRemainingTime();
        }
        startCountdown(duration);
        // Preferences record the chosen duration right after the timer starts, so a later
        // resumeCountdown can pick up the saved remaining time.
        preferences.startTimer(duration);
    }

    public FragNavController getFragNavController() {
        return this.fragNavController;
    }

    /**
     * The result of the club app failure dialog resets the rewards state by sending null; the
     * value itself is ignored.
     */
    private void onTimerError(Object obj) {
        userViewModel.getRewardsState().sendNull();
    }

    /**
     * The bundle lets FragNav restore saved stacks, and index 0 is the initially selected root.
     * R.id.content_main must exist in the subclass layout.
     */
    protected void initFragNav(Bundle bundle) {
        fragNavController = new FragNavController(getSupportFragmentManager(), R.id.content_main);
        fragNavController.setRootFragmentListener(this);
        fragNavController.initialize(0, bundle);
    }

    protected Handler createMainHandler() {
        return new Handler(getMainLooper());
    }

    /**
     * runOnUiThread keeps the dialog on the main thread whichever thread the shake callback
     * arrives on.
     */
    private void postJalvibexDialog() {
        runOnUiThread(this::showJalvibexEnabling);
    }

    /**
     * Rewards activation runs even when the loading dialog is skipped because the activity is
     * finishing. Dismissal is still scheduled on the dialog's window.
     */
    private void showJalvibexEnabling() {
        final Dialog loadingDialog = ViewUtils.createLoadingDialog(this, getString(R.string.jalvibex_enabling));
        if (!isFinishing() && !isDestroyed()) {
            loadingDialog.show();
        }
        userViewModel.activateRewards();

        delayDismiss(loadingDialog);
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        userViewModel.setPrivacyFlag(true);
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        userViewModel.setPrivacyFlag(true);
    }

    /**
     * The dialog must have a window, or requireNonNull throws. Dismissal follows 2000 ms later
     * through the decor view's queue.
     */
    private void delayDismiss(final Dialog dialog) {
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.getDecorView().postDelayed(() -> dismissDialogDelayed(dialog), 2000);
    }

    private void onNetworkRetry(View view) {
        flagLiveData.postValue(true);
    }

    private void onOpenSettingsClick(View view) {
        ViewUtils.openAppSettings(this);
    }

    private void onSslRetryClick(View view) {
        userViewModel.logSslPinningRetry();
    }

    /**
     * After the loading dialog closes, the confirmation dialog is built and closed 4000 ms later
     * if still showing.
     */
    private void dismissDialogDelayed(Dialog dialog) {
        dialog.dismiss();
        GenericDialogFragment buildJalvibexDialog = buildJalvibexDialog();

        new Handler(Looper.getMainLooper()).postDelayed(() -> dismissIfShowing(buildJalvibexDialog), 4000);
    }

    /**
     * dismissAllowingStateLoss lets the delayed close run even after the activity has saved its
     * state.
     */
    private static void dismissIfShowing(GenericDialogFragment dialogFragment) {
        if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * The fragment is returned whether or not it was shown; it is shown only while RESUMED, and
     * otherwise dismissIfShowing finds no dialog and does nothing.
     */
    private GenericDialogFragment buildJalvibexDialog() {
        GenericDialogFragment fragment = new GenericDialogFragment.Builder()
                .setTitle(translate("jalvibex_enabled"))
                .setDescription(translate("jalvibex_relaunch_app_hint_description")).build();
        if (!isFinishing() && !isDestroyed() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.show(getSupportFragmentManager(), "JALVIBEX_ENABLED_DIALOG");
        }
        return fragment;
    }

    /**
     * Shows the 2FA prompt when the profile requires device verification; otherwise it does
     * nothing.
     */
    public void onProfileLoaded(Profile profile) {
        if (isProfileComplete(profile)) {
            show2FAEnforced();
        }
    }

    /**
     * Shows the factory's app-shutdown dialog; the deep-link and scanning entry points use this
     * when no deep-link state is active.
     */
    public void showAuthenticationDialog() {
        dialogProvider.createAppShutdownDialog().show(this);
    }

    public String getOpenUrl() {
        return userViewModel.getPendingUrl();
    }

    /**
     * The remote config value wins when it is non-empty; otherwise the packaged store URL string
     * is used. getShareLink follows the same rule.
     */
    public String getStoreLink() {
        String storeLink = remoteConfigs.getStringValue("configStoreLink");
        if (!StringUtils.isNullOrEmpty(storeLink)) {
            return storeLink;
        }
        return getString(R.string.app_google_play_url);
    }

    @Override
    public void a() {
        raspChecker.onUnlockedDeviceDetected();
    }

    public String getShareLink() {
        String shareLink = remoteConfigs.getStringValue("configShareLink");
        if (!StringUtils.isNullOrEmpty(shareLink)) {
            return shareLink;
        }
        return getString(R.string.app_short_url);
    }

    /**
     * The enabling flow runs only while bug reporting is still off, so shakes after activation
     * show nothing.
     */
    private void maybeShowJalvibex() {
        if (!preferences.isBugReportingEnabled()) {
            postJalvibexDialog();
        }
    }

    /**
     * errorCode becomes the analytics source and title the tracked title, always under
     * common_error_technical.
     */
    public void showCommonErrorDialog(String errorCode, String title) {
        if (!isFinishing() && !isDestroyed()) {
            showError(errorCode, "common_error_technical", title, "", -1);
            androidx.fragment.app.DialogFragment fragmentCommonTryAgain = new GenericDialogFragment.Builder()
                    .setIconResource(R.drawable.ic_exclamation)
                    .setTitle(translate("common_request_failed"))
                    .setDescription(translate("common_request_failed_description"))
                    .setPrimaryButtonTitle(translate("common_close"))
                    .setCancelable(false).build();
            FragmentManager fm = getSupportFragmentManager();

            try {
                // show() would throw IllegalStateException after onSaveInstanceState, so a saved
                // state adds the fragment with commitAllowingStateLoss instead.
                if (!fm.isStateSaved()) {
                    fragmentCommonTryAgain.show(fm, "AuthenticationFailureDialogFragment");
                } else {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(fragmentCommonTryAgain, "AuthenticationFailureDialogFragment");
                    ft.commitAllowingStateLoss();
                    Logger.debug("UI", "Dialog shown with commitAllowingStateLoss due to saved state");
                }
            } catch (Exception e) {
                Logger.error("UI", "Failed to show dialog: " + e.getMessage());
            }
        } else {
            Logger.debug("UI", "showCommonErrorDialogAndTrackEvent() returned because activity is finishing or destroyed");
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Copies the profile id to the clipboard under the label "user_id".
     */
    private void saveUserId(Profile profile) {
        ViewUtils.copyToClipboard(getApplicationContext(), "user_id",
                profile.getId());
    }

    /**
     * str is the endpoint string and must be non-null; any endpoint containing "updateProfile"
     * selects the profile-update dialog.
     */
    private boolean isProfileUpdate(String str) {
        return str.contains("updateProfile");
    }

    /**
     * Only an explicit FALSE from the terms check proceeds, so null or true does nothing.
     * Verification-required profiles get the 2FA prompt; the rest get the receipt popup.
     */
    private void handleProfileLoaded(Profile profile) {
        if (Boolean.FALSE.equals(userViewModel.shouldShowTnCConsent())) {
            if (isProfileComplete(profile)) {
                show2FAEnforced();
            } else {
                showHistoryNotification();
            }
        }
    }

    /**
     * The label names the action a tap will take: with the helper enabled it reads "disabled
     * translation helper".
     */
    private String getTranslationHelperLabel() {
        return (preferences.isEnabled() ? "disabled" : "enabled") + " translation helper";
    }

    /**
     * Lists the user id with a copy button. The neutral translation-helper toggle is added only
     * when AppConfig.enableCrashReporting is set.
     */
    private void showProfileUpdateDialog(Profile profile) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme);

        builder.setTitle(translate("common_user_id"))
                .setMessage(profile.getId())
                .setPositiveButton(translate("common_copy_and_close"), (dialog, which) -> saveUserId(profile)).setCancelable(true);

        if (AppConfig.enableCrashReporting) {
            builder.setNeutralButton(getTranslationHelperLabel(), (dialog, which) -> toggleTranslationHelper());
        }
        builder.show();
    }

    /**
     * When the view model allows the SUSPENDED overlay, the suspension is logged and the overlay
     * opens; otherwise AccountSuspendedActivity opens with the id.
     */
    private void showSuspendedOverlay(String userId) {
        if (userViewModel.isMaintenanceOverlayAllowed(ErrorOverlayType.SUSPENDED)) {
            userViewModel.logSuspendedUser(userId);
            ErrorOverlayActivity.start(this, ErrorOverlayType.SUSPENDED);
        } else {
            AccountSuspendedActivity.start(this, userId);
        }
    }

    /**
     * Used when no stored response exists, so tracking gets empty strings and code -1.
     */
    private void showGenericError(String source, String errorResponse) {
        showErrorDialog(source, errorResponse, "", "", -1);
    }

    /**
     * For session-ended errors the privacy flag is restored before the full logout and navigation.
     */
    private void onLogoutClick(String errorMessage, View view) {
        if ("user_session_ended".equals(errorMessage)) {
            userViewModel.setPrivacyFlag(true);
        }
        logoutAndNavigate();
    }

    /**
     * errorType receives the source ("login" or "register") and message receives the error type
     * key. "login" selects sign-in texts and anything else selects sign-up texts. No click
     * listener is set.
     */
    private void showAuthFailureDialog(String errorType, String message) {
        GenericDialogFragment.Builder builder = new GenericDialogFragment.Builder()
                .setIconResource(R.drawable.ic_exclamation);
        builder.setCancelable(false);
        builder.setDescription(translate(message));
        if ("login".equalsIgnoreCase(errorType)) {
            builder.setTitle(translate("auth_signin_error_dialog_title"));
            builder.setPrimaryButtonTitle(translate("auth_signin_error_dialog_cta"));
        } else {
            builder.setTitle(translate("auth_signup_error_dialog_title"));
            builder.setPrimaryButtonTitle(translate("auth_signup_error_dialog_cta"));
        }

        GenericDialogFragment fragment = builder.build();

        fragment.show(getSupportFragmentManager(), "AuthenticationFailureDialogFragment");
    }

    /**
     * The response is ignored. With skipNavigation true the user stays here, as the session-error
     * paths require so they can show their dialog first.
     */
    private void onLogoutResponse(boolean skipNavigation, ApiResponse apiResponseWrapper) {
        if (!skipNavigation) {
            logoutAndNavigate();
        }
    }

    /**
     * The profile is mutated in place before being saved with the second argument true;
     * onProfileUpdated continues the flow.
     */
    private void updateProfileConsent(Profile profile) {
        profile.setShowTcConsent(false);
        userViewModel.saveProfile(profile, true).observe(
this, apiResponse -> {
                    onProfileUpdated((ApiResponse) apiResponse);
                }
        );
    }

    /**
     * Needs a stored history receipt and the bonus feature enabled, and shows only in RESUMED.
     * Showing it also ends onboarding tracking.
     */
    private void showHistoryNotification() {
        if (this.historyReceipt != null) {
            Logger.debug(logTag, "showHistoryNotification", this.historyReceipt);
        } else {
            return;
        }
        if (!this.historyViewModel.isBonusEnabled()) {
            return;
        }
        if (!isFinishing() && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            GenericDialogFragment.Builder builder = new GenericDialogFragment.Builder()
                    .setTitle(translate("receipt_validation_in_app_popup_title"))
                    .setPrimaryButtonTitle(translate("receipt_validation_in_app_popup_primary_button"))
                    .setPrimaryClickListener(this::onReceiptPopupPrimary)
                    .setSecondaryButtonTitle(translate("receipt_validation_in_app_popup_secondary_button"))
                    .setSecondaryClickListener(this::onReceiptPopupSecondary);
            // The dialog instance is created once and reused.
            if (this.historyDialog == null) {
                this.historyDialog = builder.build();
            }
            // Calling show on a fragment that is already added would throw, so a repeat call only
            // logs.
            if (!this.historyDialog.isAdded() && !this.historyDialog.isVisible()) {
                Logger.debug(logTag, "showHistoryNotification");
                this.historyDialog.show(getSupportFragmentManager(), "HISTORY_NOTIFICATION");
                userViewModel.trackOnboardingEnd();
                return;
            }
            Logger.debug(logTag, "HISTORY_NOTIFICATION", " already visible");
        } else {
            Logger.debug(logTag, "not showHistoryNotification for some reason");
        }
    }

    /**
     * The two welcome receipt states choose different scanning guides. Any state not listed here
     * does nothing.
     */
    private void handlePendingReceiptResult(ReceiptPendingState receiptPendingState) {
        switch (receiptPendingState) {
            case HAS_PENDING_RECEIPT:
                showPendingReceiptError();
                break;
            case NOT_SCANNED_WELCOME_RECEIPT:
                openScanning("ARG_WELCOME_RECEIPT_FLOW_GUIDE_DEEP_LINK_NOT_SCANNED");
                break;
            case ALREADY_SCANNED_WELCOME_RECEIPT:
                openScanning(
                        "ARG_WELCOME_RECEIPT_FLOW_GUIDE_DEEP_LINK_ALREADY_SCANNED");
                break;
            case FAILURE_PENDING_RECEIPT_RESPONSE:
                showErrorWithCode("receipt_scanning_pending_receipt_error",
                        "common_error_technical", ReceiptPendingCheckResponse.class);
                break;
            default:
                break;
        }
    }

    private void showPendingReceiptError() {
        showErrorMessage("receipt_scanning_pending_receipt_error");
    }

    /**
     * Each maintenance type opens its own full-screen overlay; overload also logs a
     * try-again-later event.
     */
    private void handleMaintenanceError(String errorType) {
        if ("timeout_error".equalsIgnoreCase(errorType)) {
            ErrorOverlayActivity.start(this, ErrorOverlayType.POWER_NAP);
        } else if ("overload_max_hit".equalsIgnoreCase(errorType)) {
            ErrorOverlayActivity.start(this, ErrorOverlayType.OVERLOAD);
            userViewModel.logTryAgainLater();
        } else if ("server_maintenance".equalsIgnoreCase(errorType)) {
            ErrorOverlayActivity.start(this, ErrorOverlayType.SERVER_DOWNTIME);
        }
    }

    /**
     * Each value posted to profileResult, for example by setHistoryReceipt, triggers a profile
     * fetch.
     */
    private void observeReceiptFlag() {
        userViewModel.profileResult.observe(this, bool -> {
            fetchProfileOnFlag((Boolean) bool);
        });
    }

    /**
     * True only when the first entry of a non-empty error list has a non-empty type; later entries
     * are not checked.
     */
    private boolean hasErrorType(ApiResponse.ErrorResponse errorResponse) {
        return errorResponse != null && errorResponse.getErrors() != null
                && !errorResponse.getErrors().isEmpty()
                && !StringUtils.isNullOrEmpty(((ApiResponse.ErrorResponse.Error) errorResponse.getErrors().get(0)).getType());
    }

    private void observeHomeFlag() {
        flagLiveData.observe(
this, bool -> {
                    handleBackStackChange((Boolean) bool);
                }
        );
    }

    /**
     * The single-error form of hasErrorType, checking getError() instead of the list.
     */
    private boolean hasSingleError(ApiResponse.ErrorResponse errorResponse) {
        return errorResponse != null && errorResponse.getError() != null
                && !StringUtils.isNullOrEmpty(errorResponse.getError().getType());
    }

    /**
     * Subscribes only when Braze's current listener is an InAppReviewListener. onResume installs
     * one just before calling here, so the check holds on that path.
     */
    private void observeBrazeMessages() {
        if (BrazeInAppMessageManager.getInstance() != null &&
                BrazeInAppMessageManager.getInstance().getInAppMessageManagerListener() != null &&
                BrazeInAppMessageManager.getInstance().getInAppMessageManagerListener()
                        instanceof InAppReviewListener) {
            getBrazeListener().getResultLiveData().observe(
this, str -> {
                        handleDeepLinkScreen((String) str);
                    }
            );
        }
    }

    /**
     * True only when the first error's type is network_error; a null or empty list returns false.
     */
    private boolean isNetworkError(List list) {
        return list != null && !list.isEmpty() && "network_error".equals(((ApiResponse.ErrorResponse.Error) list.get(0))
                .getType());
    }

    protected void openHelpLink() {
        openUrl(userViewModel.getContactUrl());
    }

    /**
     * Falls back to "" when the remote config value is null or empty. getTermsLink follows the
     * same rule with its own key.
     */
    public String getPrivacyLink() {
        String privacyLink =
                remoteConfigs.getStringValue("configPrivacyLink");
        if (!StringUtils.isNullOrEmpty(privacyLink)) {
            return privacyLink;
        }
        return "";
    }

    public String getTermsLink() {
        String tcLink =
                remoteConfigs.getStringValue("configPampersTermsLink");
        if (!StringUtils.isNullOrEmpty(tcLink)) {
            return tcLink;
        }
        return "";
    }

    /**
     * postValue lets the notifier deliver from any thread. The true value reaches
     * fetchProfileOnFlag and forces a non-local profile fetch.
     */
    public void setHistoryReceipt(TransactionHistoryUpdatePushModel transactionHistoryUpdatePushModel) {
        this.historyReceipt = transactionHistoryUpdatePushModel;
        userViewModel.profileResult.postValue(true);
    }

    /**
     * errorType is checked before source. A network_error from the login screen therefore still
     * gets the no-internet dialog, not the sign-in failure dialog.
     */
    public void handleErrorType(String source, String errorType, String navAction, String errorMessage, String endpoint, int exitStatus) {
        // The four session types bypass every other branch; all remaining types are routed by type
        // first and then by source.
        if (!"user_not_found".equalsIgnoreCase(errorType) && !"missing_token".equalsIgnoreCase(errorType) && !"suspended".equalsIgnoreCase(errorType) && !"user_session_ended".equalsIgnoreCase(errorType)) {
            if ("timeout_error".equalsIgnoreCase(errorType) || "overload_max_hit".equalsIgnoreCase(errorType) || "server_maintenance".equalsIgnoreCase(errorType)) {
                handleMaintenanceError(errorType);
            } else if ("device_not_verified".equalsIgnoreCase(errorType)) {
                showDeviceNotVerified(source, errorType, errorMessage, endpoint, exitStatus);
            } else if ("network_error".equalsIgnoreCase(errorType)) {
                showNoInternetDialog();
            } else if ("ssl_error".equalsIgnoreCase(errorType)) {
                showSslError(source, errorType);
            } else if ("login".equalsIgnoreCase(source) || "register".equalsIgnoreCase(source)) {
                showAuthFailureDialog(source, errorType);
            } else if ("club_app_details".equalsIgnoreCase(source)) {
                showClubAppError(source, errorType, errorMessage, endpoint, exitStatus);
            } else {
                showErrorDialog(source, errorType, errorMessage, endpoint, exitStatus);
            }
        } else {
            // Value cache files are removed before the session handling, which may log the user
            // out.
            valueRevolutionCache.deleteUsValueFiles();
            valueRevolutionCache.clearAllCache();
            handleSessionEndedError(source, errorType, navAction, errorMessage, endpoint, exitStatus);
        }
    }

    /**
     * Parameters shift when passed on: the third becomes the tracked title and the fourth the
     * tracked URL. Callers fill the fourth with the endpoint, and isProfileUpdate checks that
     * endpoint.
     */
    public void showErrorDialog(String source, String errorResponse, String url, String response, int exitStatus) {
        hideLoadingOverlay();
        showError(source, errorResponse, url, response, exitStatus);
        String localizedError = translate(errorResponse);
        if (isProfileUpdate(response)) {
            showProfileUpdateError(localizedError);
        } else {
            GenericFailureDialogFragment.showFailureDialog(this, localizedError);
        }
    }

    /**
     * errors must be non-null. An empty list or a blank first type shows a generic failure;
     * otherwise the first error's reason, or "", goes on as navAction.
     */
    public void handleErrorList(String source, List errors, String responseString, String endpoint, int httpCode) {
        String firstErrorType = errors.isEmpty() ? "" : ((ApiResponse.ErrorResponse.Error) errors.get(0)).getType();
        if (errors.isEmpty() || firstErrorType == null || firstErrorType.isEmpty()) {
            showRequestFailed("common_request_failed_description");
            showError(source, "common_error_technical", responseString, endpoint, httpCode);
        } else {
            handleErrorType(source, firstErrorType, ((ApiResponse.ErrorResponse.Error) errors.get(0)).getReason() != null ? ((ApiResponse.ErrorResponse.Error) errors.get(0)).getReason() : "", responseString, endpoint, httpCode);
        }
    }

    /**
     * Success shows member benefits and failure goes through handleFailureResponse. Any other
     * state, such as loading, is ignored.
     */
    protected void handleApiResult(String screenName, ApiResultStateWithData apiResultState) {
        if (apiResultState.getState() == ApiResultStateWithData.State.SUCCESS) {
            showMemberBenefits();
        } else if (
                apiResultState.getState() == ApiResultStateWithData.State.FAILURE) {
            handleFailureResponse(screenName, (ApiResponse) apiResultState.getData());
        }
    }

    private InAppReviewListener getBrazeListener() {
        return (InAppReviewListener)
                BrazeInAppMessageManager.getInstance().getInAppMessageManagerListener();
    }

    /**
     * When the screentoopen query parameter matches, the stored result is reset to null first so
     * the same link cannot trigger the flow twice. The event is logged and the helper's request
     * flow starts for this activity.
     */
    private void handleDeepLinkScreen(String deepLink) {
        if (deepLink != null) {
            String screenToOpen = (String) deepLinkHandler.parseQueryParams(deepLink).get("screentoopen");
            if (screenToOpen != null && screenToOpen.equalsIgnoreCase("in_app_review")) {
                getBrazeListener().getResultLiveData().postValue(null);
                userViewModel.logRateAppDeeplink();
                reviewHelper.requestReview(this);
            }
        }
    }

    /**
     * The dialog is stored even if null so that handleFirstLaunchFlow can later dismiss the
     * current one.
     */
    private void showDeviceNotVerified(String errorCode, String errorResponse, String s1, String url, int exitStatus) {
        hideLoadingOverlay();
        showError(errorCode, errorResponse, s1, url, exitStatus);
        GenericDialogFragment fragment = GenericFailureDialogFragment.createFailureDialog(this,
                translate(errorResponse));
        failureDialog = fragment;
        if (fragment != null) {
            fragment.show(getSupportFragmentManager(), "GenericFailureDialogFragment");
        }
    }

    public boolean isNetworkAvailable() {
        return networkUtils.isNetworkAvailable();
    }

    /**
     * Only reorders the arguments: the deep link becomes the scanning guide.
     */
    private void handleReceiptState(String deeplink, ProfilePendingState pendingReceiptResultWrapper) {
        handlePendingReceiptState(pendingReceiptResultWrapper, deeplink);
    }

    protected void logHomeNav() {
        userViewModel.logSuspendedFlow("home");
    }

    /**
     * For missing users, logout skips navigation so the failure dialog can appear, and its button
     * performs the navigation. Suspended users go through handleSessionError with the reason.
     */
    private void handleSessionEndedError(String source, String errorType, String navAction, String errorMessage, String endpoint, int exitStatus) {
        if ("user_not_found".equalsIgnoreCase(errorType) || "missing_token".equalsIgnoreCase(errorType)) {
            showError(source, errorType, errorMessage, endpoint, exitStatus);
            clearSessionAndLogout(true);
            showFailureDialog("user_not_found");
        } else if ("suspended".equalsIgnoreCase(errorType)) {
            handleSessionError(navAction);
        } else if ("user_session_ended".equalsIgnoreCase(errorType)) {
            showError(source, errorType, errorMessage, endpoint, exitStatus);
            // Session-ended handling runs only while privacy is accepted. The flag is then set to
            // false and restored when the dialog closes, so repeated errors do not stack dialogs.
            if (userViewModel.isPrivacyAccepted()) {
                oktaManager.refreshCredentials(true);
                oktaManager.clearCredentials();
                clearSessionAndLogout(true);
                showFailureDialog("user_session_ended");
            }
            userViewModel.setPrivacyFlag(false);
        }
    }

    protected void goHome() {
        userViewModel.logProfileEvent("home");
        handleFirstLaunchFlow();
    }

    /**
     * Opens the scanner with the receipt result's transaction history and profile.
     */
    public void startScanningWithResult(LastReceiptResultWrapper lastReceiptResultWrapper, ScanningPromoDisplayType scanningPromoDisplayType) {
        ScanningActivity.startWithReceiptSuccess(this, lastReceiptResultWrapper.getTransactionHistory(), lastReceiptResultWrapper.getProfile(), scanningPromoDisplayType);
    }

    /**
     * The retry button only logs an SSL pinning retry; no request is repeated here.
     */
    protected void showSslError(String source, String errorType) {
        hideLoadingOverlay();
        showError(source, errorType, "", "", -1);
        userViewModel.logSslPinningIssue();
        GenericDialogFragment.showInfoDialog(this, translate("ssl_error_popup_title"), translate(errorType),
                translate("ssl_error_cta_title"), "SSL_ERROR_DIALOG", false, view -> onSslRetryClick(view));
    }

    /**
     * On the club_app_details screen, a response without a typed error, or a null one, gets the
     * cancelable club app dialog. Every other case tracks the error, with or without a generic
     * dialog, or goes through handleErrorList.
     */
    public void handleFailureResponse(String screenName, ApiResponse apiResponseWrapper) {
        if ((apiResponseWrapper != null && hasErrorType(apiResponseWrapper.errorResponse)) || !"club_app_details".equalsIgnoreCase(screenName)) {
            if (apiResponseWrapper == null) {
                showRequestFailed("common_request_failed_description");
                showError(screenName, "common_error_technical", "", "", -1);
            } else if (!hasErrorType(apiResponseWrapper.errorResponse)) {
                showRequestFailed("common_request_failed_description");
                showError(screenName, "common_error_technical", apiResponseWrapper.errorResponseString, apiResponseWrapper.endpoint, apiResponseWrapper.httpCode);
            } else {
                handleErrorList(screenName, apiResponseWrapper.errorResponse.getErrors(), apiResponseWrapper.errorResponseString, apiResponseWrapper.endpoint, apiResponseWrapper.httpCode);
            }
        } else {
            showClubAppError(screenName, "common_request_failed_description", "", "", -1);
        }
    }

    /**
     * The error is always tracked as common_error_technical, while message is the translation key
     * shown in the dialog.
     */
    private void showClubAppError(String source, String message, String responseString, String endpoint, int httpCode) {
        hideLoadingOverlay();
        showError(source, "common_error_technical", responseString, endpoint, httpCode);
        // The dialog result stream joins the disposables so onDestroy cancels it. Errors are
        // logged instead of reaching RxJava's global error handler.
        addDisposable(GenericFailureDialogFragment.showFailureDialogCancelable(this, translate(message), false)
                .subscribe(result -> onTimerError(result), error -> logError((Throwable) error)));
    }

    /**
     * classes selects which stored API response the profile store returns. When one exists its
     * details feed the dialog; otherwise empty values and code -1 are used.
     */
    public void showErrorWithCode(String source, String errorType, Class... classes) {
        ApiResponse response = userViewModel.getProfileStore().consumeResponse(classes);
        if (response != null) {
            showErrorDialog(source, errorType, response.errorResponseString, response.endpoint, response.httpCode);
        } else {
            showGenericError(source, errorType);
        }
    }

    /**
     * Tracking only. overrideType must be non-null; it replaces the type only when the response
     * has a typed first error, and other cases track common_error_technical.
     */
    public void handleErrorResponse(String source, ApiResponse apiResponseWrapper, String overrideType) {
        if (apiResponseWrapper == null) {
            showError(source, "common_error_technical", "", "", -1);
        } else if (!hasErrorType(apiResponseWrapper.errorResponse)) {
            showError(source, "common_error_technical", apiResponseWrapper.errorResponseString, apiResponseWrapper.endpoint, apiResponseWrapper.httpCode);
        } else {
            List<ApiResponse.ErrorResponse.Error> errorsData = apiResponseWrapper.errorResponse.getErrors();
            String errorType = errorsData.isEmpty() ? "" : errorsData.get(0).getType();
            if (errorsData.isEmpty() || errorType == null || errorType.isEmpty()) {
                showError(source, "common_error_technical", apiResponseWrapper.errorResponseString, apiResponseWrapper.endpoint, apiResponseWrapper.httpCode);
            } else if (!overrideType.isEmpty()) {
                showError(source, overrideType, apiResponseWrapper.errorResponseString, apiResponseWrapper.endpoint, apiResponseWrapper.httpCode);
            } else {
                showError(source, "common_error_technical", apiResponseWrapper.errorResponseString, apiResponseWrapper.endpoint, apiResponseWrapper.httpCode);
            }
        }
    }

    /**
     * Both calls run only when the account view model allows analytics.
     */
    public void initTalsecSecurity() {
        if (userViewModel.isAnalyticsAllowed()) {
            talsecChecker.a(this);
            com.zallador.talsec_security.security.api.e.a(this);
        }
    }

    /**
     * The session's account view model under the name the Kotlin onboarding screens read, whose own
     * userViewModel property hides this class's field.
     */
    protected AccountViewModel getFeatureConfigManager() {
        return userViewModel;
    }

    /**
     * Safe to call before onCreate or repeatedly; a null overlayController is skipped.
     */
    public void hideLoadingOverlay() {
        if (overlayController != null) {
            overlayController.dismiss();
        }
    }

    public void showLoading() {
        showLoading("");
    }

    public void showRequestFailed(String messageKey) {
        hideLoadingOverlay();
        GenericFailureDialogFragment.showFailureDialog(this, translate(messageKey));
    }

    /**
     * Before onCreate creates overlayController, this quietly does nothing.
     */
    protected void showLoading(String message) {
        if (overlayController != null) {
            overlayController.show(message, VerticalPosition.NONE);
        }
    }

    protected void showLoadingStyled(String message, VerticalPosition verticalPosition) {
        if (overlayController != null) {
            overlayController.show(message, verticalPosition);
        }
    }

    /**
     * Like setBottomMargin, this needs a HomeActivity.
     */
    protected void resetCouponTimerNav() {
        setBottomMargin(R.dimen.bottom_nav_height);
        ((HomeActivity) this).rewardCouponTimerView.setVisibility(View.GONE);
    }

    /**
     * Counterpart of resetCouponTimerNav: it uses the taller bottom margin and shows the coupon
     * timer view, so the same HomeActivity cast applies.
     */
    protected void showCouponTimerNav() {
        setBottomMargin(R.dimen.bottom_nav_height_with_coupon_timer);
        ((HomeActivity) this).rewardCouponTimerView.setVisibility(View.VISIBLE);
    }

    /**
     * The loader shows only when showLoading is true. switchMap maps each fetch result through
     * handleProfileResult, whose LiveData emits only on success. local is passed through to choose
     * the fetch mode.
     */
    public LiveData<Profile> fetchProfile(boolean showLoading, boolean showError, boolean local, Titled titled) {
        if (showLoading) {
            showLoading();
        }
        return LiveDataTransformations.switchMap(this.userViewModel.fetchProfileWithFlag(local),
                (Function<ProfileResult, LiveData<Profile>>) profileResult -> handleProfileResult(showLoading, showError, titled, profileResult));
    }

    /**
     * Shows loading and errors, then presents the id dialog once the profile arrives; titled names
     * the tracking source.
     */
    public void fetchProfileAndShow(Titled titled) {
        fetchProfile(true, true, true, titled).observe(this, profile -> showProfileUpdateDialog((Profile) profile));
    }

    /**
     * After onSaveInstanceState the dialog is added with commitAllowingStateLoss instead of show,
     * which would throw. The DTO's tag names the fragment.
     */
    protected void showCustomErrorDialog(CustomErrorDialogDTO customErrorDialogDTO) {
        if (!isFinishing() && !isDestroyed()) {
            androidx.fragment.app.DialogFragment fragmentAppShutdown = new GenericDialogFragment.Builder()
                    .setIconResource(customErrorDialogDTO.getIconResource())
                    .setTitle(translate(customErrorDialogDTO.getTitleKey()))
                    .setDescription(translate(customErrorDialogDTO.getDescriptionKey()))
                    .setPrimaryButtonTitle(translate(customErrorDialogDTO.getPrimaryButtonKey()))
                    .setCancelable(customErrorDialogDTO.isCancelable())
                    .setPrimaryClickListener(customErrorDialogDTO.getPrimaryButtonClickListener())
                    .build();
            FragmentManager fm = getSupportFragmentManager();

            try {
                if (!fm.isStateSaved()) {
                    fragmentAppShutdown.show(fm, customErrorDialogDTO.getTag());
                } else {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(fragmentAppShutdown, customErrorDialogDTO.getTag());
                    ft.commitAllowingStateLoss();
                    Logger.debug("BaseActivity", "Dialog shown with commitAllowingStateLoss due to saved state");
                }
            } catch (Exception e) {
                Logger.error("BaseActivity", "Failed to show dialog: " + e.getMessage());
            }
        } else {
            Logger.debug("UI", "showCustomErrorDialog() returned because activity is finishing or destroyed");
        }
    }

    @Override
    public int getNumberOfRootFragments() {
        return 0;
    }

    /**
     * The intent is stored first, so it can still run after consent. A pending terms consent
     * defers it to the dialog; otherwise it runs at once.
     */
    protected void handleIntent(Intent intent) {
        this.pendingIntent = intent;
        if (userViewModel.shouldShowTnCConsent()) {
            showTncConsentDialog();
        } else {
            handleDeepLinkIntent();
        }
    }

    protected void onIntentHandled(Intent intent) {
    }

    /**
     * The pending receipt feature shows member benefits directly. Otherwise, only an explicit TRUE
     * home banner flag fetches tiering info, and success leads to the same fragment.
     */
    protected void checkWelcomeFlow(String screenName) {
        if (userViewModel.isPendingReceiptFeatureOn()) {
            showMemberBenefits();
        } else if (Boolean.TRUE.equals(userViewModel.isHomeBannerEnabled())) {
            userViewModel.fetchTieringInfo().observe(this, apiResultStateWithData -> {
                handleApiResult(screenName, (ApiResultStateWithData) apiResultStateWithData);
            });
        }
    }

    /**
     * The popup key is pushed to sessionViewModel before showing, matching the removal in
     * dismissTncDialog.
     */
    protected void showTncConsentDialog() {
        sessionViewModel.pushPopup("tnc_consent_dialog");
        tncConsentDialog = TncConsentDialog.newInstance();
        tncConsentDialog.setAcceptListener(view -> onAcceptTnc(view));
        tncConsentDialog.setDeclineListener(view -> onDeclineTnc(view));
        tncConsentDialog.show(getSupportFragmentManager(), "tnc_consent_dialog");
    }

    /**
     * Nothing shows while one is already up or the activity is going away.
     */
    public void showNoInternetDialog() {
        if (!isFinishing() && !isDestroyed() && !this.networkDialogShowing) {
            GenericDialogFragment.Builder builder = new GenericDialogFragment.Builder()
                    .setIconResource(R.drawable.ic_exclamation)
                    .setTitle(translate("error_title_internet_failure"))
                    .setDescription(translate("error_internet_failure_details"))
                    .setPrimaryButtonTitle(translate("error_button_try_again"))
                    .setCancelable(false).setDismissable(true)
                    .setPrimaryClickListener(this::onNetworkRetry);
            // The guard is set before show so that a second call within the same frame is already
            // blocked.
            networkDialogShowing = true;
            builder.build().show(getSupportFragmentManager(),
                    "GenericFailureDialogFragmentNoInternetConnection");
        }
    }

    protected void onDefaultDeepLink() {
    }

    /**
     * Request code 999 is handled entirely here, and its resultCode 1 emits OverlayPriority(0).
     * Every other request goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 999) {
            if (resultCode == 1) {
                eventSubject.onNext(new OverlayPriority(0));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Returns "" unless the redeem flag is exactly FALSE. A BaseFragment that is not a
     * HomeContainerFragment supplies its title first; otherwise a CommonBaseFragment dialog
     * supplies it.
     */
    public String getCurrentScreenName() {
        if (Boolean.FALSE.equals(this.userViewModel.isRedeemFeatureOn())) {
            if (Boolean.FALSE.equals(this.fragNavController.getCurrentFrag() instanceof HomeContainerFragment)
                    && (this.fragNavController.getCurrentFrag() instanceof BaseFragment)) {
                return ((BaseFragment) this.fragNavController.getCurrentFrag())
                        .getTitle3();
            }
            if (this.fragNavController.getCurrentDialogFrag() instanceof CommonBaseFragment) {
                return ((CommonBaseFragment) this.fragNavController.getCurrentDialogFrag())
                        .getTitle3();
            }
        }
        return "";
    }

    /**
     * Back is swallowed while the loader shows. With no navigation or at a tab root the default
     * handling runs; otherwise one fragment is popped.
     */
    @Override
    public void onBackPressed() {
        if (this.overlayController.isLoaderShowing()) {
            return;
        }
        if (this.fragNavController == null || this.fragNavController.isRootFragment()) {
            super.onBackPressed();
        } else {
            this.fragNavController.popFragment();
        }
    }

    @Override
    public void b() {
    }

    @Override
    public void e() {
        if (raspChecker.shouldShowDebuggerError()) {
            new RASPActivity().showRaspError(this, "rasp_error_title_debugger", "rasp_error_debugger_detail", null, null);
        }
    }

    @Override
    public void m() {
        if (raspChecker.shouldShowRuntimeManipulationError()) {
            new RASPActivity().showRaspError(this, "rasp_error_title_runtime_manipulation", "rasp_error_runtime_manipulation_detail", null, null);
        }
    }

    /**
     * Configuration values 2 and 1 are the platform's landscape and portrait constants; any other
     * value is logged as undefined.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (configuration.orientation == 2) {
            userViewModel.logEventWithScreenName("landscape");
        } else if (configuration.orientation == 1) {
            userViewModel.logEventWithScreenName("portrait");
        } else {
            userViewModel.logEventWithScreenName("undefined");
        }
    }

    /**
     * View models are built before anything reads them. requestWindowFeature must precede setting
     * the content view, and setupWindow follows it before the loader exists. The suspended dialog
     * setup primes the shared builder, and then the observers are registered.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyOrientation();
        userViewModel = new ViewModelProvider(this, userViewModelProvider)
                .get(AccountViewModel.class);
        historyViewModel = new ViewModelProvider(this, receiptViewModelProvider)
                .get(TransactionHistoryViewModel.class);
        countdownViewModel = new ViewModelProvider(this, countdownViewModelProvider)
                .get(CatalogueViewModel.class);
        sessionViewModel = new ViewModelProvider(this, sessionViewModelProvider)
                .get(PopupViewModel.class);
        raspChecker = (RaspViewModel) FactoryUtils.build(raspCheckerProvider);
        // The privacy flag starts true, which the session-ended handling requires before it can
        // show its dialog.
        userViewModel.setPrivacyFlag(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setupWindow();
        overlayController = new LoaderOverlay(this);
        showAccountSuspendedDialog();
        observeReceiptFlag();
        observeBrazeMessages();
        observeHomeFlag();
        userViewModel.getAnalyticsState().observe(this, aBoolean -> {
            onHomeFlag((Boolean) aBoolean);
        });
        // The shake detector exists only in production; onPause and onResume guard their sensor
        // calls with the same check, so sensorManager is non-null there.
        initShakeDetector();
    }

    // Shaking the device offers to enable bug reporting
    private void initShakeDetector() {
        if (featureFlags.isProduction()) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            shakeDetector = new ShakeDetector();
            shakeDetector.setOnShakeListener(() -> maybeShowJalvibex());
        }
    }

    /**
     * clear disposes the contained subscriptions but leaves the set usable, so any later
     * addDisposable still works.
     */
    @Override
    protected void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    /**
     * Exceptions from Braze unregistration are swallowed so they cannot break pausing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (!ExcludedActivities.isExcludedActivity(this)) {
                BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this);
            }
        } catch (Exception e) {
        }

        if (featureFlags.isProduction()) {
            sensorManager.unregisterListener(shakeDetector);
        }
    }

    /**
     * Insets go to the first child of the content view, which must exist by now. Braze
     * registration, its listener and the message observer apply only to activities not on the
     * excluded list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        View mainView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (view, insets) -> {
            return applyWindowInsets(view, insets);
        });
        if (!ExcludedActivities.isExcludedActivity(this)) {
            BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this);
            BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(new InAppReviewListener());
            observeBrazeMessages();
        }

        if (featureFlags.isProduction()) {
            sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * When the completed flag is set, it is cleared and this one call to super.onResumeFragments
     * is skipped.
     */
    @Override
    protected void onResumeFragments() {
        if (reviewHelper.isReviewFlowCompleted()) {
            reviewHelper.setReviewFlowCompleted(false);
        } else {
            super.onResumeFragments();
        }
    }

    /**
     * FragNav stores its stacks in the same bundle that initFragNav later receives to restore
     * them.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (fragNavController != null) {
            fragNavController.onSaveInstanceState(bundle);
        }
    }

    /**
     * Existing observers are removed before this activity registers, so only the most recently
     * started activity receives history updates.
     */
    @Override
    protected void onStart() {
        super.onStart();
        historyUpdateNotifier.deleteObservers();
        historyUpdateNotifier.addObserver((observable, o) -> {
            onSessionObserved(observable, o);
        }
        );

        // The no-op observer keeps the guest profile fetch active for this activity's lifecycle.
        userViewModel.fetchGuestProfile().observe(this, aBool -> ignoreFlag((Boolean) aBool)
        );
    }

    public String translate(String key) {
        return translator.translate(key);
    }

    /**
     * The dialog has no title and uses the fragment tag common_error_technical.
     */
    public void showErrorMessage(String messageKey) {
        new GenericDialogFragment.Builder().setIconResource(R.drawable.ic_exclamation
        ).setDescription(
                translate(messageKey)
        ).setPrimaryButtonTitle(
                translate("common_close")
        ).setCancelable(false).setHideTitle(true).build().show(getSupportFragmentManager(),
                "common_error_technical");
    }

    /**
     * Only the primary button has a listener, which opens the app settings screen.
     */
    protected void showPermissionDenied() {
        new GenericDialogFragment.Builder().setIconResource(R.drawable.ic_exclamation
        ).setTitle(translate("error_gallery_permission_denied_detail")
        ).setDescription(
                translate("error_permission_denied_description")
        ).setPrimaryButtonTitle(
                translate("error_permission_denied_open_settings_cta_button")
        ).setSecondaryButtonTitle(
                translate("error_permission_denied_cancel_cta_button")
        ).setPrimaryClickListener(
                view -> onOpenSettingsClick(view)
        )
                .setCancelable(
                        false).build().show(getSupportFragmentManager(),
                "PermissionDeniedForeverDialog");
    }

    /**
     * retryCount replaces the [RETRY_NUMBER] token in the translated description, so "3" turns
     * "... [RETRY_NUMBER] ..." into "... 3 ...".
     */
    protected void showScanningLimitDialog(String titleKey, String descriptionKey, String buttonKey, String retryCount,
                                           View.OnClickListener onClickListener) {
        new GenericDialogFragment.Builder().setIconResource(R.drawable.ic_exclamation
        ).setTitle(translate(titleKey)
        ).setDescription(translate(descriptionKey).replace("[RETRY_NUMBER]", retryCount)
        ).setPrimaryButtonTitle(translate(buttonKey)
        ).setCancelable(false
        ).setPrimaryClickListener(onClickListener
        ).build().show(getSupportFragmentManager(),
                "ScanningLimitReachedDialog");
    }

    /**
     * Needs a stored intent with data and a host. The full data string is saved as the pending URL
     * before the host is routed.
     */
    private void handleDeepLinkIntent() {
        if (pendingIntent != null && pendingIntent.getData() != null && pendingIntent.getData().getHost() != null) {
            String host = pendingIntent.getData().getHost();
            userViewModel.setPendingUrl(pendingIntent.getDataString());
            // The three listed hosts go to onIntentHandled with the intent; any other host calls
            // onDefaultDeepLink. Both are empty hooks here.
            switch (host) {
                case "yryy.adj.st":
                case "generic":
                case "pampers.pl":
                    onIntentHandled(pendingIntent);
                    break;
                default:
                    onDefaultDeepLink();
                    break;
            }
        }
    }

    private void onReceiptPopupPrimary(View view) {
        openLastReceiptFromPopup();
    }

    /**
     * The primary receipt popup button tracks the click and then loads the last receipt for the
     * popup display type.
     */
    private void openLastReceiptFromPopup() {
        userViewModel.trackHistoryPopupPrimaryClick();
        loadReceiptScan(ScanningPromoDisplayType.POP_UP);
    }

    /**
     * Reports the FragNav stack size when available; otherwise it falls back to the fragment
     * manager's back stack count.
     */
    public int getFragmentCount() {
        if (fragNavController != null && fragNavController.getCurrentStack() != null) {
            return fragNavController.getCurrentStack().size();
        }
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    private void onReceiptPopupSecondary(View view) {
        trackHistoryPopupSecondaryClick();
    }

    private void trackHistoryPopupSecondaryClick() {
        userViewModel.trackHistoryPopupSecondaryClick();
    }

    /**
     * A failed or null save shows the terms dialog again; success continues with the stored deep
     * link intent.
     */
    private void onProfileUpdated(ApiResponse response) {
        hideLoadingOverlay();
        if (response != null && response.isSuccessful()) {
            handleSuccessResponse();
        } else {
            showTncConsentDialog();
        }

    }

    protected void handleSuccessResponse() {
        handleDeepLinkIntent();
    }

    /**
     * The popup key is removed before the profile update starts, so a failed save can push it
     * again in showTncConsentDialog.
     */
    private void onAcceptTnc(View view) {
        userViewModel.trackTermsDialog();
        dismissTncDialog();
        updateConsentProfile();
    }

    /**
     * Declining only closes the dialog and opens the terms URL; no consent is saved.
     */
    private void onDeclineTnc(View view) {
        dismissTncDialog();
        openUrl(userViewModel.getTermsUrl());
    }

    private void onTwoFactorPromptClick(View view) {
        goHome();
    }

    /**
     * Unlike the other error screens, this one passes a button title and a
     * DeviceSecurityWarning.UNOFFICIAL_INSTALL value.
     */
    @Override
    public void r() {
        if (raspChecker.shouldShowUnofficialStoreError()) {
            new RASPActivity().showRaspError(this, "rasp_error_title_unofficial_store", "rasp_error_unofficial_store_detail", "rasp_unofficial_store_button_title", DeviceSecurityWarning.UNOFFICIAL_INSTALL);
        }
    }

    @Override
    public void s() {
    }

    /**
     * A dialog that is still showing but being removed counts as not showing.
     */
    public boolean isDialogShowing(androidx.fragment.app.DialogFragment dialogFragment) {
        return dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()
                && !dialogFragment.isRemoving();
    }

    /**
     * Shows only in RESUMED or STARTED. The dialog is built once and reused, and a second call
     * while it is added only logs.
     */
    public void show2FAEnforced() {
        if (isFinishing()) {
            Logger.debug(logTag, "not showTwoFAEnforcedDialog for some reason");
        } else if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED && getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
            Logger.debug(logTag, "not showTwoFAEnforcedDialog for some reason");
        } else {
            GenericDialogFragment.Builder builder = new GenericDialogFragment.Builder()
                    .setIconResource(R.drawable.ic_security_fill_updated)
                    .setTitle(translate("two_factor_auth_enforce_at_points_phone_entry_title"))
                    .setDescription(translate("two_factor_auth_enforce_at_points_popup_entry_sub_title"))
                    .setPrimaryButtonTitle(translate("two_factor_auth_enforce_at_points_popup_primary_button"))
                    .setDescriptionFontStyle(R.string.book_font)
                    .setPrimaryClickListener(this::onTwoFactorPromptClick)
                    .setCancelable(false);
            if (this.twoFactorDialog == null) {
                this.twoFactorDialog = builder.build();
            }
            if (this.twoFactorDialog.isAdded() || this.twoFactorDialog.isVisible()) {
                Logger.debug(logTag, "2FA_ENFORCED_NOTIFICATION", " already visible");
                return;
            }
            Logger.debug(logTag, "2faEnforcedNotification");

            this.twoFactorDialog.show(getSupportFragmentManager(), "2FA_ENFORCED_NOTIFICATION");
            // Executing the transaction at once makes isAdded true immediately, so a later call
            // within the same frame hits the guard.
            getSupportFragmentManager().executePendingTransactions();
            logHomeNav();
        }
    }

    /**
     * message arrives already translated, while the title is translated here.
     */
    public void showProfileUpdateError(String message) {
        if (!isFinishing() && !isDestroyed()) {
            new GenericDialogFragment.Builder().setIconResource(R.drawable.ic_exclamation)
                    .setTitle(translate("auth_update_profile_error_dialog_title"))
                    .setDescription(message)
                    .setPrimaryButtonTitle(translate("common_close"))
                    .setCancelable(false).build()
                    .show(getSupportFragmentManager(), "AuthenticationFailureUpdateProfileDialogFragment");
        }
    }

    @Override
    public void w(List list) {

    }

    @Override
    public void x() {
        if (raspChecker.shouldShowSimulatorError()) {
            new RASPActivity().showRaspError(this, "rasp_error_title_simulator", "rasp_error_simulator_detail", null, null);
        }
    }

    @Override
    public void y() {
        raspChecker.onDeveloperModeDetected();
    }

    @Override
    public void z() {
    }

    /**
     * The supported path restarts at the splash target in a fresh task. The other path opens
     * sign-in and closes every activity in this task affinity, marking the result cancelled.
     */
    protected void logoutAndNavigate() {
        hideLoadingOverlay();
        Intent intent;
        if (this.oktaManager.isDeviceSupported()) {
            intent = new Intent(this, userViewModel.getSplashTargetClass());
            // NEW_TASK together with CLEAR_TASK removes every existing activity of the task before
            // the splash target starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            AuthenticationActivity.launchSignIn(this);
            setResult(RESULT_CANCELED);
            finishAffinity();
        }
    }

    /**
     * Success and failure do the same thing: each posts to the main looper and runs
     * checkAuthentication with the original skipNavigation value.
     */
    static class SessionLogoutCallback implements com.auth0.android.callback.Callback {
        /**
         * The activity and flag are captured so the posted runnables can call back after the
         * logout call returns.
         */
        final BaseActivity activity;
        final boolean skipNavigation;

        SessionLogoutCallback(BaseActivity baseActivity, boolean skipNavigation) {
            this.activity = baseActivity;
            this.skipNavigation = skipNavigation;
        }

        @Override
        public void onFailure(Auth0Exception auth0Exception) {
            // The exception is cast to AuthenticationException and is otherwise unused.
            handleFailure((AuthenticationException) auth0Exception);
        }

        public void handleFailure(AuthenticationException authenticationException) {
            new Handler(Looper.getMainLooper()).post(new FailureRunnable(this));
        }

        public void handleSuccess(Void voidR) {
            new Handler(Looper.getMainLooper()).post(new SuccessRunnable(this));
        }

        @Override
        public void onSuccess(Object result) {
            handleSuccess((Void) result);
        }

        class FailureRunnable implements Runnable {
            final SessionLogoutCallback callback;

            FailureRunnable(SessionLogoutCallback sessionLogoutCallback) {
                this.callback = sessionLogoutCallback;
            }

            @Override
            public void run() {
                callback.activity.checkAuthentication(callback.skipNavigation);
            }
        }

        class SuccessRunnable implements Runnable {
            final SessionLogoutCallback callback;

            SuccessRunnable(SessionLogoutCallback sessionLogoutCallback) {
                this.callback = sessionLogoutCallback;
            }

            @Override
            public void run() {
                callback.activity.checkAuthentication(callback.skipNavigation);
            }
        }
    }

}
