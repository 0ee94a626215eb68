/*
 * Turns a failed scan into a non-cancelable error dialog and routes the user's reaction back into
 * the scan flow. onViewCreated observes captured images from the shared scan view model, and each
 * one goes to startScan, with a progress dialog shown first if a receipt push was awaited. When
 * the base class reports an outcome, setScanOutcome closes the host screen, builds the dialog from
 * the view model's ScanningErrorModel and shows it under the view model's popup tag. Button clicks
 * then clear the error and restart scanning, open manual entry, or finish the activity once no
 * further scan is allowed.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ValidationSource;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.pg.clubpampers.android.pl.R;

public class ScanningErrorFragment extends ScanUploadBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so a
        // captured image never reaches this fragment without a view.
        scanViewModel.getCapturedImage().observe(this.getViewLifecycleOwner(), result -> {
            handleScanResult((CapturedSnapshotWrapper) result);
        });
    }

    @Override
    public String getTitle3() {
        return scanViewModel.getScreenName(this);
    }

    @Override
    protected void resumeScanning() {
    }

    private View.OnClickListener buildErrorClickListener(ScanningErrorModel errorModel) {
        return view -> handleErrorAction(errorModel, view);
    }

    public static ScanningErrorFragment newInstance() {
        return new ScanningErrorFragment();
    }

    /**
     * Checks the view model's error state in a fixed order, so a reused-code or expired-promo
     * error wins over a general code error; both clear the error type before restarting. Only a
     * dismissible code error closes the open dialog first. A user-tag error resets state and goes
     * to manual entry or the failure path; any other error resets state and then retries or exits.
     */
    private void handleErrorAction(ScanningErrorModel errorModel, View clickedView) {
        if (scanViewModel.isCodeAlreadyUsed()) {
            scanViewModel.setScanErrorType(null);
            scanViewModel.restartScan();
        } else if (scanViewModel.isPromoExpired()) {
            scanViewModel.setScanErrorType(null);
            scanViewModel.restartScan();
        } else if (scanViewModel.isCodeError()) {
            if (errorModel.isDismissible()) {
                dismissScanError();
            }
            scanViewModel.restartScan();
        } else if (scanViewModel.isUserTagNotCompleted()) {
            scanViewModel.resetScanState();
            showPromoOrNextStep();
        } else {
            scanViewModel.resetScanState();
            navigateAfterError();
        }
    }

    @Override
    protected void setScanOutcome(ValidationSource validationSource) {
        super.setScanOutcome(validationSource);
        FragmentActivity parentActivity = getActivity();
        // Without an attached activity there is no fragment manager to show the dialog, so nothing
        // is built.
        if (parentActivity == null)
            return;
        closeHostScreen();
        ScanningErrorModel errorModel = scanViewModel.getScanErrorInfo();
        GenericDialogFragment.Builder errorDialogBuilder = new GenericDialogFragment
                .Builder()
                .setTitle(getTranslatedText2(errorModel.getTextKey()))
                .setDescription(errorModel.hasLimit() ?
                        scanViewModel.getLimitDescription(errorModel) :
                        getTranslatedText2(errorModel.getDescriptionKey()))
                .setPrimaryButtonTitle(getTranslatedText2(errorModel.getTitleKey()))
                .setIconResource(R.drawable.ic_exclamation);
        // The secondary button, which leads to retry or exit, appears only when the model carries
        // a non-empty code and the PIN code feature is on.
        if (StringExtensionsKt.isNonEmpty(errorModel.getCode()) &&
                scanViewModel.isPinCodeFeatureEnabled()) {
            errorDialogBuilder = errorDialogBuilder
                    .setSecondaryButtonTitle(getTranslatedText2(errorModel.getCode()))
                    .setSecondaryClickListener(this::onAlternateActionClick);
        }
        // Without a scan error this fragment attaches no listener to the primary button.
        if (scanViewModel.hasScanError()) {
            errorDialogBuilder.setPrimaryClickListener(buildErrorClickListener(errorModel));
        }
        // Limit errors and code-scanning failures do not get the extra duplicate-code layout.
        if (Boolean.FALSE.equals(errorModel.hasLimit()) &&
                Boolean.FALSE.equals(scanViewModel.isCodeScanningFailed())) {
            errorDialogBuilder = errorDialogBuilder.setExtraViewResource(R.layout.code_error_dialog_duplicate_code);
        }
        // A back press or an outside tap cannot close the dialog, so a button click is the only
        // way forward.
        errorDialogBuilder.setCancelable(false);
        ScanErrorDialogFragment scanErrorDialogFragment = (ScanErrorDialogFragment) errorDialogBuilder.buildAs(ScanErrorDialogFragment.class);
        scanErrorDialogFragment.show(parentActivity.getSupportFragmentManager(), scanViewModel.getPopupTag());
    }

    private void onAlternateActionClick(View view) {
        navigateAfterError();
        scanViewModel.trackOcrTypeInCode();
    }

    private void showPromoOrNextStep() {
        if (scanViewModel.isPinCodeFeatureEnabled()) {
            openManualEntry(false);
        } else {
            scanViewModel.onCodeScanningFailed();
        }
    }

    /**
     * Retries while the view model still allows another scan; otherwise it records the exit and
     * finishes the host activity if one is still attached.
     */
    private void navigateAfterError() {
        if (scanViewModel.isAdditionalScanAllowed()) {
            scanViewModel.trackScanRetry();
            scanViewModel.restartScan();
        } else {
            scanViewModel.trackScanExit();
            FragmentActivity parentActivity = getActivity();
            if (parentActivity != null) {
                parentActivity.finish();
            }
        }
    }

    private void handleScanResult(CapturedSnapshotWrapper wrapper) {
        processScanResult(wrapper.getCapturedImage(), wrapper.getNV21ImageMetaData());
    }

    private void processScanResult(byte[] image, RealTimeScanImageMetaData metaData) {
        // A pending receipt push shows the progress dialog and clears the flag, so only the first
        // image after the push shows it. Otherwise any progress dialog is dismissed and the screen
        // name is recorded.
        if (scanViewModel.isAwaitingReceiptPush()) {
            showScanProgressDialog();
            scanViewModel.setAwaitingReceiptPush(false);
        } else {
            dismissProgressDialog();
            preferences.setScreenName(getTitle3());
        }
        startScan(image, metaData);
    }

    private void dismissScanError() {
        DialogFragment dialog = findScanFragment();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
