package com.evriren.pgapp.pgapplication.ui.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evriren.pgapp.common.utilities.StringUtils2;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.uiutilities.AuthFlow;
import com.evriren.pgapp.pgapplication.utilities.ValidationResults;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.b;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

// join us screen
public class JoinUsFragment extends BaseAuthFragment {

    @Inject
    AuthCoordinator registrationPresenter;

    @BindView
    CustomEditTextField mFirstNameEdit;

    @BindView
    CustomEditTextField mEmailEdit;

    @BindView
    EditTextWithValidationField optionalPhoneNumberEditText;

    @BindView
    CustomEditTextField confirmEmailEditText;

    private CustomEditTextField optionalPhoneField;

    @BindView
    CustomEditTextField mPasswordEdit;

    @BindView
    LinearLayout optionalPhoneSectionLayout;

    @BindView
    EditTextWithValidationField optionalPhoneNumberJP;

    @BindView
    EditTextWithValidationField optionalConfirmPhoneNumberJP;

    @BindView
    View mJoinNowBtn;

    @BindView
    ButtonCentered fbLoginButtonNative;

    @BindView
    ButtonCentered googleLoginButtonNative;

    @BindView
    View headerBackButton;

    @BindView
    View signInButton;

    @BindView
    ProgressBar registrationProgressBar;

    @BindView
    LottieAnimationView registrationLottieView;

    @BindView
    ScrollView joinUsScrollView;

    private boolean fromSignIn = false;
    LinkedList invalidFields = new LinkedList<>();
    private String optInValue = "0";

    private boolean formValid = false;

    // login button in header to sign in screen
    @OnClick
    void onSignInTextClicked() {
        authRepository.trackSignInClick();
        navigateToSignIn();
    }

    // join button click validates form and starts registration
    @Optional
    @OnClick
    void onJoinNowBtnClicked(View view) {
        // The list is refilled on every click; without clearing it, fields from earlier attempts
        // would pile up.
        invalidFields.clear();

        // The button path validates directly. formValid is only used by the keyboard Done action.
        if (!validateForm()) {

            scrollToFieldLater(findFirstInvalidField(invalidFields));
            return;
        }

        // Only one of the two join trackers fires per click.
        if (FeatureFlags.isPasswordDoneActionEnabled()) {
            FeatureFlags.trackJoinTapped();
        } else {
            authRepository.trackJoinClick();
        }

        attemptRegistration(view);
    }

    /**
     * Find first field that is invalid so we can scroll to it
     */
    public CustomEditTextField findFirstInvalidField(List invalidFields) {
        // Revalidates in the order the fields were added in validateForm, so the first failing
        // field in that order wins. Returns null when all pass, and scrollToFieldLater ignores
        // null.
        for (int i = 0; i < invalidFields.size(); i++) {
            if (!((CustomEditTextField) invalidFields.get(i)).validate()) {
                return (CustomEditTextField) invalidFields.get(i);
            }
        }

        return null;
    }

    // validate form based on visible fields
    private boolean validateForm() {

        boolean firstNameValid = true;
        if (isFirstNameShown() && mFirstNameEdit != null && mFirstNameEdit.getVisibility() == View.VISIBLE) {
            firstNameValid = mFirstNameEdit.validate();
            invalidFields.add(mFirstNameEdit);
        }

        // validate() is called before the && so that every shown field runs validation and shows
        // its error, even when an earlier field already failed.
        boolean emailValid = mEmailEdit.validate() && firstNameValid;

        invalidFields.add(mEmailEdit);

        if (isConfirmEmailShown() && confirmEmailEditText != null) {
            emailValid = confirmEmailEditText.validate() && emailValid;
            invalidFields.add(confirmEmailEditText);
        }

        emailValid = validatePhoneFields(emailValid);

        if (mPasswordEdit.getVisibility() == View.VISIBLE) {
            emailValid = mPasswordEdit.validate() && emailValid;
            invalidFields.add(mPasswordEdit);
        }

        return emailValid;
    }

    // hide keyboard and start registration
    private void attemptRegistration(View view) {

        ViewUtils.hideKeyboard(context, view);
        chooseRegistrationFlow();
    }

    // registration flow switch based on feature flags
    private void chooseRegistrationFlow() {

        // The VPS flow checks the password first and only reaches registerUser when the password
        // is not flagged as vulnerable.
        if (FeatureFlags.isVpsEnabled()) {
            // vps flow
            registerWithPassword();
        } else {
            // standard flow
            registerUser();
        }
    }

