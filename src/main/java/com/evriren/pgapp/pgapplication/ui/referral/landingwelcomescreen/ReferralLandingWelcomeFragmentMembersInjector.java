/*
 * Stores the given RafViewModelFactory directly in the fragment's rafViewModelFactory field, which
 * must be package-visible for this assignment; the value is written exactly as passed.
 */
package com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen;

import com.evriren.pgapp.pgapplication.ui.referral.RafViewModel;

public abstract class ReferralLandingWelcomeFragmentMembersInjector {

    public static void injectRafViewModelFactory(ReferralLandingWelcomeFragment referralLandingWelcomeFragment,
                          RafViewModel.RafViewModelFactory rafViewModelFactory) {
        referralLandingWelcomeFragment.rafViewModelFactory = rafViewModelFactory;
    }
}
