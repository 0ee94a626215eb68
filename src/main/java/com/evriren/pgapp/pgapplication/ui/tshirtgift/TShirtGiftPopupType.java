/*
 * Popup kinds for the t-shirt gift flow; the private entries field wraps values() through Kotlin's
 * enumEntries helper.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TShirtGiftPopupType {
    NOT_SCANNED_POPUP,
    ALREADY_REDEEMED,
    GIFTING_T_SHIRT_BABY_LISTING,
    NONE;

    private static final EnumEntries<TShirtGiftPopupType> entries = EnumEntriesKt.enumEntries(values());
}