    // set flag once confirm email has content
    private void ensureTermsAccepted() {

        if (!FeatureFlags.isConfirmEmailTouched()) {
            FeatureFlags.setConfirmEmailTouched();
        }
    }

    // reset saved registration data
    private void clearRegistrationData() {
        registrationPresenter.clear();
    }

    // vps registration step before normal signup
    private void registerWithPassword() {

        showProgress();
        analyticsTracker.trackRegistrationSubmit(getTitle3());
        analyticsTracker.trackRegistrationSubmit(getTitle3());

        authRepository.checkPassword(mPasswordEdit.getText().toString()).j(getViewLifecycleOwner(), response -> {
            handleRegistrationResponse((ApiResponse) response);
        });
    }

    // branch paths by a vps success or failure
    private void handleRegistrationResponse(ApiResponse response) {
        closeHostScreen();

        // Boolean.FALSE/TRUE.equals treats a null vulnerability flag as neither value, so a
        // successful response without it goes to handleApiError like a failure.
        if (response.status == ApiResponse.Status.SUCCESS && response.data != null && Boolean.FALSE.equals(((VPSResponse) response.data).isVulnerablePassword())) {

            registerUser();
        } else if (response.status == ApiResponse.Status.SUCCESS && response.data != null && Boolean.TRUE.equals(((VPSResponse) response.data).isVulnerablePassword())) {
            showErrorWithCode(getTitle3(), "vps_error", "", "", -1);
            analyticsTracker.trackVpsError();
            GenericDialogFragment.showPasswordErrorDialog(getHostActivity(), view -> scrollAfterVpsDialog(view));
        } else {
            handleApiError(getTitle3(), response);
        }
    }

    // after vps error clear password and scroll to top
    private void scrollAfterVpsDialog(View view) {
        analyticsTracker.trackVpsDialogAction();
        if (joinUsScrollView != null) {
            ViewExtensions.scrollToTop(joinUsScrollView);
            // The password is cleared and focused 200 ms after the scroll to top starts. Nothing
            // happens if the scroll view is not bound.
            joinUsScrollView.postDelayed(() -> clearPasswordField(), 200);
        }
    }

    // clear password field after vps failure
    private void clearPasswordField() {
        mPasswordEdit.getText().clear();
        mPasswordEdit.requestFocus();
    }

    // standard registration api path
    private void registerUser() {

        saveFormFields();
        showProgress();
        analyticsTracker.trackRegistrationSubmit(getTitle3());

        Map<String, String> requestParams = buildRegistrationParams();

        authRepository.register(requestParams).j(this, (registrationNavigationResult) -> {
            handleRegistrationResult(requestParams, (AuthNavigationResult) registrationNavigationResult);
        });
    }

    // handle registration result
    private void handleRegistrationResult(Map requestParams, AuthNavigationResult result) {
        closeHostScreen();

        switch (result.getStatus()) {
            case SUCCESS:
                // Email and password come from the submitted params, not from the fields, so saved
                // credentials match what was registered even if the fields changed meanwhile.
                onRegistrationSuccess((String) requestParams.get("email"), (String) requestParams.get("password"));
                break;

            default:
                handleRegistrationError(((ProfileResult) result.getData()).getErrors(), ((ProfileResult) result.getData()).getErrorMessage(), ((ProfileResult) result.getData()).getEndpoint(), ((ProfileResult) result.getData()).getHttpCode());
        }
    }

    // registration fields and api defaults
    private Map buildRegistrationParams() {
        Map<String, String> requestParams = this.requestParams.getDefaultParams();

        if (localeUtils.isLocaleRequired()) {
            requestParams.put("locale", this.requestParams.getLocale());
        }

        // registration email and password
        requestParams.put("dependent_birthday", "");
        requestParams.put("email", mEmailEdit.getText().toString());
        requestParams.put("password", mPasswordEdit.getText().toString());
        requestParams.put("first_name", mFirstNameEdit.getText().toString());

        // prepare other values
        if (FeatureFlags.isOptInEnabled()) {
            requestParams.put("opt_in", this.optInValue);
        }

        if (FeatureFlags.isPhoneFieldEnabled()) {

            // Put even when the field is empty, unlike the two blocks below.
            if (optionalPhoneField != null) {

                requestParams.put("phone_number", FeatureFlags.formatPhoneNumber(optionalPhoneField.getText().toString()));
            }

        }

        // Later blocks overwrite phone_number. A non-empty optional phone field wins over the JP
        // value, and the JP value wins over optionalPhoneField. An empty JP or optional value
        // keeps the earlier entry.
        if (isPhoneSectionShown()) {
            String phoneNumber = optionalPhoneNumberJP.getText().toString();
            if (!phoneNumber.trim().isEmpty()) {
                requestParams.put("phone_number", FeatureFlags.formatOptionalPhoneNumber(phoneNumber));
            }
        }

        if (isOptionalPhoneShown()) {
            String phoneNumber = optionalPhoneNumberEditText.getText().toString();

            if (!phoneNumber.trim().isEmpty()) {
                requestParams.put("phone_number", FeatureFlags.formatOptionalPhoneNumber(phoneNumber));
            }
        }

        return requestParams;
    }

