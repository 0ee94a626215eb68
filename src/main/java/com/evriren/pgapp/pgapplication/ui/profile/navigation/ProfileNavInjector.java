package com.evriren.pgapp.pgapplication.ui.profile.navigation;

/**
 * Injects the view model factory into {@link ProfileNavActivity}.
 */
public abstract class ProfileNavInjector {

    /**
     * Replaces any factory previously set on the activity.
     */
    public static void setViewModelFactory(ProfileNavActivity activity, ProfileNavViewModel.ProfileNavViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
