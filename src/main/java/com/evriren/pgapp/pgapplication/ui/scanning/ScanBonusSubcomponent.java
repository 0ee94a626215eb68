/*
 * Raw Dagger AndroidInjector interface with an empty nested Factory interface.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

public interface ScanBonusSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {
    }
}