    // after successful registration
    private void onRegistrationSuccess(String email, String password) {

        if (FeatureFlags.isCredentialSavingEnabled()) {
            saveCredentials(email, password, AuthFlow.REGISTRATION_FLOW);
        }
        finishRegistration();
    }

    private void finishRegistration() {
        SessionState.setRegistered(true);
        logAccountId();

        if (FeatureFlags.isSsoEnabled()) {
            requestSso();
        } else {
            proceedAfterRegistration();
        }
    }

    // save state and route after registration
    private void proceedAfterRegistration() {

        saveRegistrationPhone();

        FeatureFlags.setJustRegistered(true);
        // The phone is read from registrationPresenter before clearRegistrationData resets it.
        routeAfterLogin(registrationPresenter.getPhoneNumber());
        clearRegistrationData();
    }

    // persist phone state saved after signup
    private void saveRegistrationPhone() {

        String phone = "";
        if (optionalPhoneField != null && optionalPhoneField.getText() != null) {
            phone = optionalPhoneField.getText().toString();
        }

        // Clears the restoring flag from prefillPhoneFields before reporting the final phone.
        authRepository.setPhoneRestoring(false);
        authRepository.updatePhoneNumber(phone, true, getTitle3());
    }

    // http error mapping for registration screen
    private void handleRegistrationError(List errors, String responseCode, String endpoint, int httpCode) {

        closeHostScreen();

        // Only the first error decides the branch, and the type match ignores case. An empty list
        // goes to showErrorList.
        if (!errors.isEmpty() && "email_address_in_use".equalsIgnoreCase(((ApiResponse.ErrorResponse.Error) errors.get(0)).getType())) {

            showErrorWithCode(getTitle3(), ((ApiResponse.ErrorResponse.Error) errors.get(0)).getType(), responseCode, endpoint, httpCode);
            showEmailAlreadyUsedDialog();
        } else if (!errors.isEmpty() && "phone_number_in_use".equalsIgnoreCase(((ApiResponse.ErrorResponse.Error) errors.get(0)).getType())) {
            showErrorWithCode(getTitle3(), ((ApiResponse.ErrorResponse.Error) errors.get(0)).getType(), responseCode, endpoint, httpCode);
            showPhoneAlreadyUsedDialog();
        } else if (!errors.isEmpty() && "user_accounts_exceeded_limit".equalsIgnoreCase(((ApiResponse.ErrorResponse.Error) errors.get(0)).getType())) {
            showErrorWithCode(getTitle3(), ((ApiResponse.ErrorResponse.Error) errors.get(0)).getType(), responseCode, endpoint, httpCode);
            continueRegistrationCheck();
        } else {
            showErrorList(getTitle3(), errors, responseCode, endpoint, httpCode);
        }
    }

