/*
 * A checked exception that keeps its own copies of message and cause and returns them from the
 * overrides, so getCause is typed as Exception rather than Throwable.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

public final class EmailValidationConfigurationException extends Exception {

    private final String message;
    private final Exception cause;

    public EmailValidationConfigurationException(String message, Exception cause) {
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
