package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import dagger.android.AndroidInjector;

/**
 * Dagger2 Subcomponent.
 */
public interface TwoFactorAuthPhoneEntrySubcomponent extends AndroidInjector {

    /**
     * Subcomponent injector factory.
     */
    public interface Builder extends AndroidInjector.Factory {

    }
}
