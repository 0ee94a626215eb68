/*
 * Dagger-style Provider for QRScanResult. The factory itself is a lazily created singleton held in
 * a nested class. Every get or createResult call returns a fresh, empty QRScanResult.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning;

import javax.inject.Provider;

public final class QRScanResultFactory implements Provider<QRScanResult> {

    public static QRScanResultFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public QRScanResult get() {
        return createResult();
    }

    public static QRScanResult createResult() {
        return new QRScanResult();
    }

    /**
     * Holder idiom: INSTANCE is created when this class first loads, which happens on the first
     * getInstance call.
     */
    private abstract static class InstanceHolder {

        private static final QRScanResultFactory INSTANCE = new QRScanResultFactory();

        static QRScanResultFactory getInstance() {
            return INSTANCE;
        }
    }

}
