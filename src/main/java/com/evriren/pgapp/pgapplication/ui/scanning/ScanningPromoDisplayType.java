package com.evriren.pgapp.pgapplication.ui.scanning;

import kotlin.enums.a;
import kotlin.enums.b;

/**
 * Ways a promotion can be displayed.
 *
 */

public enum ScanningPromoDisplayType {
    /**
     * Constant order fixes ordinal() and values(); reordering changes both.
     */
    PUSH_NOTIFICATION,
    POP_UP,
    FEED_BANNER,
    DEFAULT;

    private static final a ENTRIES = b.a(values());
}
