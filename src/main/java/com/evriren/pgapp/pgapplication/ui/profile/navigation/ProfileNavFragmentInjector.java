/*
 * Single static setter that assigns the view-model factory to a ProfileNavFragment2, whose
 * onCreate needs it to build its view model.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

public abstract class ProfileNavFragmentInjector {

    public static void injectViewModelFactory(final ProfileNavFragment2 target,
                                              final ProfileNavViewModel.ProfileNavViewModelFactory viewModelFactory27) {
        target.viewModelFactory27 = viewModelFactory27;
    }

}
