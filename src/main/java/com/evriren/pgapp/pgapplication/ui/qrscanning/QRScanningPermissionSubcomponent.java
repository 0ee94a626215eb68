/*
 * Dagger Android injector interface; its only member is an empty Builder factory.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning;

import dagger.android.AndroidInjector;

public interface QRScanningPermissionSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}

}
