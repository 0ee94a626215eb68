/*
 * Carries the outcome of an auth call to a screen as an AuthStep fixed at construction plus one
 * payload slot. BaseAuthFragment reads a SUCCESS payload as an ApiResponse and every other step as
 * a ProfileResult, so producers must set the kind that matches the step.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;

/**
 * A fixed step plus an untyped value that stays null until set. Readers cast the value according
 * to the step.
 */
public class AuthNavigationResult {

    public enum AuthStep {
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

    private final AuthStep step;

    /**
     * Both setters write this one slot, so the last call wins.
     */
    private Object data;

    /**
     * data starts null; a reader that casts and dereferences it needs one of the setters to have
     * run first.
     */
    public AuthNavigationResult(AuthStep step) {
        this.step = step;
    }

    public AuthStep getStep() {
        return step;
    }

    public Object getData() {
        return data;
    }

    public void setProfileResult(ProfileResult profileResult) {
        this.data = profileResult;
    }

    public void setResponse(ApiResponse response) {
        this.data = response;
    }
}
