/*
 * AndroidInjector subcomponent whose creator interface is called Builder but extends
 * AndroidInjector.Factory.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import dagger.android.AndroidInjector;

public interface RedemptionSubcomponentOne extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {

    }

}
