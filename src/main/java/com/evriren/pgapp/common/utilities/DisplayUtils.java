package com.evriren.pgapp.common.utilities;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Display helpers of the camera screens.
 */
public class DisplayUtils {

    /**
     * The clockwise rotation, in degrees, that shows a back camera's picture upright on the display
     * as it is turned now; cameraOrientation is the camera sensor's orientation in degrees.
     */
    public int adjustRotation(Context context, int cameraOrientation) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        return (cameraOrientation - degrees + 360) % 360;
    }
}
