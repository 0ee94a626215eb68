package com.evriren.pgapp.pgapplication.ui.authentication;

/**
 * An exception thrown in the case where registration cannot proceed due to something wrong with its configuration.
 */
public final class RegistrationConfigurationException extends Exception {
    /**
     * The message and cause are also kept here for the overrides below, which lets getCause return
     * Exception instead of Throwable.
     */
    private final String message;
    private final Exception cause;

    public RegistrationConfigurationException(final String message,
            final Exception cause) {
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
