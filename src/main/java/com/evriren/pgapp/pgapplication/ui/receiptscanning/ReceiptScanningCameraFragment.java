/*
 * Abstract camera step of receipt scanning. When the view is created it builds a ScanSurfaceView
 * inside the bound preview frame. If the view model's edge-detection variant is not NONE, it then
 * requests the camera permission. A grant tears down and rebuilds the preview. Either kind of
 * denial shows a permission-error overlay tagged with the camera source and a physical or online
 * channel. The preview's light sensor is unregistered before each rebuild and in onDestroyView.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.evriren.pgapp.common.utilities.DeviceInfo;
import com.evriren.pgapp.common.utilities.ImageUtils;
import com.evriren.pgapp.pgapplication.abtesting.TipsExperiment;
import com.evriren.pgapp.pgapplication.ui.common.components.ScanSurfaceView;
import com.evriren.pgapp.pgapplication.ui.common.permission.PermissionCallback;
import com.evriren.pgapp.pgapplication.ui.common.permission.PermissionErrorOverlayFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ImageSource;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ReceiptType;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanChannel;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public abstract class ReceiptScanningCameraFragment extends BaseReceiptScanningFragment {
  @Inject
  CacheFileStore scanTracker;
  @Inject
  DeviceInfo scanConfig;
  @Inject
  ImageUtils scanLogger;

  /**
   * Filled by the generated ViewBinding before onViewCreated runs; every preview is added to this
   * frame.
   */
  @BindView(R.id.camera_preview)
  FrameLayout cameraPreviewLayout;

  /**
   * Always points at the preview created most recently, because setUpCameraPreview replaces it on
   * each rebuild.
   */
  ScanSurfaceView cameraView;

  /**
   * CASHIER_RECEIPT maps to PHYSICAL; every other receipt type maps to ONLINE.
   */
  private ScanChannel getReceiptSource() {
    return viewModel.getReceiptSource().equals(ReceiptType.CASHIER_RECEIPT) ? ScanChannel.PHYSICAL : ScanChannel.ONLINE;
  }

  private void onCameraPermissionDenied() {
    showCameraError();
  }

  private void onCameraPermissionRetry() {
    restartCameraPreview();
  }

  private void requestCameraPermission() {
    // With the NONE variant no permission request is made here, and the preview built in
    // onViewCreated is left as is.
    if (viewModel.getEdgeDetectionVariant() != TipsExperiment.NONE) {
      requestPermissionWithCallback("android.permission.CAMERA", new PermissionCallback() {
        @Override
        public void onPermissionDenied() {
          onCameraPermissionDenied();
        }

        @Override
        public void onPermissionPermanentlyDenied() {
          // A permanent denial takes the same path as an ordinary denial: the error overlay.
          onCameraPermissionDenied();
        }

        @Override
        public void onPermissionGranted() {
          onCameraPermissionRetry();
        }
      });
    }
  }

  /**
   * Hook reached through startScan; it is empty here, so subclasses override it to act on a scan
   * start.
   */
  public void onScanStarted() {
  }

  private void showCameraError() {
    presentFragment(PermissionErrorOverlayFragment.newInstance(ImageSource.CAMERA, getReceiptSource()));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The light sensor is released after the base teardown so the preview does not keep listening
    // once the view is gone.
    cameraView.unregisterLightSensor();
  }

  @Override
  public void startScan() {
    onScanStarted();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpCameraPreview();
    requestCameraPermission();
  }

  private void restartCameraPreview() {
    // The old sensor is unregistered and the old view removed first, so the frame never holds two
    // previews.
    cameraView.unregisterLightSensor();
    cameraPreviewLayout.removeAllViews();
    setUpCameraPreview();
  }

  private void setUpCameraPreview() {
    // Each preview gets the injected helpers and the view model's OCR image max height.
    cameraView = new ScanSurfaceView(context, this, remoteConfigs, scanTracker, scanConfig, scanLogger, viewModel.getOcrImageMaxHeight());
    cameraPreviewLayout.addView(cameraView);
  }
}
