package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;

/** Injects the members of TwoFactorAuthCodeEntryFragment. */
@SuppressWarnings("unused")
public abstract class TwoFactorAuthCodeEntryFragmentMembersInjector {

    /**
     * Writes the field directly, so redemptionViewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(
            final TwoFactorAuthCodeEntryFragment instance,
            RedemptionViewModel.RedemptionViewModelFactory factory) {

        instance.redemptionViewModelFactory = factory;
    }
}
