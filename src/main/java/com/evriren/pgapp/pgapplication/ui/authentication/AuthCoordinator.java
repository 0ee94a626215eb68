/*
 * Holds sign-up and confirmation values (email, phone number, sign-up phone number, confirmed
 * email and its confirmation) in the key-value storage inherited from SocialProviderStore, with
 * one string key per value. Each getter reads through getValue and casts to String, so any
 * non-String stored under the same key throws ClassCastException. Each setter writes through
 * putValue.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import javax.inject.Inject;

public class AuthCoordinator extends SocialProviderStore {

    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_PHONE_NUMBER = "key_phone_number";
    private static final String KEY_PHONE_NUMBER_SIGN_UP = "key_phone_number_sign_up";
    private static final String KEY_CONFIRMED_EMAIL = "key_confirmed_email";
    private static final String KEY_CONFIRM_PHONE_NUMBER_SIGN_UP = "key_confirm_phone_number_sign_up";

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * injection or AuthCoordinatorProvider.newInstance.
     */
    @Inject
    AuthCoordinator() {
    }

    public String getEmail() {
        // No default is applied here, unlike AuthManager.getSocialEmail, so callers get whatever
        // getValue returns, cast to String.
        return (String) getValue(KEY_EMAIL);
    }

    public void setEmail(final String email) {
        putValue(KEY_EMAIL, email);
    }

    public String getPhoneNumber() {
        return (String) getValue(KEY_PHONE_NUMBER);
    }

    public void setPhoneNumber(final String phoneNumber) {
        putValue(KEY_PHONE_NUMBER, phoneNumber);
    }

    public String getPhoneNumberSignUp() {
        return (String) getValue(KEY_PHONE_NUMBER_SIGN_UP);
    }

    public void setPhoneNumberSignUp(final String phoneNumberSignUp) {
        putValue(KEY_PHONE_NUMBER_SIGN_UP, phoneNumberSignUp);
    }

    public String getConfirmedEmail() {
        return (String) getValue(KEY_CONFIRMED_EMAIL);
    }

    public void setConfirmedEmail(final String confirmedEmail) {
        putValue(KEY_CONFIRMED_EMAIL, confirmedEmail);
    }

    public String getConfirmPhoneNumberSignUp() {
        return (String) getValue(KEY_CONFIRM_PHONE_NUMBER_SIGN_UP);
    }

    public void setConfirmPhoneNumberSignUp(final String confirmPhoneNumberSignUp) {
        putValue(KEY_CONFIRM_PHONE_NUMBER_SIGN_UP, confirmPhoneNumberSignUp);
    }
}
