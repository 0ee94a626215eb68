package com.evriren.pgapp.pgapplication.ui.uiutilities;

/**
 * Indicates if the upload receipt flow should trigger a physical,
 * online or both scan in the session.
 */

public enum ScanChannel {
    /**
     * DOUBLE is declared between ONLINE and PHYSICAL, so ordinal 1 means both channels.
     */
    ONLINE, DOUBLE, PHYSICAL
}
