/*
 * Keeps sign-in values (email, merge token, social email, password, email-or-phone input and first
 * name) in the inherited SocialProviderStore under fixed string keys. Getters read through
 * getValue and cast to String, and setters write through putValue, replacing whatever the key
 * held. Two getters substitute an empty string when the stored value is null; the rest return the
 * cast result as is.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import javax.inject.Inject;

public class AuthManager extends SocialProviderStore {

    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_MERGE_TOKEN = "key_merge_token";
    private static final String KEY_SOCIAL_EMAIL = "key_social_email";
    private static final String KEY_PASSWORD = "key_password";
    private static final String KEY_EMAIL_OR_PHONE_NUMBER = "key_email_or_phone_number";
    private static final String KEY_FIRST_NAME = "key_first_name";

    @Inject
    public AuthManager() {
    }

    public String getEmail() {
        return (String) getValue(KEY_EMAIL);
    }

    public void setEmail(String email) {
        putValue(KEY_EMAIL, email);
    }

    public String getMergeToken() {
        return (String) getValue(KEY_MERGE_TOKEN);
    }

    /**
     * BaseAuthFragment.handleExistingAccount stores the backend error data here before it pushes
     * ConnectAccountFragment.
     */
    public void setMergeToken(String mergeToken) {
        putValue(KEY_MERGE_TOKEN, mergeToken);
    }

    public String getSocialEmail() {
        // Calls getValue twice, once for the null test and once for the value, and maps null to
        // "".
        return getValue(KEY_SOCIAL_EMAIL) != null ?
                (String) getValue(KEY_SOCIAL_EMAIL) : "";
    }

    public void setSocialEmail(String socialEmail) {
        putValue(KEY_SOCIAL_EMAIL, socialEmail);
    }

    public String getPassword() {
        return (String) getValue(KEY_PASSWORD);
    }

    public void setPassword(String password) {
        putValue(KEY_PASSWORD, password);
    }

    public String getEmailOrPhoneNumber() {
        // Uses the same null-to-empty-string rule as getSocialEmail, so callers never receive null
        // from this getter.
        return getValue(KEY_EMAIL_OR_PHONE_NUMBER) != null ?
                (String) getValue(KEY_EMAIL_OR_PHONE_NUMBER) : "";
    }

    public void setEmailOrPhoneNumber(String emailOrPhoneNumber) {
        putValue(KEY_EMAIL_OR_PHONE_NUMBER, emailOrPhoneNumber);
    }

    public String getFirstName() {
        return (String) getValue(KEY_FIRST_NAME);
    }

    public void setFirstName(String firstName) {
        putValue(KEY_FIRST_NAME, firstName);
    }
}
