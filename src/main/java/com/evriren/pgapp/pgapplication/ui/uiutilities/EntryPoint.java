/*
 * Lists the entry points; getDefault returns SCAN when none is specified.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum EntryPoint {
    SCAN, CASH_BACK_PROMO, RAF_INVITEE, RAF_FRIEND_SIDE, CASH_BACK_AUTO_TRANSFER, GERMAN_T_SHIRT;

    public static EntryPoint getDefault() {
        return EntryPoint.SCAN;
    }
}
