/*
 * Sets the given factory straight on the activity's viewModelFactory field, so that field must
 * stay visible to this package.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import com.evriren.pgapp.pgapplication.viewmodels.TwoFactorAuthViewModel;

@SuppressWarnings("unused")
public abstract class TwoFactorAuthActivityMembersInjector {

    public static void injectViewModelFactory(
            final TwoFactorAuthActivity instance,
            final TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory factory
    ) {

        instance.viewModelFactory = factory;
    }
}
