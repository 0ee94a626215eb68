/*
 * Pairs each scan mode with a label that toString returns; the two labels differ in casing.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum ScanMode {
    ALWAYS_ON_SCAN("alwaysOnScan"),
    SCAN("Scan");

    private final String label;

    ScanMode(String label){
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
