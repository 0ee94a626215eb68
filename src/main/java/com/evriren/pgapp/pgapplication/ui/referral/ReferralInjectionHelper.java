/*
 * Static helper that writes a RafViewModelFactory into a RafFragment's rafViewModelFactory field,
 * without any null checks.
 */
package com.evriren.pgapp.pgapplication.ui.referral;

public abstract class ReferralInjectionHelper {

    public static void inject(RafFragment rafFragment,
                              RafViewModel.RafViewModelFactory viewModelFactory) {
        rafFragment.rafViewModelFactory = viewModelFactory;
    }
}
