/*
 * Answers questions about the device from the application Context: its ANDROID_ID setting, whether
 * the camera service lists any camera, and how to correct an image orientation for the current
 * display rotation.
 */
package com.evriren.pgapp.common.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.view.Surface;
import android.view.WindowManager;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Provides common information about device.
 */
public class DeviceInfo {

    /**
     * Application context injected at construction; the camera and Android ID checks use it, while
     * adjustRotation uses the context passed to it.
     */
    private final Context context;

    @Inject
    public DeviceInfo(@ApplicationContext Context context) {
        this.context = context;
    }

    // Check if camera is available
    private boolean isCameraAvailable() {
        CameraManager manager = (CameraManager) context
                .getSystemService(Context.CAMERA_SERVICE);
        try {
            // Any listed camera id, front or back, counts; a CameraAccessException is reported as
            // no camera.
            String[] cameraIds = manager.getCameraIdList();
            return cameraIds.length > 0;
        } catch (CameraAccessException e) {
            return false;
        }
    }

    public int adjustRotation(Context context, int orientation) {
        int viewOrientation = 0;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            int deviceRotation = windowManager.getDefaultDisplay()
                    .getRotation();
            switch (deviceRotation) {
                case Surface.ROTATION_90:
                    viewOrientation = 90;
                    break;
                case Surface.ROTATION_180:
                    viewOrientation = 180;
                    break;
                case Surface.ROTATION_270:
                    viewOrientation = 270;
                    break;
                default:
                    break;
            }
        }
        // Subtracts the display rotation from the orientation; adding 360 keeps the result
        // non-negative for orientations from 0 to 359. Example: orientation 90 on a display at
        // ROTATION_270 gives (90 - 270 + 360) % 360 = 180. Without a WindowManager the display
        // counts as unrotated.
        return (orientation - viewOrientation + 360) % 360;
    }

    /**
     * Gets the android_id key.
     *
     * @return android Id as string
     */
    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        // Reads the ANDROID_ID value from secure settings on each call, without caching it.
        return Settings.Secure.getString(this.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    /**
     * Check if device has a camera
     *
     * @return true if exists otherwise false
     */
    public boolean hasCamera() {
        return this.isCameraAvailable();
    }

}
