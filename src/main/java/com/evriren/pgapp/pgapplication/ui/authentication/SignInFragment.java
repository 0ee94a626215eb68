/*
 * Drives the sign-in screen. It inflates a layout chosen by the auth view model and maps every
 * text change of the login and password fields to a ValidationResult. A sign-in tap validates both
 * fields, hides the keyboard and sends either email or email-or-phone credentials, normalising a
 * recognised phone number first. Typed inputs are written to authManager in onStop and put back in
 * onStart. When the privacy flag is on, onViewCreated starts a registered-user check whose
 * response can reveal the update-email layout, and that layout's button opens the email-change
 * flow.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.responses.CheckRegisteredUserResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.uiutilities.AuthFlow;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Sign-in screen whose layout comes from RegistrationViewModel.getLayoutId(). A layout holds emailEditText
 * or emailOrPhoneNumberEditText, so most steps branch on which one is non-null. mPasswordEditText
 * and fbLoginButtonNative are used without null checks, so every layout must provide them.
 */
public class SignInFragment extends BaseAuthFragment {

    @BindView(R.id.fbLoginButtonNative)
    ButtonCentered fbLoginButtonNative;

    /**
     * Bound as optional, so it is null when the layout has no Google button; that null is what
     * getGoogleButton hands to the base class.
     */
    @BindView(R.id.googleLoginButton)
    ButtonCentered googleLoginButtonNative;

    /**
     * When non-null this field wins over emailOrPhoneNumberEditText in sign-in, validation setup
     * and isFormValid, because each checks it first.
     */
    @BindView(R.id.emailEditText)
    CustomEditTextField mEmailEditText;

    /**
     * Used only when mEmailEditText is null; validateEmailOrPhone may rewrite its text in place.
     */
    @BindView(R.id.emailOrPhoneNumberEditText)
    CustomEditTextField emailOrPhoneNumberEditText;

    @BindView(R.id.passwordEditText)
    CustomEditTextField mPasswordEditText;

    @BindView(R.id.signInButton)
    Button mSignInBtn;

    @BindView(R.id.notAMemberYetTextView)
    View notAMemberYetTextView;

    @BindView(R.id.countryDisclaimerText)
    TextView countryDisclaimerText;

    @BindView(R.id.countryDisclaim)
    RelativeLayout countryDisclaimView;

    @BindView(R.id.registrationProgressBar)
    ProgressBar registrationProgressBar;

    @BindView(R.id.registrationProgressBarBg)
    View registrationProgressBarBg;

    /**
     * Optional; handleRegisteredUserResponse stores the email change code only when this layout
     * exists, because both steps sit inside the same null check.
     */
    @BindView(R.id.updateEmailAddressLayout)
    LinearLayout updateEmailAddressLayout;



    /**
     * Defaults to false, so a fragment from newInstance always pushes a JoinUsFragment on Join
     * Now.
     */
    private boolean launchedFromJoin = false;

    // True when the entered login was recognised as a phone number instead of an email
    private boolean isPhoneNumberLogin = false;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    /**
     * Passing true makes onJoinNowBtnClicked call goBack instead of pushing a new JoinUsFragment.
     */
    public static SignInFragment newInstanceFromJoin(boolean launchedFromJoin) {
        SignInFragment fragment = new SignInFragment();
        fragment.launchedFromJoin = launchedFromJoin;
        return fragment;
    }

    @Override
    protected ButtonCentered getFacebookButton() {
        return fbLoginButtonNative;
    }

    @Override
    protected ButtonCentered getGoogleButton() {
        return googleLoginButtonNative;
    }

    @Override
    protected HtmlTextView getDisclaimerView() {
        return null;
    }

    /**
     * Acts only on a successful response whose data, cast to CheckRegisteredUserResponse, reports
     * a registered user; a failed call, null data or an unregistered user leaves the screen
     * unchanged.
     */
    @Override
    protected void handleRegisteredUserResponse(ApiResponse response) {
        if (response.isSuccessful()){
            if (response.data != null && ((CheckRegisteredUserResponse)response.data).getRegisteredUser()) {
                if (updateEmailAddressLayout != null){
                    updateEmailAddressLayout.setVisibility(View.VISIBLE);
                    sharedViewModel.setEmailChangeCode((((CheckRegisteredUserResponse)response.data).getUserId()));
                }
            }
        }
    }

    @Override
    protected void onViewReady() {
        // The base setup runs first; the optional country disclaimer is then filled with the
        // translated auth_country_app_disclaim text.
        super.onViewReady();
        if (countryDisclaimerText != null) {
            String disclamerText = getTranslatedText2("auth_country_app_disclaim");
            countryDisclaimerText.setText(disclamerText);
        }
    }