    // validate optional phone sections before registration
    private boolean validatePhoneFields(boolean isValid) {
        boolean phoneValid = isValid;
        if (isPhoneSectionShown() && optionalPhoneField != null) {
            phoneValid = optionalPhoneField.validate() && phoneValid;
            invalidFields.add(optionalPhoneField);
        }


        // JP phone validation
        if (isPhoneSectionShown() && this.optionalPhoneNumberJP != null && this.optionalConfirmPhoneNumberJP != null) {
            // An empty JP phone is optional and skips both checks. Once filled, it must validate
            // and exactly equal the confirm text.
            if (!TextUtils.isEmpty(this.optionalPhoneNumberJP.getText())) {
                phoneValid = this.optionalPhoneNumberJP.validate() && this.optionalPhoneNumberJP.getText().toString().equals(this.optionalConfirmPhoneNumberJP.getText().toString()) && phoneValid;
                invalidFields.add(this.optionalPhoneNumberJP);
                invalidFields.add(this.optionalConfirmPhoneNumberJP);
            }
        }

        if (isOptionalPhoneShown()) {
            if (!TextUtils.isEmpty(optionalPhoneNumberEditText.getText())) {
                phoneValid = optionalPhoneNumberEditText.validate() && phoneValid;
                invalidFields.add(optionalPhoneNumberEditText);
            }
        }

        return phoneValid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(FeatureFlags.getJoinUsLayout(), container, false);
        // Views must be bound before initViews, which reads them. The layout depends on a flag, so
        // several views may be null and are checked before use.
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    // setup header and layout entry points
    private void initViews() {
        setupViews();
        initSocialButtons(true);
        initConsentText(authRepository.getConsentText(), true);
    }

    // restore saved field values on screen start
    private void prefillFields() {
        prefillEmail();
        prefillConfirmEmail();
        prefillPhoneFields();
    }

    // restore saved email
    private void prefillEmail() {
        if (!TextUtils.isEmpty(registrationPresenter.getEmail())) {
            mEmailEdit.setText(registrationPresenter.getEmail());
        } else {
            // An empty saved value clears the field rather than leaving whatever text it held.
            mEmailEdit.setText("");
        }
    }

    // restore saved confirm email when shown
    private void prefillConfirmEmail() {
        if (isConfirmEmailShown()) {
            if (!TextUtils.isEmpty(registrationPresenter.getConfirmEmail())) {
                confirmEmailEditText.setText(registrationPresenter.getConfirmEmail());
            } else {
                confirmEmailEditText.setText("");
            }
        }
    }

    // restore saved phone values for visible phone fields
    private void prefillPhoneFields() {
        if (isPhoneSectionShown()) {
            if (!TextUtils.isEmpty(registrationPresenter.getOptionalPhoneNumber())) {
                optionalPhoneNumberJP.setText(registrationPresenter.getOptionalPhoneNumber());
            } else {
                optionalPhoneNumberJP.setText("");
            }

            if (!TextUtils.isEmpty(registrationPresenter.getConfirmPhoneNumber())) {
                optionalConfirmPhoneNumberJP.setText(registrationPresenter.getConfirmPhoneNumber());
            } else {
                optionalConfirmPhoneNumberJP.setText("");
            }
        }

        if (isOptionalPhoneShown()) {
            if (!TextUtils.isEmpty(registrationPresenter.getOptionalPhoneNumber())) {
                optionalPhoneNumberEditText.setText(registrationPresenter.getOptionalPhoneNumber());
            } else {
                optionalPhoneNumberEditText.setText("");
            }
        }

        if (FeatureFlags.isPhoneFieldEnabled() && ViewUtils.isNotNull(optionalPhoneField) && !TextUtils.isEmpty(registrationPresenter.getPhoneNumber())) {
            // The restoring flag is set before setText so that any validation triggered by the new
            // text runs while the flag is on. saveRegistrationPhone and onDestroy reset it.
            authRepository.setPhoneRestoring(true);
            optionalPhoneField.setText(FeatureFlags.formatPhoneForDisplay(registrationPresenter.getPhoneNumber()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with saveFormFields in onStop, so values typed before the screen stopped come
        // back here.
        prefillFields();
    }

    // save current form values on screen stop
    private void saveFormFields() {
        // Runs both in onStop and before registration, so registrationPresenter holds the
        // submitted values.
        registrationPresenter.setEmail(mEmailEdit.getText().toString());

        if (isConfirmEmailShown()) {
            registrationPresenter.setConfirmEmail(confirmEmailEditText.getText().toString());
        }

        if (analyticsTracker.isPhoneSavingEnabled() && ViewUtils.isNotNull(optionalPhoneField)) {
            registrationPresenter.setPhoneNumber(FeatureFlags.formatPhoneNumber(optionalPhoneField.getText().toString()));
        }

        if (isPhoneSectionShown()) {
            registrationPresenter.setOptionalPhoneNumber(optionalPhoneNumberJP.getText().toString());
            registrationPresenter.setConfirmPhoneNumber(optionalConfirmPhoneNumberJP.getText().toString());
        }

        // The optional phone field and the JP section share one saved key; when both are shown,
        // this later write wins.
        if (isOptionalPhoneShown()) {
            registrationPresenter.setOptionalPhoneNumber(optionalPhoneNumberEditText.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!FeatureFlags.isScreenTracked()) {
            FeatureFlags.trackScreen(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        saveFormFields();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupValidation();
    }

    @Override
    public void onDestroy() {
        authRepository.setPhoneRestoring(false);
        super.onDestroy();
    }

    // validation for visible fields and phone and password sections
    private void setupValidation() {

        // Each source is read by its position in combineValidity, so add, remove or reorder
        // entries only together with the indices used there.
        List<b<Boolean>> validityObservables = new ArrayList<>();

        // Constant-true entries keep the positions of the later sources fixed.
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

        addDisposable(b.j(validityObservables, results -> combineValidity((Object[]) results))
                .L(validity -> updateFormValidity((Boolean) validity), error -> logBusinessError((Throwable) error)));
    }

    // combine all validity values into one final form validity
    private Boolean combineValidity(Object[] results) {
        formValid = true;
        // Only the first results.length - 4 values must all be true. With the 11 sources added in
        // setupValidation, that is indices 0 to 6.
        for (int i = 0; i < results.length - 4; i++) {
            if (Boolean.FALSE.equals(results[i])) {
                formValid = false;
                break;
            }
        }

        // Indices follow the add order in setupValidation. 6 and 7 are the JP phone and JP confirm
        // phone sources, and 8 and 9 are the email and confirm email sources, so reordering that
        // list changes which fields this line reads.
        if (formValid && ((Boolean) results[6] || (Boolean) results[7]) && ((Boolean) results[8] || (Boolean) results[9])) {
            formValid = true;
        } else {
            formValid = false;
        }

        return formValid;
    }

    //  confirm field match rule if confirm email is shown
    private void updateFormValidity(Boolean isValid) {

        // Adds the match rules on top of the combined value. The email texts must be equal when
        // confirm email is shown, and the JP phone texts must be equal when the phone section is
        // shown. The keyboard Done action checks the result stored in formValid.
        if (Boolean.TRUE.equals(isValid) && isConfirmEmailShown()) {
            isValid = mEmailEdit.getText().toString().equals(confirmEmailEditText.getText().toString());
        }

        if (Boolean.TRUE.equals(isValid) && isPhoneSectionShown()) {
            isValid = optionalPhoneNumberJP.getText().toString().equals(optionalConfirmPhoneNumberJP.getText().toString());
        }

        formValid = isValid;
    }

    private static void logBusinessError(Throwable throwable) {
        Logger.debugException("BUSINESS", throwable);
    }

    private void setupViews() {
        setupPasswordEditorAction();
        showConfirmEmailIfNeeded();
        updateHeaderVisibility2();
        showPhoneSection();
        updateFacebookButton();
        showOptionalPhone();
    }

    // show confirm email field when enabled
    private void showConfirmEmailIfNeeded() {
        if (isConfirmEmailShown()) {
            confirmEmailEditText.setVisibility(View.VISIBLE);
        }
    }

    // true when confirm email should be visible
    private boolean isConfirmEmailShown() {
        return ViewUtils.isNotNull(confirmEmailEditText) && authRepository.isConfirmEmailEnabled();
    }

    private void updateHeaderVisibility2() {
        if (isLayoutReady()) {
            // INVISIBLE keeps the back button's space, so the header does not shift.
            headerBackButton.setVisibility(View.INVISIBLE);
            signInButton.setVisibility(View.VISIBLE);
        }
    }

    // true when flag is on and the four header and progress views exist
    private boolean isLayoutReady() {
        return FeatureFlags.isSsoEnabled() && headerBackButton != null && signInButton != null && registrationProgressBar != null && registrationLottieView != null;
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
        if (FeatureFlags.isFacebookLoginEnabled()) {
            fbLoginButtonNative.setVisibility(View.VISIBLE);
        } else {
            fbLoginButtonNative.setVisibility(View.GONE);
        }
    }

    // handle keyboard done action on password field
    private void setupPasswordEditorAction() {
        if (!FeatureFlags.isPasswordDoneActionEnabled()) {
            return;
        }

        mPasswordEdit.getEditText().setOnEditorActionListener(this::onEditorAction);
    }

    // keyboard done action triggers join
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (actionId == 6) {
            return handleDoneAction(view);
        }
        return false;
    }

    private boolean handleDoneAction(View view) {
        // With this flag on, Done only hides the keyboard and never registers.
        if (formValid && FeatureFlags.shouldHideKeyboardOnDone()) {
            openNextScreen();
        } else if (formValid) {
            if (FeatureFlags.isPasswordDoneActionEnabled()) {
                FeatureFlags.trackJoinTapped();
            }
            attemptRegistration(view);
        }

        // Returns true even when the form is invalid, so the Done key is always consumed here.
        return true;
    }

    private void openNextScreen() {
        hideKeyboard();
    }

    // validation rule for password field
    private ValidationResults.ValidationResult validatePasswordInput(CharSequence textInput) {

        if (!TextUtils.isEmpty(textInput)) {
            ensureSecondaryFlag();
        }

        // A hidden password field always counts as valid.
        if (mPasswordEdit.getVisibility() != View.VISIBLE) {
            return ValidationResults.ValidationResult.createValid();
        }
        return authRepository.validatePassword(textInput.toString());
    }

    // validation rule for first name field
    private ValidationResults.ValidationResult validateFirstName(CharSequence textInput) {

        // A hidden first name field always counts as valid.
        if (mFirstNameEdit.getVisibility() != View.VISIBLE) {
            return ValidationResults.ValidationResult.createValid();
        }
        return authRepository.validateFirstName(textInput.toString());
    }


    // validation rule for main email field
    private ValidationResults.ValidationResult validateEmail(CharSequence textInput) {

        if (!TextUtils.isEmpty(textInput)) {
            ensureOptionalFlag();
        }

        if (mEmailEdit.getVisibility() != View.VISIBLE) {
            return ValidationResults.ValidationResult.createValid();
        }

        ValidationResults.ValidationResult validationResult = authRepository.validateEmail(textInput.toString());

        if (isConfirmEmailShown()) { // keep the confirm email error in sync with the email field

            // Same rule as for the JP confirm phone: a mismatch error is shown only once the
            // confirm field has text.
            if (!StringUtils2.isNullOrEmpty(confirmEmailEditText.getText().toString()) && !textInput.toString().equals(confirmEmailEditText.getText().toString())) {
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
    private ValidationResults.ValidationResult validateConfirmEmail(CharSequence textInput) {

        if (!TextUtils.isEmpty(textInput)) {
            ensureTermsAccepted();
        }

        if (confirmEmailEditText.getVisibility() != View.VISIBLE) {
            return ValidationResults.ValidationResult.createValid();
        }
        return authRepository.validateConfirmEmail(mEmailEdit.getText().toString(), textInput.toString());
    }

    // validation rule for shared phone field
    private ValidationResults.ValidationResult formatPhoneInput(CharSequence textInput) {

        // The repository gets the formatted number on every change, while the validation below
        // checks the raw input.
        var formattedInput = FeatureFlags.formatPhoneForDisplay(textInput.toString());
        authRepository.updatePhoneNumber(formattedInput, false, getTitle3());

        // Text is only replaced when formatting changes it, so rewriting stops once the text is
        // already formatted. The cursor is moved to the end.
        if (!formattedInput.equalsIgnoreCase(textInput.toString())) {
            optionalPhoneField.setText(formattedInput);
            optionalPhoneField.setSelection(formattedInput.length());
        }
        return FeatureFlags.validatePhone(textInput.toString());
    }

    // validation rule for primary japan phone field
    private ValidationResults.ValidationResult validateOptionalPhone(CharSequence textInput) {

        var formattedInput = FeatureFlags.getPhoneFormatter().format(textInput.toString());
        if (!formattedInput.equalsIgnoreCase(textInput.toString())) {
            optionalPhoneNumberJP.setText(formattedInput);
            optionalPhoneNumberJP.setSelection(formattedInput.length());
        }

        var result = authRepository.validatePhoneNumber(formattedInput);

        // The confirm field gets a mismatch error only once it has text, and the error is cleared
        // when the texts match again.
        if (!StringUtils2.isNullOrEmpty(optionalConfirmPhoneNumberJP.getText().toString()) && !formattedInput.equals(optionalConfirmPhoneNumberJP.getText().toString())) {
            optionalConfirmPhoneNumberJP.setError(true);
            optionalConfirmPhoneNumberJP.setErrorMessage(getTranslatedText2("auth_error_phone_number_missmatch"));
            optionalConfirmPhoneNumberJP.showError();
        } else {
            optionalConfirmPhoneNumberJP.setError(false);
        }

        return result;
    }

    // validation rule for confirm phone field
    private ValidationResults.ValidationResult validateOptionalConfirmPhone(CharSequence textInput) {

        var formattedInput = FeatureFlags.getPhoneFormatter().format(textInput.toString());

        if (!formattedInput.equalsIgnoreCase(textInput.toString())) {
            optionalConfirmPhoneNumberJP.setText(formattedInput);
            optionalConfirmPhoneNumberJP.setSelection(formattedInput.length());
        }

        return authRepository.validateConfirmPhoneNumber(optionalPhoneNumberJP.getText().toString(), optionalConfirmPhoneNumberJP.getText().toString());
    }

    // true when phone section is shown
    private boolean isPhoneSectionShown() {
        return ViewUtils.isNotNull(optionalPhoneSectionLayout) && FeatureFlags.isConfirmPhoneEnabled();
    }

    // true when optional phone field is shown
    private boolean isOptionalPhoneShown() {
        return ViewUtils.isNotNull(optionalPhoneNumberEditText) && FeatureFlags.isOptionalPhoneEnabled();
    }

    // validation rule for optional phone edit field
    private ValidationResults.ValidationResult validatePhoneEdit(CharSequence textInput) {

        if (!TextUtils.isEmpty(textInput)) {
            ensureTertiaryFlag();
        }

        var formattedInput = FeatureFlags.getPhoneFormatter().format(textInput.toString());
        if (!formattedInput.equalsIgnoreCase(textInput.toString())) {
            optionalPhoneNumberEditText.setText(formattedInput);
            optionalPhoneNumberEditText.setSelection(formattedInput.length());
        }
        return authRepository.validatePhoneNumber(formattedInput);
    }

    // set flag once password field has content
    private void ensureSecondaryFlag() {
        if (!FeatureFlags.isPasswordTouched()) {
            FeatureFlags.setPasswordTouched();
        }
    }


    // set flag once email field has content
    private void ensureOptionalFlag() {
        if (!FeatureFlags.isEmailTouched()) {
            FeatureFlags.setEmailTouched();
        }
    }

    // set flag once optional phone field has content
    private void ensureTertiaryFlag() {
        if (!FeatureFlags.isPhoneTouched()) {
            FeatureFlags.setPhoneTouched();
        }
    }

    // validation for email field
    private b emailValidity() {

        mEmailEdit.setValidationResultObservable(mEmailEdit.getTextChangedObservable().F(this::validateEmail).r());
        return mEmailEdit.getValidity();
    }

    // validation for firstname field
    private b firstNameValidity() {

        // Hidden fields still return a constant-true entry, so the list in setupValidation keeps
        // its length and positions.
        if (isFirstNameShown()) {
            mFirstNameEdit.setValidationResultObservable(mFirstNameEdit.getTextChangedObservable().F(this::validateFirstName).r());
            return mFirstNameEdit.getValidity();
        }
        return b.E(true);
    }


    private b confirmEmailValidity() {

        if (isConfirmEmailShown()) {
            confirmEmailEditText.setValidationResultObservable(confirmEmailEditText.getTextChangedObservable().F(this::validateConfirmEmail).r());
            return confirmEmailEditText.getValidity();
        }
        return b.E(true);
    }

    // true when firstname is shown in the registration
    private boolean isFirstNameShown() {
        return ViewUtils.isNotNull(mFirstNameEdit) && authRepository.isFirstNameEnabled();
    }

    private b phoneValidity() {
        if (FeatureFlags.isPhoneFieldEnabled() && optionalPhoneField != null) {
            optionalPhoneField.setValidationResultObservable(optionalPhoneField.getTextChangedObservable().F(this::formatPhoneInput).r());
            return optionalPhoneField.getValidity();
        } else {
            return b.E(true);
        }
    }

    // validation for japan phone field
    private b optionalPhoneValidity() {
        if (isPhoneSectionShown()) {
            optionalPhoneNumberJP.setValidationResultObservable(optionalPhoneNumberJP.getTextChangedObservable().F(this::validateOptionalPhone).r());

            return optionalPhoneNumberJP.getValidity();
        } else {
            return b.E(true);
        }
    }

    // validation rule for confirm japan phone field
    private b optionalConfirmPhoneValidity() {
        if (isPhoneSectionShown()) {
            optionalConfirmPhoneNumberJP.setValidationResultObservable(optionalConfirmPhoneNumberJP.getTextChangedObservable().F(this::validateOptionalConfirmPhone).r());
            return optionalConfirmPhoneNumberJP.getValidity();
        } else {
            return b.E(true);
        }
    }

    // validation for optional phone edit field
    private b optionalPhoneEditValidity() {
        if (isOptionalPhoneShown()) {
            optionalPhoneNumberEditText.setValidationResultObservable(optionalPhoneNumberEditText.getTextChangedObservable().F(this::validatePhoneEdit).r());
            return optionalPhoneNumberEditText.getValidity();
        } else {
            return b.E(true);
        }
    }

    // always valid placeholder
    private b emptyValidPassed() {
        return b.E(true);
    }


    // always valid placeholder
    private b emptyValidTrue() {
        return b.E(true);
    }

    // always valid placeholder
    private b emptyValidOptional() {
        return b.E(true);
    }

    // validation for password field
    private b passwordValidity() {

        mPasswordEdit.setValidationResultObservable(mPasswordEdit.getTextChangedObservable().F(this::validatePasswordInput).r());
        return mPasswordEdit.getValidity();
    }

    // sign in action from base then sign in screen
    @Override
    protected void trackLetsSignIn() {
        super.trackLetsSignIn();

        navigateToSignIn();
    }

    private void navigateToSignIn() {
        FeatureFlags.setSignInFromJoin(true);
        // When this screen was opened from sign-in, going back returns there instead of stacking a
        // new sign-in screen.
        if (fromSignIn) {
            goBack();
        } else {
            pushFragment(SignInFragment.newInstanceFromJoin(true));
        }
    }

    @Override
    protected ButtonCentered getFacebookLoginButton() {
        return fbLoginButtonNative;
    }

    @Override
    protected ButtonCentered getGoogleLoginButton() {
        return googleLoginButtonNative;
    }

    @Override
    protected HtmlTextView getHtmlTextView() {
        return null;
    }

    @Override
    public String getTitle3() {
        return FeatureFlags.getScreenName(this);
    }

    private void onEmailInUseSignIn(View view) {
        navigateToSignIn();
    }

    private void onPhoneInUseSignIn(View view) {
        navigateToSignIn();
    }

    private static void ignoreEmailDialogClick(View view) {
    }

    private static void ignorePhoneDialogClick(View view) {
    }

    // email already used popup with sign in action
    private void showEmailAlreadyUsedDialog() {
        if (!isAdded()) {
            Logger.debug("UI", "unable to show buildEmailAlreadyUsedDialog due to not isAdded");
            return;
        }

        var builder = new GenericDialogFragment.Builder();
        builder.setTitle(getTranslatedText2("auth_email_already_used_error_popup_title")).setDescription(getTranslatedText2("auth_email_already_used_error_popup_body")).setPrimaryButtonTitle(getTranslatedText2("auth_email_already_used_error_popup_primary_button")).setSecondaryButtonTitle(getTranslatedText2("auth_email_already_used_error_popup_secondary_button")).setPrimaryClickListener(this::onEmailInUseSignIn).setSecondaryClickListener(JoinUsFragment::ignoreEmailDialogClick).setCancelable2(false).setDismissable(true).setDescriptionFontStyle(R.string.book_font);

        // check again before showing the dialog
        if (isAdded()) {
            builder.build().showDialog(getParentFragmentManager(), "GenericFailureDialogFragmentEmailAlreadyUsed");
        }
    }

    // phone used popup
    private void showPhoneAlreadyUsedDialog() {
        if (!isAdded()) {
            Logger.debug("UI", "unable to show buildPhoneAlreadyUsedDialog due to not isAdded");
            return;
        }

        var builder = new GenericDialogFragment.Builder();
        builder.setTitle(getTranslatedText2("auth_mobile_number_already_used_error_popup_title")).setDescription(getTranslatedText2("auth_mobile_number_already_used_error_popup_body")).setPrimaryButtonTitle(getTranslatedText2("auth_mobile_number_already_used_error_popup_primary_button")).setSecondaryButtonTitle(getTranslatedText2("auth_mobile_number_already_used_error_popup_secondary_button")).setPrimaryClickListener(this::onPhoneInUseSignIn).setSecondaryClickListener(JoinUsFragment::ignorePhoneDialogClick).setCancelable2(false).setDismissable(true).setDescriptionFontStyle(R.string.book_font);

        // check again before showing the dialog
        if (isAdded()) {
            builder.build().showDialog(getParentFragmentManager(), "GenericFailureDialogFragmentPhoneAlreadyUsed");
        }
    }

    public static JoinUsFragment newInstance() {
        return new JoinUsFragment();
    }

    public static JoinUsFragment newInstanceWithFlag(boolean fromSignIn) {
        var fragment = new JoinUsFragment();
        fragment.fromSignIn = fromSignIn;
        return fragment;
    }

    private void scrollToFieldLater(View noticeTextView) {
        if (joinUsScrollView != null && noticeTextView != null) {
            // Posted so the scroll runs after pending layout. getTop is relative to the field's
            // parent, so it matches the scroll offset only when that parent is the scroll content.
            joinUsScrollView.post(() -> {
                scrollToView(noticeTextView);
            });
        }
    }

    private void scrollToView(View noticeTextView) {
        int scrollToTop = noticeTextView.getTop();
        joinUsScrollView.smoothScrollTo(0, scrollToTop);
    }
}
