/*
 * Drives the password reset screen. Text typed into the email field is checked through the view
 * model, and each validity emission enables the reset button; the click handler checks validity
 * again before sending. A reset request sends device parameters, an optional locale and the email
 * to the view model's forgotPassword call. On the first successful response, resetInProgress is
 * set and a success dialog appears. The dialog's call-to-action sends the request again, and each
 * later success dismisses the old dialog and shows a new one. A failed response clears
 * resetInProgress and reports an email error, while closing the dialog or pressing back pops the
 * screen.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.authentication.dialogs.ResetPasswordSuccessDialog;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import java.util.Map;

/**
 * Fragment shown when the user wants to reset his password
 */
public class ResetPasswordFragment extends BaseFragment {

    @BindView(R.id.resetPassword) Button resetPasswordBtn;
    @BindView(R.id.emailEditText) CustomEditTextField mEmailEditText;
    /**
     * Stays false until the first successful reset response. It decides whether a success starts
     * the flow or replaces the dialog, and a failure sets it back to false.
     */
    private boolean resetInProgress = false;
    /**
     * Holds the most recently shown success dialog, so a later success can dismiss it.
     */
    private ResetPasswordSuccessDialog successDialog;

    private void addLocaleParam(Map<String, String> params) {
        // Changes the given map in place, and the locale is added only when the logger reports
        // locale as enabled.
        if (appLogger.isLocaleEnabled()) {
            String locale = analyticsHelper.getLocale();
            params.put("locale", locale);
        }
    }

    private boolean isEmailValid() {
        return mEmailEditText.validate();
    }

    private void sendResetRequest() {
        performReset();
    }

    private void bindEmailValidation() {
        // Consecutive equal validation results are dropped, so the field only sees changes in
        // validity.
        mEmailEditText.setValidationResultObservable(mEmailEditText.getTextChangedObservable()
                .map(this::validateEmailInput)
                .distinctUntilChanged());
        addDisposable(mEmailEditText.getValidity()
                .subscribe(this::enableResetButton, ResetPasswordFragment::logValidityError));
    }

    public static ResetPasswordFragment newInstance(boolean showHeader) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setShowHeader(showHeader);
        return fragment;
    }

    private FormValidator.ValidationResult validateEmailInput(CharSequence email) {
        // A hidden email field always counts as valid.
        if (mEmailEditText.getVisibility() != View.VISIBLE) return FormValidator.ValidationResult.createValid();
        return viewModel.validateEmailFormat(email.toString());
    }

    private void enableResetButton(Object valid) {
        // The emitted value is not read, and any emission enables the button.
        resetPasswordBtn.setEnabled(true);
    }

    private static void logValidityError(Throwable throwable) {
    }

    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up event is handled, so one back press triggers onBackClick once rather
        // than on both down and up. Returning true consumes the event.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackClick(v);
                return true;
            }
        }
        return false;
    }

    private void handleResetResponse(ApiResponse apiResponse) {
        closeHostScreen();

        if (apiResponse.isSuccessful()) {
            // The first success starts the flow. Later successes, which come from the dialog's
            // call-to-action, replace the open dialog with a new one.
            if (!resetInProgress) {
                startReset();
            } else {
                if (successDialog != null) {
                    successDialog.dismiss();
                }
                if(resetInProgress) {
                    showSuccessDialog();
                }
            }
        } else {
            // A failure ends the flow, so the next success starts it again.
            resetInProgress = false;
            handleEmailError(getTitle3(), apiResponse);
        }
    }

    private void onSuccessDialogDismissed(Object ab) {
        sendResetRequest();
    }

    private static void logDialogError(Throwable throwable) {
    }

    private void closeScreen(Object t) {
        popWithDefaultAnim(getResetPasswordAnim());
    }

    private static void logCloseError(Throwable throwable) {
    }

    private void setupBackKeyListener(View view) {
        // The root view must be focusable and focused to receive key events through its
        // OnKeyListener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this::handleBackKey);
    }

    private void startReset() {
        resetInProgress = true;
        showSuccessDialog();
    }

    private void performReset() {
        requestSso();
        sharedViewModel.logFetchError(getTitle3());
        // The device parameter map carries the request, with the locale and the email added to it.
        Map<String, String> params = analyticsHelper.getDeviceParams();
        addLocaleParam(params);
        params.put("email", mEmailEditText.getText()
                .toString());
        viewModel.forgotPassword(params)
                .observe(this, t -> handleResetResponse((ApiResponse) t));
    }

    private void applyButtonStyle() {
        // When phone or e-mail sign-in is switched on, the reset button takes the light
        // background. Otherwise it keeps the layout's default.
        if (viewModel.isPhoneSignInEnabled() || viewModel.isEmailSignInEnabled()) {

            resetPasswordBtn.setBackgroundResource(R.drawable.main_light_normal_button_background);
        }
    }

    private void showSuccessDialog() {
        // Each call builds a new dialog and subscribes to its call-to-action and close events,
        // adding these subscriptions to the fragment's disposables.
        successDialog =
                dialogProvider.createResetPasswordSuccessDialog(mEmailEditText.getText()
                        .toString());
        addDisposable(successDialog.getCtaObservable()
                .subscribe(this::onSuccessDialogDismissed, ResetPasswordFragment::logDialogError));

        addDisposable(successDialog.getCloseObservable()
                .subscribe(this::closeScreen, ResetPasswordFragment::logCloseError));

        successDialog.show((BaseActivity) getActivity());
        viewModel.trackPopupShown();
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

    @Override
    protected void onBackClick(View v) {
        ViewUtils.hideKeyboard(context, v);
        popWithDefaultAnim(getResetPasswordAnim());
    }

    @Optional
    @OnClick
    void onCloseIconClick(View view) {
        ViewUtils.hideKeyboard(context, view);
        popWithDefaultAnim(getResetPasswordAnim());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reset_password_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    void onResetPasswordBtnClick(View view) {
        // An invalid email stops here, before any tracking or request.
        if (!isEmailValid()) {
            return;
        }
        viewModel.trackSettingsAction();
        viewModel.trackPopupOpened(getTitle3());

        ViewUtils.hideKeyboard(context, view);
        performReset();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreen(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Validation is set up once the view exists, because it uses the bound email field and
        // reset button.
        bindEmailValidation();
        setupBackKeyListener(view);
        applyButtonStyle();
    }
}
