package com.evriren.pgapp.pgapplication.ui.scanning;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries<ScanningCodeType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
