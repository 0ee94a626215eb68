package com.evriren.pgapp.pgapplication.ui.uiutilities;

/**
 * Method used for capturing, QR scanned or manually scanned.
 */

public enum  ScanMethod {
    /**
     * Only two methods. QR_SCAN has ordinal 0 and MANUAL_ENTRY has ordinal 1.
     */
    QR_SCAN,
    MANUAL_ENTRY
}
