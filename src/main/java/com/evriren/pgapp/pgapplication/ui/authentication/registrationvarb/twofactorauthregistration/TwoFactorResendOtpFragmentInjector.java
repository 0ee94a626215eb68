/*
 * Static field-injection helper that stores the given RegistrationViewModel.Factory in
 * TwoFactorResendOtpFragment's authViewModelFactory field, so the fragment can build its view
 * model from it.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration;

import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel;

public abstract class TwoFactorResendOtpFragmentInjector {
    public static void injectAuthViewModelFactory(TwoFactorResendOtpFragment twoFactorResendOtpFragment, RegistrationViewModel.Factory registrationViewModelFactory) {
        twoFactorResendOtpFragment.authViewModelFactory = registrationViewModelFactory;
    }
}
