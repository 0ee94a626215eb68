/*
 * Holds the single offer kind; toString returns its stored lowercase string, not the constant
 * name.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum NbaOfferType {
    NBA_NEXT_SCAN_BONUS("bonus_on_next_scan");

    private final String value;

    NbaOfferType(String val) {
        this.value = val;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
