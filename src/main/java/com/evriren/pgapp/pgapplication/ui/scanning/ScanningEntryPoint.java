/*
 * Enumerates the entry points of the scanning flow. ENTRIES wraps values() once, at class load, as
 * a Kotlin EnumEntries list.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Entry point of the scanning flow.
 *
 */

public enum ScanningEntryPoint {
    DEEPLINK,
    PRESELECTOR,
    DIAPERS_OR_WIPES,
    DEFAULT;

    private static final EnumEntries<ScanningEntryPoint> ENTRIES = EnumEntriesKt.enumEntries(values());
}
