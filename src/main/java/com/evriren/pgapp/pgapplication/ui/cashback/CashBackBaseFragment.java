/*
 * Shared base for cash-back screens that handle PayPal linking, unlinking, payouts and their error
 * dialogs through one CashBackViewModel. onCreate fetches that view model scoped to the host
 * activity, and onActivityCreated then observes its error LiveData. Dialog buttons route to small
 * private handlers that call tracking or state methods on the view model, or close the screen. The
 * view model field is set in onCreate only when an activity is attached, and every later handler
 * dereferences it without a null check.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.responses.PayPalLinkResponse;
import com.evriren.pgapp.api.responses.PayPalPayoutResponse;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public abstract class CashBackBaseFragment extends BaseFragment {
    /**
     * Set through CashBackBaseFragmentInjector. It must be in place before onCreate, which hands
     * it to ViewModelProvider.
     */
    @Inject
    CashBackViewModel.CashBackViewModelFactory viewModelFactory6;
    /**
     * Activity-scoped view model shared with subclasses. It stays null if onCreate found no
     * activity.
     */
    protected CashBackViewModel viewModel3;

    private void onPayPalRetry() {
        viewModel3.trackUnlinkCancel();
    }

    private void refreshCashBack() {
        viewModel3.resetTransferState();
    }

    /**
     * Observer for the view model's error LiveData. A non-null error closes the host screen, then
     * the LiveData is cleared to null so the same error is not handled again on re-observation;
     * the null that follows reaches this method and does nothing. DIALOG errors show the
     * not-responding dialog, and every other type passes its data to handleApiErrors.
     */
    private void handlePayPalState(PayPalError state) {
        if (state != null) {
            closeHostScreen();

            viewModel3.getErrorLiveData().setValue(null);

            if (PayPalError.ErrorType.DIALOG.equals(state.getType())) {
                showPayPalErrorDialog();
            } else {
                // Non-DIALOG errors must carry a List as their data for this cast.
                showPayPalLinkResult((List) state.getData());
            }
        }
    }

    private void showPayPalLinkResult(List data) {
        // Delegates to BaseFragment.handleApiErrors with the screen title, the raw data and the
        // response types that data may hold.
        handleApiErrors(getTitle3(), data,
                PayPalLinkResponse.class, ResponseBody.class,
                PayPalPayoutResponse.class, ProfileResult.class);
    }

    /**
     * Only Boolean.TRUE counts as disabled, so a null value goes the enabled route and reports the
     * verification result (true, false, "") to the view model. The wallet-failed retry button also
     * lands here.
     */
    protected void onManualPayoutToggle() {
        if (Boolean.TRUE.equals(viewModel3.isManualPayoutDisabled())) {
            showManualPayoutDisableDialog();
        } else {
            viewModel3.onVerificationResult(true, false, "");
        }
    }

    private void onManualPayoutDisableClicked(View btn) {
        viewModel3.trackAutoCashback(getTitle3());
    }

    private void onPayPalLinkChanged(Boolean isLinked) {
        closeHostScreen();
    }

    /**
     * Runs when the web view dialog's dismiss subject emits. The emitted value is ignored.
     */
    private void onPayPalWebResult(Object event) {
        checkPayoutState();
    }

    private void onUnlinkConfirmClicked(View btn) {
        startPayPalUnlink();
    }

    private void onUnlinkCancelClicked(View btn) {
        onPayPalRetry();
    }

    private void onWalletFailedRetry(View btn) {
        onManualPayoutToggle();
    }

    private void onWalletFailedDismiss(View btn) {
        refreshCashBack();
    }

    /**
     * Finishes the activity only when connected is exactly TRUE and no transaction value is set. A
     * null or false connected value keeps the screen open.
     */
    private void checkPayoutState() {
        if (Boolean.TRUE.equals(viewModel3.getConnected().getValue()) && viewModel3.getTransactionInProgress().getValue() == null) {
            finishActivity();
        }
    }

    /**
     * Returns without showing or tracking anything when the fragment is detached. This dialog goes
     * on the activity's fragment manager, while the other dialogs here use the child fragment
     * manager.
     */
    private void showPayPalErrorDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        new GenericDialogFragment.Builder()
                .setTitle(getTranslatedText2("cashback_paypal_journey_not_responding_error_popup_title"))
                .setPrimaryButtonTitle(getTranslatedText2("cashback_paypal_journey_not_responding_error_button"))
                .setIconResource(R.drawable.ic_exclamation)
                .build()
                .show(activity.getSupportFragmentManager(), "PAY_PAL_ERROR_DIALOGUE");

        viewModel3.trackPayPalNotResponding();
    }

    private void startPayPalUnlink() {
        requestSso();

        // The unlink request is sent once its result is observed. Every call adds another observer
        // tied to the view lifecycle.
        // onPayPalLinkChanged closes the host screen whatever value arrives.
        viewModel3.onUnlinkConfirm().observe(getViewLifecycleOwner(), isLinked -> onPayPalLinkChanged((Boolean) isLinked));
    }

    /**
     * The dialog has only a primary button, and that button only records tracking. After showing
     * it, the method also reports the error code manual_blocked_auto_in_progress through
     * BaseFragment, with empty text fields and -1 as the last argument.
     */
    protected void showManualPayoutDisableDialog() {
        GenericDialogFragment.Builder builder = new GenericDialogFragment.Builder();
        builder.setIconResource(R.drawable.ic_exclamation);
        builder.setTitle(getTranslatedText2("disable_cashback_manual_payout_popup_title"));
        builder.setDescription(getTranslatedText2("disable_cashback_manual_payout_popup_description"));
        builder.setPrimaryButtonTitle(getTranslatedText2("disable_cashback_manual_payout_popup_primary_cta_title"));
        builder.setPrimaryClickListener(this::onManualPayoutDisableClicked);
        GenericDialogFragment dialogFragment = builder.build();
        dialogFragment.show(getChildFragmentManager(), GenericDialogFragment.class.getSimpleName());

        showErrorWithCode(getTitle3(),
                "manual_blocked_auto_in_progress", "", "", -1);
    }

    /**
     * The dialog is not cancelable, so the user must pick a button: the primary one starts the
     * unlink, and the secondary one only tracks the cancellation. The email is stored on the view
     * model in the same call that shows the dialog, before either button can run. When the
     * fragment is detached, nothing is shown or stored.
     */
    public void showPayPalUnlinkDialog(String payPalEmail) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        GenericDialogFragment dialogFragment = new GenericDialogFragment.Builder()
                .setTitle(getTranslatedText2("cashback_redeem_paypal_unlink_account_dialog_title"))
                .setDescription(getTranslatedText2("cashback_redeem_paypal_unlink_account_description"))
                .setPrimaryButtonTitle(getTranslatedText2("cashback_redeem_paypal_unlink_account_dialog_primary_button_title"))
                .setPrimaryClickListener(this::onUnlinkConfirmClicked)
                .setSecondaryButtonTitle(getTranslatedText2("cashback_redeem_paypal_unlink_account_dialog_secondary_button_title"))
                .setSecondaryClickListener(this::onUnlinkCancelClicked)
                .setIconResource(R.drawable.ic_exclamation)
                .setCancelable(false)
                .build();

        dialogFragment.show(getChildFragmentManager(), "PAY_PAL_UNLINK_DIALOG");

        viewModel3.setPayPalEmail(payPalEmail);
        viewModel3.trackUnlinkPopup();
    }

    /**
     * A connect attempt is tracked only when not already connected, and null counts as not
     * connected. The dismiss subscription is made and handed to addDisposable before showNow
     * displays the dialog; web view errors go to showWebError.
     */
    protected void showPayPalWebView() {
        if (!Boolean.TRUE.equals(viewModel3.getConnected().getValue()))
            viewModel3.trackConnectPaypalFor(this);

        CashBackPayPalWebViewDialogFragment webViewDialogFragment = CashBackPayPalWebViewDialogFragment.newInstance();

        addDisposable(webViewDialogFragment.getDismissSubject().subscribe(this::onPayPalWebResult, CashBackBaseFragment::showWebError));

        webViewDialogFragment.showNow(getChildFragmentManager(), CashBackPayPalWebViewDialogFragment.class.getSimpleName());
    }

    private static void showWebError(Throwable error) {
        // Errors from the PayPal web view are ignored.
    }

    /**
     * The retry button re-runs the manual payout toggle, and the secondary button resets the
     * transfer state. The dialog is built as a PayPalDialogFragment through buildAs and is shown
     * under the tag TRANSFER_CONFIRM_DIALOG.
     */
    protected void showPayPalWalletFailedDialog() {
        PayPalDialogFragment dialogFragment = (PayPalDialogFragment) new GenericDialogFragment.Builder()
                .setTitle(getTranslatedText2("cashback_paypal_wallet_failed_popup_title"))
                .setDescription(getTranslatedText2("cashback_paypal_wallet_failed_popup_sub_title"))
                .setPrimaryButtonTitle(getTranslatedText2("cashback_redeem_paypal_not_linked_primary_button_title"))
                .setPrimaryClickListener(this::onWalletFailedRetry)
                .setSecondaryButtonTitle(getTranslatedText2("cashback_paypal_wallet_failed_popup_secondary_button_title"))
                .setSecondaryClickListener(this::onWalletFailedDismiss)
                .setIconResource(R.drawable.ic_exclamation)
                .setCancelable(false)
                .buildAs(PayPalDialogFragment.class);

        dialogFragment.show(getChildFragmentManager(), "TRANSFER_CONFIRM_DIALOG");

        viewModel3.trackFailedTransferConfirmation();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel3.getErrorLiveData().observe(getViewLifecycleOwner(), (this::handlePayPalState));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if(activity != null) {
            viewModel3 = new ViewModelProvider(activity, viewModelFactory6).get(CashBackViewModel.class);
        }
    }
}
