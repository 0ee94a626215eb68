/*
 * Single-method listener that the base scanning fragment calls after a successful receipt upload.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

public interface ReceiptScanningUploadCallback {

    void onUploadCompleted();
}
