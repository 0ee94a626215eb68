/*
 * Dagger Android injector subcomponent whose nested Builder serves as its factory.
 */
package com.evriren.pgapp.pgapplication.ui.offers;

import dagger.android.AndroidInjector;

public interface OffersListSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
