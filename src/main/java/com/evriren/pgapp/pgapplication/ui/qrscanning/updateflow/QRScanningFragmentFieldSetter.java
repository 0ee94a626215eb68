/*
 * Injects a ScanTimeoutProvider into a camera fragment by assigning its cameraViewModel field
 * directly, from code outside the fragment.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

/**
 * Set ScanTimeoutProvider field to QRScanningUpdateCameraFragment
 */
public abstract class QRScanningFragmentFieldSetter {
    public static void setFragmentField(QRScanningUpdateCameraFragment qrScanningUpdateCameraFragment, ScanTimeoutProvider scanTimeoutProvider) {
        qrScanningUpdateCameraFragment.cameraViewModel = scanTimeoutProvider;
    }
}
