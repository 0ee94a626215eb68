/*
 * Provider whose get() and newInstance() each build a new ScanStateHolder, so no holder is shared
 * through this class.
 */
package com.evriren.pgapp.pgapplication.scanning;

import javax.inject.Provider;

public final class ScanStateHolderFactory implements Provider<ScanStateHolder> {

    @Override
    public ScanStateHolder get() {
        return newInstance();
    }

    public static ScanStateHolderFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static ScanStateHolder newInstance() {
        return new ScanStateHolder();
    }

    /**
     * The nested class defers creating the single factory until getInstance is first called.
     */
    private static abstract class SingletonHolder {
        private static final ScanStateHolderFactory instance = new ScanStateHolderFactory();

        static ScanStateHolderFactory getInstance() {
            return instance;
        }

    }
}
