/*
 * Runs ML Kit QR-only detection on queued frames and hands each decoded value whose box sits
 * wholly inside the frame's crop rectangle to the listener; failures reach the same listener
 * wrapped. With no listener set, both are dropped.
 */
package com.evriren.pgapp.pgapplication.scanning.mlkit

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeScanningProcessor : FrameProcessorBase() {
    companion object {
    }

    private var listener: BarcodeListener? = null

    /**
     * Created on the first detectInImage call, not at construction.
     */
    private val barcodeScanner by lazy {
        val options =
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_QR_CODE,
                )
                .build()
        BarcodeScanning.getClient(options)
    }

    override fun detectInImage(image: InputImage): Task<*> {
        return barcodeScanner.process(image)
    }

    override fun onFailure(e: Exception) {
        val l = listener ?: return
        l.onError(BarcodeRecognitionServiceException(e))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(
        results: Any?,
        frameMetadata: FrameMetadata,
    ) {
        // The cast relies on the ML Kit barcode task yielding a list of Barcode.
        emitBarcodes(results as List<Barcode>, frameMetadata)
    }

    protected fun emitBarcodes(
        barcodes: List<Barcode>,
        frameMetadata: FrameMetadata,
    ) {
        val l = listener ?: return
        val cutoutRect = frameMetadata.cropRect
        for (barcode in barcodes) {
            // Codes with no box or reaching past the cutout are skipped; a box from x=90 to 210
            // fails against a crop from 100 to 300.
            if (barcode.boundingBox != null && cutoutRect.contains(barcode.boundingBox!!)) {
                // Barcodes without a raw value emit nothing, and one frame can emit several
                // values.
                barcode.rawValue?.let { l.onResult(it) }
            }
        }
    }

    fun setListener(listener: BarcodeListener) {
        this.listener = listener
    }
}
