/*
 * Shared base for QR scanning screens. onCreate gets a ScanningViewModel scoped to the host
 * activity, so every scanning fragment in that activity reads and writes the same QRScanResult
 * through getQrScanningState. The helpers read the stored code and scan method, clear capture
 * state, push help screens and show a blocking dialog while a transaction is in progress.
 * finishActivity always calls stopCapture first, so leaving that way wipes the cached receipt
 * files and the code, image and flagged fields.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.common.permission.RxPermissionFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningHelpOverlayFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpContainerFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorDialogFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.ScanValidationDialogFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

/**
 * Base fragment for the QR scanning flow.
 * Holds the scanning view model shared with the activity and the common navigation and dialog helpers.
 */
public abstract class QRScanningBaseFragment extends RxPermissionFragment {

    /**
     * Set by QRScanningBaseFragmentInjector and read in onCreate.
     */
    @Inject
    ScanningViewModel.Factory viewModelFactory12;

    protected ScanningViewModel viewModel;

    /** The member's account model: BaseFragment's viewModel, hidden here by the scanning one. */
    protected com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel getUserManager() {
        return super.viewModel;
    }

    protected ScanErrorDialogFragment errorDialog;
    protected ScanValidationDialogFragment validationDialog;

    /**
     * Always true, so the back listener registered in onResume returns true on every back press.
     */
    private static boolean isResumeAllowed() {
        return true;
    }

    /**
     * Scanning is turned back on before finishing, so the flow is enabled for the next scan.
     */
    private void onDialogRetry(final View v) {
        viewModel.setScanningFlowEnabled(true);
        finishWithTransition();
    }

    /**
     * Does nothing; the dialog's secondary button gets a listener with no action.
     */
    private static void onDialogDismiss(final View v) {}

    /**
     * Deletes the cached receipt files, then resets code, image Uri and flagged on the shared
     * state. Text, verified and scanType are left unchanged.
     */
    public void stopCapture() {
        CacheFileStore.clearReceiptCache(context);

        final QRScanResult scanResult = viewModel.getQrScanningState();
        scanResult.setCode(null);
        scanResult.setImageUri(null);
        scanResult.setFlagged(false);
    }

    /**
     * Returns the stored code with the view model's QR prefix removed; nothing is reset or
     * restarted.
     */
    protected String restartDiapersScan() {
        return viewModel.removeQrPrefix(restartScanWithoutReset());
    }

    /**
     * Reads the stored code without changing any state.
     */
    protected String restartScanWithoutReset() {
        return viewModel.getQrScanningState().getCode();
    }

    /**
     * Returns the stored scan method; no state changes.
     */
    protected ScanMethod switchToWipesManual() {
        return viewModel.getQrScanningState().getScanType();
    }

    /**
     * Hides the keyboard, then pushes the original-flow help overlay with a slide-up animation.
     */
    protected void openParentingHome() {
        hideKeyboard();
        pushFragmentWithAnim(QRScanningHelpOverlayFragment.newInstance(), getSlideUpAnim());
    }

    /**
     * Same steps as openParentingHome, but pushes the update-flow help container.
     */
    protected void openExploreOrBonus() {
        hideKeyboard();
        pushFragmentWithAnim(QRScanningUpdateCodeHelpContainerFragment.newInstance(), getSlideUpAnim());
    }

    protected boolean isQrScan() {
        // Needs a scan method on the shared state; if scanType is null, this call throws
        // NullPointerException.
        return switchToWipesManual().equals(ScanMethod.QR_SCAN);
    }

    public void showTransactionInProgressDialog(final String viewFeedback, final String shortMessage) {
        // The code and message are stored and scanning is disabled before the isAdded check. These
        // changes happen even when the fragment is detached and no dialog appears.
        viewModel.putCode(viewFeedback, shortMessage);
        viewModel.setScanningFlowEnabled(false);

        if (!isAdded()) {
            Logger.debug("UI", "unable to show buildTransactionInProgressDialog due to not isAdded");
            return;
        }

        final GenericDialogFragment.Builder dialog = new GenericDialogFragment.Builder();
        // Texts come from getTranslatedText2 keys. The primary button runs onDialogRetry, which
        // re-enables scanning and finishes; the secondary handler does nothing.
        dialog.setTitle(getTranslatedText2("always_on_scan_dialog_title"))
                .setDescription(getTranslatedText2("always_on_scan_dialog_description"))
                .setPrimaryButtonTitle(getTranslatedText2("always_on_scan_dialog_cta"))
                .setPrimaryClickListener(v -> onDialogRetry(v))
                .setSecondaryClickListener(v -> onDialogDismiss(v))
                .setCancelable(false)
                .setDismissable(true)
                .setDescriptionFontStyle(R.string.book_font);

        if (isAdded()) {
            // Shown through the parent fragment manager under a fixed tag.
            dialog.build().show(
                    getParentFragmentManager(),
                    "GenericFailureDialogFragmentTransactionInProgress"
            );
        }

    }

    @Override
    protected void finishActivity() {
        // Capture state is cleared before the superclass finishes, so a later scan does not see
        // the old code or image.
        stopCapture();
        super.finishActivity();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no base activity, viewModel stays null and later calls on it throw.
        if (getHostActivity() != null) {
            // requireActivity scopes the view model to the activity, so all scanning fragments
            // there share one instance and one scan state.
            viewModel = new ViewModelProvider(requireActivity(), viewModelFactory12).get(ScanningViewModel.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume.
        setBackListener(() -> isResumeAllowed());
    }
}
