/*
 * Enumerates the ways a scanning promotion can be displayed. ENTRIES wraps values() once, at class
 * load, as a Kotlin EnumEntries list.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ways a promotion can be displayed.
 *
 */

public enum ScanningPromoDisplayType {
    PUSH_NOTIFICATION,
    POP_UP,
    FEED_BANNER,
    DEFAULT;

    private static final EnumEntries<ScanningPromoDisplayType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
