/*
 * Static setter that gives a QRScanningCameraBaseFragment its CacheFileStore, which
 * onBarcodeDecoded uses to save bitmaps.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning;

import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;

public abstract class QRScanningCameraBaseFragmentInjector {

    public static void injectBitmapUriConverter(final QRScanningCameraBaseFragment target,
                                                final CacheFileStore cacheFileStore) {
        target.bitmapUriConverter = cacheFileStore;
    }

}
