/*
 * Sets a TwoFactorAuthRegistrationFragment's mainDispatcher field directly from a static method,
 * so an injector can supply the coroutine dispatcher from outside the fragment.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class TwoFactorAuthRegistrationFragmentInjector {
    public static void injectMainDispatcher(TwoFactorAuthRegistrationFragment twoFactorAuthRegistrationFragment, CoroutineDispatcher mainDispatcher) {
        twoFactorAuthRegistrationFragment.mainDispatcher = mainDispatcher;
    }
}
