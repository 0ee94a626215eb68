/*
 * An AndroidInjector subcomponent; its nested Factory interface produces the injector.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import dagger.android.AndroidInjector;

public interface RedemptionSubcomponentNine extends AndroidInjector {

    interface Factory extends AndroidInjector.Factory {
    }
}
