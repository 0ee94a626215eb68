package com.evriren.pgapp.pgapplication.ui.authentication;

/**
 * Sets SignInFragment.authManager directly, so that field must stay package-visible.
 */
public abstract class SignInFragmentInjector {
    public static void injectPresenter(SignInFragment signInFragment, AuthManager authManager2) {
        signInFragment.authManager = authManager2;
    }
}
