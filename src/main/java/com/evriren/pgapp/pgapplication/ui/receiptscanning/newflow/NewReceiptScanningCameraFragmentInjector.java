/*
 * Lets injection code set the fragment's package-visible DeviceInfo field directly, since the
 * fragment has no setter.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow;

import com.evriren.pgapp.common.utilities.DeviceInfo;

public abstract class NewReceiptScanningCameraFragmentInjector {
    public static void injectUtilities(NewReceiptScanningCameraFragment instance, DeviceInfo utilities) {
        instance.utilities = utilities;
    }
}
