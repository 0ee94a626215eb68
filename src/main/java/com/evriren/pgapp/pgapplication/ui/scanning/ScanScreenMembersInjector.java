/*
 * Static helper that assigns a SizeBonusCardProvider to the newScanSizeListener field of a
 * ScanScreen.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeBonusCardProvider;

public abstract class ScanScreenMembersInjector {
    public static void injectNewScanSizeListener(ScanScreen instance, SizeBonusCardProvider newScanSizeListener) {
        instance.newScanSizeListener = newScanSizeListener;
    }
}
