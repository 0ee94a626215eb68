/*
 * Gives each onboarding trigger three fixed flags, read through getShowPrompt, getAllowSkip and
 * getRequiresVerification. The flags are set once in the constructor and cannot change afterwards.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

/**
 * Information about onboarding to display in different parts of the app
 */

public enum OnboardingTrigger {
    AFTER_SCAN(false, false, false),
    NEW_DEVICE(true, false, false),
    REWARD_REDEEM(false, false, false),
    /**
     * Only the two registration triggers allow skipping, and both also show the prompt.
     */
    AFTER_EMAIL_REGISTRATION(true, true, false),
    TWO_FA_ENFORCED(true, false, false),
    AFTER_EMAIL_SIGN_IN(true, false, false),
    AFTER_SOCIAL_REGISTRATION(true, true, false),
    AFTER_SOCIAL_SIGN_IN(true, false, false),
    /**
     * VERIFY_EMAIL and ADD_PHONE_NUMBER_PROFILE are the only triggers that require verification;
     * the latter shows no prompt.
     */
    VERIFY_EMAIL(true, false, true),
    REQUEST_VERIFY_EMAIL_SUCCESS(false, false, false),
    REQUEST_VERIFY_EMAIL_SUCCESS_FOR_ADD_NUMBER(false, false, false),
    NUMBER_CHANGE_LIMIT_EXCEED(false, false, false),
    ADD_PHONE_NUMBER_PROFILE(false, false, true);

    private final boolean showPrompt;
    private final boolean allowSkip;
    private final boolean requiresVerification;

    /**
     * Arguments are positional in the order prompt, skip, verification, so reordering the
     * parameters would swap the flags on every constant.
     */
    OnboardingTrigger(boolean showPrompt, boolean allowSkip, boolean requiresVerification) {
        this.showPrompt = showPrompt;
        this.allowSkip = allowSkip;
        this.requiresVerification = requiresVerification;
    }

    public boolean getRequiresVerification() {
        return requiresVerification;
    }

    public boolean getAllowSkip() {
        return allowSkip;
    }

    public boolean getShowPrompt() {
        return showPrompt;
    }
}
