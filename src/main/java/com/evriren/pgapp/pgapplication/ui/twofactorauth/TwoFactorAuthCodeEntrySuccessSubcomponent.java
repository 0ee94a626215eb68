/*
 * Declares a raw AndroidInjector subinterface whose nested Builder inherits
 * AndroidInjector.Factory and declares no methods of its own.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import dagger.android.AndroidInjector;

public interface TwoFactorAuthCodeEntrySuccessSubcomponent extends AndroidInjector {

    /** Subcomponent injector factory. */
    public interface Builder extends AndroidInjector.Factory {

    }
}
