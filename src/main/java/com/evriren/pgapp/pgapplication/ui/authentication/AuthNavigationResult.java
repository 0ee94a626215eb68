package com.evriren.pgapp.pgapplication.ui.authentication;

/**
 * A fixed status plus an untyped value that stays null until set. Readers cast the value according
 * to the status.
 */
public class AuthNavigationResult {

    public enum Status {
        SUCCESS,
        FAILURE,
        ENFORCED_2FA_WITH_PHONE_NUMBER,
        ENFORCED_2FA_WITHOUT_PHONE_NUMBER,
        UNVERIFIED_USER_2FA,
        UNVERIFIED_DEVICE_2FA,
        NO_DEPENDENT,
        ADD_BIOMETRIC,
        REGISTER_VAR_B_2FA,
        REGISTER_VAR_B_EMAIL_OPT_IN,
        REGISTER_VAR_B_PROFILE_OPT_IN,
        REGISTER_VAR_B_DATA_CONSENT,
        REGISTER_VAR_B_BABY_BIRTHDAY,
        REGISTER_VAR_B_ADD_REFERRAL_CODE,
        REGISTER_VAR_B_SCAN_ONBOARDING
    }

    private final Status status;

    private Object value;

    public AuthNavigationResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
