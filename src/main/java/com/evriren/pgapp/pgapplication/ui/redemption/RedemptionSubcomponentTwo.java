/*
 * Injector subcomponent with a nested creator named Builder that extends AndroidInjector.Factory.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import dagger.android.AndroidInjector;

public interface RedemptionSubcomponentTwo extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {

    }

}
