/*
 * Raw AndroidInjector declaration with a nested factory type and no type argument.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift;

import dagger.android.AndroidInjector;

public interface TShirtGiftSubcomponentTwo extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory {
    }
}
