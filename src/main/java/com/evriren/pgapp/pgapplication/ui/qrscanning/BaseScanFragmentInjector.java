/*
 * Static setter that assigns a ScreenFactory to a BaseScanFragment's fragmentFactory field,
 * replacing any earlier value.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning;

import com.evriren.pgapp.pgapplication.utilities.ScreenFactory;

public abstract class BaseScanFragmentInjector {

    public static void injectFragmentFactory(final BaseScanFragment target,
                                     final ScreenFactory fragmentFactory) {
        target.fragmentFactory = fragmentFactory;
    }
}
