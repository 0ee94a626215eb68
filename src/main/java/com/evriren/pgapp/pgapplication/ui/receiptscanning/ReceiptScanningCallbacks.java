/*
 * Declares callbacks for a captured image URI, the start of a scan and a selected SensorStatus
 * flaw.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import android.net.Uri;

import com.evriren.pgapp.pgapplication.ui.uiutilities.SensorStatus;

public interface ReceiptScanningCallbacks {
    void onImageCaptured(Uri imageUri);
    void startScan();
    void onFlawSelected(SensorStatus flaw);
}
