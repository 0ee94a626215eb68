/*
 * Runs the live camera step of the update scan flow: it decodes barcodes continuously, checks each
 * code and either submits it or shows a scan-tips dialog. Decoding and the timeout poller are
 * started and stopped together. When the poller emits, scanning stops and a dialog offers a retry
 * or manual entry. openCamera builds both dialogs, subscribes to the timeout and starts decoding,
 * and onResume restarts scanning only when permission is granted and no blocking dialog is
 * showing. An optional brightness slider and flash toggle are wired up through
 * BrightnessController when the layout has them.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.cameraluminosity.BarcodeTorchController;
import com.evriren.pgapp.pgapplication.ui.cameraluminosity.BrightnessController;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanResult;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningCameraBaseFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ProductScanSource;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.PreviewCallback;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class QRScanningUpdateCameraFragment extends QRScanningCameraBaseFragment implements BarcodeCallback, PreviewCallback, BrightnessController.BrightnessListener {

    //region Member variables
    private GenericDialogFragment.Builder dialogBuilder = new GenericDialogFragment.Builder();

    @BindView(R.id.barcode_scanner)
    CompoundBarcodeView barcodeScannerView;

    @BindView(R.id.brightnessSlider)
    SeekBar brightnessSlider;

    @BindView(R.id.flashlightToggle)
    ImageView flashlightToggle;

    @BindView(R.id.brightnessSliderContainer)
    ConstraintLayout brightnessSliderContainer;

    /**
     * Supplies the scan timeout: startPolling and stopPolling control it, and its live event
     * passes the timeout value to onScanTimeout.
     */
    @Inject
    ScanTimeoutProvider cameraViewModel;

    /**
     * Both dialogs stay null until showTimeoutDialog runs from openCamera; onResume can pass them
     * to isDialogShowing before that happens.
     */
    private GenericDialogFragment timeoutDialog;
    private InfoDialogFragment scanInfoDialog;
    /**
     * Created only in setupLuminosity, so it stays null when the layout lacks the luminosity
     * views; onPause checks for this.
     */
    private BrightnessController luminosityController;
    //endregion

    public static QRScanningUpdateCameraFragment newInstance() {
        return new QRScanningUpdateCameraFragment();
    }

    //region Private methods
    private void retryScanningFromTimeout(View view) {
        startBarcodeScanning();
        resumeScanState();
    }

    private void manualEntryFromTimeout(View view) {
        onManualEntryCodeClick();
    }

    /**
     * Passed as the info dialog's primary action, which is why it has a Unit return type.
     */
    private Unit onRetryScan() {
        startBarcodeScanning();
        resumeScanState();
        return null;
    }

    private Unit onHelpRequested() {
        openExploreOrBonus();
        return null;
    }

    /**
     * timeLeft is not used; any timeout emission stops decoding and polling before the dialog
     * appears, so the camera is not decoding behind it.
     */
    private void onScanTimeout(Long timeLeft) {
        stopBarcodeScanning();
        stopScanState();
        showDialogSafely(timeoutDialog, "generic_code_scanning_timeout_dialog");
    }

    private void onCameraReady(Boolean isReady) {
        // Null or false is ignored. The event is reset to null afterwards, so a value that
        // LiveData delivers again to a new observer does not restart scanning a second time.
        if (isReady != null && isReady) {
            startBarcodeScanning();
            resumeScanState();
            viewModel.getQrScanEvent().setValue(null);
        }
    }

    private void stopBarcodeScanning() {
        barcodeScannerView.pause();
    }

    private void startBarcodeScanning() {
        barcodeScannerView.resume();
    }

    private void prepareForResume() {
        viewModel.startQrScanFlow();
        viewModel.trackScanScreen();
    }

    private void showScanInfoDialog() {
        showDialogSafely(scanInfoDialog, "qr_scan_info_dialog");
        viewModel.trackScanTipsShown();
    }

    private void resumeScanState() {
        cameraViewModel.startPolling();
    }

    private void stopScanState() {
        cameraViewModel.stopPolling();
    }

    /**
     * Records the rejected code under the current screen name with a fixed product label, a flag
     * and a reason.
     */
    private void reportOutsidePackScan(String code) {
        viewModel.trackScanFailureWithCode(getTitle3(), code, true, "diapers", "QR code scanned outside of the pack");
    }

    private void showTimeoutDialog() {
        // Builds both dialogs but shows neither. When the fragment is detached or being removed,
        // both dialog fields keep their earlier values.
        if (!isRemoving() && !isDetached()) {
            // the builder keeps the configured state for later dialogs
            timeoutDialog = (dialogBuilder = dialogBuilder.setIconResource(R.drawable.ic_exclamation)
                    .setTitle(getTranslatedText("qr_new_scanning_camera_timeout_popup_title"))
                    .setDescription(getTranslatedText("qr_new_scanning_camera_timeout_popup_description"))
                    .setPrimaryButtonTitle(getTranslatedText("qr_scanning_try_again_button"))
                    .setSecondaryButtonTitle(getTranslatedText("qr_scanning_general_error_popup_type_in_code"))
                    .setPrimaryClickListener(this::retryScanningFromTimeout)
                    .setSecondaryClickListener(this::manualEntryFromTimeout)
                    .setCancelable(false))
                    .build();
            // Each call makes a new info dialog, which replaces any earlier one.
            scanInfoDialog = InfoDialogFragment.newInstance();
            scanInfoDialog.setPrimaryAction(this::onRetryScan);
            scanInfoDialog.setSecondaryAction(this::onHelpRequested);
        } else {
            Logger.debug("UI", "not showing scanningTimeoutDialog due to lifecycle error");
        }
    }

    private void handleScannedCode(String code) {
        // barcodeResult has already stopped scanning, so an invalid code leaves the camera paused
        // until the user responds to the tips dialog. A valid code is first stored and marked as
        // an unflagged QR scan, and only then submitted.
        if (viewModel.validateCode(code).isValid()) {
            viewModel.setScannedCode(code);
            QRScanResult scanResult = viewModel.getQrScanningState();
            scanResult.setScanType(ScanMethod.QR_SCAN);
            scanResult.setFlagged(false);
            scanResult.setCode(code);

            submitScan();
        } else {
            showScanInfoDialog();
            reportOutsidePackScan(code);
        }
    }

    private void setupLuminosity() {
        // Each control is handed to BrightnessController only when its flag is on; otherwise null
        // goes in its place. For example, scan overlay on and code overlay off gives a slider but
        // no flash button.
        final boolean showToggle = viewModel.isScanOverlayEnabled();
        SeekBar brightnessBar = null;
        ImageView brightnessToggle = null;

        if (showToggle) {
            ViewExtensions.show(brightnessSliderContainer);
            brightnessBar = brightnessSlider;
        }

        if (viewModel.isCodeOverlayEnabled()) {
            ViewExtensions.show(flashlightToggle);
            brightnessToggle = flashlightToggle;
        }

        luminosityController = new BrightnessController(requireActivity(), brightnessBar, brightnessToggle, new BarcodeTorchController(barcodeScannerView));
        luminosityController.setupSeekBar();
        luminosityController.bindFlashButton();
        // The listener is attached only when a slider exists.
        if (brightnessBar != null) {
            luminosityController.setListener(this);
        }

    }

    private void observeTimeout() {
        // Uses the fragment itself as the lifecycle owner, so delivery follows the fragment's
        // lifecycle rather than its view's.
        cameraViewModel.getLiveEvent().observe(this, timeout -> {
            onScanTimeout((Long) timeout);
        });
    }

    //endregion

    //region ActionListeners

    @OnClick
    void onHelpTextViewClick() {
        openExploreOrBonus();
    }

    @OnClick
    void onManualEntryCodeClick() {
        // Only the exact names "Diapers" and "Wipes" change the scan method; any other name keeps
        // the current method, while the flag reset and navigation always happen.
        if (viewModel.getProductName().equals("Diapers")) {
            viewModel.setScanMethod(ProductScanSource.DIAPERS_MANUAL);
        }
        else if (viewModel.getProductName().equals("Wipes")) {
            viewModel.setScanMethod(ProductScanSource.WIPES_MANUAL);
        }
        viewModel.getQrScanningState().setFlagged(false);
        presentFragment(QRScanningUpdateManualEntryFragment.newInstance());
    }
    //endregion

    //region AndroidLifecycleMethods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_scanning_update_fragment, container, false);
        ButterKnife.bind(this, view);
        // Hides the library's viewfinder overlay; openCamera also widens the framing rect to the
        // screen size.
        barcodeScannerView.getViewFinder().setVisibility(View.GONE);

        return view;
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

    @Override
    public void onPause() {
        // Decoding and polling stop first, so no timeout fires while the screen is paused.
        stopBarcodeScanning();
        stopScanState();

        if (isAdded() && luminosityController != null) {
            // Failures in initialize are logged and swallowed, so super.onPause is always reached.
            try {
                luminosityController.initialize();
            }
            catch (Exception e) {
                Logger.errorException("Scan", e);
            }

        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, even when camera permission is missing.
        prepareForResume();

        // validationDialog and errorDialog come from the base class. If any of the four dialogs is
        // open, the camera stays paused behind it.
        if (isPermissionGranted(cameraPermission)
                && !getHostActivity().isDialogShowing(timeoutDialog)
                && !getHostActivity().isDialogShowing(scanInfoDialog)
                && !getHostActivity().isDialogShowing(validationDialog)
                && !getHostActivity().isDialogShowing(errorDialog)) {
            startBarcodeScanning();
            resumeScanState();
        }
        // Any verified flag on the shared state is cleared each time the screen resumes.
        if (viewModel.getQrScanningState().isVerified()) {
            viewModel.getQrScanningState().setVerified(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.trackQrCameraScreen();
        viewModel.setScanRequestSent(false);
        requestCameraPermission();

        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed.
        viewModel.getQrScanEvent().observe(getViewLifecycleOwner(), isReady -> {
            onCameraReady((Boolean) isReady);
        });

        // the luminosity views only exist in some layouts
        if (brightnessSliderContainer != null && flashlightToggle != null) {
            setupLuminosity();
        }
    }

    //endregion

    //region Overridden methods

    @Override
    protected void openCamera() {
        // The dialogs are built before decoding starts, so onScanTimeout and handleScannedCode
        // have them ready to show.
        showTimeoutDialog();
        observeTimeout();

        BarcodeView barCodeView = barcodeScannerView.getBarcodeView();
        if (barCodeView != null) {
            // Making the framing rect the full screen size means decoding is not limited to a
            // small centred box.
            barCodeView.setFramingRectSize(new Size(ViewUtils.getScreenWidth(context), ViewUtils.getScreenHeight(context)));
        }

        // decodeContinuous keeps sending results to barcodeResult until the scanner is paused.
        barcodeScannerView.decodeContinuous(this);
        resumeScanState();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Null or empty results are skipped and scanning continues.
        if (result == null || TextUtils.isEmpty(result.getText())) {
            return;
        }
        // Stopping first means one code is handled at a time, and the timeout cannot fire during
        // validation.
        stopScanState();
        stopBarcodeScanning();
        handleScannedCode(result.getText());
    }

    @Override
    public void possibleResultPoints(List list) {
        //no op
    }

    @Override
    public void onPreview(SourceData frame) {
        // Each preview frame is passed to the base class's onBarcodeDecoded.
        onBarcodeDecoded(frame);
    }

    @Override
    public void onPreviewError(Exception e) {
        Logger.errorException(QRScanningUpdateCameraFragment.class.getSimpleName(), e);
    }

    @Override
    public void onBrightnessChanged(int progress) {
        // A slider change sets the closed-after-animation flag on viewModel and tracks luminosity
        // use.
        viewModel.setUserClosedAfterAnimation(true);
        viewModel.trackLuminosityEnabled();
    }

    @Override
    public void onFlashStateChanged(boolean isEnabled) {
        viewModel.setFlashEnabled(isEnabled);
        viewModel.trackFlashToggled(isEnabled);
    }
    //endregion


}
