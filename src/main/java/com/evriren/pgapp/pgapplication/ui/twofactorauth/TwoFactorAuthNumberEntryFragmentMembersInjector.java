/*
 * Sets the given PhoneNumberWatcherProvider directly on the fragment's package-visible
 * textWatcherFactory field. The field is named a factory but holds the provider instance passed
 * in.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import com.evriren.pgapp.pgapplication.ui.common.watchers.PhoneNumberWatcherProvider;

/** Injects the members of TwoFactorAuthNumberEntryFragment. */
@SuppressWarnings("unused")
public abstract class TwoFactorAuthNumberEntryFragmentMembersInjector {

    public static void injectTextWatcherFactory(
            final TwoFactorAuthNumberEntryFragment instance,
            final PhoneNumberWatcherProvider watcherProvider) {

        instance.textWatcherFactory = watcherProvider;
    }
}
