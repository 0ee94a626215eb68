/*
 * Runs a sign-up form. It binds the input views, feeds each field's text changes through per-field
 * validation streams into one combined flag, and on Join validates the visible fields before
 * sending a sign-up request. When viewModel.hasAnyFeature() is true, the password first goes
 * through viewModel.checkVps, and the sign-up request follows only for a non-vulnerable result.
 * Results lead either to success steps (flags, security popup, routing, clearing saved data) or to
 * error dialogs. Form values are saved into registrationPresenter on stop and before submitting,
 * and restored on every start. Which fields take part depends on whether the inflated variant
 * layout holds the view and on view-model flags, checked by the is...Shown helpers in validation,
 * prefill, save and request building alike.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.api.vps.VPSResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.uiutilities.AuthFlow;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

// join us screen
public class JoinUsFragment extends BaseAuthFragment {

    /**
     * Keeps form values between screen stops and starts. saveFormFields writes to it,
     * prefillFields reads it back, and proceedAfterRegistration reads its phone number before
     * clearing it.
     */
    @Inject
    AuthCoordinator registrationPresenter;

    @BindView(R.id.firstNameEditText)
    CustomEditTextField mFirstNameEdit;

    @BindView(R.id.emailEditText)
    CustomEditTextField mEmailEdit;

    @BindView(R.id.optionalPhoneNumberEdittextSingle)
    EditTextWithValidationField optionalPhoneNumberEditText;

    @BindView(R.id.confirmEmailEditText)
    CustomEditTextField confirmEmailEditText;

    private CustomEditTextField optionalPhoneField;

    @BindView(R.id.passwordEditText)
    CustomEditTextField mPasswordEdit;

    @BindView(R.id.optionalPhoneSection)
    LinearLayout optionalPhoneSectionLayout;

    @BindView(R.id.optionalPhoneNumberEdittext)
    EditTextWithValidationField optionalPhoneNumberJP;

    @BindView(R.id.optionalConfirmPhoneNumberEdittext)
    EditTextWithValidationField optionalConfirmPhoneNumberJP;

    @BindView(R.id.joinNowButton)
    View mJoinNowBtn;

    @BindView(R.id.fbLoginButtonNative)
    ButtonCentered fbLoginButtonNative;

    @BindView(R.id.googleLoginButton)
    ButtonCentered googleLoginButtonNative;

    @BindView(R.id.headerBackButton)
    View headerBackButton;

    @BindView(R.id.signInTextView)
    View signInButton;

    @BindView(R.id.registrationProgressBar)
    ProgressBar registrationProgressBar;

    @BindView(R.id.registrationLottieView)
    LottieAnimationView registrationLottieView;

    @BindView(R.id.joinUsScrollView)
    ScrollView joinUsScrollView;

    /**
     * Set only through newInstanceWithFlag; navigateToSignIn uses it to choose between going back
     * and pushing a new SignInFragment.
     */
    private boolean fromSignIn = false;
    /**
     * Rebuilt on each Join click. validateForm and validatePhoneFields append every field they
     * check, valid or not, in form order, so findFirstInvalidField can pick the topmost failing
     * one.
     */
    LinkedList invalidFields = new LinkedList<>();
    /**
     * Sent as opt_in when authViewModel.isOptInAccepted() is true; nothing in this class changes
     * it from "0".
     */
    private String optInValue = "0";

    /**
     * Kept up to date by the combined validation stream. Only the keyboard Done path reads it; the
     * Join button runs validateForm instead.
     */
    private boolean formValid = false;

    // login button in header to sign in screen
    @OnClick
    void onSignInTextClicked() {
        // The CTA event is tracked before navigating, so it fires both when navigation goes back
        // and when it pushes a screen.
        authViewModel.trackCtaClicked("register", "sign_in");
        navigateToSignIn();
    }

    // join button click validates form and starts registration
    @Optional
    @OnClick(R.id.joinNowButton)
    void onJoinNowBtnClicked(View view) {
        // validateForm only appends, so without clearing, each click would add the same fields
        // again.
        invalidFields.clear();

        // An invalid form sends no tracking event and no request; the user is only scrolled to the
        // first failing field.
        if (!validateForm()) {

            // When no field fails re-validation, findFirstInvalidField returns null, and
            // scrollToFieldLater then does nothing.
            scrollToFieldLater(findFirstInvalidField(invalidFields));
            return;
        }

        // Exactly one analytics event per valid click: the generic CTA event ("register",
        // "join_now") in variant B, otherwise the dedicated join-now event.
        if (authViewModel.isVariantBActiveFlag()) {
            authViewModel.trackCtaClicked("register", "join_now");
        } else {
            authViewModel.trackJoinNowClicked();
        }

        attemptRegistration(view);
    }

    /**
     * Find first field that is invalid so we can scroll to it
     */
    public CustomEditTextField findFirstInvalidField(List invalidFields) {
        // Calls validate() again on each entry in list order and returns the first that fails, or
        // null when all pass or the list is empty. Each entry is cast to CustomEditTextField, so
        // everything added to invalidFields must be castable to it.
        for (int i = 0; i < invalidFields.size(); i++) {
            if (!((CustomEditTextField) invalidFields.get(i)).validate()) {
                return (CustomEditTextField) invalidFields.get(i);
            }
        }

        return null;
    }

    // validate form based on visible fields
    private boolean validateForm() {

        // Every check puts the field's validate() left of &&, so each field is validated even
        // after an earlier failure. Example: first name fails, yet email, password and the rest
        // are still validated, and the result is false. emailValid holds the running total for the
        // whole form, not only the email.
        boolean firstNameValid = true;
        // First name counts only when present, flagged by isJapanFormat and visible; otherwise it
        // stays true.
        if (isFirstNameShown() && mFirstNameEdit != null && mFirstNameEdit.getVisibility() == View.VISIBLE) {
            firstNameValid = mFirstNameEdit.validate();
            invalidFields.add(mFirstNameEdit);
        }

        boolean emailValid = mEmailEdit.validate() && firstNameValid;

        // Email is checked and listed unconditionally.
        invalidFields.add(mEmailEdit);

        if (isConfirmEmailShown() && confirmEmailEditText != null) {
            emailValid = confirmEmailEditText.validate() && emailValid;
            invalidFields.add(confirmEmailEditText);
        }

        // The phone checks take the running result and return it combined with their own.
        emailValid = validatePhoneFields(emailValid);

        // A hidden password is skipped, which matches validatePasswordInput treating a hidden
        // password as valid.
        if (mPasswordEdit.getVisibility() == View.VISIBLE) {
            emailValid = mPasswordEdit.validate() && emailValid;
            invalidFields.add(mPasswordEdit);
        }

        return emailValid;
    }

    // hide keyboard and start registration
    private void attemptRegistration(View view) {

        // The keyboard is hidden before any request starts.
        ViewUtils.hideKeyboard(context, view);
        chooseRegistrationFlow();
    }

    // registration flow switch based on feature flags
    private void chooseRegistrationFlow() {

        // With the feature on, registerUser runs only from handleRegistrationResponse after a
        // non-vulnerable password result.
        if (viewModel.hasAnyFeature()) {
            // vps flow
            registerWithPassword();
        } else {
            // standard flow
            registerUser();
        }
    }

    // set flag once confirm email has content
    private void ensureTermsAccepted() {

        // Tracks the confirm-email-typed event only while authViewModel.isEmailConfirmed() is
        // false. It is called on each non-empty confirm input, so this guard decides on every
        // keystroke whether to track.
        if (!authViewModel.isEmailConfirmed()) {
            authViewModel.trackConfirmEmailTyped();
        }
    }

    // reset saved registration data
    private void clearRegistrationData() {
        // Called last in proceedAfterRegistration, after the saved phone number has been read.
        registrationPresenter.clear();
    }

    // vps registration step before normal signup
    private void registerWithPassword() {

        // Same preamble as registerUser, run before the password check request.
        requestSso();
        sharedViewModel.logFetchError(getTitle3());

        // Observed with the view lifecycle owner, so the callback stops once the view is
        // destroyed. Only the password text is sent.
        viewModel.checkVps(mPasswordEdit.getText().toString()).observe(getViewLifecycleOwner(), response -> {
            handleRegistrationResponse((ApiResponse) response);
        });
    }

    // branch paths by a vps success or failure
    private void handleRegistrationResponse(ApiResponse response) {
        // The host screen is closed first, whatever the outcome.
        closeHostScreen();

        // Three branches: success with isVulnerablePassword FALSE continues to sign-up; success
        // with TRUE shows the password error; anything else goes to handleApiError. That covers a
        // failed status, null data or a null flag, since Boolean.FALSE.equals and
        // Boolean.TRUE.equals are both false for null.
        if (response.status == ApiResponse.Status.SUCCESS && response.data != null && Boolean.FALSE.equals(((VPSResponse) response.data).isVulnerablePassword())) {

            registerUser();
        } else if (response.status == ApiResponse.Status.SUCCESS && response.data != null && Boolean.TRUE.equals(((VPSResponse) response.data).isVulnerablePassword())) {
            // The response itself succeeded, so the response code and endpoint are passed empty
            // and -1 is passed where an HTTP code goes.
            showErrorWithCode(getTitle3(), "vps_error", "", "", -1);
            sharedViewModel.logVpsScreen();
            // The dialog callback scrolls the form up and clears the password so the user can
            // choose another.
            GenericDialogFragment.showPasswordErrorDialog(getHostActivity(), view -> scrollAfterVpsDialog(view));
        } else {
            handleApiError(getTitle3(), response);
        }
    }

    // after vps error clear password and scroll to top
    private void scrollAfterVpsDialog(View view) {
        sharedViewModel.logPasswordChange();
        // If the scroll view is missing, the password is neither cleared nor focused.
        if (joinUsScrollView != null) {
            ViewExtensions.scrollToTop(joinUsScrollView);
            // Clearing is delayed 200 ms on the scroll view's queue, so the scroll to the top
            // starts first.
            joinUsScrollView.postDelayed(() -> clearPasswordField(), 200);
        }
    }

    // clear password field after vps failure
    private void clearPasswordField() {
        // Clears the text and then takes focus so the user can retype right away.
        mPasswordEdit.getText().clear();
        mPasswordEdit.requestFocus();
    }

    // standard registration api path
    private void registerUser() {

        // Saving first puts the current phone values into registrationPresenter, which
        // proceedAfterRegistration later reads for routing.
        saveFormFields();
        requestSso();
        sharedViewModel.logFetchError(getTitle3());

        // Built once and handed to the result handler, so success uses the email and password that
        // were sent, not whatever the fields hold later.
        Map<String, String> requestParams = buildRegistrationParams();

        // Observed with the fragment as lifecycle owner, unlike checkVps, which uses the view
        // lifecycle owner.
        viewModel.signUp(requestParams).observe(this, (registrationNavigationResult) -> {
            handleRegistrationResult(requestParams, (AuthNavigationResult) registrationNavigationResult);
        });
    }

    // handle registration result
    private void handleRegistrationResult(Map requestParams, AuthNavigationResult result) {
        closeHostScreen();

        // Only SUCCESS counts as success. Every other step is treated as an error, and its
        // result.getData() is cast to ProfileResult, so non-success results must carry
        // ProfileResult data.
        switch (result.getStep()) {
            case SUCCESS:
                onRegistrationSuccess((String) requestParams.get("email"), (String) requestParams.get("password"));
                break;

            default:
                handleRegistrationError(((ProfileResult) result.getData()).getErrors(), ((ProfileResult) result.getData()).getErrorMessage(), ((ProfileResult) result.getData()).getEndpoint(), ((ProfileResult) result.getData()).getHttpCode());
        }
    }

    // registration fields and api defaults
    private Map buildRegistrationParams() {
        // Device parameters from analyticsHelper are the base; the form values are added to that
        // same map.
        Map<String, String> requestParams = analyticsHelper.getDeviceParams();

        if (appLogger.isLocaleEnabled()) {
            requestParams.put("locale", analyticsHelper.getLocale());
        }

        // registration email and password
        requestParams.put("dependent_birthday", "");
        // dependent_birthday is always sent as an empty string.
        requestParams.put("email", mEmailEdit.getText().toString());
        requestParams.put("password", mPasswordEdit.getText().toString());
        // first_name is read and sent whether or not the field is shown.
        requestParams.put("first_name", mFirstNameEdit.getText().toString());

        // prepare other values
        if (authViewModel.isOptInAccepted()) {
            requestParams.put("opt_in", this.optInValue);
        }

        // The RAF phone is formatted with formatText, the same formatting saveFormFields uses.
        if (authViewModel.isRafEnabled()) {

            if (optionalPhoneField != null) {

                requestParams.put("phone_number", authViewModel.formatText(optionalPhoneField.getText().toString()));
            }

        }

        // Later blocks overwrite phone_number, so the optional phone field beats the JP section,
        // which beats the RAF field. Blank input is skipped: with RAF "123" and JP "  ", the RAF
        // value stays.
        if (isPhoneSectionShown()) {
            String phoneNumber = optionalPhoneNumberJP.getText().toString();
            if (!phoneNumber.trim().isEmpty()) {
                requestParams.put("phone_number", authViewModel.formatDisplayText(phoneNumber));
            }
        }

        // Whitespace-only input is trimmed to empty, so it does not replace an earlier
        // phone_number.
        if (isOptionalPhoneShown()) {
            String phoneNumber = optionalPhoneNumberEditText.getText().toString();

            if (!phoneNumber.trim().isEmpty()) {
                requestParams.put("phone_number", authViewModel.formatDisplayText(phoneNumber));
            }
        }

        return requestParams;
    }

    // after successful registration
    private void onRegistrationSuccess(String email, String password) {

        // Only the registration-flow update depends on this flag; finishRegistration runs either
        // way.
        if (authViewModel.isFeatureEnabledForRegistration2()) {
            viewModel.updateRegistrationFlow(email, password, AuthFlow.REGISTRATION_FLOW);
        }
        finishRegistration();
    }

    private void finishRegistration() {
        // The sign-up flag and account id logging happen before the variant branch, so both paths
        // get them.
        viewModel.setSignUpFlag(true);
        logAccountId();

        // In the flagged variant, only requestSso runs here; saving the phone, setting the
        // new-user flags, routing and clearing happen only in the other branch.
        if (authViewModel.isVariantWithFlag()) {
            requestSso();
        } else {
            proceedAfterRegistration();
        }
    }

    // save state and route after registration
    private void proceedAfterRegistration() {

        // Order matters: routeAfterLogin reads the phone number from registrationPresenter, so
        // clearRegistrationData must come after it or the number would be lost.
        saveRegistrationPhone();

        viewModel.setNewUserFlags(true);
        routeAfterLogin(registrationPresenter.getPhoneNumber());
        clearRegistrationData();
    }

    // persist phone state saved after signup
    private void saveRegistrationPhone() {

        // Defaults to "" when the RAF phone field is absent or has no text.
        String phone = "";
        if (optionalPhoneField != null && optionalPhoneField.getText() != null) {
            phone = optionalPhoneField.getText().toString();
        }

        // The prompt flag is reset to false before maybeShowSecurityPopup is called with true.
        // While the user types, formatPhoneInput calls it with false instead.
        viewModel.setSecurityPromptShown(false);
        viewModel.maybeShowSecurityPopup(phone, true, getTitle3());
    }

    // http error mapping for registration screen
    private void handleRegistrationError(List errors, String responseCode, String endpoint, int httpCode) {

        closeHostScreen();

        // Only the first error's type is examined, case-insensitively. Each of the three known
        // types logs through showErrorWithCode and then takes its own action. An empty list or any
        // other type goes to showErrorList. errors must not be null.
        if (!errors.isEmpty() && "email_address_in_use".equalsIgnoreCase(((ApiResponse.ErrorResponse.Error) errors.get(0)).getType())) {

            showErrorWithCode(getTitle3(), ((ApiResponse.ErrorResponse.Error) errors.get(0)).getType(), responseCode, endpoint, httpCode);
            showEmailAlreadyUsedDialog();
        } else if (!errors.isEmpty() && "phone_number_in_use".equalsIgnoreCase(((ApiResponse.ErrorResponse.Error) errors.get(0)).getType())) {
            showErrorWithCode(getTitle3(), ((ApiResponse.ErrorResponse.Error) errors.get(0)).getType(), responseCode, endpoint, httpCode);
            showPhoneAlreadyUsedDialog();
        } else if (!errors.isEmpty() && "user_accounts_exceeded_limit".equalsIgnoreCase(((ApiResponse.ErrorResponse.Error) errors.get(0)).getType())) {
            showErrorWithCode(getTitle3(), ((ApiResponse.ErrorResponse.Error) errors.get(0)).getType(), responseCode, endpoint, httpCode);
            // For the account-limit error, no dialog is shown here; continueRegistrationCheck
            // takes over.
            continueRegistrationCheck();
        } else {
            showErrorList(getTitle3(), errors, responseCode, endpoint, httpCode);
        }
    }

    // validate optional phone sections before registration
    private boolean validatePhoneFields(boolean isValid) {
        // Three independent blocks, any of which may apply. Each combines its field's result with
        // the running value and appends the field to invalidFields.
        boolean phoneValid = isValid;
        if (isPhoneSectionShown() && optionalPhoneField != null) {
            phoneValid = optionalPhoneField.validate() && phoneValid;
            invalidFields.add(optionalPhoneField);
        }


        // JP phone validation
        if (isPhoneSectionShown() && this.optionalPhoneNumberJP != null && this.optionalConfirmPhoneNumberJP != null) {
            // The JP number is optional: empty input adds nothing and keeps the running value.
            // Otherwise it must validate and exactly equal the confirm text, so "090" and "090 "
            // fail.
            if (!TextUtils.isEmpty(this.optionalPhoneNumberJP.getText())) {
                phoneValid = this.optionalPhoneNumberJP.validate() && this.optionalPhoneNumberJP.getText().toString().equals(this.optionalConfirmPhoneNumberJP.getText().toString()) && phoneValid;
                invalidFields.add(this.optionalPhoneNumberJP);
                invalidFields.add(this.optionalConfirmPhoneNumberJP);
            }
        }

        if (isOptionalPhoneShown()) {
            // An empty optional phone is accepted without validation.
            if (!TextUtils.isEmpty(optionalPhoneNumberEditText.getText())) {
                phoneValid = optionalPhoneNumberEditText.validate() && phoneValid;
                invalidFields.add(optionalPhoneNumberEditText);
            }
        }

        return phoneValid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from authViewModel.getVariantLayoutId(), so which views exist differs
        // by variant, hence the presence checks throughout.
        View view = inflater.inflate(authViewModel.getVariantLayoutId(), container, false);
        // Binding must come before initViews, which touches the bound views.
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    // setup header and layout entry points
    private void initViews() {
        setupViews();
        setupFacebookButton(true);
        setupSocialButtons(authViewModel.isSocialLoginAllowed(), true);
    }

    // restore saved field values on screen start
    private void prefillFields() {
        // Runs from onStart, so saved values reappear each time the screen returns.
        prefillEmail();
        prefillConfirmEmail();
        prefillPhoneFields();
    }

    // restore saved email
    private void prefillEmail() {
        // Both branches set the text, so the field always mirrors the saved value, including
        // clearing it when nothing is saved.
        if (!TextUtils.isEmpty(registrationPresenter.getEmail())) {
            mEmailEdit.setText(registrationPresenter.getEmail());
        } else {
            mEmailEdit.setText("");
        }
    }

    // restore saved confirm email when shown
    private void prefillConfirmEmail() {
        if (isConfirmEmailShown()) {
            if (!TextUtils.isEmpty(registrationPresenter.getConfirmedEmail())) {
                confirmEmailEditText.setText(registrationPresenter.getConfirmedEmail());
            } else {
                confirmEmailEditText.setText("");
            }
        }
    }

    // restore saved phone values for visible phone fields
    private void prefillPhoneFields() {
        // The JP pair restores both the number and its confirmation.
        if (isPhoneSectionShown()) {
            if (!TextUtils.isEmpty(registrationPresenter.getPhoneNumberSignUp())) {
                optionalPhoneNumberJP.setText(registrationPresenter.getPhoneNumberSignUp());
            } else {
                optionalPhoneNumberJP.setText("");
            }

            if (!TextUtils.isEmpty(registrationPresenter.getConfirmPhoneNumberSignUp())) {
                optionalConfirmPhoneNumberJP.setText(registrationPresenter.getConfirmPhoneNumberSignUp());
            } else {
                optionalConfirmPhoneNumberJP.setText("");
            }
        }

        if (isOptionalPhoneShown()) {
            // Reads the same saved value as the JP number field. saveFormFields writes this field
            // last, so its value wins when both are shown.
            if (!TextUtils.isEmpty(registrationPresenter.getPhoneNumberSignUp())) {
                optionalPhoneNumberEditText.setText(registrationPresenter.getPhoneNumberSignUp());
            } else {
                optionalPhoneNumberEditText.setText("");
            }
        }

        // The prompt flag is set to true before the formatted saved number is restored into the
        // RAF field.
        if (authViewModel.isRafEnabled() && ViewUtils.isNotNull(optionalPhoneField) && !TextUtils.isEmpty(registrationPresenter.getPhoneNumber())) {
            viewModel.setSecurityPromptShown(true);
            optionalPhoneField.setText(authViewModel.formatPhone(registrationPresenter.getPhoneNumber()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Prefill runs on every start, after onCreateView and onViewCreated have bound views and
        // set up validation.
        prefillFields();
    }

    // save current form values on screen stop
    private void saveFormFields() {
        // Called from onStop and from registerUser. Email is always saved; the other values only
        // when their fields are in play.
        registrationPresenter.setEmail(mEmailEdit.getText().toString());

        if (isConfirmEmailShown()) {
            registrationPresenter.setConfirmedEmail(confirmEmailEditText.getText().toString());
        }

        if (authViewModel.isRafEnabled() && ViewUtils.isNotNull(optionalPhoneField)) {
            registrationPresenter.setPhoneNumber(authViewModel.formatText(optionalPhoneField.getText().toString()));
        }

        if (isPhoneSectionShown()) {
            registrationPresenter.setPhoneNumberSignUp(optionalPhoneNumberJP.getText().toString());
            registrationPresenter.setConfirmPhoneNumberSignUp(optionalConfirmPhoneNumberJP.getText().toString());
        }

        // Overwrites the number saved by the JP block when both sections are shown.
        if (isOptionalPhoneShown()) {
            registrationPresenter.setPhoneNumberSignUp(optionalPhoneNumberEditText.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // navigateToSignIn sets the pending flag to true, and while it is true the screen view is
        // not tracked on resume.
        if (!authViewModel.isRegistrationPendingNow()) {
            authViewModel.trackScreenViewed(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving on stop is what lets prefillFields restore the form on the next start.
        saveFormFields();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the views the validation streams attach to.
        setupValidation();
    }

    @Override
    public void onDestroy() {
        // Resets the security prompt flag before the fragment is destroyed.
        viewModel.setSecurityPromptShown(false);
        super.onDestroy();
    }

    // validation for visible fields and phone and password sections
    private void setupValidation() {

        // The order is fixed because combineValidity reads results by index: 0 emptyValidPassed, 1
        // firstName, 2 emptyValidTrue, 3 emptyValidOptional, 4 password, 5 phone, 6 JP phone, 7 JP
        // confirm, 8 email, 9 confirm email, 10 optional phone edit. Reordering changes which
        // rules apply to which field.
        List<Observable<Boolean>> validityObservables = new ArrayList<>();

        validityObservables.add(emptyValidPassed());

        validityObservables.add(firstNameValidity());
        validityObservables.add(emptyValidTrue());
        validityObservables.add(emptyValidOptional());
        validityObservables.add(passwordValidity());
        validityObservables.add(phoneValidity());
        validityObservables.add(optionalPhoneValidity());

        validityObservables.add(optionalConfirmPhoneValidity());
        validityObservables.add(emailValidity());
        validityObservables.add(confirmEmailValidity());
        validityObservables.add(optionalPhoneEditValidity());

        // combineLatest emits only after every source has emitted at least once; the
        // Observable.just(true) sources emit at once. An error ends the stream, so formValid stops
        // updating after it is logged.
        addDisposable(Observable.combineLatest(validityObservables, results -> combineValidity((Object[]) results))
                .subscribe(validity -> updateFormValidity((Boolean) validity), error -> logBusinessError((Throwable) error)));
    }

    // combine all validity values into one final form validity
    private Boolean combineValidity(Object[] results) {
        // With 11 results, the loop covers indices 0 to 6, and any FALSE there makes the form
        // invalid.
        formValid = true;
        for (int i = 0; i < results.length - 4; i++) {
            if (Boolean.FALSE.equals(results[i])) {
                formValid = false;
                break;
            }
        }

        // Also requires JP phone or JP confirm (6 or 7), plus both email and confirm email (8 and
        // 9). Example: all true except index 7 gives true, since 7 is outside the loop and 6 is
        // true.
        if (formValid && ((Boolean) results[6] || (Boolean) results[7]) && ((Boolean) results[8] && (Boolean) results[9])) {
            formValid = true;
        } else {
            formValid = false;
        }

        return formValid;
    }

    //  confirm field match rule if confirm email is shown
    private void updateFormValidity(Boolean isValid) {

        if (Boolean.TRUE.equals(isValid) && isConfirmEmailShown()) {
            isValid = mEmailEdit.getText().toString().equals(confirmEmailEditText.getText().toString());
        }

        // Same override for the JP phone pair when that section is shown.
        if (Boolean.TRUE.equals(isValid) && isPhoneSectionShown()) {
            isValid = optionalPhoneNumberJP.getText().toString().equals(optionalConfirmPhoneNumberJP.getText().toString());
        }

        // Replaces the value combineValidity stored; this is the one handleDoneAction reads.
        formValid = isValid;
    }

    private static void logBusinessError(Throwable throwable) {
        // Logged at debug level under the "BUSINESS" tag only; the user sees nothing.
        Logger.debugException("BUSINESS", throwable);
    }

    private void setupViews() {
        setupPasswordEditorAction();
        showConfirmEmailIfNeeded();
        updateHeaderVisibility();
        showPhoneSection();
        updateFacebookButton();
        showOptionalPhone();
    }

    // show confirm email field when enabled
    private void showConfirmEmailIfNeeded() {
        // Only makes the field visible; when not shown, its visibility stays as the layout defines
        // it.
        if (isConfirmEmailShown()) {
            confirmEmailEditText.setVisibility(View.VISIBLE);
        }
    }

    // true when confirm email should be visible
    private boolean isConfirmEmailShown() {
        // Needs both the view in the layout and the view-model flag.
        return ViewUtils.isNotNull(confirmEmailEditText) && viewModel.showConfirmEmailField();
    }

    private void updateHeaderVisibility() {
        if (isLayoutReady()) {
            // INVISIBLE keeps the back button's space in the header while the sign-in entry is
            // shown.
            headerBackButton.setVisibility(View.INVISIBLE);
            signInButton.setVisibility(View.VISIBLE);
        }
    }

    // true when flag is on and the four header and progress views exist
    private boolean isLayoutReady() {
        // Depends on four views existing, so layouts without them skip the header change.
        return authViewModel.isVariantWithFlag() && headerBackButton != null && signInButton != null && registrationProgressBar != null && registrationLottieView != null;
    }

    // show secondary phone block
    private void showPhoneSection() {
        if (isPhoneSectionShown()) {
            optionalPhoneSectionLayout.setVisibility(View.VISIBLE);
        }
    }

    // show optional phone field
    private void showOptionalPhone() {
        if (isOptionalPhoneShown()) {
            optionalPhoneNumberEditText.setVisibility(View.VISIBLE);
        }
    }

    // show facebook button only when enabled
    private void updateFacebookButton() {
        // GONE removes the button from the layout entirely instead of leaving a blank space.
        if (authViewModel.isPhoneVerifyEnabled()) {
            fbLoginButtonNative.setVisibility(View.VISIBLE);
        } else {
            fbLoginButtonNative.setVisibility(View.GONE);
        }
    }

    // handle keyboard done action on password field
    private void setupPasswordEditorAction() {
        // Outside variant B no listener is set, so the keyboard Done action keeps its default
        // behaviour.
        if (!authViewModel.isVariantBActiveFlag()) {
            return;
        }

        mPasswordEdit.getEditText().setOnEditorActionListener(this::onEditorAction);
    }

    // keyboard done action triggers join
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Done is always consumed, even when the form is invalid; other actions return false for
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            return handleDoneAction(view);
        }
        return false;
    }

    private boolean handleDoneAction(View view) {
        // Uses the live formValid instead of validateForm, so an invalid form gets no error
        // display or scroll here. In the flagged variant a valid form only hides the keyboard;
        // otherwise it is tracked and submitted like the Join button.
        if (formValid && authViewModel.isVariantWithFlag()) {
            openNextScreen();
        } else if (formValid) {
            if (authViewModel.isVariantBActiveFlag()) {
                authViewModel.trackCtaClicked("register", "join_now");
            }
            attemptRegistration(view);
        }

        return true;
    }

    private void openNextScreen() {
        // Only hides the keyboard.
        hideKeyboard();
    }

    // validation rule for password field
    private FormValidator.ValidationResult validatePasswordInput(CharSequence textInput) {

        // Any non-empty input may fire the password-typed event through ensureSecondaryFlag, even
        // when the field is hidden.
        if (!TextUtils.isEmpty(textInput)) {
            ensureSecondaryFlag();
        }

        // A hidden password always validates, so it never blocks the combined result.
        if (mPasswordEdit.getVisibility() != View.VISIBLE) {
            return FormValidator.ValidationResult.createValid();
        }
        return viewModel.validatePassword(textInput.toString());
    }

    // validation rule for first name field
    private FormValidator.ValidationResult validateFirstName(CharSequence textInput) {

        // A hidden first name always validates; otherwise viewModel decides.
        if (mFirstNameEdit.getVisibility() != View.VISIBLE) {
            return FormValidator.ValidationResult.createValid();
        }
        return viewModel.validateFirstName(textInput.toString());
    }


    // validation rule for main email field
    private FormValidator.ValidationResult validateEmail(CharSequence textInput) {

        // Non-empty input may fire the email-typed event before visibility is checked.
        if (!TextUtils.isEmpty(textInput)) {
            ensureOptionalFlag();
        }

        if (mEmailEdit.getVisibility() != View.VISIBLE) {
            return FormValidator.ValidationResult.createValid();
        }

        FormValidator.ValidationResult validationResult = viewModel.validateEmailFormat(textInput.toString());

        if (isConfirmEmailShown()) { // keep the confirm email error in sync with the email field

            // A mismatch is flagged on the confirm field only when it has text. An empty confirm
            // clears its error, so typing the email first does not mark the untouched confirm
            // field.
            if (!StringUtils.isNullOrEmpty(confirmEmailEditText.getText().toString()) && !textInput.toString().equals(confirmEmailEditText.getText().toString())) {
                confirmEmailEditText.setError(true);
                confirmEmailEditText.setErrorMessage(getTranslatedText2("auth_error_email_missmatch"));
                confirmEmailEditText.showError();
            } else {
                confirmEmailEditText.setError(false);
            }
        }

        return validationResult;
    }

    // validation rule for confirm email field
    private FormValidator.ValidationResult validateConfirmEmail(CharSequence textInput) {

        // Non-empty input goes through ensureTermsAccepted, which may track the
        // confirm-email-typed event.
        if (!TextUtils.isEmpty(textInput)) {
            ensureTermsAccepted();
        }

        // A hidden confirm field always validates.
        if (confirmEmailEditText.getVisibility() != View.VISIBLE) {
            return FormValidator.ValidationResult.createValid();
        }
        // Compares the email field's current text with the typed confirmation.
        return viewModel.validateEmailMatch(mEmailEdit.getText().toString(), textInput.toString());
    }

    // validation rule for shared phone field
    private FormValidator.ValidationResult formatPhoneInput(CharSequence textInput) {

        // The popup check gets the formatted number with false as its flag, unlike
        // saveRegistrationPhone, which passes true.
        var formattedInput = authViewModel.formatPhone(textInput.toString());
        viewModel.maybeShowSecurityPopup(formattedInput, false, getTitle3());

        // Formatted text is written back only when it differs ignoring case, with the cursor moved
        // to the end. Input that is already formatted is left untouched.
        if (!formattedInput.equalsIgnoreCase(textInput.toString())) {
            optionalPhoneField.setText(formattedInput);
            optionalPhoneField.setSelection(formattedInput.length());
        }
        // Validation runs on the text as received, not on the formatted string.
        return authViewModel.validateEmailOrPhone(textInput.toString());
    }

    // validation rule for primary japan phone field
    private FormValidator.ValidationResult validateOptionalPhone(CharSequence textInput) {

        // Formats the JP number and validates the formatted string, not the raw input.
        var formattedInput = authViewModel.getPhoneNumberHelper().formatNumber(textInput.toString());
        if (!formattedInput.equalsIgnoreCase(textInput.toString())) {
            optionalPhoneNumberJP.setText(formattedInput);
            optionalPhoneNumberJP.setSelection(formattedInput.length());
        }

        var result = viewModel.validatePhoneNumber(formattedInput);

        // Like the email pair, a mismatch is flagged on a non-empty confirm field, and an empty
        // confirm clears its error.
        if (!StringUtils.isNullOrEmpty(optionalConfirmPhoneNumberJP.getText().toString()) && !formattedInput.equals(optionalConfirmPhoneNumberJP.getText().toString())) {
            optionalConfirmPhoneNumberJP.setError(true);
            optionalConfirmPhoneNumberJP.setErrorMessage(getTranslatedText2("auth_error_phone_number_missmatch"));
            optionalConfirmPhoneNumberJP.showError();
        } else {
            optionalConfirmPhoneNumberJP.setError(false);
        }

        return result;
    }

    // validation rule for confirm phone field
    private FormValidator.ValidationResult validateOptionalConfirmPhone(CharSequence textInput) {

        // The confirm number gets the same formatting as the main JP number.
        var formattedInput = authViewModel.getPhoneNumberHelper().formatNumber(textInput.toString());

        if (!formattedInput.equalsIgnoreCase(textInput.toString())) {
            optionalConfirmPhoneNumberJP.setText(formattedInput);
            optionalConfirmPhoneNumberJP.setSelection(formattedInput.length());
        }

        // Compares both fields' current text, read after any reformatting above.
        return viewModel.validatePhoneMatch(optionalPhoneNumberJP.getText().toString(), optionalConfirmPhoneNumberJP.getText().toString());
    }

    // true when phone section is shown
    private boolean isPhoneSectionShown() {
        // Needs the section layout and viewModel.isPushEnabled().
        return ViewUtils.isNotNull(optionalPhoneSectionLayout) && viewModel.isPushEnabled();
    }

    // true when optional phone field is shown
    private boolean isOptionalPhoneShown() {
        // Needs the optional phone view and authViewModel.isRegistrationOptionEnabled().
        return ViewUtils.isNotNull(optionalPhoneNumberEditText) && authViewModel.isRegistrationOptionEnabled();
    }

    // validation rule for optional phone edit field
    private FormValidator.ValidationResult validatePhoneEdit(CharSequence textInput) {

        // Tracking may fire first, then the input is formatted, written back if it changed, and
        // validated in its formatted form.
        if (!TextUtils.isEmpty(textInput)) {
            ensureTertiaryFlag();
        }

        var formattedInput = authViewModel.getPhoneNumberHelper().formatNumber(textInput.toString());
        if (!formattedInput.equalsIgnoreCase(textInput.toString())) {
            optionalPhoneNumberEditText.setText(formattedInput);
            optionalPhoneNumberEditText.setSelection(formattedInput.length());
        }
        return viewModel.validatePhoneNumber(formattedInput);
    }

    // set flag once password field has content
    private void ensureSecondaryFlag() {
        // The guard means the event is tracked only while isPasswordTyped() reports false.
        if (!authViewModel.isPasswordTyped()) {
            authViewModel.trackPasswordTyped();
        }
    }


    // set flag once email field has content
    private void ensureOptionalFlag() {
        // Tracks the email-typed event only while isEmailTyped() reports false.
        if (!authViewModel.isEmailTyped()) {
            authViewModel.trackEmailTyped();
        }
    }

    // set flag once optional phone field has content
    private void ensureTertiaryFlag() {
        // Tracks the phone-typed event only while isPhoneTyped() reports false.
        if (!authViewModel.isPhoneTyped()) {
            authViewModel.trackPhoneTyped();
        }
    }

    // validation for email field
    private Observable<Boolean> emailValidity() {

        // distinctUntilChanged drops repeated equal results. The field's getValidity() stream is
        // what index 8 in combineLatest receives.
        mEmailEdit.setValidationResultObservable(mEmailEdit.getTextChangedObservable().map(this::validateEmail).distinctUntilChanged());
        return mEmailEdit.getValidity();
    }

    // validation for firstname field
    private Observable<Boolean> firstNameValidity() {

        // A hidden first name still gives a constant true, so index 1 always has a value and
        // combineLatest can emit.
        if (isFirstNameShown()) {
            mFirstNameEdit.setValidationResultObservable(mFirstNameEdit.getTextChangedObservable().map(this::validateFirstName).distinctUntilChanged());
            return mFirstNameEdit.getValidity();
        }
        return Observable.just(true);
    }


    private Observable<Boolean> confirmEmailValidity() {

        // Without the confirm field, index 9 is constant true.
        if (isConfirmEmailShown()) {
            confirmEmailEditText.setValidationResultObservable(confirmEmailEditText.getTextChangedObservable().map(this::validateConfirmEmail).distinctUntilChanged());
            return confirmEmailEditText.getValidity();
        }
        return Observable.just(true);
    }

    // true when firstname is shown in the registration
    private boolean isFirstNameShown() {
        return ViewUtils.isNotNull(mFirstNameEdit) && authViewModel.isJapanFormat();
    }

    private Observable<Boolean> phoneValidity() {
        // Without the RAF field, index 5 is constant true.
        if (authViewModel.isRafEnabled() && optionalPhoneField != null) {
            optionalPhoneField.setValidationResultObservable(optionalPhoneField.getTextChangedObservable().map(this::formatPhoneInput).distinctUntilChanged());
            return optionalPhoneField.getValidity();
        } else {
            return Observable.just(true);
        }
    }

    // validation for japan phone field
    private Observable<Boolean> optionalPhoneValidity() {
        // Without the JP section, index 6 is constant true.
        if (isPhoneSectionShown()) {
            optionalPhoneNumberJP.setValidationResultObservable(optionalPhoneNumberJP.getTextChangedObservable().map(this::validateOptionalPhone).distinctUntilChanged());

            return optionalPhoneNumberJP.getValidity();
        } else {
            return Observable.just(true);
        }
    }

    // validation rule for confirm japan phone field
    private Observable<Boolean> optionalConfirmPhoneValidity() {
        // Without the JP section, index 7 is constant true, which alone satisfies the "6 or 7"
        // rule in combineValidity.
        if (isPhoneSectionShown()) {
            optionalConfirmPhoneNumberJP.setValidationResultObservable(optionalConfirmPhoneNumberJP.getTextChangedObservable().map(this::validateOptionalConfirmPhone).distinctUntilChanged());
            return optionalConfirmPhoneNumberJP.getValidity();
        } else {
            return Observable.just(true);
        }
    }

    // validation for optional phone edit field
    private Observable<Boolean> optionalPhoneEditValidity() {
        // Without the optional phone, index 10 is constant true.
        if (isOptionalPhoneShown()) {
            optionalPhoneNumberEditText.setValidationResultObservable(optionalPhoneNumberEditText.getTextChangedObservable().map(this::validatePhoneEdit).distinctUntilChanged());
            return optionalPhoneNumberEditText.getValidity();
        } else {
            return Observable.just(true);
        }
    }

    // always valid placeholder
    private Observable<Boolean> emptyValidPassed() {
        // Fills index 0 so the positions in combineValidity line up.
        return Observable.just(true);
    }


    // always valid placeholder
    private Observable<Boolean> emptyValidTrue() {
        // Fills index 2.
        return Observable.just(true);
    }

    // always valid placeholder
    private Observable<Boolean> emptyValidOptional() {
        // Fills index 3.
        return Observable.just(true);
    }

    // validation for password field
    private Observable<Boolean> passwordValidity() {

        // Wired unconditionally; a hidden password still emits valid through
        // validatePasswordInput.
        mPasswordEdit.setValidationResultObservable(mPasswordEdit.getTextChangedObservable().map(this::validatePasswordInput).distinctUntilChanged());
        return mPasswordEdit.getValidity();
    }

    // sign in action from base then sign in screen
    @Override
    protected void trackLetsSignIn() {
        // The base class runs first, then this screen navigates.
        super.trackLetsSignIn();

        navigateToSignIn();
    }

    private void navigateToSignIn() {
        // Marking registration as pending suppresses the screen-view tracking in onResume.
        authViewModel.setRegistrationPending(true);
        // With fromSignIn set, it goes back instead of pushing another SignInFragment.
        if (fromSignIn) {
            goBack();
        } else {
            pushFragment(SignInFragment.newInstanceFromJoin(true));
        }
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
        // This screen has no disclaimer view.
        return null;
    }

    @Override
    public String getTitle3() {
        // Screen name from authViewModel, passed as the screen argument to every tracking and
        // error call here.
        return authViewModel.getScreenNameForFragment(this);
    }

    private void onEmailInUseSignIn(View view) {
        // Primary button of the email-in-use dialog sends the user to sign in.
        navigateToSignIn();
    }

    private void onPhoneInUseSignIn(View view) {
        // Primary button of the phone-in-use dialog sends the user to sign in.
        navigateToSignIn();
    }

    /**
     * Secondary button listener; it does nothing in this class.
     */
    private static void ignoreEmailDialogClick(View view) {
    }

    private static void ignorePhoneDialogClick(View view) {
    }

    // email already used popup with sign in action
    private void showEmailAlreadyUsedDialog() {
        // When the fragment is not attached, the dialog is skipped and only a debug line is
        // logged.
        if (!isAdded()) {
            Logger.debug("UI", "unable to show buildEmailAlreadyUsedDialog due to not isAdded");
            return;
        }

        var builder = new GenericDialogFragment.Builder();
        // Not cancelable but dismissable. The primary button leads to sign in and the secondary
        // does nothing; all texts come from translation keys.
        builder.setTitle(getTranslatedText2("auth_email_already_used_error_popup_title")).setDescription(getTranslatedText2("auth_email_already_used_error_popup_body")).setPrimaryButtonTitle(getTranslatedText2("auth_email_already_used_error_popup_primary_button")).setSecondaryButtonTitle(getTranslatedText2("auth_email_already_used_error_popup_secondary_button")).setPrimaryClickListener(this::onEmailInUseSignIn).setSecondaryClickListener(JoinUsFragment::ignoreEmailDialogClick).setCancelable(false).setDismissable(true).setDescriptionFontStyle(R.string.book_font);

        // check again before showing the dialog
        if (isAdded()) {
            // A separate tag keeps this dialog apart from the phone-in-use dialog in the fragment
            // manager.
            builder.build().show(getParentFragmentManager(), "GenericFailureDialogFragmentEmailAlreadyUsed");
        }
    }

    // phone used popup
    private void showPhoneAlreadyUsedDialog() {
        // Same attachment check as the email dialog.
        if (!isAdded()) {
            Logger.debug("UI", "unable to show buildPhoneAlreadyUsedDialog due to not isAdded");
            return;
        }

        var builder = new GenericDialogFragment.Builder();
        // Same setup as the email dialog, using the mobile-number translation keys and the phone
        // handlers.
        builder.setTitle(getTranslatedText2("auth_mobile_number_already_used_error_popup_title")).setDescription(getTranslatedText2("auth_mobile_number_already_used_error_popup_body")).setPrimaryButtonTitle(getTranslatedText2("auth_mobile_number_already_used_error_popup_primary_button")).setSecondaryButtonTitle(getTranslatedText2("auth_mobile_number_already_used_error_popup_secondary_button")).setPrimaryClickListener(this::onPhoneInUseSignIn).setSecondaryClickListener(JoinUsFragment::ignorePhoneDialogClick).setCancelable(false).setDismissable(true).setDescriptionFontStyle(R.string.book_font);

        // check again before showing the dialog
        if (isAdded()) {
            // The tag differs from the email dialog's.
            builder.build().show(getParentFragmentManager(), "GenericFailureDialogFragmentPhoneAlreadyUsed");
        }
    }

    public static JoinUsFragment newInstance() {
        // fromSignIn keeps its default false, so sign-in is pushed as a new screen.
        return new JoinUsFragment();
    }

    public static JoinUsFragment newInstanceWithFlag(boolean fromSignIn) {
        var fragment = new JoinUsFragment();
        // Stored directly in the field rather than in an arguments Bundle.
        fragment.fromSignIn = fromSignIn;
        return fragment;
    }

    private void scrollToFieldLater(View noticeTextView) {
        // Does nothing when either view is null; posting runs the scroll after work already queued
        // on the scroll view.
        if (joinUsScrollView != null && noticeTextView != null) {
            joinUsScrollView.post(() -> {
                scrollToView(noticeTextView);
            });
        }
    }

    private void scrollToView(View noticeTextView) {
        // getTop() is relative to the view's parent, so it matches the scroll offset only when
        // that parent starts at the top of the scroll content.
        int scrollToTop = noticeTextView.getTop();
        joinUsScrollView.smoothScrollTo(0, scrollToTop);
    }
}
