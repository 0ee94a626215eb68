/*
 * Lists the eight kinds of screen the overlay activity can display.
 */
package com.evriren.pgapp.pgapplication.ui.common.overlays;

public enum ErrorOverlayType {
    ROOTED,
    OVERLOAD,
    SUSPENDED,
    POWER_NAP,
    SCAN_ABROAD,
    FORCE_UPDATE,
    SUGGEST_UPDATE,
    SERVER_DOWNTIME
}
