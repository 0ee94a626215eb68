/*
 * Static setter that assigns SignInFragment's authManager field from within the same package.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

public abstract class SignInFragmentInjector {
    public static void injectAuthManager(SignInFragment signInFragment, AuthManager authManager) {
        signInFragment.authManager = authManager;
    }
}
