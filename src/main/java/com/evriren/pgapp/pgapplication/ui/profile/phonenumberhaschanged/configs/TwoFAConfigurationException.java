/*
 * Checked exception that keeps its message and cause in its own final fields and also passes them
 * to the superclass. The overrides return those fields, and getCause is narrowed to Exception.
 */
package com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs;

public final class TwoFAConfigurationException extends Exception {

    private final String message;
    private final Exception cause;

    public TwoFAConfigurationException(final String message, final Exception cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }

    @Override
    public Exception getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
