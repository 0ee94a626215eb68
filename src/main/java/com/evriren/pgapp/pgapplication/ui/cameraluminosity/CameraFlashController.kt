/*
 * Toggles the CameraView flash between TORCH and OFF and keeps a local flag that isLuminosityReady
 * returns. stopCamera sets OFF and clears the flag whatever the prior state.
 */
package com.evriren.pgapp.pgapplication.ui.cameraluminosity

import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash

class CameraFlashController(private val cameraView: CameraView) : CameraLuminosityController {

    private var torchOn = false

    override fun startCamera() {
        cameraView.flash = if (torchOn) Flash.OFF else Flash.TORCH
        torchOn = !torchOn
    }

    override fun isLuminosityReady() = torchOn

    override fun stopCamera() {
        cameraView.flash = Flash.OFF
        torchOn = false
    }
}
