/*
 * Drives the camera step of QR code capture. It inflates the scanner layout and asks for camera
 * permission. Once permission is held, it starts continuous decoding with itself as the barcode
 * callback. A decoded non-empty text is written into the view model's shared scan state as a QR
 * scan, and a preview frame is requested so that the raw frame reaches onBarcodeDecoded through
 * onPreview. Pause and resume keep the scanner in step with the fragment lifecycle. The
 * manual-entry button records which product is being entered before it moves to the typed-code
 * screen.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanResult;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningCameraBaseFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ProductScanSource;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.PreviewCallback;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

public class QRScanningCameraFragment extends QRScanningCameraBaseFragment implements BarcodeCallback, PreviewCallback {

    @BindView(R.id.barcode_scanner)
    CompoundBarcodeView barcodeScannerView;

    public static QRScanningCameraFragment newInstance() {
        return new QRScanningCameraFragment();
    }

    private void setUpScanner() {
        viewModel.applyPackVariation();
        viewModel.trackScreenViewed(this);
    }

    @Override
    public void possibleResultPoints(List list) {
    }

    /**
     * Called for each barcode that the continuous decoder reports. A null result or an empty text
     * is ignored, so only a readable code changes the scan state.
     */
    @Override
    public void barcodeResult(BarcodeResult result) {
        if (result != null && !TextUtils.isEmpty(result.getText())) {
            QRScanResult scanResult = viewModel.getQrScanningState();
            scanResult.setScanType(ScanMethod.QR_SCAN);
            scanResult.setFlagged(false);
            // Asks the camera for a preview frame, which is delivered to onPreview and passed on
            // to onBarcodeDecoded. The code text is stored right after this request.
            barcodeScannerView.getBarcodeView().getCameraInstance().requestPreview(this);
            scanResult.setCode(result.getText());
        }
    }

    @Override
    public void onPreview(SourceData sourceData) {
        onBarcodeDecoded(sourceData);
    }

    @Override
    public void onPreviewError(Exception exception) {
        Logger.errorException(QRScanningCameraFragment.class.getSimpleName(), exception);
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.qr_scanning_fragment, container, false);
        ButterKnife.bind(this, fragView);
        // The finder overlay is hidden, so the camera preview shows without it.
        barcodeScannerView.getViewFinder().setVisibility(View.GONE);
        requestCameraPermission();
        return fragView;
    }

    @OnClick
    void onHelpClick() {
        openParentingHome();
    }

    @OnClick
    void onHelpTextViewClick() {
        openParentingHome();
    }

    @OnClick
    void onManualEntryCodeClick() {
        // Only the exact names "Diapers" and "Wipes" select a manual scan source. Any other name
        // leaves the scan method as it was before.
        if (viewModel.getProductName().equals("Diapers")) {
            viewModel.setScanMethod(ProductScanSource.DIAPERS_MANUAL);
        } else if (viewModel.getProductName().equals("Wipes")) {
            viewModel.setScanMethod(ProductScanSource.WIPES_MANUAL);
        }
        viewModel.getQrScanningState().setFlagged(false);
        pushFragment(QRScanningManualEntryFragment.newInstance());
    }

    @Override
    public void onPause() {
        // The scanner is paused first, which stops camera decoding before the base pause logic
        // runs.
        barcodeScannerView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpScanner();
        // The scanner resumes and decoding starts only when the camera permission is already
        // granted. Without it, resuming leaves the scanner idle.
        if (isPermissionGranted(cameraPermission)) {
            barcodeScannerView.resume();
            openCamera();
        }
        // Clears a verified flag left over from an earlier pass so that it does not carry into the
        // next scan.
        if (viewModel.getQrScanningState().isVerified()) {
            viewModel.getQrScanningState().setVerified(false);
        }
    }

    @Override
    protected void openCamera() {
        // decodeContinuous keeps sending every decoded barcode to barcodeResult instead of
        // stopping after the first one.
        barcodeScannerView.decodeContinuous(this);
    }
}
