/*
 * Holds one mutable flag for whether scanning is enabled; it starts false and changes only through
 * the setter.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import javax.inject.Inject;

public final class ScanningEnabledState {

    private boolean scanningEnabled;

    @Inject
    public ScanningEnabledState() {
    }

    public final boolean isScanningEnabled() {
        return scanningEnabled;
    }

    public final void setScanningEnabled(boolean scanningEnabled) {
        this.scanningEnabled = scanningEnabled;
    }
}
