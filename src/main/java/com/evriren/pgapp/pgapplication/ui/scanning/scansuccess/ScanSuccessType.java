/*
 * Lists the five kinds of scan-success screen that ScanSuccessFragmentFactory turns into
 * fragments, one case for each constant.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanSuccessType {
    PROMO_NEW_SCANNERS,
    PROMO_RETURNING_SCANNERS,
    SCAN_SUCCESS_BONUS_SOON,
    TRACKER,
    NO_TRACKER;

    private static final EnumEntries<ScanSuccessType> entries = EnumEntriesKt.enumEntries(values());
}
