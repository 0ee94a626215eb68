/*
 * Assigns the image file helper, device info and realtime scan timeout provider to fields of a
 * ScanningCameraFragment, one static method per field; each call overwrites the field, so
 * injection has to happen before the fragment uses these collaborators.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.common.utilities.DeviceInfo;
import com.evriren.pgapp.common.utilities.ImageUtils;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.RealtimeScanTimeoutProvider;

public abstract class ScanningCameraInjector {

    public static void injectImageFileHelper(ScanningCameraFragment instance, ImageUtils imageFileHelper) {
        instance.imageFileHelper = imageFileHelper;
    }

    public static void injectCameraCapabilities(ScanningCameraFragment instance, DeviceInfo cameraCapabilities) {
        instance.cameraCapabilities = cameraCapabilities;
    }

    public static void injectAbbyyScanner(ScanningCameraFragment instance, RealtimeScanTimeoutProvider abbyyScanner) {
        instance.abbyyScanner = abbyyScanner;
    }
}
