/*
 * Assigns two view model factories directly onto an AuthenticationActivity's fields. Those fields
 * must stay visible to this package for these assignments to compile, and each call overwrites the
 * current value.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;

public abstract class AuthenticationActivityMembersInjector {
    public static void injectViewModelFactory3(AuthenticationActivity instance, AccountViewModel.Factory viewModelFactory3) {
        instance.viewModelFactory3 = viewModelFactory3;
    }

    public static void injectActivityViewModelFactory(AuthenticationActivity instance, RegistrationViewModel.Factory activityViewModelFactory) {
        instance.activityViewModelFactory = activityViewModelFactory;
    }
}
