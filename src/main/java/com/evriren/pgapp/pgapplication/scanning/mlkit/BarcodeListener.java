package com.evriren.pgapp.pgapplication.scanning.mlkit;

/**
 * Receives recognized text or detection errors from BarcodeScanningProcessor.
 */
public interface BarcodeListener {

    /**
     * Called when a value has been recognized.
     *
     * @param result The recognized value.
     */
    void onResult(String result);

    /** Called when an error has occured during barcode detection. */
    void onError(BarcodeRecognitionServiceException error);
}
