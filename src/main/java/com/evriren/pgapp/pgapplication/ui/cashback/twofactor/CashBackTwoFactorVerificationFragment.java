/*
 * Code-entry step of linking PayPal through two-factor verification. When the view is created, it
 * asks viewModel3 to send a code, fills in the description with the profile's phone number and
 * listens for invalid-code events. When the TwoFactorCodeInput reports a complete code, the
 * keyboard is hidden and the code goes to linkPayPalWithStatus. An invalid code opens a dialog
 * whose buttons either clear the input for another try or resend the code and restart the
 * send-code observation. Each request is preceded by requestSso and an event logged under this
 * screen's title, and each result handler calls closeHostScreen.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.twofactor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackFlowBaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TwoFactorCodeInput;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.pg.clubpampers.android.pl.R;

public class CashBackTwoFactorVerificationFragment extends CashBackFlowBaseFragment {

    @BindView(R.id.cashBackTwoFactorCodeInput)
    TwoFactorCodeInput cashBackTwoFactorCodeInput;

    @BindView(R.id.cashBackEntryCodeDescription)
    TextView cashBackEntryCodeDescription;

    @BindView(R.id.cashBackAutoTransferText)
    TextView cashBackAutoTransferText;

    @BindView(R.id.cashBackEarnedSoFarText)
    TextView cashBackEarnedSoFarText;

    @BindView(R.id.sendMyCashToPayPalButton)
    TranslationButton sendMyCashToPayPalButton;

    @BindView(R.id.payPalTransferErrorView)
    FrameLayout payPalTransferErrorView;

    @BindView(R.id.cashBackShowHistoryText)
    UnderlineTextView cashBackShowHistoryText;

    public static CashBackTwoFactorVerificationFragment newInstance() {
        return new CashBackTwoFactorVerificationFragment();
    }

    @Override
    public String getTitle3() {
        return viewModel3.screenNameOf(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cash_back_two_factor_verification_fragment,container,false);
        ButterKnife.bind(this,v);

        // The input emits the whole code once every digit is entered; each emission triggers one
        // submission, tied to the view's lifecycle.
        cashBackTwoFactorCodeInput.getCodeCompleteCallback().observe(getViewLifecycleOwner(), code ->
                onCodeEntryCompleted((String)code));
        setupBackKeyListener(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBackText(getTranslatedText2("cashback_redeem_flow_screens_title"),true);
        observeVerificationState();

        getLiveData(true,true,true).observe(getViewLifecycleOwner(), (dataResponse)
                -> showPhoneNumberDescription((Profile) dataResponse));
        // The payload is Void and is ignored; only the arrival of the event matters.
        viewModel3.getInvalidCodeEvent().observe(getViewLifecycleOwner(), (v) ->
                onInvalidCodeError((Void)v));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the sibling screens, which record a single screen view, this one tracks the
        // two-factor screens on each resume.
        viewModel3.trackTwoFactorScreens();
    }

    @OnClick(R.id.cashBackDidNotGetTheCodeBtn)
    void onCashBackDidNotGetTheCodeBtnClicked() {
        viewModel3.onAuthResendCodeClicked();
    }

    private void showPhoneNumberDescription(Profile profile) {
        String phoneNumber = profile.getSmsPhoneNumber();
        // Swaps the placeholder for the profile's number; for example, a template ending "sent to
        // [MASKED_PHONE_NUMBER]" with number "***789" gives "sent to ***789", and every occurrence
        // is replaced.
        String text = getTranslatedText2("cashback_redeem_paypal_connect_2fa_code_entry_description").replace("[MASKED_PHONE_NUMBER]", phoneNumber);
        cashBackEntryCodeDescription.setText(text);
    }

    private void onInvalidCodeError(Void v) {
        closeHostScreen();
        showInvalidCodeDialog();
    }

    /**
     * The flag is not read: whatever sendTwoFactorCode reports, the host screen closes and focus
     * returns to the input so the user can type the code.
     */
    private void onCodeEntryReset(Boolean success) {
        closeHostScreen();
        cashBackTwoFactorCodeInput.focusCodeInput();
    }

    private void onInvalidCodeRetryClicked(View v) {
        viewModel3.trackAuthenticationInput();
        cashBackTwoFactorCodeInput.clearCode();
    }

    /**
     * Restarts observeVerificationState, so the new send's result again closes the host screen and
     * refocuses the input.
     */
    private void onInvalidCodeSendNewClicked(View v) {
        viewModel3.onResendCode();
        cashBackTwoFactorCodeInput.clearCode();
        observeVerificationState();
    }

    private void onSubmitFinished(Boolean success) {
        closeHostScreen();
    }

    private void onCodeEntryCompleted(String code) {
        hideKeyboard();
        submitCode(code);
    }

    private void observeVerificationState() {
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        viewModel3.sendTwoFactorCode().observe(getViewLifecycleOwner(), (codeEntryReset) ->
                onCodeEntryReset((Boolean)codeEntryReset));
    }

    private void showInvalidCodeDialog() {

        // getChildFragmentManager throws on a detached fragment, so both the dialog and its error
        // tracking are skipped once the fragment is no longer added.
        if (getActivity() != null && this.isAdded()) {
            new GenericDialogFragment.Builder()
                    .setTitle(getTranslatedText2("cashback_redeem_paypal_connect_2fa_code_entry_invalid_code_title"))
                    .setPrimaryButtonTitle(getTranslatedText2("cashback_redeem_paypal_connect_2fa_code_entry_invalid_code_primary_action_button_type_again"))
                    .setPrimaryClickListener((v) -> onInvalidCodeRetryClicked(v))
                    .setSecondaryButtonTitle(getTranslatedText2("cashback_redeem_paypal_connect_2fa_code_entry_invalid_code_secondary_action_button_send_new_code"))
                    .setSecondaryClickListener((v) -> onInvalidCodeSendNewClicked(v))
                    .setIconResource(R.drawable.ic_exclamation)
                    .build()
                    .show(getChildFragmentManager(), "TWO_FACTOR_CASH_BACK_ERROR_POPUP_DIALOG");

            viewModel3.trackSafetyCodeError();
        }
    }

    /**
     * Follows the same sequence as observeVerificationState; onSubmitFinished ignores the flag, so
     * success and failure both just close the host screen, and any invalid-code dialog comes only
     * from the getInvalidCodeEvent observer.
     */
    private void submitCode(String code) {
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        viewModel3.linkPayPalWithStatus(code).observe(getViewLifecycleOwner(), (type) ->
                onSubmitFinished((Boolean)type));
    }
}
