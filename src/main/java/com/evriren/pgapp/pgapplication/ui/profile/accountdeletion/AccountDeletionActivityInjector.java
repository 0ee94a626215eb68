/*
 * Writes a profile navigation view-model factory straight into an account deletion activity's
 * field, overwriting any value it held before.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion;

import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel;

public abstract class AccountDeletionActivityInjector {
    public static void injectFactory(AccountDeletionActivity activity,
            ProfileNavViewModel.ProfileNavViewModelFactory factory) {
        activity.factory = factory;
    }
}
