/*
 * Contract for starting and stopping a camera and for reporting whether luminosity is ready.
 */
package com.evriren.pgapp.pgapplication.ui.cameraluminosity;

public interface CameraLuminosityController {

    boolean isLuminosityReady();

    void startCamera();

    void stopCamera();
}