    @Override
    public String getTitle3() {
        return authViewModel.getScreenNameForFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from authViewModel, so which optional views exist depends on it;
        // binding must come first because updateFacebookLoginVisibility reads fbLoginButtonNative,
        // which stays null until ButterKnife.bind runs.
        View view = inflater.inflate(authViewModel.getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        setupFacebookButton(false);
        setupSocialButtons(authViewModel.isSocialLoginAllowed(), false);
        updateFacebookLoginVisibility();
        return view;
    }

    @OnClick
    void onForgotPasswordClicked() {
        resetPassword();
    }

    @OnClick
    void onJoinNowBtnClicked() {
        // The tap is tracked before navigating, whichever branch runs.
        authViewModel.trackJoinNowClicked();
        if (launchedFromJoin) {
            this.goBack();
        } else {
            pushFragment(JoinUsFragment.newInstanceWithFlag(true));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        authViewModel.trackScreenViewed(this);
    }

    @OnClick
    void onSignInBtnClicked(View v) {
        // isFormValid calls validate on both fields, so an invalid form returns before the
        // keyboard is hidden or the sign-in is tracked.
        if (!isFormValid()) {
            return;
        }

        ViewUtils.hideKeyboard(context, v);

        if (mEmailEditText != null) {
            authViewModel.trackSignInStarted();
            signInWithEmail(mEmailEditText.getText().toString(),
                    mPasswordEditText.getText().toString()
            );
        } else if (emailOrPhoneNumberEditText != null) {
            authViewModel.trackSignInStarted();
            String emailOrPhoneNumber = emailOrPhoneNumberEditText.getText().toString();
            // isPhoneNumberLogin reflects the most recent validateEmailOrPhone pass; only then is
            // the text put through formatDisplayText before it is sent.
            if (isPhoneNumberLogin) {
                emailOrPhoneNumber = authViewModel.formatDisplayText(emailOrPhoneNumber);
            }

            // This branch calls signInWithPhone whether the entry is an email or a phone number.
            signInWithPhone(
                    emailOrPhoneNumber,
                    mPasswordEditText.getText().toString()
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refills the fields from the values saveInputState stored in onStop.
        restoreSavedInputs();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A login field absent from the layout is saved as an empty string, replacing any earlier
        // stored value for it.
        saveInputState();
    }

    @OnClick
    void onUpdateEmailAddressButton(){
        // The result type is recorded before the connectivity check, so it is set even when
        // notification settings are opened instead.
        viewModel.setEmailChangeResult(ChangeEmailActivity.ChangeEmailFlowType.AUTHENTICATION);
        if (sharedViewModel.isConnected()) {
            ChangeEmailActivity.Companion.start(ChangeEmailActivity.ChangeEmailFlowType.AUTHENTICATION, requireActivity(), false);
        } else {
            ViewUtils.openNotificationSettings(context);
        }
    }

    /**
     * Validation streams are bound here, after onCreateView has bound the fields. When biometric
     * sign-in should be shown, the flow is set to SIGN_IN_FLOW and HomeRegistrationOptInFragment
     * is pushed at once, after the other setup steps have run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (authViewModel.isPrivacyFlagOn()) {
            checkRegisteredUser();
        }

        setupFormValidation();
        updateCountryDisclaimerVisibility();
        // Both progress views are optional and are hidden only when both exist.
        if (registrationProgressBar != null && registrationProgressBarBg != null) {
            registrationProgressBarBg.setVisibility(View.GONE);
            registrationProgressBar.setVisibility(View.GONE);
        }

        if(authViewModel.shouldShowBiometricSignIn()) {
            authViewModel.setRegistrationFlow(AuthFlow.SIGN_IN_FLOW);
            navigateToNextStep();
        }
    }

    /**
     * Visible only in passwordless login mode; because it runs after setupSocialButtons in
     * onCreateView, it replaces any visibility set there for this button.
     */
    private void updateFacebookLoginVisibility() {
        if (authViewModel.isPasswordlessLogin()) {
            fbLoginButtonNative.setVisibility(View.VISIBLE);
        } else {
            fbLoginButtonNative.setVisibility(View.GONE);
        }
    }

    private void restoreEmailOrPhone() {
        if (!TextUtils.isEmpty(authManager.getEmailOrPhoneNumber())) {
            emailOrPhoneNumberEditText.setText(authManager.getEmailOrPhoneNumber());
        } else {
            emailOrPhoneNumberEditText.setText("");
        }
    }

    private void restoreEmail() {
        if (!TextUtils.isEmpty(authManager.getEmail())) {
            mEmailEditText.setText(authManager.getEmail());
        } else {
            mEmailEditText.setText("");
        }
    }

    /**
     * Each field is set to its stored value or to empty text; TextUtils.isEmpty treats a null
     * stored value as empty, so setText never receives null.
     */
    private void restoreSavedInputs() {
        if (mEmailEditText != null) {
            restoreEmail();
        }
        if (emailOrPhoneNumberEditText != null) {
            restoreEmailOrPhone();
        }
        if (!TextUtils.isEmpty(authManager.getPassword())) {
            mPasswordEditText.setText(authManager.getPassword());
        } else {
            mPasswordEditText.setText("");
        }
    }

    private void saveInputState() {
        authManager.setEmail(mEmailEditText != null ? mEmailEditText.getText().toString() : "");
        authManager.setEmailOrPhoneNumber(emailOrPhoneNumberEditText != null ? emailOrPhoneNumberEditText.getText().toString() : "");
        authManager.setPassword(mPasswordEditText.getText().toString());
    }

    private void setupFormValidation() {
        // Starts as Observable.just(TRUE) so the combined stream still has a login source when
        // neither login field exists.
        Observable<Boolean> validity = Observable.just(Boolean.TRUE);
        if (mEmailEditText != null) {
            bindEmailValidation();
            validity = mEmailEditText.getValidity();
        } else if (emailOrPhoneNumberEditText != null) {
            bindEmailOrPhoneValidation();
            validity = emailOrPhoneNumberEditText.getValidity();
        }
        bindPasswordValidation();

        // combineLatest emits only after both sources have emitted once; distinctUntilChanged then
        // drops repeats, e.g. true, true, false becomes true, false. Errors are logged under
        // BUSINESS.
        addDisposable(
                Observable
                        .combineLatest(
                                validity,
                                (Observable<Boolean>) mPasswordEditText.getValidity(),
                                SignInFragment::combineValidity)
                        .distinctUntilChanged()
                        .subscribe(SignInFragment::consumeValidity, SignInFragment::logBusinessError)
        );
    }

    private void navigateToNextStep() {
        pushFragment(HomeRegistrationOptInFragment.newInstance());
    }

    private static Boolean combineValidity(Boolean emailValidity, Boolean passwordValidity) {
        return emailValidity && passwordValidity;
    }

    private static void consumeValidity(Boolean isFormValid) {
    }

    private static void logBusinessError(Throwable error) {
        Logger.debugException("BUSINESS", error);
    }

    /**
     * Each keystroke is mapped to a ValidationResult, and distinctUntilChanged, comparing with
     * equals, hands a run of equal results to the field once.
     */
    private void bindEmailValidation() {
        mEmailEditText.setValidationResultObservable(mEmailEditText.getTextChangedObservable()
                .map(this::validateEmail)
                .distinctUntilChanged());
    }

    private void bindEmailOrPhoneValidation() {
        emailOrPhoneNumberEditText.setValidationResultObservable(emailOrPhoneNumberEditText
                .getTextChangedObservable()
                .map(this::validateEmailOrPhone)
                .distinctUntilChanged());
    }

    private void bindPasswordValidation() {
        mPasswordEditText.setValidationResultObservable(mPasswordEditText.getTextChangedObservable()
                .map(this::validatePassword)
                .distinctUntilChanged());
    }

    /**
     * Both validate calls always run, so both fields can show errors together: the login result is
     * stored in a local first, and the password call sits on the left of &&. The login field is
     * mEmailEditText, or emailOrPhoneNumberEditText when that is null.
     */
    private boolean isFormValid() {
        boolean isValidLogin = (mEmailEditText == null ? emailOrPhoneNumberEditText : mEmailEditText).validate();
        return mPasswordEditText.validate() && isValidLogin;
    }

    /**
     * isPhoneNumberLogin is reset on every change and set again only for valid input that the view
     * model classifies as a phone number. The field is rewritten, with the cursor moved to the
     * end, only when formatText's result differs beyond letter case.
     */
    private FormValidator.ValidationResult validateEmailOrPhone(CharSequence text) {
        isPhoneNumberLogin = false;
        FormValidator.ValidationResult result = authViewModel.validateInput(text.toString());
        if (result.isValid() && authViewModel.isPhoneValidation(result)) {
            final String normalized = authViewModel.formatText(text.toString());
            if (!normalized.equalsIgnoreCase(text.toString())) {
                emailOrPhoneNumberEditText.setText(normalized);
                emailOrPhoneNumberEditText.setSelection(normalized.length());
            }
            isPhoneNumberLogin = true;
        }
        return result;
    }

    /**
     * A hidden email field always counts as valid, so it cannot make combineValidity return false.
     */
    private FormValidator.ValidationResult validateEmail(CharSequence text) {
        if (mEmailEditText.getVisibility() != View.VISIBLE) {
            return FormValidator.ValidationResult.createValid();
        }
        return viewModel.validateEmailFormat(text.toString());
    }

    /**
     * A hidden password field always counts as valid. Otherwise any non-empty text passes, e.g. a
     * single space, and empty text yields a result carrying auth_error_mandatory_field.
     */
    private FormValidator.ValidationResult validatePassword(CharSequence text) {
        if (mPasswordEditText.getVisibility() != View.VISIBLE) {
            return FormValidator.ValidationResult.createValid();
        }
        if (text.length() > 0) {
            return FormValidator.ValidationResult.createValid();
        } else {
            FormValidator.ValidationResult result = new FormValidator.ValidationResult();
            result.setErrorMessage("auth_error_mandatory_field");
            return result;
        }
    }

    /**
     * Shows the optional country disclaimer only when the session flag is set.
     */
    private void updateCountryDisclaimerVisibility() {
        if (countryDisclaimView != null) {
            countryDisclaimView.setVisibility(authViewModel.isSessionFlag()
 ? View.VISIBLE : View.GONE);
        }
    }
}
