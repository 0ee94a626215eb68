package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration;

/**
 * Implemented by a screen that reacts to onCodeVerified.
 */
public interface TwoFactorAuthVerificationView {

    void onCodeVerified();
}
