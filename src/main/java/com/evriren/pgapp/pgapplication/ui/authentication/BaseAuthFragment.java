/*
 * Drives Google and Facebook sign-in for the auth screens that extend it, then sends the provider
 * token and email to the backend social login. onCreate registers the Facebook callback and the
 * web-view Google result observer, and onActivityCreated observes view-model flags that start each
 * provider once they turn true. Provider results arrive through onActivityResult (Google intent or
 * Facebook callback manager) or through the Google result LiveData, and successful ones reach
 * proceedAfterSignIn. The fields socialProvider, socialToken and socialEmail carry state between
 * these callbacks, and callSocialLogin routes the outcome to success handling or to merge, limit
 * or error handling.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.requests.SocialProvider;
import com.evriren.pgapp.api.responses.SocialLoginResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment;
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.TncOptInFragment;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.uiutilities.SocialProviderType;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.pg.clubpampers.android.pl.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAuthFragment extends BaseAuthenticationFragment {

    private static final String TAG = "e4";
    /**
     * Set by startGoogleSignIn or startFacebookSignIn. It must be non-null before
     * getProviderErrorTitle or handleLoginError runs, because both call equalsIgnoreCase on it.
     */
    private String socialProvider;
    /**
     * Holds the Facebook access token string or the Google ID token, and is sent as the
     * social_token analytics parameter.
     */
    private String socialToken;
    /**
     * Written on every Google result. On the Facebook path it is written only when the Graph
     * response contains an email, so otherwise a value from an earlier attempt remains and is what
     * handleMeResponse checks.
     */
    private String socialEmail;

    /**
     * Built in setupGoogleButton only when an activity exists; launchGoogleSignInIntent
     * dereferences it without a check.
     */
    private GoogleSignInClient googleSignInClient;

    /**
     * onActivityResult forwards every result that is not a Google request to this manager, so the
     * Facebook SDK can invoke facebookCallback.
     */
    private CallbackManager callbackManager;

    /**
     * Receives Facebook login outcomes. On success it stores the token, then fetches the email
     * with a Graph me request before it continues.
     */
    private FacebookCallback<LoginResult> facebookCallback =
            new FacebookCallback<LoginResult>() {

                @Override
                public void onSuccess(LoginResult loginResult) {
                    socialToken = loginResult.getAccessToken().getToken();
                    Logger.debug(TAG, "fb token: ", "[redacted]");
                    requestMe(loginResult.getAccessToken());
                }

                private void requestMe(AccessToken accessToken) {
                    GraphRequest request = GraphRequest.newMeRequest(accessToken,
                            (object, response) -> handleMeResponse(object, response));

                    Bundle parameters = new Bundle();
                    // The email field is requested explicitly; handleMeResponse fails the sign-in
                    // when no email comes back.
                    parameters.putString("fields", "id, first_name, last_name, email");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                private void handleMeResponse(JSONObject object, GraphResponse response) {
                    try {
                        if (object != null && object.has("email")) {
                            socialEmail = object.getString("email");
                        }
                        // An empty email blocks social login, so the provider error dialog is
                        // shown instead.
                        if (TextUtils.isEmpty(socialEmail)) {
                            Logger.warnException("NETWORK", new SocialLoginException("onFacebookSignInSuccess#onEmailIsNotPublic"));
                            showSocialLoginError();
                        } else {
                            proceedAfterSignIn();
                        }
                    } catch (JSONException e) {
                        // A JSON error while reading the email only tracks a failed provider
                        // sign-in; no dialog is shown.
                        Logger.warnException("NETWORK", new SocialLoginException("onFacebookSignInSuccess#onFacebookSignInError", e));
                        handleFailure();
                    }
                }

                @Override
                public void onCancel() {
                    // A cancelled login is only logged; no failure is tracked and no dialog is
                    // shown.
                    Logger.warnException(TAG, new SocialLoginException("FacebookCallback#onCancel"));
                }

                @Override
                public void onError(FacebookException e) {
                    Logger.warnException(TAG, new SocialLoginException("FacebookCallback#onError", e));
                    handleFailure();
                }

                void handleFailure() {
                    authViewModel.trackProviderSignIn(false);
                }
            };

    /**
     * Sends the stored email to viewModel.socialLogin along with analytics parameters: the base
     * set, an optional locale, the token, the provider and the pending-registration flag. The
     * result LiveData is observed with this fragment as owner, and each emission goes to
     * handleSocialLoginResult.
     */
    private void callSocialLogin() {
        requestSso();

        Map<String, String> analyticsParams = getAnalyticsParams();
        if (appLogger.isLocaleEnabled()) {
            analyticsParams.put("locale", analyticsHelper.getLocale());
        }

        analyticsParams.put("social_token", socialToken);
        analyticsParams.put("social_provider", socialProvider);
        analyticsParams.put("isSigningIn", String.valueOf(authViewModel.isRegistrationPendingState()));
        viewModel.socialLogin(socialEmail,
                analyticsParams).observe(this, result -> handleSocialLoginResult((AuthNavigationResult) result));
    }

    private void launchGoogleSignInIntent() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The request code 9002 must match the check in onActivityResult, which routes the result
        // to handleGoogleSignInResult.
        startActivityForResult(signInIntent, 9002);
    }

    private String getProviderErrorTitle() {
        // Returns a translation key rather than display text. facebook and google map to their
        // dialog-title keys, and any other provider maps to an empty string.
        String title = socialProvider.equalsIgnoreCase(SocialProvider.facebook()) ?
                "auth_facebook_error_dialog_title" :
                socialProvider.equalsIgnoreCase(SocialProvider.google()) ?
                        "auth_google_error_dialog_title" : "";
        return title;
    }

    /**
     * getResult throws ApiException when Google sign-in does not succeed; that path tracks a
     * failed provider sign-in and shows no dialog. Unlike handleGoogleSignInSuccess, this path
     * does not check for an empty email.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            socialToken = account.getIdToken();
            socialEmail = account.getEmail();
            Logger.debug("PnG", "idToken", "[redacted]");
            proceedAfterSignIn();
        } catch (ApiException e) {
            authViewModel.trackProviderSignIn(false);
            Logger.errorException("PnG", e, "handleGoogleSignInResult");
        }
    }

    private void onGoogleSignedIn(Boolean isSignedIn) {
        // Boolean.TRUE.equals treats null and false alike, so only an explicit true starts
        // sign-in.
        if (Boolean.TRUE.equals(isSignedIn)) {
            startGoogleSignIn();
        }
    }

    private void onFacebookSignedIn(Boolean isSignedIn) {
        if (Boolean.TRUE.equals(isSignedIn)) {
            startFacebookSignIn();
        }
    }

    private void onMergePromptState(Boolean isSignedIn) {
        if (Boolean.TRUE.equals(isSignedIn)) {
            showGdprDialog();
        }
    }

    private void onValueTestState(Boolean isSignedIn) {
        // The call needs both a chosen provider and a token, so it only fires after a provider
        // sign-in has stored them; clearScanPrompt runs after the login call.
        if (Boolean.TRUE.equals(isSignedIn) && !TextUtils.isEmpty(socialProvider) && !TextUtils.isEmpty(socialToken)) {
            callSocialLogin();
            authViewModel.clearScanPrompt();
        }
    }

    private void onGoogleClick(boolean isVarb, View view) {
        selectProvider(isVarb, SocialProviderType.GOOGLE);
    }

    private void onFacebookClick(boolean isVarb, View view) {
        selectProvider(isVarb, SocialProviderType.FACEBOOK);
    }

    /**
     * Only records the provider; sign-in itself starts when the view model's Google or Facebook
     * signed-in state turns true. The sign-in-started event is tracked only when isVarb and
     * variant B are both active; otherwise trackProviderSignIn(isVarb) is called.
     */
    private void selectProvider(boolean isVarb, SocialProviderType provider) {
        authViewModel.setSocialProvider(provider);
        if (isVarb && authViewModel.isVariantBActive()) {
            authViewModel.trackSocialSignInStarted();
        } else {
            authViewModel.trackProviderSignIn(isVarb);
        }
    }

    /**
     * Closes the host screen first, then picks one branch. A Facebook error that allows adding
     * dependents, or a Google error that allows it without security, leads to account merging with
     * the first error's data. An accounts-exceeded-limit type shows that error and continues the
     * registration check. Anything else tracks a failed sign-in and shows every error.
     */
    private void handleLoginError(List<ApiResponse.ErrorResponse.Error> errors, String socialProvider, String function, String endPoint, int httpCode) {
        closeHostScreen();

        if (socialProvider.equalsIgnoreCase(SocialProvider.facebook()) && viewModel.canAddDependents(errors)) {
            handleExistingAccount(errors.get(0).getData());
        } else if (socialProvider.equalsIgnoreCase(SocialProvider.google()) && viewModel.canAddDependentsWithoutSecurity(errors)) {
            handleExistingAccount(errors.get(0).getData());
        } else if (!errors.isEmpty() && "user_accounts_exceeded_limit".equalsIgnoreCase(errors.get(0).getType())) {
            showErrorWithCode(getTitle3(), errors.get(0).getType(), function, endPoint, httpCode);
            continueRegistrationCheck();
        } else {
            authViewModel.trackProviderSignIn(false);
            showErrorList(getTitle3(), errors, function, endPoint, httpCode);
        }

    }

    void setupFacebookButton(boolean isVarb) {
        getFacebookButton().setOnClickListener(view -> onFacebookClick(isVarb, view));
    }

    /**
     * Makes the Google button visible even with no activity, but attaches the client and the click
     * listener only when an activity exists.
     */
    private void setupGoogleButton(boolean isVarb) {
        getGoogleButton().setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The sign-in options must be set from the client-id resource before getSignInOptions
            // is read on the next line.
            authViewModel.setSignInOptions(getString(R.string.google_sign_in_client_id));
            googleSignInClient = GoogleSignIn.getClient(activity, authViewModel.getSignInOptions());
            getGoogleButton().setOnClickListener(view -> onGoogleClick(isVarb, view));
        }
    }

    /**
     * Returns without any change when the fragment is detached or the subclass has no Google
     * button. Only the Google button and the disclaimer are handled here; setupFacebookButton
     * wires the Facebook button.
     */
    void setupSocialButtons(boolean isSocialEnabled, boolean isVarb) {
        if (getActivity() == null || getGoogleButton() == null) {
            return;
        }
        if (isSocialEnabled) {
            setupGoogleButton(isVarb);
            if (getDisclaimerView() != null) {
                getDisclaimerView().setText(getTranslatedText2("auth_join_us_social_disclaim"));
            }
        } else {
            getGoogleButton().setVisibility(View.GONE);
        }
    }

    /**
     * SUCCESS data is an ApiResponse whose data is a SocialLoginResponse; every other step is read
     * as a ProfileResult, so any other payload throws ClassCastException. An empty errors list is
     * logged with a placeholder type and still passed to handleLoginError.
     */
    private void handleSocialLoginResult(AuthNavigationResult result) {
        switch (result.getStep()) {
            case SUCCESS:
                handleSocialLoginSuccess(((SocialLoginResponse) ((ApiResponse) result.getData()).data).isNew());
                break;
            default:
                ProfileResult profileResult = (ProfileResult) result.getData();
                List<ApiResponse.ErrorResponse.Error> errors = profileResult.getErrors();
                String errorType = !errors.isEmpty() ? errors.get(0).getType() : "Empty errors array from backend";
                Logger.warnException(TAG, new SocialLoginException("callSocialLogin#onSocialLoginFailure"), new IllegalStateException(errorType));
                handleLoginError(errors, socialProvider, profileResult.getErrorMessage(), profileResult.getEndpoint(), profileResult.getHttpCode());
                break;
        }

    }

    /**
     * A new account shows the welcome section and completes registration. An existing account
     * moves to the step the view model picks for the current profile, or shows a technical error
     * when no profile is loaded.
     */
    private void handleSocialLoginSuccess(boolean associatedAsNew) {
        viewModel.setNewUserFlags(associatedAsNew);
        authViewModel.trackNotificationPref(associatedAsNew);
        closeHostScreen();
        if (associatedAsNew) {
            feedNavigator.setWelcomeSectionVisible(true);
            authViewModel.registrationCompleted();
            completeSignInFlow();
        } else {
            final Profile profile = sharedViewModel.getCurrentProfile();
            if (profile != null) {
                completeSignIn(profile, viewModel.getNextStep(profile).getStep());
            } else {
                handleApiError(getTitle3(), ApiResponse.technicalError());
            }
        }
    }

    private void completeSignInFlow() {
        logAccountId();
        resumeRegistration();
    }

    /**
     * Stores the social email and the conflict data (the merge token) for ConnectAccountFragment
     * to read.
     */
    private void handleExistingAccount(String errorData) {
        authManager.setEmail(socialEmail);
        authManager.setMergeToken(errorData);
        pushFragment(ConnectAccountFragment.create());
    }

    /**
     * With the sign-up flow enabled, the terms opt-in screen is pushed and no login call happens
     * here; onValueTestState can call callSocialLogin later with the stored provider and token.
     */
    private void proceedAfterSignIn() {
        if (authViewModel.isSignUpFlowEnabled()) {
            pushFragment(TncOptInFragment.newInstance());
        } else {
            callSocialLogin();
        }
    }

    protected abstract ButtonCentered getFacebookButton();

    protected abstract ButtonCentered getGoogleButton();

    protected abstract HtmlTextView getDisclaimerView();

    /**
     * Resets the merge prompt, then shows the GDPR dialog; a true loading state from the dialog
     * triggers refreshSocialState.
     */
    private void showGdprDialog() {
        if (getActivity() == null) {
            return;
        }
        authViewModel.resetMergePrompt();
        final GDPRFullScreenDialogFragment dialog = GDPRFullScreenDialogFragment.newInstance();
        dialog.show(getActivity().getSupportFragmentManager(), "gdpr_tag");
        dialog.getLoadingState().observe(getViewLifecycleOwner(), shouldRefresh -> onSocialStateRefresh(shouldRefresh));
    }

    private void startFacebookSignIn() {
        socialProvider = SocialProvider.facebook();
        authViewModel.resetFacebookSignedIn();
        startFacebookLogin();
    }

    private void startGoogleSignIn() {
        socialProvider = SocialProvider.google();
        authViewModel.resetGoogleState();
        if (authViewModel.isGoogleWebViewSignInEnabled()) {
            pushFragment(GoogleSignInWebviewFragment.newInstance());
        } else {
            launchGoogleSignInIntent();
        }
    }

    private void onSocialStateRefresh(Boolean shouldRefresh) {
        if (Boolean.TRUE.equals(shouldRefresh)) {
            authViewModel.refreshSocialState();
        }
    }

    private void completeGoogleSignIn(GoogleSignInDetails googleSignInDetails) {
        handleGoogleSignInSuccess(googleSignInDetails);
        // Setting the LiveData to null afterwards keeps the same details from being handled again;
        // postGoogleSignInResult ignores the null.
        authViewModel.getGoogleSignInResult().setValue(null);
    }

    private void postGoogleSignInResult(GoogleSignInDetails googleSignInDetails) {
        if (googleSignInDetails != null) {
            getMainHandler().postDelayed(() -> completeGoogleSignIn(googleSignInDetails), 1000L);
        }
    }

    private void startFacebookLogin() {
        // Logging out first means each login attempt starts without an existing Facebook session.
        LoginManager.getInstance().logOut();
        List<String> permissionNeeds = Arrays.asList("public_profile", "email");
        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
    }

    private void handleGoogleSignInSuccess(GoogleSignInDetails signInDetails) {
        socialToken = signInDetails.getToken();
        socialEmail = signInDetails.getEmail();
        Logger.debug("PnG", "idToken", "[redacted]");
        if (!TextUtils.isEmpty(socialEmail)) {
            proceedAfterSignIn();
        } else {
            Logger.warnException("NETWORK", new SocialLoginException("onGoogleSignInSuccess#onEmailIsNotPublic"));
            showSocialLoginError();
        }
    }

    /**
     * Always tracks a failed provider sign-in. The dialog appears only when the host is a
     * BaseActivity, and it receives the provider's error-title key.
     */
    private void showSocialLoginError() {
        authViewModel.trackProviderSignIn(false);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showErrorDialog(getTitle3(),
                    getProviderErrorTitle(), "", "", -1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration pending is true only when this fragment is a SignInFragment.
        authViewModel.setRegistrationPending(this instanceof SignInFragment);
        authViewModel.getGoogleSignedInState()
                .observe(getViewLifecycleOwner(), isSignedIn -> onGoogleSignedIn(isSignedIn));
        authViewModel.getFacebookSignedInState()
                .observe(getViewLifecycleOwner(), isSignedIn -> onFacebookSignedIn(isSignedIn));
        authViewModel.getMergePromptState()
                .observe(getViewLifecycleOwner(), isSignedIn -> onMergePromptState(isSignedIn));
        authViewModel.getValueTestState()
                .observe(getViewLifecycleOwner(), isSigned -> onValueTestState(isSigned));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whether from Google or not, first resets all view-model states.
        authViewModel.resetAllStates();
        if (requestCode == 9002) {
            handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before onActivityResult forwards Facebook results to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
        // Uses the fragment itself as lifecycle owner, unlike the view-scoped observers in
        // onActivityCreated.
        authViewModel.getGoogleSignInResult().observe(this, signInDetails -> postGoogleSignInResult(signInDetails));
        // An active session skips authentication: the splash target activity is started and this
        // activity is finished.
        if (oktaManager2.isSessionActive()) {
            startActivity(new Intent(requireActivity(), sharedViewModel.getSplashTargetClass()));

            finishActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
