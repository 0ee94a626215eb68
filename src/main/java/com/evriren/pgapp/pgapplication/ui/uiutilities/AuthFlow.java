/*
 * Names the authentication flows: registration, sign-in, and adding biometrics after sign-in.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

/**
 * Source of registration
 */

public enum AuthFlow {
    REGISTRATION_FLOW, SIGN_IN_FLOW, ADD_BIOMETRICS_AFTER_SIGN_IN
}
