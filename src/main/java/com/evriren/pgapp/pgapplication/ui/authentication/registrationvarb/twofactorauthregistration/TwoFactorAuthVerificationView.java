package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration;

/**
 * Implemented by a screen that reacts to onChangeEmailClicked.
 */
public interface TwoFactorAuthVerificationView {

    void onChangeEmailClicked();
}
