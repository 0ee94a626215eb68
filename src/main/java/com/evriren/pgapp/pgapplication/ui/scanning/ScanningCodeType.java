package com.evriren.pgapp.pgapplication.ui.scanning;

import kotlin.enums.a;
import kotlin.enums.b;

/**
 * Type of code to be scanned: ALPHANUMERIC or QR.
 *
 */

public enum ScanningCodeType {
    /**
     * Constant order fixes ordinal() and values(); reordering changes both.
     */
    ALPHANUMERIC,
    QR,
    DEFAULT;

    private static final a ENTRIES = b.a(values());
}
