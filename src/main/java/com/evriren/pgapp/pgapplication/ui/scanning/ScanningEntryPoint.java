package com.evriren.pgapp.pgapplication.ui.scanning;

import kotlin.enums.a;
import kotlin.enums.b;

/**
 * Entry point of the scanning flow.
 *
 */

public enum ScanningEntryPoint {
    /**
     * Constant order fixes ordinal() and values(); reordering changes both.
     */
    DEEPLINK,
    PRESELECTOR,
    DIAPERS_OR_WIPES,
    DEFAULT;

    private static final a ENTRIES = b.a(values());
}
