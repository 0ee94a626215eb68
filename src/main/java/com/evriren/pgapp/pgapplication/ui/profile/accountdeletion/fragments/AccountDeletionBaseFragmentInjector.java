/*
 * Writes a profile navigation view-model factory directly into the base account deletion
 * fragment's field, overwriting any value already set there.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments;

import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel;

public abstract class AccountDeletionBaseFragmentInjector {
    public static void injectProfileNavViewModelFactory(AccountDeletionBaseFragment fragment,
            ProfileNavViewModel.ProfileNavViewModelFactory profileNavViewModelFactory) {
        fragment.profileNavViewModelFactory = profileNavViewModelFactory;
    }
}
