/*
 * Shows the screen where the user types the verification code sent to their phone, and submits the
 * code once the input reports it complete. onCreateView binds the views, then sets the progress
 * step, the per-flow texts and the close buttons from the onboarding flow type. Each completed
 * code goes to submitCode. In REWARD_REDEEM it sends a redemption request with analytics
 * variables; in other flows it validates the code through twoFactorAuthViewModel. The response
 * handlers then go to the success screen, an invalid-code dialog, a generic API error or the end
 * of the flow. The verificationCode and submitting fields are shared by submitCode and those
 * handlers to block repeat submissions.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TwoFactorAuthProgressView;
import com.evriren.pgapp.pgapplication.ui.common.components.TwoFactorCodeInput;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class TwoFactorAuthCodeEntryFragment extends TwoFactorAuthBaseFragment {
    /**
     * Bundle key for the phone number passed to newInstance and read back in readArguments.
     */
    private static final String KEY_MOBILE_NUMBER = "key_mobile_number";

    /**
     * Starts as the argument value. bindScreenText replaces it with getPhoneNumber() when that is
     * non-empty, and with the sanitized form when masking.
     */
    private String mobileNumber;
    private RedemptionViewModel redemptionViewModel;

    @BindView(R.id.didNotGetTheCodeCtaBtn)
    TranslationButton mDidNotGetTheCodeCtaBtn;

    @BindView(R.id.entryCodeDescription)
    TranslationTextView mEntryCodeDescription;

    @BindView(R.id.didNotGetTheCodeBtn)
    UnderlineTextView mDidNotGetTheCodeBtn;

    @BindView(R.id.entryCodeTitle)
    TranslationTextView mEntryCodeTitle;

    @BindView(R.id.closeIconImageView)
    ImageView mCloseIconImageView;

    @BindView(R.id.haveNewPhoneNumberActionText)
    UnderlineTextView mHaveNewPhoneNumberActionText;

    @BindView(R.id.cancelActionText)
    UnderlineTextView cancelActionText;

    @BindView(R.id.twoFactorAuthCodeInput)
    TwoFactorCodeInput twoFactorAuthCodeInput;

    @BindView(R.id.twoFactorAuthCodeEntryProgressView)
    TwoFactorAuthProgressView progressView;

    /**
     * Last code sent to the server. submitCode drops an identical code, and scheduleCodeReset
     * empties this one second after each response.
     */
    private String verificationCode = "";

    /**
     * Set from isExistingUser() in onCreateView, before bindTextForFlow reads it to decide whether
     * the number in the description is sanitized.
     */
    private boolean maskPhoneNumber;

    /**
     * True from the moment a code is submitted until its response handler calls clearSubmitting.
     * While true, newly completed codes are ignored.
     */
    private AtomicBoolean submitting = new AtomicBoolean(false);

    @Inject
    RedemptionViewModel.RedemptionViewModelFactory redemptionViewModelFactory;

    /**
     * Puts the number in the fragment arguments rather than a field, so readArguments can restore
     * it when the fragment is recreated.
     */
    public static TwoFactorAuthCodeEntryFragment newInstance(final String mobileNumber) {
        TwoFactorAuthCodeEntryFragment twoFactorAuthCodeEntryFragment = new TwoFactorAuthCodeEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MOBILE_NUMBER, mobileNumber);
        twoFactorAuthCodeEntryFragment.setArguments(bundle);
        return twoFactorAuthCodeEntryFragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments bundle, mobileNumber stays null.
            mobileNumber = bundle.getString(KEY_MOBILE_NUMBER);
        }
    }

    @Override
    public String getTitle3() {
        // Logs a missing-screen-name warning and returns null. The handleApiError calls below pass
        // this null as their screen title.
        Logger.warnException("UI", new ScreenNameMissing(getClass().getSimpleName(), null));
        return null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        twoFactorAuthViewModel.setMaskedPhoneNumber(mobileNumber);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.two_factor_auth_code_entry_fragment, container, false);
        ButterKnife.bind(this, view);
        // Scoped to the activity, so the redemption response set here can be read by other
        // fragments of the same activity.
        redemptionViewModel = new ViewModelProvider(requireActivity(), redemptionViewModelFactory).get(RedemptionViewModel.class);
        // Must run before bindTextForFlow, whose bindScreenText reads maskPhoneNumber.
        maskPhoneNumber = twoFactorAuthViewModel.isExistingUser();
        updateProgress();
        bindTextForFlow();
        updateCloseButtons();
        // Tied to the view lifecycle, so completions stop arriving once the view is destroyed.
        twoFactorAuthCodeInput.getCodeCompleteCallback().observe(getViewLifecycleOwner(), code -> {
            onCodeChanged((String)code);
        });
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the typed digits, so a stopped and restarted screen shows an empty input.
        clearCodeInput();
        hideKeyboard();
    }

    @OnClick({R.id.didNotGetTheCodeBtn, R.id.didNotGetTheCodeCtaBtn})
    void onDidNotGetTheCodeClick() {
        twoFactorAuthViewModel.handleFlowAdvance();
        // Most flows open the code-not-received screen. REWARD_REDEEM with a stored two-factor
        // setup resends the code in place instead, and any other flow type only records the flow
        // advance.
        switch (getFlowType()) {
            case NEW_DEVICE:
            case AFTER_SCAN:
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case VERIFY_EMAIL:
            case TWO_FA_ENFORCED: {
                navigateToCodeNotReceived();
                break;
            }
            case REWARD_REDEEM:{
                boolean isTfaStored = twoFactorAuthViewModel.isTwoFactorStored();
                if(isTfaStored){
                    retryCodeRequest();
                }
                else{
                    navigateToCodeNotReceived();
                }
                break;
            }
            default:
                break;
        }
    }

    @OnClick(R.id.haveNewPhoneNumberActionText)
    void onGotANewCellNumberTextViewClick() {
        // In the NEW_DEVICE flow a new number goes through the email check in
        // handleNewDeviceNewNumber; every other flow opens a number entry screen.
        twoFactorAuthViewModel.trackPhoneNumberEntered();
        if (OnboardingTrigger.NEW_DEVICE.equals(getFlowType())) {
            handleNewDeviceNewNumber();
        } else {
            navigateToChangeNumber();
        }
    }

   @OnClick({R.id.closeIconImageView, R.id.cancelActionText})
    void onCloseIconClick(View view) {
       // Only the cancel text is tracked; the close icon shares this handler without tracking.
       if(view.getId() == R.id.cancelActionText){
           twoFactorAuthViewModel.trackFragmentEntered(this);
       }
       // Drops any stored redemption response before the screen is left.
       if(redemptionViewModel.getRedemptionResponse() != null){
           redemptionViewModel.setRedemptionResponse(null);
       }
       // Asks for exit confirmation when the security popup is allowed, passing whether its limit
       // is reached; otherwise the flow ends unsuccessfully at once.
       if (viewModel.isSecurityPopupAllowed()) {
            showExitConfirmation(viewModel.isSecurityPopupLimitReached());
        } else {
            finishFlow(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPendingCode();
        twoFactorAuthViewModel.trackFragmentShown(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void navigateToCodeNotReceived() {
        presentFragment(TwoFactorAuthCodeNotReceivedFragment.newInstance());
    }

    /**
     * Skip allowed: close icon only. Two-factor not enforced, or VERIFY_EMAIL: neither control.
     * Otherwise: close icon only. The cancel text is hidden in every branch here.
     */
    private void updateCloseButtons() {
        final boolean isRootFlow = viewModel.isSkip2faAllowed();
        if (isRootFlow) {
            cancelActionText.setVisibility(View.GONE);
            mCloseIconImageView.setVisibility(View.VISIBLE);
        } else if (!twoFactorAuthViewModel.isTwoFactorEnforced()) {
            hideCloseButtons();
        } else if (getFlowType() == OnboardingTrigger.VERIFY_EMAIL) {
            hideCloseButtons();
        }else{
            mCloseIconImageView.setVisibility(View.VISIBLE);
            cancelActionText.setVisibility(View.GONE);
        }
    }

    private void hideCloseButtons() {
        mCloseIconImageView.setVisibility(View.GONE);
        cancelActionText.setVisibility(View.GONE);
    }

    /**
     * With two-factor enabled, NEW_DEVICE and REWARD_REDEEM show the final step and other flows
     * mark item 1 active; with it disabled the final step is always shown.
     */
    private void updateProgress() {
        if (isTwoFactorEnabled()) {
            switch (getFlowType()) {
                case NEW_DEVICE:
                case REWARD_REDEEM:
                    progressView.showFinalStep();
                    break;
                default:
                    progressView.setActiveItem(1);
            }
        } else {
            progressView.showFinalStep();
        }
    }

    private void bindTextForFlow() {
        // Visibility has to be set first, because the REWARD_REDEEM case reads it to decide
        // whether to relabel the change-number text.
        updateChangeNumberVisibility();
        switch (getFlowType()) {
            case REWARD_REDEEM: {
                if(mHaveNewPhoneNumberActionText.getVisibility() == View.VISIBLE){
                    mHaveNewPhoneNumberActionText.setText(getTranslatedText2("two_factor_auth_verification_code_page_change_phone_no_title_reward_redeem_flow"));
                }
                // A stored two-factor setup gets its own reward-redeem content instead of the
                // normal reward-redeem text.
                if(twoFactorAuthViewModel.isTwoFactorStored()) {
                    bindScreenText(getContentProvider().getRewardRedeemStoredCodeContent());
                }
                else{
                    bindScreenText(getContentProvider().getRewardRedeemContent());
                }
                break;
            }
            case NEW_DEVICE: {
                mHaveNewPhoneNumberActionText.setText(getTranslatedText2("two_factor_auth_new_device_flow_have_new_number_button"));
                bindScreenText(getContentProvider().getNewDeviceContent());
                break;
            }
            case AFTER_SCAN: {
                bindScreenText(getContentProvider().getAfterScanContent());
                break;
            }
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION: {
                bindScreenText(getContentProvider().getRegistrationContent());
                break;
            }
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN: {
                bindScreenText(getContentProvider().getSignInContent());
                break;
            }
            case VERIFY_EMAIL: {
                bindScreenText(getContentProvider().getVerifyEmailContent());
                break;
            }
            default: {
                bindScreenText(getContentProvider().getDefaultContent());
                break;
            }
        }
    }

    private void updateChangeNumberVisibility() {
        // INVISIBLE rather than GONE, so the hidden text still takes its layout space.
        mHaveNewPhoneNumberActionText.setVisibility(shouldShowChangeNumber() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A verified phone always shows the change-number action. An unverified one shows it only in
     * NEW_DEVICE when viewModel allows a phone change on device change.
     */
    private boolean shouldShowChangeNumber() {
        if (twoFactorAuthViewModel.isPhoneVerified()) {
            return true;
        }
        return getFlowType() == OnboardingTrigger.NEW_DEVICE && viewModel.shouldShowChangePhoneInDeviceChange();
    }

    /**
     * Flips the email-verified flag. If it was true, it becomes false and an email verification
     * request is sent; if it was false, it becomes true and the number-update-limit screen is
     * pushed.
     */
    private void handleNewDeviceNewNumber() {
        if(twoFactorAuthViewModel.isEmailVerified()){
            twoFactorAuthViewModel.setEmailVerified(false);
            observeEmailVerification();
        }
        else{
            twoFactorAuthViewModel.setEmailVerified(true);
            pushFragment(NumberUpdateLimitExceededFragment.newInstance());
        }
    }

    private void navigateToChangeNumber() {
        // In reward redemption, the phone-verified, stored and verified flags are all reset before
        // a new number is entered.
        if (OnboardingTrigger.REWARD_REDEEM.equals(getFlowType())) {
            twoFactorAuthViewModel.setPhoneVerified(false);
            twoFactorAuthViewModel.setTwoFactorStoredFlag(false);
            twoFactorAuthViewModel.setTwoFactorVerifiedFlag(false);
        }
        // Add-number screen only when a pending number should show and adding a phone is required;
        // otherwise the normal number entry screen.
        if (twoFactorAuthViewModel.shouldShowPendingNumber() && twoFactorAuthViewModel.isAddPhoneRequired()) {
            presentFragment(AddMobileNumberFragment.create());
        } else {
            presentFragment(TwoFactorAuthNumberEntryFragment.newInstance());
        }
    }

    /**
     * Fills title, both button labels and the description, and bolds the number in the
     * description. Example: "Code sent to [USER_PHONE]" with unmasked "123456789" becomes "Code
     * sent to 123456789", so phoneIndex is 13 and the bold span covers 13 to 22.
     */
    private void bindScreenText(TwoFactorAuthScreenContent screenContent) {
        if(!TextUtils.isEmpty(getPhoneNumber())){
            mobileNumber =getPhoneNumber();
        }
        String description = screenContent.getDescription();
        String title = screenContent.getTitle();
        mEntryCodeTitle.setText(title);
        mDidNotGetTheCodeBtn.setText(screenContent.getPrimaryButtonText());
        mDidNotGetTheCodeCtaBtn.setText(screenContent.getPrimaryButtonText());

        if (maskPhoneNumber) {
            // The assignment inside replace stores the sanitized number in mobileNumber, so the
            // indexOf below searches for the text actually shown.
            description = description.replace("[USER_PHONE]", mobileNumber = twoFactorAuthViewModel.sanitizeText(mobileNumber));
        } else {
            description = description.replace("[USER_PHONE]", mobileNumber);
        }
        // Show the phone number in bold inside the description
        final SpannableStringBuilder spannable = new SpannableStringBuilder(description);
        final int phoneIndex = description.indexOf(mobileNumber);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), phoneIndex, phoneIndex + mobileNumber.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mEntryCodeDescription.setText(spannable);
    }

    /**
     * skipAvailable works as a one-shot flag: when set, it is cleared and a new SMS request is
     * sent. The input is focused either way.
     */
    private void refreshPendingCode() {
        if(twoFactorAuthViewModel.isSkipAvailable()){
            twoFactorAuthViewModel.setSkipAvailable(false);
            observeSmsRequest();
        }
        twoFactorAuthCodeInput.focusCodeInput();
    }

    /**
     * Only refocuses and resets keyboard state; the typed code is cleared elsewhere.
     */
    private void clearCodeAndReload() {
        twoFactorAuthCodeInput.focusCodeInput();
        clearKeyboardState();
    }

    private void retryCodeRequest() {
        // Setting the flag first makes the refreshPendingCode call below send a new SMS right
        // away.
        twoFactorAuthViewModel.setSkipAvailable(true);
        clearCodeInput();
        refreshPendingCode();
        clearCodeAndReload();
    }

    private void observeSmsRequest() {
        // Each call adds another observer to the send-code LiveData. The handler calls
        // closeHostScreen as the counterpart of requestSso.
        requestSso();
        twoFactorAuthViewModel.getSendCodeLiveData().observe(getViewLifecycleOwner(), apiResponse -> {
            handleSmsResponse((ApiResponse) apiResponse);
        });
    }

    private void handleSmsResponse(ApiResponse apiResponse) {
        closeHostScreen();
        // A null response is treated as a failure.
        if (apiResponse == null || !apiResponse.isSuccessful()) {
            handleApiError(getTitle3(), apiResponse);
        } else {
            // On success the reward-redeem skip is recorded and the input is refocused for the new
            // code.
            twoFactorAuthViewModel.handleRewardRedeemSkip();
            clearCodeAndReload();
        }
    }

    private void navigateToEmailVerification() {
        pushFragment(VerifyEmailConfirmationFragment.newInstance());
    }

    /**
     * Used only from handleNewDeviceNewNumber; success leads to the email confirmation screen.
     */
    private void observeEmailVerification() {
        requestSso();
        viewModel.verifyEmailAddress().observe(getViewLifecycleOwner(), (apiResponse) -> {
            handleEmailResponse((ApiResponse) apiResponse);
        });
    }

    private void handleEmailResponse(ApiResponse apiResponse) {
        closeHostScreen();
        if(apiResponse.isSuccessful()){
            navigateToEmailVerification();
        }
        else {
            handleApiError(getTitle3(), apiResponse);
        }
    }

    /**
     * Reached for null, failed or data-less redemption responses. If the view model still rates
     * the response successful it goes to handleErrorResponse; otherwise the response is stored on
     * the redemption view model and the flow ends unsuccessfully.
     */
    private void handleFailure(ApiResponse response) {
        if (twoFactorAuthViewModel.isApiResponseSuccessful(response)) {
            handleErrorResponse(response);
        } else {
            redemptionViewModel.setRedemptionResponse(response);
            finishFlow(false);
        }
    }

    private void showInvalidCodeDialog() {
        FragmentActivity activity = getActivity();
        // Returns when the fragment is not attached, so no dialog is shown.
        if (activity == null) {
            return;
        }
        // Primary button clears the input for another try; secondary button requests a new code.
        GenericDialogFragment errorDialog = new GenericDialogFragment.Builder()
                .setTitle(getTranslatedText2("two_factor_auth_code_entry_error_invalid_code_title"))
                .setPrimaryButtonTitle(getTranslatedText2("two_factor_auth_code_entry_error_invalid_code_primary_action_button_type_again"))
                .setPrimaryClickListener(this::onRetryInvalidCode)
                .setSecondaryButtonTitle(getTranslatedText2("two_factor_auth_code_entry_error_invalid_code_secondary_action_button_send_new_code"))
                .setSecondaryClickListener(this::onSendNewCodeFromError)
                .setIconResource(R.drawable.ic_exclamation)
                .build();
        errorDialog.show(activity.getSupportFragmentManager(), "TWO_FACTOR_AUTH_ERROR_POPUP_DIALOG");

        // Runs right after the dialog is shown, not when it is dismissed.
        twoFactorAuthViewModel.handleFlowBackNavigation();
    }

    private void onSendNewCodeFromError(final View view) {
        twoFactorAuthViewModel.handleFlowSkipAction();
        resendCode();
    }

    private void onRetryInvalidCode(final View view) {
        twoFactorAuthViewModel.handleFlowSubmitAction();
        clearCodeInput();
    }

    private void resendCode() {
        clearCodeInput();
        observeSmsRequest();
    }

    private void clearCodeInput() {
        twoFactorAuthCodeInput.clearCode();
    }

    /**
     * The code argument is unused; submitCode reads the code from the input view itself.
     */
    private void onCodeChanged(final String code) {
        submitCode();
    }

    private void clearVerificationCode() {
        verificationCode = "";
    }

    private void clearSubmitting() {
        submitting.set(false);
    }

    /**
     * Example: "123456" completes, so submitting becomes true and verificationCode becomes
     * "123456". A different code typed before the response arrives is dropped by the submitting
     * check. After the response, "123456" stays blocked for one more second by the equality check.
     */
    private synchronized void submitCode(){
        String submittedCode = twoFactorAuthCodeInput.getTwoFactorCode();
        // Skip a code that was just submitted, and any code while a request is running
        if (verificationCode.equalsIgnoreCase(submittedCode)){
            return;
        }
        if(!submitting.get()) {
            submitting.set(true);
            hideKeyboard();
            verificationCode = submittedCode;
            final OnboardingTrigger flowType = getFlowType();
            Map map;
            // Redemption sends the code in the analytics map together with the advertising and
            // device ids. A page load is tracked only when a current profile exists.
            if (OnboardingTrigger.REWARD_REDEEM == flowType) {
                redemptionViewModel.setRedeemStarted(true);
                map = twoFactorAuthViewModel.getAnalyticsVariables();
                map.put("verificationCode", verificationCode);
                map.put("advertising_id", getAdvertisingId());
                map.put("device_id", DeviceInfo.getAndroidId(context));
                submitCodeRequest(map);
                Profile profile = sharedViewModel.getCurrentProfile();
                if (profile != null) {
                    viewModel.trackPageLoad(profile.getId(), (String) map.get("zip_code"),
                            (String) map.get("state"), (String) map.get("city"));
                }
            } else {
                requestSso();
                twoFactorAuthViewModel.validateTwoFactorAuthCodeLiveData(verificationCode).observe(getViewLifecycleOwner(), apiResponse -> {
                    handleEmailCodeResponse((ApiResponse) apiResponse);
                });
            }
        }
    }

    /**
     * Both handlers reset the two duplicate guards after handling the response.
     */
    private void handleEmailCodeResponse(final ApiResponse apiResponse) {
        if(apiResponse.isSuccessful()){
            navigateToSuccess();
        }
        else {
            handleErrorResponse(apiResponse);
        }
        scheduleCodeReset();
        clearSubmitting();
    }

    private void handleVerifyResponse(final ApiResponse response) {
        // Success also needs non-null data.
        if (response == null || !response.isSuccessful() || response.data == null) {
            handleFailure(response);
        } else {
            redemptionViewModel.setRedemptionResponse(response);
            finishFlow(true);
            // The revolution cache is cleared only after a successful redemption.
            sharedViewModel.clearRevolutionCache();
        }
        scheduleCodeReset();
        clearSubmitting();
    }

    private void navigateToSuccess() {
        closeHostScreen();
        pushFragment(TwoFactorAuthCodeEntrySuccessFragment.newInstance());
    }

    private void scheduleCodeReset() {
        // Posted on the main looper with a 1000 ms delay, which sets how long the same code stays
        // blocked after a response.
        new Handler(Looper.getMainLooper()).postDelayed(this::clearVerificationCode, 1000);
    }


    /**
     * Package-private; the LiveData returned by redeem delivers the result to
     * handleVerifyResponse.
     */
    void submitCodeRequest(final Map map) {
        requestSso();
        redemptionViewModel.redeem(map).observe(
getViewLifecycleOwner(), response -> {
            handleVerifyResponse((ApiResponse) response);
        });
    }

    private void handleErrorResponse(final ApiResponse response) {
        closeHostScreen();
        ApiResponse.ErrorResponse errors = response.errorResponse;
        // Only the first error's type is checked. "verification_code_invalid", in any letter case,
        // or an empty error list shows the invalid-code dialog; any other type goes to
        // handleApiError.
        if (errors != null && !errors.getErrors().isEmpty()) {
            String errorType = errors.getErrors().get(0).getType();
            if (!StringUtils.isNullOrEmpty(errorType) && errorType.equalsIgnoreCase("verification_code_invalid")) {
                showInvalidCodeDialog();
            } else {
                handleApiError(getTitle3(), response);
            }
        } else {
            showInvalidCodeDialog();
        }

        // Flow stop is tracked on every path through this method.
        twoFactorAuthViewModel.trackFlowStop(twoFactorAuthViewModel.getFlowType());
    }
}
