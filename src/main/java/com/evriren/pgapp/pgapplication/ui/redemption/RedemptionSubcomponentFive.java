/*
 * Injector subcomponent whose nested factory type is named Builder yet extends
 * AndroidInjector.Factory.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import dagger.android.AndroidInjector;

public interface RedemptionSubcomponentFive extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {

    }

}
