/*
 * Subcomponent interface extending AndroidInjector, built through the nested Factory it declares.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import dagger.android.AndroidInjector;

public interface RedemptionSubcomponentFourteen extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory {
    }
}
