/*
 * Supplies a new ScanningEnabledState on every get call, so instances it hands out share no flag
 * state. The factory itself is a single instance kept in a nested holder class, which the JVM
 * creates on first access.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import javax.inject.Provider;

public final class ScanningEnabledStateFactory implements Provider {

    public static ScanningEnabledStateFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ScanningEnabledState createScanningState() {
        return new ScanningEnabledState();
    }

    @Override
    public ScanningEnabledState get() {
        return createScanningState();
    }

    private abstract static class InstanceHolder {
        private static final ScanningEnabledStateFactory instance = new ScanningEnabledStateFactory();

        static ScanningEnabledStateFactory getInstance() {
            return instance;
        }
    }
}
