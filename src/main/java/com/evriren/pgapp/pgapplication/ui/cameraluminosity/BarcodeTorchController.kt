/*
 * Toggles the torch of a CompoundBarcodeView and keeps its own on/off flag, because
 * isLuminosityReady reports only that flag. stopCamera forces the torch off and clears the flag.
 */
package com.evriren.pgapp.pgapplication.ui.cameraluminosity

import com.journeyapps.barcodescanner.CompoundBarcodeView

class BarcodeTorchController(private val barcodeView: CompoundBarcodeView) : CameraLuminosityController {

    private var torchOn = false

    override fun startCamera() {
        if (torchOn) {
            barcodeView.setTorchOff()
        } else {
            barcodeView.setTorchOn()
        }
        torchOn = !torchOn
    }

    override fun isLuminosityReady() = torchOn

    override fun stopCamera() {
        barcodeView.setTorchOff()
        torchOn = false
    }
}
