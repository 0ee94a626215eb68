package com.evriren.pgapp.pgapplication.ui.scanning;

/**
 * Screens that can be shown during code capture.
 *
 */
public enum CodeCaptureScreen {
    /**
     * Camera screen for scanning a code.
     */
    DIAPER_SCAN,
    /**
     * Help content for the diaper code.
     */
    DIAPER_HELP,
    /**
     * Manual entry of the diaper code.
     */
    DIAPER_TYPE,
    /**
     * Manual entry of the wipe code.
     */
    WIPE_TYPE,
    /**
     * Help content for the wipe code.
     */
    WIPE_HELP,
    /**
     * Missing camera permission content, shown for the first time.
     */
    CAMERA_PERMISSION_MISSING_FIRST,
    /**
     * Missing camera permission content, shown again.
     */
    CAMERA_PERMISSION_MISSING_NOT_FIRST,
}
