/*
 * Camera step of the QR flow. requestCameraPermission either opens the camera at once or asks for
 * permission and routes the answer. onBarcodeDecoded saves a full-frame snapshot as a cached image
 * Uri on the shared scan state, then shows the validation screen. Subclasses supply openCamera.
 * bitmapUriConverter must be injected before any decode arrives, because onBarcodeDecoded calls it
 * without a check.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.permission.PermissionCallback;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningValidationFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraPermissionMissingFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanValidationFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.journeyapps.barcodescanner.SourceData;

import javax.inject.Inject;

/**
 * Base for fragments that scan QR codes with the camera.
 */
public abstract class QRScanningCameraBaseFragment extends ScanValidationFragment {

    /**
     * Permission name checked and requested by requestCameraPermission; subclasses can replace it.
     */
    protected String cameraPermission = "android.permission.CAMERA";

    /**
     * Set through QRScanningCameraBaseFragmentInjector; saves decoded bitmaps and returns their
     * Uris.
     */
    @Inject
    CacheFileStore bitmapUriConverter;

    protected abstract void openCamera();

    /**
     * Pushes the original-flow validation screen; onBarcodeDecoded runs it on the UI thread.
     */
    private void showScanValidation() {
        pushFragment(QRScanningValidationFragment.newInstance());
    }

    /**
     * Clears the camera never-asked flag before presenting the missing-permission screen. Denied
     * and permanently denied both land here.
     */
    private void showCameraPermissionMissing() {
        preferences.setCameraPermissionNeverAsked(false);
        presentFragment(QRScanningUpdateCameraPermissionMissingFragment.newInstance());
    }

    /**
     * Clears the never-asked flag before opening the camera, like the missing-permission path
     * does.
     */
    private void proceedWithCamera() {
        preferences.setCameraPermissionNeverAsked(false);
        openCamera();
    }

    /**
     * If permission is already granted, the camera opens synchronously. Otherwise the answer
     * arrives later through the callback, and both kinds of denial lead to the same screen.
     */
    protected void requestCameraPermission() {
        if (isPermissionGranted(cameraPermission)) {
            proceedWithCamera();
        } else {
            requestPermissionWithCallback(cameraPermission, new PermissionCallback() {
                @Override
                public void onPermissionDenied() {
                    showCameraPermissionMissing();
                }

                @Override
                public void onPermissionPermanentlyDenied() {
                    showCameraPermissionMissing();
                }

                @Override
                public void onPermissionGranted() {
                    proceedWithCamera();
                }
            });
        }
    }

    protected void onBarcodeDecoded(final SourceData result) {
        // Resetting the crop to the whole frame makes getBitmap return the full image rather than
        // a cropped region.
        result.setCropRect(new Rect(0, 0, result.getDataWidth(), result.getDataHeight()));
        Bitmap requestedBitmap = result.getBitmap();
        // With no bitmap, nothing is stored and no validation screen opens.
        if (requestedBitmap != null) {
            viewModel.getQrScanningState().setImageUri(bitmapUriConverter.saveBitmapAsUri(requestedBitmap));
            // Recycled only after saveBitmapAsUri has used it, so the bitmap must not be touched
            // afterwards.
            requestedBitmap.recycle();

            ((ScanningActivity) context).runOnUiThread(this::showScanValidation);
        }
    }

    protected void showDialogSafely(final DialogFragment dialog, final String tag) {
        try {
            final FragmentManager fragmentManager = getChildFragmentManager();
            // The dialog is shown only when handleActivityResult returns false for it.
            if (!handleActivityResult(dialog)) {
                dialog.show(fragmentManager, tag);
            }
        } catch (Exception e) {
            Logger.errorException(tag, e);
        }
    }

}
