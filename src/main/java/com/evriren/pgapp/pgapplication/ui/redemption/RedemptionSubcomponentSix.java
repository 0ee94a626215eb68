/*
 * AndroidInjector subcomponent interface with a nested Factory for building it.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import dagger.android.AndroidInjector;

public interface RedemptionSubcomponentSix extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory {
    }
}
