/*
 * Checked exception for home-feed configuration errors, so callers must catch or declare it.
 * getMessage and getCause return stored fields that hold the same values passed to super.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config;

public final class ParentingHomeFeedConfigurationException extends Exception {
    private final String message;
    private final Exception cause;

    public ParentingHomeFeedConfigurationException(String message, Exception cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }

    @Override
    public Exception getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
